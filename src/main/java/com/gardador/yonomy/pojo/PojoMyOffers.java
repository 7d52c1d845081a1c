package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped response listing redeemed rewards. Its list key is "RewardRedeemed", capitalised
 * unlike the flag and message keys, and must stay that way to match the JSON.
 */
public class PojoMyOffers {

    /**
     * The explicit null matches the default, so getRewardRedeemed() returns null when the key is
     * absent. Check for null before iterating.
     */
    @SerializedName("RewardRedeemed")
    @Expose
    private List<RewardRedeemed> rewardRedeemed = null;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * A primitive, so a missing or null "resultFlag" reads as false, the same as an explicit
     * false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * @return The rewardRedeemed
     */
    public List<RewardRedeemed> getRewardRedeemed() {
        return rewardRedeemed;
    }

    /**
     * @param rewardRedeemed The Reward Redeemed
     */
    public void setRewardRedeemed(List<RewardRedeemed> rewardRedeemed) {
        this.rewardRedeemed = rewardRedeemed;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The resultFlag
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Non-static inner class, so creating a row in code needs an enclosing PojoMyOffers, as in
     * offers.new RewardRedeemed(). Gson has no no-arg constructor to call here, so any field
     * initializer added would not run during parsing.
     */
    public class RewardRedeemed {

        /**
         * Amount, Price and Quantity are all Strings. A JSON number is kept as its text, so 5
         * becomes "5". Parse them before arithmetic such as Price times Quantity, and expect null
         * when a key is missing.
         */
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("CurrencyType")
        @Expose
        private String currencyType;
        @SerializedName("DeliveryStatus")
        @Expose
        private String deliveryStatus;
        @SerializedName("Price")
        @Expose
        private String price;
        @SerializedName("Quantity")
        @Expose
        private String quantity;
        /**
         * RedeemedOn is raw text in whatever format the server sends. Nothing here parses it as a
         * date.
         */
        @SerializedName("RedeemedOn")
        @Expose
        private String redeemedOn;
        @SerializedName("RewardID")
        @Expose
        private String rewardID;
        @SerializedName("RewardImage")
        @Expose
        private String rewardImage;
        @SerializedName("RewardTitle")
        @Expose
        private String rewardTitle;
        @SerializedName("TransactionID")
        @Expose
        private String transactionID;
        @SerializedName("VoucherCode")
        @Expose
        private String voucherCode;

        /**
         * @return The Amount
         */
        public String getAmount() {
            return amount;
        }

        /**
         * @param amount The Amount
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * @return The currencyType
         */
        public String getCurrencyType() {
            return currencyType;
        }

        /**
         * @param currencyType The currency type
         */
        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        /**
         * @return The deliveryStatus
         */
        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        /**
         * @param deliveryStatus The deliveryStatus
         */
        public void setDeliveryStatus(String deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        /**
         * @return The Price
         */
        public String getPrice() {
            return price;
        }

        /**
         * @param price The Price
         */
        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * @return The quantity
         */
        public String getQuantity() {
            return quantity;
        }

        /**
         * @param quantity The quantity
         */
        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        /**
         * @return The redeemedOn
         */
        public String getRedeemedOn() {
            return redeemedOn;
        }

        /**
         * @param redeemedOn The Redeemed on
         */
        public void setRedeemedOn(String redeemedOn) {
            this.redeemedOn = redeemedOn;
        }

        /**
         * @return The Reward ID
         */
        public String getRewardID() {
            return rewardID;
        }

        /**
         * @param rewardID The RewardID
         */
        public void setRewardID(String rewardID) {
            this.rewardID = rewardID;
        }

        /**
         * @return The Reward Image
         */
        public String getRewardImage() {
            return rewardImage;
        }

        /**
         * @param rewardImage The Reward Image
         */
        public void setRewardImage(String rewardImage) {
            this.rewardImage = rewardImage;
        }

        /**
         * @return The Reward Title
         */
        public String getRewardTitle() {
            return rewardTitle;
        }

        /**
         * @param rewardTitle The Reward Title
         */
        public void setRewardTitle(String rewardTitle) {
            this.rewardTitle = rewardTitle;
        }

        /**
         * @return The TransactionID
         */
        public String getTransactionID() {
            return transactionID;
        }

        /**
         * @param transactionID The Transaction ID
         */
        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        /**
         * @return The voucherCode
         */
        public String getVoucherCode() {
            return voucherCode;
        }

        /**
         * @param voucherCode The voucherCode
         */
        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }

    }
}

/*
 * Models a referral-network reply as Gson maps it from JSON: the top level carries a result flag,
 * a success message and a Data object; Data carries text fields plus an EarningDetails object; and
 * EarningDetails holds the earning and balance figures. Both nested classes are static, so they
 * can be created without an enclosing PojoReferralNetwork instance. Every amount is typed as
 * String, so callers must parse the text before doing any arithmetic. Any nested object is null
 * when its key is absent from the reply.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoReferralNetwork {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;
    @SerializedName("successMessage")
    @Expose
    private String successmessage;

    public Data getData() {
        return data;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public String getSuccessmessage() {
        return successmessage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    public static class Data {

        @SerializedName("DESCRIPTION")
        @Expose
        private String description;
        /**
         * Gson builds an EarningDetails from the nested EARNING_DETAILS object rather than reading
         * it as a string, and getEarningDetails returns null when that key is absent.
         */
        @SerializedName("EARNING_DETAILS")
        @Expose
        private EarningDetails earningDetails;
        @SerializedName("USER_EARNING")
        @Expose
        private String userEarning;
        @SerializedName("WHAT_IS_YEN")
        @Expose
        private String whatIsYen;

        public String getDescription() {
            return description;
        }

        public EarningDetails getEarningDetails() {
            return earningDetails;
        }

        public String getUserEarning() {
            return userEarning;
        }

        public String getWhatIsYen() {
            return whatIsYen;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEarningDetails(EarningDetails earningDetails) {
            this.earningDetails = earningDetails;
        }

        public void setUserEarning(String userEarning) {
            this.userEarning = userEarning;
        }

        public void setWhatIsYen(String whatIsYen) {
            this.whatIsYen = whatIsYen;
        }
    }

    /**
     * Breakdown of earnings and balances. All nine figures arrive as strings, so a BALANCE_AMOUNT
     * of "120.50" must go through a parse such as Double.parseDouble before it can be summed. A
     * null or non-numeric value makes that parse throw.
     */
    public static class EarningDetails {

        @SerializedName("AMOUNT_IN_PROCESS")
        @Expose
        private String amountInProcess;
        @SerializedName("BALANCE_AMOUNT")
        @Expose
        private String balanceAmount;
        @SerializedName("CLAIMED_APPROVE_SUCCESS")
        @Expose
        private String claimedApproveSuccess;
        @SerializedName("RUPEE_EARNING")
        @Expose
        private String rupeeEarning;
        /**
         * Unlike its neighbours, this field is public and has no getter or setter, so code reads
         * and writes it directly; the annotations still map RUPEE_EARNING_IN_SILVER_YUPEE onto it.
         */
        @SerializedName("RUPEE_EARNING_IN_SILVER_YUPEE")
        @Expose

        public String rupeeEarningInSilverYupee;


        @SerializedName("SILVER_BALANCE")
        @Expose
        private String silverBalance;
        @SerializedName("SILVER_YUPEE_EARNED")
        @Expose
        private String silverYupeeEarned;
        @SerializedName("TOTAL_AMOUNT_TRANSFER")
        @Expose
        private String totalAmountTransfer;
        @SerializedName("TOTAL_SILVER_TRANSFER")
        @Expose
        private String totalSilverTransfer;

        public String getAmountInProcess() {
            return amountInProcess;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getClaimedApproveSuccess() {
            return claimedApproveSuccess;
        }

        public String getRupeeEarning() {
            return rupeeEarning;
        }

        public String getSilverBalance() {
            return silverBalance;
        }

        public String getSilverYupeeEarned() {
            return silverYupeeEarned;
        }

        public String getTotalAmountTransfer() {
            return totalAmountTransfer;
        }

        public String getTotalSilverTransfer() {
            return totalSilverTransfer;
        }

        public void setAmountInProcess(String amountInProcess) {
            this.amountInProcess = amountInProcess;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public void setClaimedApproveSuccess(String claimedApproveSuccess) {
            this.claimedApproveSuccess = claimedApproveSuccess;
        }

        public void setRupeeEarning(String rupeeEarning) {
            this.rupeeEarning = rupeeEarning;
        }

        public void setSilverBalance(String silverBalance) {
            this.silverBalance = silverBalance;
        }

        public void setSilverYupeeEarned(String silverYupeeEarned) {
            this.silverYupeeEarned = silverYupeeEarned;
        }

        public void setTotalAmountTransfer(String totalAmountTransfer) {
            this.totalAmountTransfer = totalAmountTransfer;
        }

        public void setTotalSilverTransfer(String totalSilverTransfer) {
            this.totalSilverTransfer = totalSilverTransfer;
        }

    }
}

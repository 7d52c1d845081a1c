/*
 * Maps a JSON reply whose "data" object gives each named total as its own key (RefundInProgress,
 * ContestEarnings, TotalRefunds and so on) plus NOTES, next to the top-level resultFlag and
 * successMessage. Each key is bound to a field by its @SerializedName string, and the lowercase
 * Java field names differ from the camel-case JSON keys, so renaming a field is harmless while
 * editing an annotation string breaks the mapping. Every amount is kept as a String exactly as the
 * JSON delivers it; nothing here parses, adds or checks totals, so any arithmetic or formatting
 * falls to the caller.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoRupeeDetailsNew {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Primitive boolean, so a reply lacking resultFlag reads as false and a missing key cannot be
     * told apart from an explicit false.
     */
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

    /**
     * Declared static, so an instance needs no enclosing PojoRupeeDetailsNew object; the JSON
     * object under "data" is read straight into it.
     */
    public static class Data {
        @SerializedName("NOTES")
        @Expose
        private String notes;
        @SerializedName("RefundInProgress")
        @Expose
        private String refundinprogress;
        @SerializedName("ContestEarnings")
        @Expose
        private String contestearnings;
        @SerializedName("RewardEarnings")
        @Expose
        private String rewardearnings;
        @SerializedName("TotalRefunds")
        @Expose
        private String totalrefunds;
        @SerializedName("RefundsTransferredToPaytm")
        @Expose
        private String refundstransferredtopaytm;
        @SerializedName("YourEarnings")
        @Expose
        private String yourearnings;
        @SerializedName("TransferredToPaytm")
        @Expose
        private String transferredtopaytm;
        @SerializedName("YENEarnings")
        @Expose
        private String yenearnings;
        @SerializedName("TransferInProgress")
        @Expose
        private String transferinprogress;
        /**
         * Only field whose Java name keeps the JSON key's camel case; any key missing from the
         * reply leaves its field null, so each getter here may return null.
         */
        @SerializedName("BuySilverRefundClaimAmount")
        @Expose
        private String buySilverRefundClaimAmount;


        /**
         * Getters and setters only read and write the raw strings, with no trimming or defaulting,
         * so an empty string from the server passes through unchanged.
         */
        public String getBuySilverRefundClaimAmount() {
            return buySilverRefundClaimAmount;
        }

        public String getContestearnings() {
            return contestearnings;
        }

        public String getNotes() {
            return notes;
        }

        public String getRefundinprogress() {
            return refundinprogress;
        }

        public String getRefundstransferredtopaytm() {
            return refundstransferredtopaytm;
        }

        public String getRewardearnings() {
            return rewardearnings;
        }

        public String getTotalrefunds() {
            return totalrefunds;
        }

        public String getTransferinprogress() {
            return transferinprogress;
        }

        public String getTransferredtopaytm() {
            return transferredtopaytm;
        }

        public String getYenearnings() {
            return yenearnings;
        }

        public String getYourearnings() {
            return yourearnings;
        }

        public void setBuySilverRefundClaimAmount(String buySilverRefundClaimAmount) {
            this.buySilverRefundClaimAmount = buySilverRefundClaimAmount;
        }

        public void setContestearnings(String contestearnings) {
            this.contestearnings = contestearnings;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setRefundinprogress(String refundinprogress) {
            this.refundinprogress = refundinprogress;
        }

        public void setRefundstransferredtopaytm(String refundstransferredtopaytm) {
            this.refundstransferredtopaytm = refundstransferredtopaytm;
        }

        public void setRewardearnings(String rewardearnings) {
            this.rewardearnings = rewardearnings;
        }

        public void setTotalrefunds(String totalrefunds) {
            this.totalrefunds = totalrefunds;
        }

        public void setTransferinprogress(String transferinprogress) {
            this.transferinprogress = transferinprogress;
        }

        public void setTransferredtopaytm(String transferredtopaytm) {
            this.transferredtopaytm = transferredtopaytm;
        }

        public void setYenearnings(String yenearnings) {
            this.yenearnings = yenearnings;
        }

        public void setYourearnings(String yourearnings) {
            this.yourearnings = yourearnings;
        }
    }
}

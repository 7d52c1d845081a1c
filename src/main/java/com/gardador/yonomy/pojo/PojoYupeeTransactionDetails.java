/*
 * Maps the Gson response for a learner's transaction summary. The top level wraps one
 * LearnerYupeeTransaction object, which holds a bronze and a silver summary, each with its totals
 * and a list of per-channel earned entries. Every amount arrives and stays a String, so any
 * arithmetic or formatting must parse it in the caller. Each summary has its own
 * YupeesEarnedDetail class with identical fields, so a list from one cannot be assigned to a
 * variable typed for the other. Unlike the card responses, resultFlag here is a primitive boolean.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoYupeeTransactionDetails {

    /**
     * Null when the LearnerYupeeTransaction key is absent, so getBonzeTransaction() and
     * getSilverTransaction() can only be reached after a null check on this object.
     */
    @SerializedName("LearnerYupeeTransaction")
    @Expose
    private LearnerYupeeTransaction learnerYupeeTransaction;
    /**
     * Primitive boolean, so a missing resultFlag key reads as false. A response without the flag
     * cannot be told apart from an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public LearnerYupeeTransaction getLearnerYupeeTransaction() {
        return learnerYupeeTransaction;
    }

    public void setLearnerYupeeTransaction(LearnerYupeeTransaction learnerYupeeTransaction) {
        this.learnerYupeeTransaction = learnerYupeeTransaction;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    /**
     * LearnerYupeeTransaction and the classes inside it are non-static inner classes. Building
     * them in code needs the chain of enclosing instances, as in details.new
     * LearnerYupeeTransaction() before creating a BonzeTransaction from that object.
     */
    public class LearnerYupeeTransaction {

        /**
         * Bronze summary, read from the bonze_transaction key. It has no bought or refund totals;
         * only SilverTransaction carries those.
         */
        public class BonzeTransaction {

            /**
             * Amounts here are strings as sent. A balance of "120" needs Integer.parseInt or
             * similar before it can be compared, and a null or non-numeric value makes that parse
             * throw.
             */
            @SerializedName("balance_bronze_yupee")
            @Expose
            private String balanceBronzeYupee;
            @SerializedName("yupee_contribution_on_ytax")
            @Expose
            private String yupeeContributionOnYtax;
            @SerializedName("yupee_dashboard_text")
            @Expose
            private String yupeeDashboardText;
            @SerializedName("yupee_earned")
            @Expose
            private String yupeeEarned;
            @SerializedName("yupee_spent")
            @Expose
            private String yupeeSpent;
            /**
             * Per-channel breakdown of earned amounts for the bronze summary. It is null when the
             * key is missing and empty for an empty JSON array.
             */
            @SerializedName("yupees_earned_details")
            @Expose
            private List<YupeesEarnedDetail> yupeesEarnedDetails = null;

            public String getBalanceBronzeYupee() {
                return balanceBronzeYupee;
            }

            public void setBalanceBronzeYupee(String balanceBronzeYupee) {
                this.balanceBronzeYupee = balanceBronzeYupee;
            }

            public String getYupeeContributionOnYtax() {
                return yupeeContributionOnYtax;
            }

            public void setYupeeContributionOnYtax(String yupeeContributionOnYtax) {
                this.yupeeContributionOnYtax = yupeeContributionOnYtax;
            }

            public String getYupeeDashboardText() {
                return yupeeDashboardText;
            }

            public void setYupeeDashboardText(String yupeeDashboardText) {
                this.yupeeDashboardText = yupeeDashboardText;
            }

            public String getYupeeEarned() {
                return yupeeEarned;
            }

            public void setYupeeEarned(String yupeeEarned) {
                this.yupeeEarned = yupeeEarned;
            }

            public String getYupeeSpent() {
                return yupeeSpent;
            }

            public void setYupeeSpent(String yupeeSpent) {
                this.yupeeSpent = yupeeSpent;
            }

            public List<YupeesEarnedDetail> getYupeesEarnedDetails() {
                return yupeesEarnedDetails;
            }

            public void setYupeesEarnedDetails(List<YupeesEarnedDetail> yupeesEarnedDetails) {
                this.yupeesEarnedDetails = yupeesEarnedDetails;
            }
            /**
             * One channel's earned entry in the bronze list. Because it is nested inside
             * BonzeTransaction, it is a different type from SilverTransaction.YupeesEarnedDetail
             * even though the fields and JSON keys match.
             */
            public class YupeesEarnedDetail {

                @SerializedName("channel_id")
                @Expose
                private String channelId;
                /**
                 * The JSON key channel_indentifier is matched literally. Changing its spelling in
                 * the annotation would leave this field null unless the payload changes too.
                 */
                @SerializedName("channel_indentifier")
                @Expose
                private String channelIndentifier;
                @SerializedName("channel_name")
                @Expose
                private String channelName;
                @SerializedName("yupees_earned")
                @Expose
                private String yupeesEarned;
                /**
                 * A String, and its getter isHasYupeeDetails() returns that String as is rather
                 * than a boolean, so callers compare the text themselves.
                 */
                @SerializedName("has_yupee_details")
                @Expose
                private String hasYupeeDetails;

                public String getChannelId() {
                    return channelId;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                public String getChannelIndentifier() {
                    return channelIndentifier;
                }

                public void setChannelIndentifier(String channelIndentifier) {
                    this.channelIndentifier = channelIndentifier;
                }

                public String getChannelName() {
                    return channelName;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                public String getYupeesEarned() {
                    return yupeesEarned;
                }

                public void setYupeesEarned(String yupeesEarned) {
                    this.yupeesEarned = yupeesEarned;
                }

                public String isHasYupeeDetails() {
                    return hasYupeeDetails;
                }

                public void setHasYupeeDetails(String hasYupeeDetails) {
                    this.hasYupeeDetails = hasYupeeDetails;
                }

            }
        }

        /**
         * Silver summary, read from silver_transaction. It repeats the bronze totals and adds
         * yupeeBought and yupeeRefund.
         */
        public class SilverTransaction {

            /**
             * Declared before the fields, but member order does not affect Gson, which matches by
             * key name. It has the same fields and keys as the bronze detail class but is a
             * separate type.
             */
            public class YupeesEarnedDetail {

                @SerializedName("channel_id")
                @Expose
                private String channelId;
                @SerializedName("channel_indentifier")
                @Expose
                private String channelIndentifier;
                @SerializedName("channel_name")
                @Expose
                private String channelName;
                @SerializedName("yupees_earned")
                @Expose
                private String yupeesEarned;
                @SerializedName("has_yupee_details")
                @Expose
                private String hasYupeeDetails;

                public String getChannelId() {
                    return channelId;
                }

                public void setChannelId(String channelId) {
                    this.channelId = channelId;
                }

                public String getChannelIndentifier() {
                    return channelIndentifier;
                }

                public void setChannelIndentifier(String channelIndentifier) {
                    this.channelIndentifier = channelIndentifier;
                }

                public String getChannelName() {
                    return channelName;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                public String getYupeesEarned() {
                    return yupeesEarned;
                }

                public void setYupeesEarned(String yupeesEarned) {
                    this.yupeesEarned = yupeesEarned;
                }

                public String isHasYupeeDetails() {
                    return hasYupeeDetails;
                }

                public void setHasYupeeDetails(String hasYupeeDetails) {
                    this.hasYupeeDetails = hasYupeeDetails;
                }

            }

            /**
             * Silver balance, from balance_silver_yupee. The bronze balance lives in a separately
             * named field and key.
             */
            @SerializedName("balance_silver_yupee")
            @Expose
            private String balanceSilverYupee;
            /**
             * The bought and refund totals exist only on the silver side; a bronze summary has no
             * matching getter.
             */
            @SerializedName("yupee_bought")
            @Expose
            private String yupeeBought;
            @SerializedName("yupee_contribution_on_ytax")
            @Expose
            private String yupeeContributionOnYtax;
            @SerializedName("yupee_dashboard_text")
            @Expose
            private String yupeeDashboardText;
            @SerializedName("yupee_earned")
            @Expose
            private String yupeeEarned;
            @SerializedName("yupee_refund")
            @Expose
            private String yupeeRefund;
            @SerializedName("yupee_spent")
            @Expose
            private String yupeeSpent;
            /**
             * Typed to SilverTransaction.YupeesEarnedDetail, the inner class above, so Gson builds
             * silver detail objects for this list.
             */
            @SerializedName("yupees_earned_details")
            @Expose
            private List<YupeesEarnedDetail> yupeesEarnedDetails = null;

            public String getBalanceSilverYupee() {
                return balanceSilverYupee;
            }

            public void setBalanceSilverYupee(String balanceSilverYupee) {
                this.balanceSilverYupee = balanceSilverYupee;
            }

            public String getYupeeBought() {
                return yupeeBought;
            }

            public void setYupeeBought(String yupeeBought) {
                this.yupeeBought = yupeeBought;
            }

            public String getYupeeContributionOnYtax() {
                return yupeeContributionOnYtax;
            }

            public void setYupeeContributionOnYtax(String yupeeContributionOnYtax) {
                this.yupeeContributionOnYtax = yupeeContributionOnYtax;
            }

            public String getYupeeDashboardText() {
                return yupeeDashboardText;
            }

            public void setYupeeDashboardText(String yupeeDashboardText) {
                this.yupeeDashboardText = yupeeDashboardText;
            }

            public String getYupeeEarned() {
                return yupeeEarned;
            }

            public void setYupeeEarned(String yupeeEarned) {
                this.yupeeEarned = yupeeEarned;
            }

            public String getYupeeRefund() {
                return yupeeRefund;
            }

            public void setYupeeRefund(String yupeeRefund) {
                this.yupeeRefund = yupeeRefund;
            }

            public String getYupeeSpent() {
                return yupeeSpent;
            }

            public void setYupeeSpent(String yupeeSpent) {
                this.yupeeSpent = yupeeSpent;
            }

            public List<YupeesEarnedDetail> getYupeesEarnedDetails() {
                return yupeesEarnedDetails;
            }

            public void setYupeesEarnedDetails(List<YupeesEarnedDetail> yupeesEarnedDetails) {
                this.yupeesEarnedDetails = yupeesEarnedDetails;
            }

        }

        /**
         * The key bonze_transaction must match the payload exactly for Gson to fill this field.
         */
        @SerializedName("bonze_transaction")
        @Expose
        private BonzeTransaction bonzeTransaction;
        /**
         * Either summary can be null on its own if its key is absent, so each needs its own null
         * check.
         */
        @SerializedName("silver_transaction")
        @Expose
        private SilverTransaction silverTransaction;

        public BonzeTransaction getBonzeTransaction() {
            return bonzeTransaction;
        }

        public void setBonzeTransaction(BonzeTransaction bonzeTransaction) {
            this.bonzeTransaction = bonzeTransaction;
        }

        public SilverTransaction getSilverTransaction() {
            return silverTransaction;
        }

        public void setSilverTransaction(SilverTransaction silverTransaction) {
            this.silverTransaction = silverTransaction;
        }

    }

}

/*
 * Gson maps a JSON reply into this object tree by @SerializedName keys: the top level carries a
 * boxed result flag, success and error texts and one CardDetails. CardDetails holds rule texts, a
 * topic count and three totals, all kept as strings, plus lists of Sponsor, Reward and ATRRewards
 * entries. Reward and ATRRewards are inner classes of CardDetails, while Sponsor is an inner class
 * of the outer type even though CardDetails holds the sponsor list. Readers go through
 * getCardDetails() and then the list getters; nothing here computes, sorts or checks values.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoViewCardDetails {

    /**
     * One nested object rather than a list; it stays null when the reply has no CardDetails key,
     * so check it before reaching the lists.
     */
    @SerializedName("CardDetails")
    @Expose
    private CardDetails cardDetails;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boxed Boolean, so a missing resultFlag key leaves it null rather than false.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public CardDetails getCardDetails() {
        return cardDetails;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the boxed value as stored; Boolean.TRUE.equals(getResultFlag()) treats null as
     * false, while a plain if on it would throw NullPointerException on unboxing.
     */
    public Boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setCardDetails(CardDetails cardDetails) {
        this.cardDetails = cardDetails;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Non-static inner class, so a hand-built instance needs an outer object, as in response.new
     * CardDetails(), and it keeps a reference to that outer object.
     */
    public class CardDetails {

        /**
         * The JSON key is spelled ruleDescritiption and must stay exactly so; Gson matches keys
         * character for character, and a differing key would leave rulesDescription null.
         */
        @SerializedName("ruleDescritiption")
        @Expose
        private String rulesDescription;
        @SerializedName("rulesTitle")
        @Expose
        private String rulesTitle;
        /**
         * TopicCount and the three totals arrive as strings, so arithmetic or comparison needs
         * parsing first, for example Integer.parseInt(getTotalYupees()), which throws
         * NumberFormatException on empty or non-numeric text.
         */
        @SerializedName("TopicCount")
        @Expose
        private String topicCount;
        @SerializedName("TotalYTax")
        @Expose
        private String totalYTax;
        @SerializedName("TotalYXP")
        @Expose
        private String totalYXP;
        @SerializedName("TotalYupees")
        @Expose
        private String totalYupees;
        /**
         * The three lists start empty when a CardDetails is created through its constructor; a
         * setter or an explicit JSON null can still leave any of them null, so check before
         * iterating.
         */
        @SerializedName("Sponsors")
        @Expose
        private List<Sponsor> sponsors = new ArrayList<>();
        @SerializedName("Rewards")
        @Expose
        private List<Reward> rewards = new ArrayList<>();
        /**
         * Filled from the ATRRewards key; its entries carry the same keys as Reward except Type,
         * and expose the YupeesType value through getYupeeType() rather than getYupeesType(), so
         * code handling both kinds must call the matching getter.
         */
        @SerializedName("ATRRewards")
        @Expose
        private List<ATRRewards> rewardsATR = new ArrayList<>();

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this object.
         */
        public List<Reward> getRewards() {
            return rewards;
        }

        public List<ATRRewards> getRewardsATR() {
            return rewardsATR;
        }

        public String getRulesDescription() {
            return rulesDescription;
        }

        public String getRulesTitle() {
            return rulesTitle;
        }

        public List<Sponsor> getSponsors() {
            return sponsors;
        }

        public String getTopicCount() {
            return topicCount;
        }

        public String getTotalYTax() {
            return totalYTax;
        }

        public String getTotalYXP() {
            return totalYXP;
        }

        public String getTotalYupees() {
            return totalYupees;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show through
         * getRewards().
         */
        public void setRewards(List<Reward> rewards) {
            this.rewards = rewards;
        }

        public void setRewardsATR(List<ATRRewards> rewardsATR) {
            this.rewardsATR = rewardsATR;
        }

        public void setRulesDescription(String rulesDescription) {
            this.rulesDescription = rulesDescription;
        }

        public void setRulesTitle(String rulesTitle) {
            this.rulesTitle = rulesTitle;
        }

        public void setSponsors(List<Sponsor> sponsors) {
            this.sponsors = sponsors;
        }

        public void setTopicCount(String topicCount) {
            this.topicCount = topicCount;
        }

        public void setTotalYTax(String totalYTax) {
            this.totalYTax = totalYTax;
        }

        public void setTotalYXP(String totalYXP) {
            this.totalYXP = totalYXP;
        }

        public void setTotalYupees(String totalYupees) {
            this.totalYupees = totalYupees;
        }

        /**
         * Inner class of CardDetails, so a hand-built instance needs a CardDetails as its outer
         * object, as in details.new ATRRewards().
         */
        public class ATRRewards {

            /**
             * AvailableQuantity and RequiredYupees come as strings; compared as text they misorder
             * numbers, since "12".compareTo("5") is negative, so parse them before comparing.
             */
            @SerializedName("AvailableQuantity")
            @Expose
            private String availableQuantity;
            /**
             * Primitive booleans default to false, so a missing IsLiked, IsSoldOut or UnlockStatus
             * key reads as false rather than null.
             */
            @SerializedName("IsLiked")
            @Expose
            private boolean isLiked;
            @SerializedName("IsSoldOut")
            @Expose
            private boolean isSoldOut;
            @SerializedName("RequiredYupees")
            @Expose
            private String requiredYupees;
            @SerializedName("RewardDescription")
            @Expose
            private String rewardDescription;
            @SerializedName("RewardID")
            @Expose
            private String rewardID;
            @SerializedName("RewardImage")
            @Expose
            private String rewardImage;
            @SerializedName("RewardTitle")
            @Expose
            private String rewardTitle;
            @SerializedName("UnlockStatus")
            @Expose
            private boolean unlockStatus;
            @SerializedName("YupeesType")
            @Expose
            private String yupeeType;

            public String getAvailableQuantity() {
                return availableQuantity;
            }

            public String getRequiredYupees() {
                return requiredYupees;
            }

            public String getRewardDescription() {
                return rewardDescription;
            }

            public String getRewardID() {
                return rewardID;
            }

            public String getRewardImage() {
                return rewardImage;
            }

            public String getRewardTitle() {
                return rewardTitle;
            }

            public String getYupeeType() {
                return yupeeType;
            }

            public boolean isIsLiked() {
                return isLiked;
            }

            public boolean isIsSoldOut() {
                return isSoldOut;
            }

            public boolean isUnlockStatus() {
                return unlockStatus;
            }

            public void setAvailableQuantity(String availableQuantity) {
                this.availableQuantity = availableQuantity;
            }

            public void setIsLiked(boolean isLiked) {
                this.isLiked = isLiked;
            }

            public void setIsSoldOut(boolean isSoldOut) {
                this.isSoldOut = isSoldOut;
            }

            public void setRequiredYupees(String requiredYupees) {
                this.requiredYupees = requiredYupees;
            }

            public void setRewardDescription(String rewardDescription) {
                this.rewardDescription = rewardDescription;
            }

            public void setRewardID(String rewardID) {
                this.rewardID = rewardID;
            }

            public void setRewardImage(String rewardImage) {
                this.rewardImage = rewardImage;
            }

            public void setRewardTitle(String rewardTitle) {
                this.rewardTitle = rewardTitle;
            }

            public void setUnlockStatus(boolean unlockStatus) {
                this.unlockStatus = unlockStatus;
            }

            public void setYupeeType(String yupeeType) {
                this.yupeeType = yupeeType;
            }
        }

        /**
         * Mirrors ATRRewards key for key and adds Type; the two are separate classes, so a list of
         * one cannot hold the other, and code shared between them must be written twice.
         */
        public class Reward {

            @SerializedName("AvailableQuantity")
            @Expose
            private String availableQuantity;
            @SerializedName("IsLiked")
            @Expose
            private boolean isLiked;
            @SerializedName("IsSoldOut")
            @Expose
            private boolean isSoldOut;
            @SerializedName("RequiredYupees")
            @Expose
            private String requiredYupees;
            @SerializedName("RewardDescription")
            @Expose
            private String rewardDescription;
            @SerializedName("RewardID")
            @Expose
            private String rewardID;
            @SerializedName("RewardImage")
            @Expose
            private String rewardImage;
            @SerializedName("RewardTitle")
            @Expose
            private String rewardTitle;
            /**
             * Free text from the Type key; nothing here checks it against a set of allowed values.
             */
            @SerializedName("Type")
            @Expose
            private String type;
            @SerializedName("UnlockStatus")
            @Expose
            private boolean unlockStatus;
            /**
             * Read from YupeesType, the same key that ATRRewards maps into its yupeeType field.
             */
            @SerializedName("YupeesType")
            @Expose
            private String yupeesType;

            public String getAvailableQuantity() {
                return availableQuantity;
            }

            public String getRequiredYupees() {
                return requiredYupees;
            }

            public String getRewardDescription() {
                return rewardDescription;
            }

            public String getRewardID() {
                return rewardID;
            }

            public String getRewardImage() {
                return rewardImage;
            }

            public String getRewardTitle() {
                return rewardTitle;
            }

            public String getType() {
                return type;
            }

            public String getYupeesType() {
                return yupeesType;
            }

            public boolean isIsLiked() {
                return isLiked;
            }

            public boolean isIsSoldOut() {
                return isSoldOut;
            }

            public boolean isUnlockStatus() {
                return unlockStatus;
            }

            public void setAvailableQuantity(String availableQuantity) {
                this.availableQuantity = availableQuantity;
            }

            public void setIsLiked(boolean isLiked) {
                this.isLiked = isLiked;
            }

            public void setIsSoldOut(boolean isSoldOut) {
                this.isSoldOut = isSoldOut;
            }

            public void setRequiredYupees(String requiredYupees) {
                this.requiredYupees = requiredYupees;
            }

            public void setRewardDescription(String rewardDescription) {
                this.rewardDescription = rewardDescription;
            }

            public void setRewardID(String rewardID) {
                this.rewardID = rewardID;
            }

            public void setRewardImage(String rewardImage) {
                this.rewardImage = rewardImage;
            }

            public void setRewardTitle(String rewardTitle) {
                this.rewardTitle = rewardTitle;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnlockStatus(boolean unlockStatus) {
                this.unlockStatus = unlockStatus;
            }

            public void setYupeesType(String yupeesType) {
                this.yupeesType = yupeesType;
            }
        }
    }

    /**
     * Inner class of the outer response type, not of CardDetails, though only CardDetails.sponsors
     * holds it; building one by hand needs a PojoViewCardDetails instance.
     */
    public class Sponsor {

        /**
         * ApplicationURL and WesiteURL are kept as raw strings with no validation; the WesiteURL
         * key, field and accessors share one spelling, and the key must match the reply exactly
         * for Gson to fill it.
         */
        @SerializedName("ApplicationURL")
        @Expose
        private String applicationURL;
        @SerializedName("SponsorID")
        @Expose
        private String sponsorID;
        @SerializedName("SponsorImage")
        @Expose
        private String sponsorImage;
        @SerializedName("SponsorName")
        @Expose
        private String sponsorName;
        @SerializedName("WesiteURL")
        @Expose
        private String wesiteURL;

        public String getApplicationURL() {
            return applicationURL;
        }

        public String getSponsorID() {
            return sponsorID;
        }

        public String getSponsorImage() {
            return sponsorImage;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public String getWesiteURL() {
            return wesiteURL;
        }

        public void setApplicationURL(String applicationURL) {
            this.applicationURL = applicationURL;
        }

        public void setSponsorID(String sponsorID) {
            this.sponsorID = sponsorID;
        }

        public void setSponsorImage(String sponsorImage) {
            this.sponsorImage = sponsorImage;
        }

        public void setSponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
        }

        public void setWesiteURL(String wesiteURL) {
            this.wesiteURL = wesiteURL;
        }
    }
}

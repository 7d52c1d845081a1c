/*
 * Holds the parsed form of a rewards response. Gson maps the outer resultFlag, successMessage and
 * errorMessage keys, a FeatureRewards array of FeatureOffer banner entries, and a YRewards object.
 * YRewards in turn holds three lists, LearningCard, Yupees and YTax, whose element types declare
 * the same eleven keys: title, description, YupeesType, Type, image, required yupees, available
 * quantity, three status flags and an id. Every method only reads or replaces a field. The nested
 * types are inner classes, so creating one by hand needs an enclosing instance.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoLeaderboardRewards {

    /**
     * A primitive boolean, unlike the Boolean used by the leaderboard result types. A missing or
     * null resultFlag therefore reads as false instead of null, and isResultFlag() cannot throw on
     * unboxing.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Stored beside successMessage with no link to resultFlag in this class. Callers choose which
     * message to show by checking the flag themselves.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The JSON key is FeatureRewards while the field and its accessors say featureOffers. Renaming
     * the field is harmless, but the SerializedName value has to match the key the server sends.
     * The list is null, not empty, when the key is missing.
     */
    @SerializedName("FeatureRewards")
    @Expose
    private List<FeatureOffer> featureOffers = null;
    /**
     * Null when the YRewards key is absent, so getYRewards() needs a check before any of its three
     * lists is reached.
     */
    @SerializedName("YRewards")
    @Expose
    private YRewards yRewards;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<FeatureOffer> getFeatureOffers() {
        return featureOffers;
    }

    public void setFeatureOffers(List<FeatureOffer> featureOffers) {
        this.featureOffers = featureOffers;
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
     * The accessor pair is getYRewards/setYRewards. Under the JavaBeans rule that keeps a name
     * whose first two letters are capitals, the derived property name is YRewards, not yRewards.
     */
    public YRewards getYRewards() {
        return yRewards;
    }

    public void setYRewards(YRewards yRewards) {
        this.yRewards = yRewards;
    }

    /**
     * One featured banner entry: an id, a banner image, a title, an Identifier and a ReferenceID.
     * Everything is stored as a string and nothing checks its format.
     */
    public class FeatureOffer {

        @SerializedName("ABID")
        @Expose
        private String aBID;
        @SerializedName("AdBannerImage")
        @Expose
        private String adBannerImage;
        @SerializedName("AdTitle")
        @Expose
        private String adTitle;
        /**
         * Identifier and ReferenceID are passed through exactly as received. Any parsing or lookup
         * based on them happens in the caller.
         */
        @SerializedName("Identifier")
        @Expose
        private String identifier;
        @SerializedName("ReferenceID")
        @Expose
        private String referenceID;

        public String getABID() {
            return aBID;
        }

        public void setABID(String aBID) {
            this.aBID = aBID;
        }

        public String getAdBannerImage() {
            return adBannerImage;
        }

        public void setAdBannerImage(String adBannerImage) {
            this.adBannerImage = adBannerImage;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getReferenceID() {
            return referenceID;
        }

        public void setReferenceID(String referenceID) {
            this.referenceID = referenceID;
        }

    }

    /**
     * Groups the rewards by kind. Yupee, YTax and LearningCard declare identical keys and
     * accessors but share no supertype, so a List<Yupee> cannot be passed where a List<YTax> is
     * expected, and shared handling means repeating the code for each type.
     */
    public class YRewards {

        /**
         * Each list starts null and stays null when its key is absent. A response carrying only
         * Yupees leaves getLearningCard() and getYTax() returning null, so check each list before
         * iterating.
         */
        @SerializedName("LearningCard")
        @Expose
        private List<LearningCard> learningCard = null;
        @SerializedName("Yupees")
        @Expose
        private List<Yupee> yupees = null;
        @SerializedName("YTax")
        @Expose
        private List<YTax> yTax = null;

        public List<LearningCard> getLearningCard() {
            return learningCard;
        }

        public void setLearningCard(List<LearningCard> learningCard) {
            this.learningCard = learningCard;
        }

        public List<YTax> getYTax() {
            return yTax;
        }

        public void setYTax(List<YTax> yTax) {
            this.yTax = yTax;
        }

        public List<Yupee> getYupees() {
            return yupees;
        }

        public void setYupees(List<Yupee> yupees) {
            this.yupees = yupees;
        }


        /**
         * One redeemable entry: display text and image, its cost and stock as strings, three
         * status flags and a RewardID.
         */
        public class Yupee {
            @SerializedName("RewardTitle")
            @Expose
            private String rewardTitle;
            @SerializedName("RewardDescription")
            @Expose
            private String rewardDescription;
            /**
             * The key YupeesType is read into a field spelled yupeeType, so getYupeeType returns
             * the YupeesType value. The separate Type key lands in type.
             */
            @SerializedName("YupeesType")
            @Expose
            private String yupeeType;
            @SerializedName("Type")
            @Expose
            private String type;
            @SerializedName("RewardImage")
            @Expose
            private String rewardImage;
            /**
             * RequiredYupees and AvailableQuantity are strings. Compared as text, "1000" sorts
             * before "300", though 1000 > 300, so parse both before checking whether a balance
             * covers the cost.
             */
            @SerializedName("RequiredYupees")
            @Expose
            private String requiredYupees;
            @SerializedName("AvailableQuantity")
            @Expose
            private String availableQuantity;
            /**
             * Primitive booleans: a missing or null IsSoldOut, UnlockStatus or IsLiked decodes to
             * false. An absent flag therefore looks the same as an explicit false.
             */
            @SerializedName("IsSoldOut")
            @Expose
            private boolean isSoldOut;
            @SerializedName("UnlockStatus")
            @Expose
            private boolean unlockStatus;
            @SerializedName("IsLiked")
            @Expose
            private boolean isLiked;
            @SerializedName("RewardID")
            @Expose
            private String rewardID;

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

            public String getYupeeType() {
                return yupeeType;
            }

            /**
             * The getter names repeat the Is of the field (isIsLiked, isIsSoldOut), and callers or
             * bean-based bindings must use these exact names.
             */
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

            /**
             * The setters change only this in-memory object. Nothing in these classes sends the
             * change anywhere, so a toggled like lasts only as long as this instance does.
             */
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

            public void setYupeeType(String yupeeType) {
                this.yupeeType = yupeeType;
            }
        }

        /**
         * Has the same eleven keys and accessors as Yupee, kept as its own type for the YTax list.
         */
        public class YTax {
            @SerializedName("RewardTitle")
            @Expose
            private String rewardTitle;
            @SerializedName("RewardDescription")
            @Expose
            private String rewardDescription;
            @SerializedName("YupeesType")
            @Expose
            private String yupeeType;
            @SerializedName("Type")
            @Expose
            private String type;
            @SerializedName("RewardImage")
            @Expose
            private String rewardImage;
            /**
             * As with Yupee, cost and stock are text. Parse them before doing arithmetic, and
             * expect NumberFormatException when a value is empty.
             */
            @SerializedName("RequiredYupees")
            @Expose
            private String requiredYupees;
            @SerializedName("AvailableQuantity")
            @Expose
            private String availableQuantity;
            /**
             * These flags default to false when the key is missing, exactly as in Yupee.
             */
            @SerializedName("IsSoldOut")
            @Expose
            private boolean isSoldOut;
            @SerializedName("UnlockStatus")
            @Expose
            private boolean unlockStatus;
            @SerializedName("IsLiked")
            @Expose
            private boolean isLiked;
            @SerializedName("RewardID")
            @Expose
            private String rewardID;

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

            public void setType(String type) {
                this.type = type;
            }

            public void setUnlockStatus(boolean unlockStatus) {
                this.unlockStatus = unlockStatus;
            }

            public void setYupeeType(String yupeeType) {
                this.yupeeType = yupeeType;
            }
        }

        /**
         * The same key set once more, as the element type of the LearningCard list.
         */
        public class LearningCard {

            @SerializedName("RewardTitle")
            @Expose
            private String rewardTitle;
            @SerializedName("RewardDescription")
            @Expose
            private String rewardDescription;
            @SerializedName("YupeesType")
            @Expose
            private String yupeeType;
            @SerializedName("Type")
            @Expose
            private String type;
            @SerializedName("RewardImage")
            @Expose
            private String rewardImage;
            @SerializedName("RequiredYupees")
            @Expose
            private String requiredYupees;
            /**
             * AvailableQuantity is not tied to IsSoldOut in this class. A quantity of "0" arriving
             * with IsSoldOut false is stored exactly as sent, so the caller has to decide which
             * value drives the display.
             */
            @SerializedName("AvailableQuantity")
            @Expose
            private String availableQuantity;
            @SerializedName("IsSoldOut")
            @Expose
            private boolean isSoldOut;
            @SerializedName("UnlockStatus")
            @Expose
            private boolean unlockStatus;
            @SerializedName("IsLiked")
            @Expose
            private boolean isLiked;
            @SerializedName("RewardID")
            @Expose
            private String rewardID;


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

            public String getYupeeType() {
                return yupeeType;
            }

            public boolean isIsLiked() {
                return isLiked;
            }

            public boolean isIsSoldOut() {
                return isSoldOut;
            }

            /**
             * Reads UnlockStatus, which is false both when the server sends false and when the key
             * is absent.
             */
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

            public void setYupeeType(String yupeeType) {
                this.yupeeType = yupeeType;
            }
        }
    }
}

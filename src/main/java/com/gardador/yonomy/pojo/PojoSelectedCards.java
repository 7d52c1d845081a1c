/*
 * Holds a JSON payload of card categories as Gson-mapped objects. A top-level envelope with a
 * result flag and two message texts wraps a list of Category entries, and each Category holds its
 * own lists of AdBanner, Sponsor and Topic entries. Gson fills the annotated fields by the exact
 * key strings in @SerializedName, and the app reads them back through the getters while the
 * setters let code build or change entries. Category and its three nested types are inner,
 * non-static classes, so code that creates one needs an enclosing instance, as in cards.new
 * Category(). A few fields have no annotation and start with local defaults instead of JSON
 * values.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoSelectedCards {

    /**
     * Starts as an empty list because the no-argument constructor runs this initializer, so a
     * payload without the category key leaves getCategory returning an empty list rather than
     * null. An explicit JSON null, or setCategory(null), still replaces it with null.
     */
    @Expose
    @SerializedName("category")
    private List<Category> category = new ArrayList<>();
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("successMessage")
    private String successMessage;
    /**
     * Primitive, so a missing resultFlag key leaves it false and callers cannot tell a missing
     * flag from an explicit false.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;

    public List<Category> getCategory() {
        return category;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * Swaps the list reference itself rather than copying entries, so later changes to the
     * caller's list show through getCategory.
     */
    public void setCategory(List<Category> category) {
        this.category = category;

    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * One element of the category array. It holds a general lock flag next to separate bronze and
     * silver flags and lock messages, and it keeps them side by side without deriving any one from
     * another.
     */
    public class Category {

        /**
         * Boxed Boolean, unlike the primitive flags below, so it stays null when the key is
         * absent; unboxing getMultipleOffer() directly in a condition then throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("IsMultipleOffer")
        private Boolean isMultipleOffer;
        /**
         * The empty-list default holds when code builds the object with new. Gson cannot call a
         * no-argument constructor on an inner class, so after parsing a payload without this key,
         * treat null as possible here and in the other list fields.
         */
        @Expose
        @SerializedName("AdBanners")
        private List<AdBanner> adBanners = new ArrayList<>();
        @Expose
        @SerializedName("BronzeActive")
        private boolean bronzeActive;
        @Expose
        @SerializedName("SilverActive")
        private boolean silverActive;
        @Expose
        @SerializedName("CardExpired")
        private boolean cardExpired;
        /**
         * Boxed like isMultipleOffer, so getPurchased() can return null and needs a null check
         * before unboxing.
         */
        @Expose
        @SerializedName("IsPurchased")
        private Boolean isPurchased;
        /**
         * Kept as raw text; any countdown or comparison has to parse it first.
         */
        @Expose
        @SerializedName("RemainingTime")
        private String remainingTime;
        @Expose
        @SerializedName("BronzeLearningLocked")
        private boolean bronzeLearningLocked;
        @Expose
        @SerializedName("SilverLearningLocked")
        private boolean silverLearningLocked;
        @Expose
        @SerializedName("Sponsor")
        private List<Sponsor> sponsor = new ArrayList<>();
        @Expose
        @SerializedName("CategoryID")
        private String categoryID;
        @Expose
        @SerializedName("CategoryTitle")
        private String categoryTitle;
        @Expose
        @SerializedName("CategoryImage")
        private String categoryImage;
        /**
         * Primitive, so it reads false when the key is missing. Its accessors are isLocked and
         * setLocked, following the JavaBean boolean pattern for a field named isLocked.
         */
        @Expose
        @SerializedName("IsLocked")
        private boolean isLocked;
        @Expose
        @SerializedName("UnlockedOn")
        private String unlockedOn;
        @Expose
        @SerializedName("CardType")
        private String cardType;
        /**
         * The field name starts with a capital letter, so the setter assigns it without this; the
         * parameter cardExpireMessage differs in case and does not shadow it.
         */
        @Expose
        @SerializedName("CardExpireMessage")
        private String CardExpireMessage;
        @Expose
        @SerializedName("RewardID")
        private String rewardID;
        @Expose
        @SerializedName("Like")
        private String like;
        /**
         * Unlock costs arrive as strings. A caller needing a number must parse them, and a missing
         * key leaves null, which Integer.parseInt rejects with NumberFormatException.
         */
        @Expose
        @SerializedName("YupeesUnlockBronze")
        private String yupeesUnlockBronze;
        @Expose
        @SerializedName("YupeesUnlockSilver")
        private String yupeesUnlockSilver;
        @Expose
        @SerializedName("Topic")
        private List<Topic> topic = new ArrayList<>();
        @Expose
        @SerializedName("BronzeLockMessage")
        private String bronzeLockMessage;
        @Expose
        @SerializedName("SilverLockMessage")
        private String silverLockMessage;

        /**
         * A String rather than a boolean, so callers compare its text; a missing key gives null,
         * not false.
         */
        @Expose
        @SerializedName("IsPlayed")
        private String isPlayed;

        private int randomColor = 0;

        public List<AdBanner> getAdBanners() {
            return adBanners;
        }

        public String getBronzeLockMessage() {
            return bronzeLockMessage;
        }

        public String getCardExpireMessage() {
            return CardExpireMessage;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public String getIsPlayed() {
            return isPlayed;
        }

        public String getLike() {
            return like;
        }

        /**
         * Returns the boxed value as stored, so null passes straight through to the caller.
         */
        public Boolean getMultipleOffer() {
            return isMultipleOffer;
        }

        public Boolean getPurchased() {
            return isPurchased;
        }

        public int getRandomColor() {
            return randomColor;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public String getRewardID() {
            return rewardID;
        }

        public String getSilverLockMessage() {
            return silverLockMessage;
        }

        public List<Sponsor> getSponsor() {
            return sponsor;
        }

        public List<Topic> getTopic() {
            return topic;
        }

        public String getUnlockedOn() {
            return unlockedOn;
        }

        public String getYupeesUnlockBronze() {
            return yupeesUnlockBronze;
        }

        public String getYupeesUnlockSilver() {
            return yupeesUnlockSilver;
        }

        public boolean isBronzeActive() {
            return bronzeActive;
        }

        public boolean isBronzeLearningLocked() {
            return bronzeLearningLocked;
        }

        public boolean isCardExpired() {
            return cardExpired;
        }

        public boolean isLocked() {
            return isLocked;
        }

        public boolean isSilverActive() {
            return silverActive;
        }

        public boolean isSilverLearningLocked() {
            return silverLearningLocked;
        }

        public void setAdBanners(List<AdBanner> adBanners) {
            this.adBanners = adBanners;
        }

        public void setBronzeActive(boolean bronzeActive) {
            this.bronzeActive = bronzeActive;
        }

        public void setBronzeLearningLocked(boolean bronzeLearningLocked) {
            this.bronzeLearningLocked = bronzeLearningLocked;
        }

        public void setBronzeLockMessage(String bronzeLockMessage) {
            this.bronzeLockMessage = bronzeLockMessage;
        }

        public void setCardExpireMessage(String cardExpireMessage) {
            CardExpireMessage = cardExpireMessage;
        }

        public void setCardExpired(boolean cardExpired) {
            this.cardExpired = cardExpired;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }

        public void setIsPlayed(String isPlayed) {
            this.isPlayed = isPlayed;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setLocked(boolean isLocked) {
            this.isLocked = isLocked;
        }

        public void setMultipleOffer(Boolean isMultipleOffer) {
            this.isMultipleOffer = isMultipleOffer;
        }

        public void setPurchased(Boolean isPurchased) {
            this.isPurchased = isPurchased;
        }

        /**
         * Sets only the local value; this field is not tied to any key in the payload.
         */
        public void setRandomColor(int randomColor) {
            this.randomColor = randomColor;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setRewardID(String rewardID) {
            this.rewardID = rewardID;
        }

        public void setSilverActive(boolean silverActive) {
            this.silverActive = silverActive;
        }

        public void setSilverLearningLocked(boolean silverLearningLocked) {
            this.silverLearningLocked = silverLearningLocked;
        }

        public void setSilverLockMessage(String silverLockMessage) {
            this.silverLockMessage = silverLockMessage;
        }

        public void setSponsor(List<Sponsor> sponsor) {
            this.sponsor = sponsor;
        }

        public void setTopic(List<Topic> topic) {
            this.topic = topic;
        }

        public void setUnlockedOn(String unlockedOn) {
            this.unlockedOn = unlockedOn;
        }

        public void setYupeesUnlockBronze(String yupeesUnlockBronze) {
            this.yupeesUnlockBronze = yupeesUnlockBronze;
        }

        public void setYupeesUnlockSilver(String yupeesUnlockSilver) {
            this.yupeesUnlockSilver = yupeesUnlockSilver;
        }

        /**
         * One advertising banner in a category; every field is a plain string taken from the JSON
         * as is.
         */
        public class AdBanner {

            @Expose
            @SerializedName("ABID")
            private String aBID;
            @Expose
            @SerializedName("ReferenceID")
            private String referenceID;
            @Expose
            @SerializedName("Identifier")
            private String identifier;
            @Expose
            @SerializedName("CustomURL")
            private String customURL;
            @Expose
            @SerializedName("ShareMessage")
            private String shareMessage;
            @Expose
            @SerializedName("AdTitle")
            private String adTitle;
            @Expose
            @SerializedName("AdBannerImage")
            private String adBannerImage;

            public String getABID() {
                return aBID;
            }

            public String getAdBannerImage() {
                return adBannerImage;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public String getCustomURL() {
                return customURL;
            }

            public String getIdentifier() {
                return identifier;
            }

            public String getReferenceID() {
                return referenceID;
            }

            public String getShareMessage() {
                return shareMessage;
            }

            public void setABID(String aBID) {
                this.aBID = aBID;
            }

            public void setAdBannerImage(String adBannerImage) {
                this.adBannerImage = adBannerImage;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public void setCustomURL(String customURL) {
                this.customURL = customURL;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public void setReferenceID(String referenceID) {
                this.referenceID = referenceID;
            }

            public void setShareMessage(String shareMessage) {
                this.shareMessage = shareMessage;
            }

        }

        /**
         * One sponsor entry of a category, all fields held as strings.
         */
        public class Sponsor {

            @Expose
            @SerializedName("ApplicationURL")
            private String applicationURL;
            /**
             * Gson matches this key only as spelled, WesiteURL; changing the annotation string to
             * another spelling stops the value from being read.
             */
            @Expose
            @SerializedName("WesiteURL")
            private String wesiteURL;
            @Expose
            @SerializedName("SponsorImage")
            private String sponsorImage;
            @Expose
            @SerializedName("SponsorName")
            private String sponsorName;
            @Expose
            @SerializedName("SponsorID")
            private String sponsorID;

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

        /**
         * One topic inside a category, with its own lock state separate from the category's lock
         * flags.
         */
        public class Topic {

            @Expose
            @SerializedName("LockedMessage")
            private String lockedMessage;
            /**
             * Boxed, unlike the primitive IsLocked on Category, so it is null when the key is
             * absent and getLocked() must be null-checked before unboxing.
             */
            @Expose
            @SerializedName("IsLocked")
            private Boolean isLocked;
            @Expose
            @SerializedName("TopicImage")
            private String topicImage;
            @Expose
            @SerializedName("TopicID")
            private String topicID;
            /**
             * Cost kept as text; parse it before any arithmetic, and expect null when the key is
             * missing.
             */
            @Expose
            @SerializedName("YupeesRequired")
            private String yupeesRequired;
            @Expose
            @SerializedName("TopicTitle")
            private String topicTitle;

            private String lockedMode = "";


            private String earning = "";

            private String unlockedAt = "";

            public String getEarning() {
                return earning;
            }

            /**
             * May return null, because the stored value is a boxed Boolean.
             */
            public Boolean getLocked() {
                return isLocked;
            }

            public String getLockedMessage() {
                return lockedMessage;
            }

            public String getLockedMode() {
                return lockedMode;
            }

            public String getTopicID() {
                return topicID;
            }

            public String getTopicImage() {
                return topicImage;
            }

            public String getTopicTitle() {
                return topicTitle;
            }

            public String getUnlockedAt() {
                return unlockedAt;
            }

            public String getYupeesRequired() {
                return yupeesRequired;
            }

            public void setEarning(String earning) {
                this.earning = earning;
            }

            public void setLocked(Boolean locked) {
                isLocked = locked;
            }

            public void setLockedMessage(String lockedMessage) {
                this.lockedMessage = lockedMessage;
            }

            public void setLockedMode(String lockedMode) {
                this.lockedMode = lockedMode;
            }

            public void setTopicID(String topicID) {
                this.topicID = topicID;
            }

            public void setTopicImage(String topicImage) {
                this.topicImage = topicImage;
            }

            public void setTopicTitle(String topicTitle) {
                this.topicTitle = topicTitle;
            }

            public void setUnlockedAt(String unlockedAt) {
                this.unlockedAt = unlockedAt;
            }

            public void setYupeesRequired(String yupeesRequired) {
                this.yupeesRequired = yupeesRequired;
            }

        }
    }
}

/*
 * Gson data model for a response that returns a list of cards together with a result flag and
 * success or error text. The top-level object holds resultFlag, the two message strings and a
 * category list. Each Category entry has the same card layout as PojoNewRedeemVoucherOfferCards,
 * and its nested AdBanner, Sponsor, Lock and Topic classes repeat that file's field-to-key
 * mappings. These nested classes belong to Category, so they are different Java types from the
 * like-named classes of the other model, and values cannot be assigned from one to the other
 * without copying field by field. Every accessor returns or overwrites a field directly, with no
 * checks.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope. A caller reads isResultFlag() to choose between successMessage and
 * errorMessage, and iterates getCategory() for the cards. Nothing here ensures that only one of
 * the two messages is set.
 */
public class PojoNewSelectedCards {
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive, so a response without the "resultFlag" key reads as false, the same as an
     * explicit failure.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Starts as an empty list, so a caller can iterate getCategory() on a constructed instance
     * without a null check until setCategory replaces it.
     */
    @SerializedName("category")
    @Expose
    private List<Category> category = new ArrayList<>();

    /**
     * Returns the held list itself, so additions or removals by the caller change this response
     * object.
     */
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
     * Replaces the held list; passing null means later getCategory() calls return null instead of
     * the starting empty list.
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
     * One card in the category list, with the same keys as PojoNewRedeemVoucherOfferCards. As a
     * non-static inner class, creating it with new in Java code needs an enclosing
     * PojoNewSelectedCards instance, and its field initialisers run only when it is built through
     * its constructor.
     */
    public class Category {

        @SerializedName("CardCompletion")
        @Expose
        private String cardCompletion;
        @SerializedName("CardDescription")
        @Expose
        private String cardDescription;
        @SerializedName("CardID")
        @Expose
        private String cardID;
        @SerializedName("CardImage")
        @Expose
        private String cardImage;
        @SerializedName("CardLevel")
        @Expose
        private String cardLevel;
        @SerializedName("cardLike")
        @Expose
        private String cardLike;
        /**
         * Boxed Boolean; it stays null when the key is absent, so unboxing it without a null check
         * throws NullPointerException.
         */
        @SerializedName("cardLocked")
        @Expose
        private Boolean cardLocked;
        @SerializedName("CardName")
        @Expose
        private String cardName;
        @SerializedName("CardType")
        @Expose
        private String cardType;
        /**
         * Bound to the snake_case key "deeplink_url". Renaming the field is fine, but the
         * annotation value must stay as written to keep binding.
         */
        @SerializedName("deeplink_url")
        @Expose
        private String deeplinkUrl;
        /**
         * Primitive, so a missing "IsMultipleOffer" key gives false. The getter drops the "is"
         * prefix twice over (isMultipleOffer), while the setter keeps it (setIsMultipleOffer).
         */
        @SerializedName("IsMultipleOffer")
        @Expose
        private boolean isMultipleOffer;
        /**
         * Kept as text, not a boolean, so callers compare the String value, and a missing key
         * gives null.
         */
        @SerializedName("IsPlayed")
        @Expose
        private String isPlayed;
        @SerializedName("lockType")
        @Expose
        private String lockType;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("RemainingTime")
        @Expose
        private String remainingTime;
        @SerializedName("RewardID")
        @Expose
        private String rewardID;
        @SerializedName("UnlockedOn")
        @Expose
        private String unlockedOn;
        @SerializedName("YupeesUnlock")
        @Expose
        private String yupeesUnlock;
        /**
         * Empty list on construction; the lower-case key "locks" must match the payload exactly.
         */
        @SerializedName("locks")
        @Expose
        private List<Lock> locks = new ArrayList<>();
        @SerializedName("Topics")
        @Expose
        private List<Topic> topics = new ArrayList<>();
        /**
         * Starts as null, unlike locks and topics, so callers check for null before iterating it.
         */
        @SerializedName("Sponsor")
        @Expose
        private List<Sponsor> sponsor = null;
        /**
         * Typed with the banner class nested in PojoHomeMain.Data, not with the AdBanner class
         * declared inside Category.
         */
        @SerializedName("AdBanners")
        @Expose
        private List<PojoHomeMain.Data.SMALLBANNER> adBanners = null;

        private int randomColor=0;

        public List<PojoHomeMain.Data.SMALLBANNER> getAdBanners() {
            return adBanners;
        }

        public String getCardCompletion() {
            return cardCompletion;
        }

        public String getCardDescription() {
            return cardDescription;
        }

        public String getCardID() {
            return cardID;
        }

        public String getCardImage() {
            return cardImage;
        }

        public String getCardLevel() {
            return cardLevel;
        }

        public String getCardLike() {
            return cardLike;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardType() {
            return cardType;
        }

        public String getDeeplinkUrl() {
            return deeplinkUrl;
        }

        public String getIsPlayed() {
            return isPlayed;
        }

        public String getLockType() {
            return lockType;
        }

        /**
         * Returns the held list, not a copy, so changes made through it affect this Category.
         */
        public List<Lock> getLocks() {
            return locks;
        }

        public String getMessage() {
            return message;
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

        public List<Sponsor> getSponsor() {
            return sponsor;
        }

        public List<Topic> getTopics() {
            return topics;
        }

        public String getUnlockedOn() {
            return unlockedOn;
        }

        public String getYupeesUnlock() {
            return yupeesUnlock;
        }

        /**
         * Can return null because the backing field is a Boolean; a check such as if
         * (card.isCardLocked()) throws when the key was missing.
         */
        public Boolean isCardLocked() {
            return cardLocked;
        }

        public boolean isMultipleOffer() {
            return isMultipleOffer;
        }

        public void setAdBanners(List<PojoHomeMain.Data.SMALLBANNER> adBanners) {
            this.adBanners = adBanners;
        }

        public void setCardCompletion(String cardCompletion) {
            this.cardCompletion = cardCompletion;
        }

        public void setCardDescription(String cardDescription) {
            this.cardDescription = cardDescription;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public void setCardLevel(String cardLevel) {
            this.cardLevel = cardLevel;
        }

        public void setCardLike(String cardLike) {
            this.cardLike = cardLike;
        }

        public void setCardLocked(Boolean cardLocked) {
            this.cardLocked = cardLocked;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setDeeplinkUrl(String deeplinkUrl) {
            this.deeplinkUrl = deeplinkUrl;
        }

        public void setIsMultipleOffer(boolean isMultipleOffer) {
            this.isMultipleOffer = isMultipleOffer;
        }

        public void setIsPlayed(String isPlayed) {
            this.isPlayed = isPlayed;
        }

        public void setLockType(String lockType) {
            this.lockType = lockType;
        }

        /**
         * Overwrites the list reference; passing null removes the empty-list default.
         */
        public void setLocks(List<Lock> locks) {
            this.locks = locks;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Stores the value as given, with no range check; any int, including 0, is accepted and
         * returned unchanged by getRandomColor.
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

        public void setSponsor(List<Sponsor> sponsor) {
            this.sponsor = sponsor;
        }

        public void setTopics(List<Topic> topics) {
            this.topics = topics;
        }

        public void setUnlockedOn(String unlockedOn) {
            this.unlockedOn = unlockedOn;
        }

        public void setYupeesUnlock(String yupeesUnlock) {
            this.yupeesUnlock = yupeesUnlock;
        }

        /**
         * Banner record nested in Category, with keys ABID, AdBannerImage, AdTitle, CustomURL,
         * Identifier, ReferenceID and ShareMessage, all held as Strings that are null when absent.
         */
        public class AdBanner {

            @SerializedName("ABID")
            @Expose
            private String aBID;
            @SerializedName("AdBannerImage")
            @Expose
            private String adBannerImage;
            @SerializedName("AdTitle")
            @Expose
            private String adTitle;
            @SerializedName("CustomURL")
            @Expose
            private String customURL;
            @SerializedName("Identifier")
            @Expose
            private String identifier;
            @SerializedName("ReferenceID")
            @Expose
            private String referenceID;
            @SerializedName("ShareMessage")
            @Expose
            private String shareMessage;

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
         * Sponsor entry of a Category's sponsor list; every value, including the URLs, is held as
         * an unparsed String.
         */
        public class Sponsor {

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
            /**
             * Key bound exactly as "WesiteURL"; the accessors getWesiteURL and setWesiteURL use
             * the same spelling.
             */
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

        /**
         * Entry of a Category's locks list. It has its own lockType, message and YupeesUnlock
         * values, read from each lock object and separate from the Category fields of the same
         * name.
         */
        public class Lock {

            /**
             * Primitive, so a lock without a "cardLocked" key reads as false. Category.cardLocked,
             * by contrast, is a Boolean and reads as null in the same case.
             */
            @SerializedName("cardLocked")
            @Expose
            private boolean cardLocked;
            @SerializedName("lockType")
            @Expose
            private String lockType;
            @SerializedName("message")
            @Expose
            private String message;
            @SerializedName("YupeesUnlock")
            @Expose
            private String yupeesUnlock;

            public String getLockType() {
                return lockType;
            }

            public String getMessage() {
                return message;
            }

            public String getYupeesUnlock() {
                return yupeesUnlock;
            }

            public boolean isCardLocked() {
                return cardLocked;
            }

            public void setCardLocked(boolean cardLocked) {
                this.cardLocked = cardLocked;
            }

            public void setLockType(String lockType) {
                this.lockType = lockType;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setYupeesUnlock(String yupeesUnlock) {
                this.yupeesUnlock = yupeesUnlock;
            }

        }

        /**
         * Entry of a Category's Topics list. Lock timing values such as lockDuration and unlockAt
         * are kept as Strings and are not parsed here.
         */
        public class Topic {

            @SerializedName("lockDuration")
            @Expose
            private String lockDuration;
            @SerializedName("LockMode")
            @Expose
            private String lockMode;
            @SerializedName("lockType")
            @Expose
            private String lockType;
            @SerializedName("message")
            @Expose
            private String message;
            @SerializedName("TopicID")
            @Expose
            private String topicID;
            @SerializedName("TopicImage")
            @Expose
            private String topicImage;
            /**
             * Boxed Boolean; missing key leaves it null.
             */
            @SerializedName("topicLocked")
            @Expose
            private Boolean topicLocked;
            @SerializedName("TopicTitle")
            @Expose
            private String topicTitle;
            @SerializedName("unlockAt")
            @Expose
            private String unlockAt;
            /**
             * Lower-case key "yupeesUnlock", while Category and Lock use "YupeesUnlock"; the
             * payload must use the matching casing for each level.
             */
            @SerializedName("yupeesUnlock")
            @Expose
            private String yupeesUnlock;

            public String getLockDuration() {
                return lockDuration;
            }

            public String getLockMode() {
                return lockMode;
            }

            public String getLockType() {
                return lockType;
            }

            public String getMessage() {
                return message;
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

            public String getUnlockAt() {
                return unlockAt;
            }

            public String getYupeesUnlock() {
                return yupeesUnlock;
            }

            /**
             * May return null, so callers unboxing it should check for null first.
             */
            public Boolean isTopicLocked() {
                return topicLocked;
            }

            public void setLockDuration(String lockDuration) {
                this.lockDuration = lockDuration;
            }

            public void setLockMode(String lockMode) {
                this.lockMode = lockMode;
            }

            public void setLockType(String lockType) {
                this.lockType = lockType;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setTopicID(String topicID) {
                this.topicID = topicID;
            }

            public void setTopicImage(String topicImage) {
                this.topicImage = topicImage;
            }

            public void setTopicLocked(Boolean topicLocked) {
                this.topicLocked = topicLocked;
            }

            public void setTopicTitle(String topicTitle) {
                this.topicTitle = topicTitle;
            }

            public void setUnlockAt(String unlockAt) {
                this.unlockAt = unlockAt;
            }

            public void setYupeesUnlock(String yupeesUnlock) {
                this.yupeesUnlock = yupeesUnlock;
            }



        }

    }
}

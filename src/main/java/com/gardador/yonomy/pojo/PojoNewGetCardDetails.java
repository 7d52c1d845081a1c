/*
 * Models a JSON response that Gson fills in. An envelope with a result flag and two message
 * strings wraps one CardDetails object, which in turn holds lists of Lock and Topic entries.
 * Callers read it top-down, from response to details to topics or locks, through getters and
 * setters that each touch one field. These Lock and Topic classes use the same JSON keys as the
 * same-named classes nested in PojoNewEarningBasedOnWinFav, but they are separate Java types, so
 * objects of one cannot be passed where the other is expected.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoNewGetCardDetails {

    /**
     * A single object, not a list. It is null when the key "CardDetails" is absent, so check it
     * before calling its getters.
     */
    @SerializedName("CardDetails")
    @Expose
    private CardDetails cardDetails;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * A primitive boolean here, so a missing key reads as false. PojoNewEarningBasedOnWinFav uses
     * a Boolean instead, so code handling both responses must allow for null there but not here.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public CardDetails getCardDetails() {
        return cardDetails;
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

    public void setCardDetails(CardDetails cardDetails) {
        this.cardDetails = cardDetails;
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
     * Has the same fields and JSON keys as CategoryCard in the other response, minus AdBanners,
     * Sponsor and the client-side randomColor. cardLocked is a boxed Boolean and can be null.
     */
    public class CardDetails {

        /**
         * The key "cardLocked" is lower-case among mostly capitalised keys. Gson matches keys
         * exactly, so the spelling must follow the JSON.
         */
        @SerializedName("cardLocked")
        @Expose
        private Boolean cardLocked;
        /**
         * This and every other scalar value except cardLocked and isMultipleOffer is a String kept
         * as received; callers do any parsing.
         */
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
        @SerializedName("CardName")
        @Expose
        private String cardName;
        @SerializedName("CardType")
        @Expose
        private String cardType;
        /**
         * The underscore key "deeplink_url" maps to the camelCase field; keep the annotation
         * unchanged when renaming the field.
         */
        @SerializedName("deeplink_url")
        @Expose
        private String deeplinkUrl;
        /**
         * A primitive boolean, so it is false when the key is absent. Its accessors are
         * isMultipleOffer() and setIsMultipleOffer(...).
         */
        @SerializedName("IsMultipleOffer")
        @Expose
        private boolean isMultipleOffer;
        /**
         * A String despite the is-prefix, so callers compare its text.
         */
        @SerializedName("IsPlayed")
        @Expose
        private String isPlayed;
        @SerializedName("lockType")
        @Expose
        private String lockType;
        /**
         * An empty list when the object is built through its constructor. setLocks may replace it
         * with null, so a non-null value is not guaranteed.
         */
        @SerializedName("locks")
        @Expose
        private List<Lock> locks = new ArrayList<>();
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("RemainingTime")
        @Expose
        private String remainingTime;
        @SerializedName("RewardID")
        @Expose
        private String rewardID;
        /**
         * Initialised like locks. getTopics returns this live list, so changes made through it
         * affect this object.
         */
        @SerializedName("Topics")
        @Expose
        private List<Topic> topics = new ArrayList<>();
        @SerializedName("UnlockedOn")
        @Expose
        private String unlockedOn;
        @SerializedName("YupeesUnlock")
        @Expose
        private String yupeesUnlock;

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

        public List<Lock> getLocks() {
            return locks;
        }

        public String getMessage() {
            return message;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public String getRewardID() {
            return rewardID;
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

        public Boolean isCardLocked() {
            return cardLocked;
        }

        public boolean isMultipleOffer() {
            return isMultipleOffer;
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

        public void setLocks(List<Lock> locks) {
            this.locks = locks;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setRewardID(String rewardID) {
            this.rewardID = rewardID;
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
         * One entry of "locks". The primitive cardLocked reads as false when absent, unlike the
         * card-level Boolean, which reads as null.
         */
        public class Lock {

            @SerializedName("lockType")
            @Expose
            private String lockType;
            @SerializedName("message")
            @Expose
            private String message;
            /**
             * The key is "YupeesUnlock" here but "yupeesUnlock" in Topic, and each class binds
             * only its own spelling.
             */
            @SerializedName("YupeesUnlock")
            @Expose
            private String yupeesUnlock;
            @SerializedName("cardLocked")
            @Expose
            private boolean cardLocked;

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
         * A topic with its own lock state. topicLocked is a Boolean and may be null; every other
         * field is a String kept as received.
         */
        public class Topic {

            @SerializedName("lockType")
            @Expose
            private String lockType;
            @SerializedName("lockDuration")
            @Expose
            private String lockDuration;
            /**
             * The key "LockMode" is capitalised, unlike "lockType" and "lockDuration"; each
             * annotation must match the JSON exactly.
             */
            @SerializedName("LockMode")
            @Expose
            private String lockMode;
            @SerializedName("message")
            @Expose
            private String message;
            @SerializedName("topicLocked")
            @Expose
            private Boolean topicLocked;
            @SerializedName("TopicID")
            @Expose
            private String topicID;
            @SerializedName("TopicImage")
            @Expose
            private String topicImage;
            @SerializedName("TopicTitle")
            @Expose
            private String topicTitle;
            /**
             * unlockAt and lockDuration stay Strings, and nothing here parses them into times.
             */
            @SerializedName("unlockAt")
            @Expose
            private String unlockAt;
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

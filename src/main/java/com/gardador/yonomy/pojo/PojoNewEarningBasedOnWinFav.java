/*
 * Models a JSON response that Gson fills in. A top-level envelope carries a result flag and two
 * message strings around a list of landing-page entries. Each entry holds a list of category
 * cards, and each card holds its own lists of topics, locks, sponsors and ad banners. Callers read
 * it top-down, from response to landing datum to card to topic, through getters and setters that
 * each touch one field. The nested classes are non-static inner classes, so building one by hand
 * needs an instance of the enclosing class, e.g. card.new Topic().
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoNewEarningBasedOnWinFav {

    /**
     * Bound to the key "LandingPageData" with a capital L, and Gson matches keys case-sensitively,
     * so a response using "landingPageData" would leave this null. There is no initializer, so it
     * is also null whenever the key is absent.
     */
    @SerializedName("LandingPageData")
    @Expose
    private List<LandingPageDatum> landingPageData;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * A boxed Boolean, so it stays null when the key is missing. Unboxing isResultFlag() directly
     * inside an if then throws NullPointerException, so use Boolean.TRUE.equals(...) where the key
     * may be absent.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<LandingPageDatum> getLandingPageData() {
        return landingPageData;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Stores the list reference as given, with no copy, so later changes to the caller's list show
     * through getLandingPageData().
     */
    public void setLandingPageData(List<LandingPageDatum> landingPageData) {
        this.landingPageData = landingPageData;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * One landing-page entry: display strings plus its card list. No field has a non-null default,
     * so every getter here can return null when its key is absent.
     */
    public class LandingPageDatum {

        /**
         * The field cSMessage maps to the key "CSMessage", and its accessors use the
         * getCSMessage/setCSMessage spelling.
         */
        @SerializedName("CSMessage")
        @Expose
        private String cSMessage;
        /**
         * Explicitly null by default, unlike topics and locks in CategoryCard, so code iterating
         * this list must check for null first.
         */
        @SerializedName("CategoryCard")
        @Expose
        private List<CategoryCard> categoryCard = null;
        @SerializedName("ChannelActiveImage")
        @Expose
        private String channelActiveImage;
        @SerializedName("ChannelID")
        @Expose
        private String channelID;
        @SerializedName("ChannelIdentifier")
        @Expose
        private String channelIdentifier;
        @SerializedName("ChannelImage")
        @Expose
        private String channelImage;
        @SerializedName("ChannelName")
        @Expose
        private String channelName;
        @SerializedName("ChannelTagline")
        @Expose
        private String channelTagline;
        /**
         * The key is spelled "CommingSoon" and must stay that way to match the JSON. The value is
         * kept as a String and nothing here parses it.
         */
        @SerializedName("CommingSoon")
        @Expose
        private String commingSoon;

        public String getCSMessage() {
            return cSMessage;
        }

        public List<CategoryCard> getCategoryCard() {
            return categoryCard;
        }

        public String getChannelActiveImage() {
            return channelActiveImage;
        }

        public String getChannelID() {
            return channelID;
        }

        public String getChannelIdentifier() {
            return channelIdentifier;
        }

        public String getChannelImage() {
            return channelImage;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getChannelTagline() {
            return channelTagline;
        }

        public String getCommingSoon() {
            return commingSoon;
        }

        public void setCSMessage(String cSMessage) {
            this.cSMessage = cSMessage;
        }

        public void setCategoryCard(List<CategoryCard> categoryCard) {
            this.categoryCard = categoryCard;
        }

        public void setChannelActiveImage(String channelActiveImage) {
            this.channelActiveImage = channelActiveImage;
        }

        public void setChannelID(String channelID) {
            this.channelID = channelID;
        }

        public void setChannelIdentifier(String channelIdentifier) {
            this.channelIdentifier = channelIdentifier;
        }

        public void setChannelImage(String channelImage) {
            this.channelImage = channelImage;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChannelTagline(String channelTagline) {
            this.channelTagline = channelTagline;
        }

        public void setCommingSoon(String commingSoon) {
            this.commingSoon = commingSoon;
        }

        /**
         * One card under a landing-page entry, with lock state at two levels: the card-wide
         * cardLocked, lockType, message and YupeesUnlock fields, and the per-entry locks list,
         * whose Lock items use the same JSON keys. Nothing here keeps the two levels in agreement;
         * each holds whatever the response carried.
         */
        public class CategoryCard {

            /**
             * Elements are deserialized as PojoHomeMain.Data.SMALLBANNER, not as the AdBanner
             * class declared below, so JSON under "AdBanners" is matched against that other
             * class's fields.
             */
            @SerializedName("AdBanners")
            @Expose
            private List<PojoHomeMain.Data.SMALLBANNER> adBanners = null;
            /**
             * The key "cardLocked" starts lower-case while most card keys start upper-case. It is
             * a boxed Boolean, so it is null when absent and isCardLocked() must not be unboxed
             * without a check.
             */
            @SerializedName("cardLocked")
            @Expose
            private Boolean cardLocked;
            /**
             * This and every other scalar card value except cardLocked and isMultipleOffer is a
             * String, stored exactly as the JSON gave it; any conversion to numbers or times is
             * left to callers.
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
             * The Java name is camelCase but the JSON key keeps the underscore, "deeplink_url";
             * renaming the field is harmless, changing the annotation breaks the mapping.
             */
            @SerializedName("deeplink_url")
            @Expose
            private String deeplinkUrl;
            /**
             * A primitive boolean, so an absent key leaves false rather than null, unlike
             * cardLocked. Its accessors are isMultipleOffer() and setIsMultipleOffer(...).
             */
            @SerializedName("IsMultipleOffer")
            @Expose
            private boolean isMultipleOffer;
            /**
             * Despite the is-prefix this is a String, not a boolean, so callers compare its text
             * rather than test it.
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
            /**
             * Starts as an empty list when the object is created through its constructor, so code
             * that builds a card by hand can add topics at once. setTopics can still store null,
             * so a non-null result is not guaranteed.
             */
            @SerializedName("Topics")
            @Expose
            private List<Topic> topics = new ArrayList<>();
            /**
             * Gets the same initial empty list as topics; its key "locks" is lower-case, unlike
             * "Topics".
             */
            @SerializedName("locks")
            @Expose
            private List<Lock> locks = new ArrayList<>();
            @SerializedName("UnlockedOn")
            @Expose
            private String unlockedOn;
            @SerializedName("YupeesUnlock")
            @Expose
            private String yupeesUnlock;
            /**
             * Null by default, like adBanners and unlike topics and locks, so check before
             * iterating.
             */
            @SerializedName("Sponsor")
            @Expose
            private List<Sponsor> sponsor = null;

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
             * Returns the live list, not a copy, so adding to or removing from it changes this
             * card.
             */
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

            private int randomColor = 0;

            /**
             * Holder for banner strings read from keys such as "ABID" and "AdBannerImage"; each
             * getter and setter touches one field.
             */
            public class AdBanner {

                /**
                 * The field aBID maps to the key "ABID", and its accessors are getABID/setABID.
                 */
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
             * One entry of the card's "locks" array. Here cardLocked is a primitive boolean, so a
             * missing key reads as false, whereas the card-level cardLocked is a Boolean that
             * reads as null.
             */
            public class Lock {

                @SerializedName("cardLocked")
                @Expose
                private boolean cardLocked;
                @SerializedName("lockType")
                @Expose
                private String lockType;
                @SerializedName("message")
                @Expose
                private String message;
                /**
                 * The key is "YupeesUnlock" here but "yupeesUnlock" in Topic. Gson matches keys
                 * exactly, so each class only picks up its own spelling.
                 */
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
             * Sponsor details, all Strings, read from the card's "Sponsor" array.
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
                 * The key and the field are spelled "WesiteURL" and wesiteURL; the key must keep
                 * this spelling to match the JSON.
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
             * A topic inside a card, with its own lock state. topicLocked is a boxed Boolean that
             * is null when absent; every other field is a String kept as received.
             */
            public class Topic {

                @SerializedName("lockType")
                @Expose
                private String lockType;
                @SerializedName("lockDuration")
                @Expose
                private String lockDuration;
                /**
                 * The key "LockMode" is capitalised while the neighbouring "lockType" and
                 * "lockDuration" are not; each annotation must match the JSON exactly.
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
                 * unlockAt and lockDuration stay Strings; nothing here parses them into times or
                 * durations.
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

            /**
             * Returns the value last passed to setRandomColor, or 0 if it was never set and not
             * deserialized.
             */
            public int getRandomColor() {
                return randomColor;
            }

            public void setRandomColor(int randomColor) {
                this.randomColor = randomColor;
            }
        }


    }

}

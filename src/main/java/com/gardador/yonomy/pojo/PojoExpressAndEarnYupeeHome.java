/*
 * Maps a JSON reply to nested Gson-bound objects. The top-level "data" array is read directly as a
 * list of CategoryCard entries, and each card can carry lists of banners, lock records, sponsors
 * and topics. Datum, CategoryCard and the four classes declared inside CategoryCard are non-static
 * inner classes, so code that builds one by hand needs an enclosing instance, for example
 * datum.new CategoryCard(). Every JSON key comes from the @SerializedName string on its field, not
 * from the Java name. The one field with no annotations, randomColor, is bound to no JSON key by
 * annotation and starts at 0.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoExpressAndEarnYupeeHome {
    /**
     * Each element of the JSON "data" array is bound straight to Datum.CategoryCard, so the card
     * keys (CardID, CardName, locks and so on) are expected at the first level of each element.
     * The list stays null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Datum.CategoryCard> data = null;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<Datum.CategoryCard> getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(List<Datum.CategoryCard> data) {
        this.data = data;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * A category record with an ID, an image, a title, a type and its own list of cards. hasChild
     * is an int, while most of the other values are strings. Being an inner class, an instance is
     * tied to a PojoExpressAndEarnYupeeHome, and outside Gson it must be created through one.
     */
    public class Datum {

        @SerializedName("CategoryID")
        @Expose
        private String categoryID;
        @SerializedName("CategoryImage")
        @Expose
        private String categoryImage;
        @SerializedName("CategoryTitle")
        @Expose
        private String categoryTitle;
        @SerializedName("HasChild")
        @Expose
        private int hasChild;
        @SerializedName("Type")
        @Expose
        private String type;
        /**
         * Null until Gson finds a "CategoryCard" array under a category object. When the array is
         * empty, the result is an empty list, not null.
         */
        @SerializedName("CategoryCard")
        @Expose
        private List<CategoryCard> categoryCard = null;

        public List<CategoryCard> getCategoryCard() {
            return categoryCard;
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

        public int getHasChild() {
            return hasChild;
        }

        public String getType() {
            return type;
        }

        public void setCategoryCard(List<CategoryCard> categoryCard) {
            this.categoryCard = categoryCard;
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

        public void setHasChild(int hasChild) {
            this.hasChild = hasChild;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * A single card. Its state comes from several kinds of keys: identity and display values
         * (CardID, CardName, CardImage), counters kept as ints (cardLike, IsPlayed, RewardID,
         * YupeesUnlock), lock data both as single fields and as the locks list, and the nested
         * lists of sponsors and topics.
         */
        public class CategoryCard {

            /**
             * The element type is PojoHomeMain.Data.SMALLBANNER, not the AdBanner class declared
             * below, so the keys inside each "AdBanners" element are read by that other class.
             */
            @SerializedName("AdBanners")
            @Expose
            private List<PojoHomeMain.Data.SMALLBANNER> adBanners = null;
            @SerializedName("CardID")
            @Expose
            private String cardID;
            @SerializedName("CardImage")
            @Expose
            private String cardImage;
            @SerializedName("cardLike")
            @Expose
            private int cardLike;
            /**
             * Declared as the Boolean wrapper, so it is null when the reply omits "cardLocked".
             * isCardLocked() then returns null, and unboxing that result into a boolean throws
             * NullPointerException.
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
             * An int, so a missing "IsPlayed" gives 0, and Gson fails on a value it cannot read as
             * an int.
             */
            @SerializedName("IsPlayed")
            @Expose
            private int isPlayed;
            /**
             * Public, unlike every other field in this class, so it can be read or changed
             * directly as well as through isIsMultipleOffer() and setIsMultipleOffer(). A missing
             * key leaves it false.
             */
            @SerializedName("IsMultipleOffer")
            @Expose
            public boolean isMultipleOffer;
            @SerializedName("lockType")
            @Expose
            private String lockType;
            /**
             * The lock records for the card, each bound to the Lock class below. They sit
             * alongside the card-level cardLocked, lockType and message fields, which are filled
             * independently from their own keys.
             */
            @SerializedName("locks")
            @Expose
            private List<Lock> locks = null;
            @SerializedName("message")
            @Expose
            private String message;
            private int randomColor = 0;
            @SerializedName("RemainingTime")
            @Expose
            private String remainingTime;
            /**
             * An int, unlike CardID, which is a String. Gson needs the "RewardID" value in a form
             * it can read as an int.
             */
            @SerializedName("RewardID")
            @Expose
            private int rewardID;
            /**
             * A list of Sponsor objects read from the "Sponsor" key. It stays null when the key is
             * absent.
             */
            @SerializedName("Sponsor")
            @Expose
            private List<Sponsor> sponsor = null;
            /**
             * A list of Topic objects read from "Topics". Each topic carries its own lock fields,
             * separate from the card's.
             */
            @SerializedName("Topics")
            @Expose
            private List<Topic> topics = null;
            @SerializedName("UnlockedOn")
            @Expose
            private String unlockedOn;
            /**
             * An int here, while Topic keeps its own yupeesUnlock as a String under the lower-case
             * key "yupeesUnlock". The two are read from different keys and have different types.
             */
            @SerializedName("YupeesUnlock")
            @Expose
            private int yupeesUnlock;

            public List<PojoHomeMain.Data.SMALLBANNER> getAdBanners() {
                return adBanners;
            }

            public String getCardID() {
                return cardID;
            }

            public String getCardImage() {
                return cardImage;
            }

            public int getCardLike() {
                return cardLike;
            }

            public String getCardName() {
                return cardName;
            }

            public String getCardType() {
                return cardType;
            }

            public int getIsPlayed() {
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

            /**
             * Returns 0 unless setRandomColor() has stored another value, since the JSON reply is
             * not mapped to this field by any annotation.
             */
            public int getRandomColor() {
                return randomColor;
            }

            public String getRemainingTime() {
                return remainingTime;
            }

            public int getRewardID() {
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

            public int getYupeesUnlock() {
                return yupeesUnlock;
            }

            /**
             * Returns the wrapper itself, so callers should test for null before using it as a
             * condition.
             */
            public Boolean isCardLocked() {
                return cardLocked;
            }

            /**
             * The doubled "Is" comes from the field name isMultipleOffer with an is-prefix added.
             * It reads the same value as the public field.
             */
            public boolean isIsMultipleOffer() {
                return isMultipleOffer;
            }

            public void setAdBanners(List<PojoHomeMain.Data.SMALLBANNER> adBanners) {
                this.adBanners = adBanners;
            }

            public void setCardID(String cardID) {
                this.cardID = cardID;
            }

            public void setCardImage(String cardImage) {
                this.cardImage = cardImage;
            }

            public void setCardLike(int cardLike) {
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

            public void setIsMultipleOffer(boolean isMultipleOffer) {
                this.isMultipleOffer = isMultipleOffer;
            }

            public void setIsPlayed(int isPlayed) {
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

            public void setRandomColor(int randomColor) {
                this.randomColor = randomColor;
            }

            public void setRemainingTime(String remainingTime) {
                this.remainingTime = remainingTime;
            }

            public void setRewardID(int rewardID) {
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

            public void setYupeesUnlock(int yupeesUnlock) {
                this.yupeesUnlock = yupeesUnlock;
            }
            /**
             * A sponsor attached to a card. All five values are strings, read from the keys given
             * in the annotations, including the key spelled "WesiteURL".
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
                 * Only the annotation string "WesiteURL" decides which key fills this field. The
                 * Java name and the getter and setter names follow the same spelling.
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
             * A banner record whose keys include ABID, AdBannerImage, CustomURL, Identifier,
             * ReferenceID and ShareMessage, all held as strings. It is an inner class of
             * CategoryCard, so an instance needs an enclosing card.
             */
            public class AdBanner {

                /**
                 * The Java field aBID and the key "ABID" differ in case. The annotation makes the
                 * key match exactly.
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

                /**
                 * Named from the key, so the accessor is getABID() while the field is aBID.
                 */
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
             * One lock record from a card's "locks" array.
             */
            public class Lock {

                /**
                 * A primitive boolean here, so a missing key reads as false. The card-level
                 * cardLocked is a Boolean and reads as null instead.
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

                public String getLockType() {
                    return lockType;
                }

                public String getMessage() {
                    return message;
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

            }

            /**
             * A topic inside a card. It has its own lock state (lockDuration, LockMode, lockType,
             * message, topicLocked, unlockAt) and its own yupeesUnlock, all strings except
             * topicLocked.
             */
            public class Topic {

                @SerializedName("lockDuration")
                @Expose
                private String lockDuration;
                /**
                 * The key "LockMode" is capitalised, unlike "lockType" and "lockDuration". Each
                 * annotation must match its key's exact case.
                 */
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
                 * A Boolean wrapper, so it is null when the key is missing, and isTopicLocked()
                 * hands that null to the caller.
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
                 * Kept as a String, so whatever the server sends under "yupeesUnlock" is held as
                 * text and must be parsed before any arithmetic.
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
}

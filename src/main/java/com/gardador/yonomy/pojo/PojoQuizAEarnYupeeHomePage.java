/*
 * Maps a quiz home page JSON reply into nested objects: the root holds a success message, a result
 * flag and a list of cards, and each card nests its topics, sponsors, ad banners and lock entries.
 * Gson fills each annotated field from the JSON key named in its @SerializedName, matching that
 * key exactly, and the getters and setters only read and write fields, with no checks or derived
 * values. The nested types are non-static inner classes, so they are named through their enclosing
 * classes, as in Datum.CategoryCard and Datum.CategoryCard.Topic. Primitive fields fall back to
 * false or 0 when their key is absent, while lists and strings stay null.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoQuizAEarnYupeeHomePage {

    /**
     * Elements of the JSON "data" array are parsed straight into Datum.CategoryCard, so each one
     * must have the card's shape rather than a category wrapper with its own card list. A missing
     * key leaves this null, while an empty JSON array gives an empty list, so callers must tell
     * those two cases apart.
     */
    @SerializedName("data")
    @Expose
    private List<Datum.CategoryCard> data = null;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Primitive boolean, so a reply without "resultFlag" leaves false and reads exactly like an
     * explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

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
     * Category record whose "CategoryCard" key holds its own card list; it also encloses the
     * CategoryCard, Lock and AdBanner types named elsewhere in this file.
     */
    public class Datum {

        @SerializedName("CategoryID")
        @Expose
        private String categoryID;
        @SerializedName("CategoryTitle")
        @Expose
        private String categoryTitle;
        @SerializedName("CategoryImage")
        @Expose
        private String categoryImage;
        @SerializedName("CategoryCard")
        @Expose
        private List<CategoryCard> categoryCard = null;
        /**
         * Kept as an int; a missing key leaves 0, Gson also accepts a numeric string here, and a
         * non-numeric value makes the whole parse fail.
         */
        @SerializedName("HasChild")
        @Expose
        private int hasChild;
        @SerializedName("Type")
        @Expose
        private String type;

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
         * One card as found in the root data array. Its lock state appears twice: as the flat
         * fields cardLocked, lockType and message, and as the locks list, whose entries use those
         * same three JSON keys.
         */
        public class CategoryCard {

            @SerializedName("CardID")
            @Expose
            private String cardID;
            @SerializedName("CardImage")
            @Expose
            private String cardImage;
            @SerializedName("CardName")
            @Expose
            private String cardName;
            @SerializedName("CardType")
            @Expose
            private String cardType;
            /**
             * Read back through isIsMultipleOffer(), which keeps the field's own is prefix; a
             * missing "IsMultipleOffer" leaves false.
             */
            @SerializedName("IsMultipleOffer")
            @Expose
            private boolean isMultipleOffer;
            /**
             * Gson matches keys case-sensitively, so "cardLocked", "message", "lockType" and
             * "cardLike" must keep their lowercase first letter here while "CardID" and the other
             * card keys stay capitalized.
             */
            @SerializedName("cardLocked")
            @Expose
            private boolean cardLocked;
            @SerializedName("message")
            @Expose
            private String message;
            @SerializedName("lockType")
            @Expose
            private String lockType;
            /**
             * Like and played markers are plain ints, so a missing key leaves 0, the same as an
             * explicit zero.
             */
            @SerializedName("cardLike")
            @Expose
            private int cardLike;
            @SerializedName("IsPlayed")
            @Expose
            private int isPlayed;
            @SerializedName("Topics")
            @Expose
            private List<Topic> topics = null;
            /**
             * The element type is the sponsor class nested in PojoNewEarningBasedOnChannel, so
             * each object under "Sponsor" is mapped by that class's annotations, not by the
             * Sponsor class declared inside this card.
             */
            @SerializedName("Sponsor")
            @Expose
            private List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Sponsor> sponsor = null;
            /**
             * Each banner object is mapped by PojoHomeMain.Data.SMALLBANNER's annotations, so the
             * fields read from "AdBanners" are whatever that type declares.
             */
            @SerializedName("AdBanners")
            @Expose
            private List<PojoHomeMain.Data.SMALLBANNER> adBanners = null;
            @SerializedName("locks")
            @Expose
            private List<Lock> locks = null;
            /**
             * Card-level value under the capitalized key "YupeesUnlock" is an int, while Topic
             * stores its own under the separate lowercase key "yupeesUnlock" as a String.
             */
            @SerializedName("YupeesUnlock")
            @Expose
            private int yupeesUnlock;
            /**
             * Time values are kept as the raw strings from JSON; this class does no date or time
             * parsing.
             */
            @SerializedName("RemainingTime")
            @Expose
            private String remainingTime;
            @SerializedName("RewardID")
            @Expose
            private String rewardID;
            @SerializedName("UnlockedOn")
            @Expose
            private String unlockedOn;
            private int randomColor=0;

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

            public int getRandomColor() {
                return randomColor;
            }

            public String getRemainingTime() {
                return remainingTime;
            }

            public String getRewardID() {
                return rewardID;
            }

            public List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Sponsor> getSponsor() {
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

            public boolean isCardLocked() {
                return cardLocked;
            }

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

            public void setCardLocked(boolean cardLocked) {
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

            public void setRewardID(String rewardID) {
                this.rewardID = rewardID;
            }

            public void setSponsor(List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Sponsor> sponsor) {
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
             * Topic inside a card: it repeats the card's lock fields and adds lockDuration,
             * unlockAt and the lock mode, all kept as strings, with only topicLocked as a boolean
             * that defaults to false.
             */
            public class Topic {

                @SerializedName("TopicID")
                @Expose
                private String topicID;
                @SerializedName("TopicTitle")
                @Expose
                private String topicTitle;
                @SerializedName("TopicImage")
                @Expose
                private String topicImage;
                @SerializedName("topicLocked")
                @Expose
                private boolean topicLocked;
                @SerializedName("lockType")
                @Expose
                private String lockType;
                @SerializedName("lockDuration")
                @Expose
                private String lockDuration;
                @SerializedName("message")
                @Expose
                private String message;
                @SerializedName("unlockAt")
                @Expose
                private String unlockAt;
                /**
                 * Kept as a String, unlike the card's int field; when the JSON holds a number
                 * here, Gson stores its text form, so for example 50 becomes "50".
                 */
                @SerializedName("yupeesUnlock")
                @Expose
                private String yupeesUnlock;
                /**
                 * The only capitalized key in Topic, so it must stay "LockMode" exactly while the
                 * other topic keys keep their own casing.
                 */
                @SerializedName("LockMode")
                @Expose
                private String lockMode;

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

                public boolean isTopicLocked() {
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

                public void setTopicLocked(boolean topicLocked) {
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
             * Sponsor record holding an ID, a name, an image and two link strings; the key
             * "WesiteURL" is matched exactly as written.
             */
            public class Sponsor {

                @SerializedName("SponsorID")
                @Expose
                private String sponsorID;
                @SerializedName("SponsorName")
                @Expose
                private String sponsorName;
                @SerializedName("SponsorImage")
                @Expose
                private String sponsorImage;
                @SerializedName("WesiteURL")
                @Expose
                private String wesiteURL;
                @SerializedName("ApplicationURL")
                @Expose
                private String applicationURL;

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

        /**
         * One entry of a card's locks list; it uses the same JSON keys as the card's flat lock
         * fields, and a missing "cardLocked" leaves false.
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
         * Banner record in which every field is a String; the "ABID" key maps to aBID, which is
         * read and written through getABID and setABID, and the URL and share text are stored as
         * given.
         */
        public class AdBanner {
            @SerializedName("ABID")
            @Expose
            private String aBID;
            @SerializedName("AdTitle")
            @Expose
            private String adTitle;
            @SerializedName("AdBannerImage")
            @Expose
            private String adBannerImage;
            @SerializedName("ReferenceID")
            @Expose
            private String referenceID;
            @SerializedName("Identifier")
            @Expose
            private String identifier;
            @SerializedName("CustomURL")
            @Expose
            private String customURL;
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


    }

}

/*
 * Describes a JSON response that Gson reads into objects by the keys named in @SerializedName. The
 * top level holds status fields and a list of landing-page entries. Each entry holds category
 * fields and a list of cards, and each card holds display text, lock state, and lists of locks,
 * sponsors, topics and banners; the banner type comes from PojoHomeMain. Callers read the parsed
 * values through getters, while setters let code build or change an object by hand. The nested
 * classes are inner, not static, so creating one in Java code needs an instance of the class that
 * encloses it.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response. Gson fills its private fields directly, so the getters and setters are for
 * callers and play no part in parsing.
 */
public class PojoNewEarningBasedOnChannel {

    /**
     * Key names are case-sensitive, so "errorMessage" must match the server's spelling exactly or
     * the field stays null.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Gson accepts either "LandingPageData" or "data" as the key for this list. If a payload
     * carries both keys, Gson uses whichever it processes last. When neither key is present the
     * list stays null, not empty, so callers must check for null before iterating.
     */
    @SerializedName(value = "LandingPageData", alternate = "data")
    @Expose
    private List<LandingPageDatum> landingPageData = null;
    /**
     * Boxed Boolean: a missing key or a JSON null leaves this null rather than false.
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

    /**
     * Returns the boxed flag unchanged, so the result can be null. Unboxing it straight into a
     * primitive boolean throws a NullPointerException when the response had no resultFlag.
     */
    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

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
     * One landing-page entry, built from an element of landingPageData. Being an inner class, an
     * instance created in Java code needs a PojoNewEarningBasedOnChannel as its outer object, as
     * in outer.new LandingPageDatum().
     */
    public class LandingPageDatum {

        /**
         * Read from the key "CSMessage" with an upper-case C and S, while the Java field starts
         * with a lower-case c.
         */
        @SerializedName("CSMessage")
        @Expose
        private String cSMessage;

        /**
         * Stays null when the "CategoryCard" key is absent; it is not defaulted to an empty list.
         */
        @SerializedName("CategoryCard")
        @Expose
        private List<CategoryCard> categoryCard = null;
        @SerializedName("CategoryID")
        @Expose
        private String categoryID;
        @SerializedName("CategoryImage")
        @Expose
        private String categoryImage;
        @SerializedName("CategoryTitle")
        @Expose
        private String categoryTitle;
        /**
         * Boxed Integer, read from the key "CommingSoon" as spelled here. A missing key leaves it
         * null, so comparing it with an int needs a null check.
         */
        @SerializedName("CommingSoon")
        @Expose
        private Integer commingSoon;
        /**
         * Kept as a String even though the key reads like a yes/no value, so callers compare text
         * rather than test a boolean.
         */
        @SerializedName("HasChild")
        @Expose
        private String hasChild;
        @SerializedName("Type")
        @Expose
        private String type;

        private Boolean isSelected = false;

        public String getCSMessage() {
            return cSMessage;
        }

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

        public Integer getCommingSoon() {
            return commingSoon;
        }

        public String getHasChild() {
            return hasChild;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the boxed value. It stays non-null unless setSelected is called with null.
         */
        public Boolean isSelected() {
            return isSelected;
        }

        public void setCSMessage(String cSMessage) {
            this.cSMessage = cSMessage;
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

        public void setCommingSoon(Integer commingSoon) {
            this.commingSoon = commingSoon;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        /**
         * Accepts null, and a later isSelected() then returns null instead of the initial false.
         */
        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One card inside a category, read from the "CategoryCard" array. It also declares the
         * inner types AdBanner, Lock, Sponsor and Topic. Its lists use different defaults: locks
         * and topics start as empty lists, while adBanners and sponsor start as null.
         */
        public class CategoryCard {

            /**
             * Elements are parsed as PojoHomeMain.Data.SMALLBANNER rather than the AdBanner class
             * declared below. The key "AdBanners" therefore has to match that class's fields.
             */
            @SerializedName("AdBanners")
            @Expose
            private List<PojoHomeMain.Data.SMALLBANNER> adBanners = null;

            /**
             * Not annotated, so no server key fills it. It is 0 until setRandomColor stores a
             * value.
             */
            private int randomColor = 0;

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

            /**
             * These annotated fields are declared after the getters that return them. The order
             * has no effect on Gson, which binds by key name.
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

            /**
             * Its key starts with a lower-case letter ("cardLike"), unlike the capitalised
             * "CardName" and "CardID" keys around it.
             */
            @SerializedName("cardLike")
            @Expose
            private String cardLike;

            @SerializedName("CardName")
            @Expose
            private String cardName;
            /**
             * A banner with id, image, title, URL, identifier, reference and share text, each a
             * String read from a capitalised key such as "ABID" or "AdBannerImage". The card's
             * adBanners list uses SMALLBANNER instead, so a payload reaches this class only where
             * a List of AdBanner is declared.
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
             * Boxed Boolean read from "cardLocked". It is null when the key is missing, unlike the
             * primitive cardLocked in Lock, which falls back to false.
             */
            @SerializedName("cardLocked")
            @Expose
            private Boolean cardLocked;

            @SerializedName("CardType")
            @Expose
            private String cardType;

            /**
             * Read from the snake_case key "deeplink_url", the only key in this class written that
             * way.
             */
            @SerializedName("deeplink_url")
            @Expose
            private String deeplinkUrl;

            /**
             * Primitive boolean, so a missing "IsMultipleOffer" key reads as false rather than
             * null.
             */
            @SerializedName("IsMultipleOffer")
            @Expose
            private boolean isMultipleOffer;
            /**
             * One entry of the card's "locks" array. Its keys overlap the card's own cardLocked,
             * lockType, message and YupeesUnlock keys, but each copy is parsed separately into its
             * own object.
             */
            public class Lock {

                /**
                 * Primitive, so a lock with no "cardLocked" key reads as unlocked (false).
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
                /**
                 * Key "YupeesUnlock" with a capital Y, matching the card-level key. Topic's
                 * lower-case "yupeesUnlock" is a different key.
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
             * Created empty when the card is built through its constructor. getLocks then returns
             * an empty list instead of null unless setLocks later stores null.
             */
            @SerializedName("locks")
            @Expose
            private List<Lock> locks = new ArrayList<>();

            /**
             * Returns the String from "IsPlayed". The value is not converted to a boolean, so
             * callers compare its text themselves.
             */
            public String getIsPlayed() {
                return isPlayed;
            }

            @SerializedName("IsPlayed")
            @Expose
            private String isPlayed;

            /**
             * The card's own lock fields, separate from any values inside the locks list. A card
             * may carry both, and nothing here keeps them in agreement.
             */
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
             * A sponsor attached to a card, with five String fields read from capitalised keys.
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
                 * The field and its key are both spelled "WesiteURL". A payload that uses any
                 * other spelling leaves this field null.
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
             * Stays null when "Sponsor" is absent, unlike locks and topics, which start as empty
             * lists.
             */
            @SerializedName("Sponsor")
            @Expose
            private List<Sponsor> sponsor = null;

            /**
             * One entry of the card's "Topics" array. It carries its own lock state (lockDuration,
             * LockMode, lockType, topicLocked, unlockAt, yupeesUnlock) next to its id, image and
             * title.
             */
            public class Topic {

                /**
                 * The keys in this class mix cases: "lockDuration" and "LockMode" differ only in
                 * their first letter's case. Each must match the payload exactly.
                 */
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
                 * Boxed Boolean, so a topic with no "topicLocked" key returns null from
                 * isTopicLocked rather than false.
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
                 * Lower-case key "yupeesUnlock". This differs from the card's and Lock's
                 * "YupeesUnlock", so a payload using the capitalised form here leaves this null.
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

            /**
             * Created empty on construction, so getTopics returns an empty list rather than null
             * until setTopics replaces it.
             */
            @SerializedName("Topics")
            @Expose
            private List<Topic> topics = new ArrayList<>();

            @SerializedName("UnlockedOn")
            @Expose
            private String unlockedOn;

            /**
             * Card-level "YupeesUnlock", kept as a String like the matching field in Lock.
             */
            @SerializedName("YupeesUnlock")
            @Expose
            private String yupeesUnlock;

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
             * Returns the value last given to setRandomColor, or 0 if it was never set.
             */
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
             * Returns the boxed cardLocked, which is null when the key was missing. Tests such as
             * if (card.isCardLocked()) unbox it and throw in that case.
             */
            public Boolean isCardLocked() {
                return cardLocked;
            }

            /**
             * Named isMultipleOffer while its setter is setIsMultipleOffer, so tools that pair
             * getters and setters by name may not link the two.
             */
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

            /**
             * Overwrites the value Gson read from "IsMultipleOffer", and a later isMultipleOffer()
             * returns this new value.
             */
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
             * Replaces the list reference outright rather than copying it. Passing null makes
             * getLocks return null, bypassing the initial empty list.
             */
            public void setLocks(List<Lock> locks) {
                this.locks = locks;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            /**
             * The only way randomColor changes, since no annotated key fills it during parsing.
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

            /**
             * Replaces the list reference outright, so a null argument makes getTopics return
             * null.
             */
            public void setTopics(List<Topic> topics) {
                this.topics = topics;
            }

            public void setUnlockedOn(String unlockedOn) {
                this.unlockedOn = unlockedOn;
            }

            public void setYupeesUnlock(String yupeesUnlock) {
                this.yupeesUnlock = yupeesUnlock;
            }

        }
    }
}

/*
 * Models a JSON reply of landing-page categories, each holding cards, and each card holding
 * topics, sponsors and ad banners, nested as the JSON nests. Every nested class is an inner class
 * rather than static, so code that creates one with new needs an enclosing instance, as in
 * outer.new LandingPageDatum(). Flags use boxed Boolean and Integer, so a missing key reads as
 * null rather than false or 0. A few fields carry no annotation (isSelected, randomColor,
 * lockedMode, earning, unlockedAt) and change through their setters rather than through
 * @SerializedName keys.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoEarningBasedOnChannel {

    /**
     * Null unless the reply carries "LandingPageData"; an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("LandingPageData")
    @Expose
    private List<LandingPageDatum> landingPageData = null;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Boxed, so a reply without "resultFlag" leaves it null; unboxing isResultFlag() straight into
     * a boolean would then throw NullPointerException, so compare with Boolean.TRUE.equals or
     * check for null first.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    /**
     * Unlike PojoEarnDealCategories, this reply type has a field for "errorMessage" next to
     * "successMessage", and nothing here chooses between the two.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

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
     * Uses the is prefix on a boxed Boolean getter; Gson binds by field, so the getter name has no
     * effect on parsing.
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
     * Inner class, so each instance keeps a hidden reference to an enclosing
     * PojoEarningBasedOnChannel, and building one by hand needs that instance.
     */
    public class LandingPageDatum {

        @SerializedName("CategoryID")
        @Expose
        private String categoryID;
        @SerializedName("CategoryTitle")
        @Expose
        private String categoryTitle;
        @SerializedName("Type")
        @Expose
        private String type;
        /**
         * Kept as a String rather than a boolean; this class does not interpret its value.
         */
        @SerializedName("HasChild")
        @Expose
        private String hasChild;
        /**
         * Integer, so a missing key gives null, not 0; the key string "CommingSoon" must match the
         * payload character for character, so only the Java field name is free to change.
         */
        @SerializedName("CommingSoon")
        @Expose
        private Integer commingSoon;
        @SerializedName("CSMessage")
        @Expose
        private String cSMessage;
        @SerializedName("CategoryImage")
        @Expose
        private String categoryImage;
        private Boolean isSelected = false;
        @SerializedName("CategoryCard")
        @Expose
        private List<CategoryCard> categoryCard = null;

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

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One card of a category, with lock, expiry and reward state for two tiers, bronze and
         * silver; each tier has an active flag, a learning-locked flag, a lock message and a
         * Yupees unlock string.
         */
        public class CategoryCard {

            @SerializedName("CardID")
            @Expose
            private String cardID;
            @SerializedName("CardTitle")
            @Expose
            private String cardTitle;
            @SerializedName("CardImage")
            @Expose
            private String cardImage;
            /**
             * Boxed like the other card flags, so isCardExpired(), isLocked() and the tier getters
             * can each return null when their key is absent.
             */
            @SerializedName("CardExpired")
            @Expose
            private Boolean cardExpired;
            @SerializedName("CardExpireMessage")
            @Expose
            private String cardExpireMessage;
            /**
             * RemainingTime and UnlockedOn are kept as raw strings; no date or duration parsing
             * happens in this class.
             */
            @SerializedName("RemainingTime")
            @Expose
            private String remainingTime;
            @SerializedName("UnlockedOn")
            @Expose
            private String unlockedOn;
            @SerializedName("IsLocked")
            @Expose
            private Boolean isLocked;
            @SerializedName("BronzeLockMessage")
            @Expose
            private String bronzeLockMessage;
            @SerializedName("BronzeActive")
            @Expose
            private Boolean bronzeActive;
            @SerializedName("BronzeLearningLocked")
            @Expose
            private Boolean bronzeLearningLocked;
            @SerializedName("SilverLockMessage")
            @Expose
            private String silverLockMessage;
            @SerializedName("SilverActive")
            @Expose
            private Boolean silverActive;
            @SerializedName("SilverLearningLocked")
            @Expose
            private Boolean silverLearningLocked;
            /**
             * The two Yupees unlock values are strings as sent, so comparing them as numbers needs
             * parsing first.
             */
            @SerializedName("YupeesUnlockBronze")
            @Expose
            private String yupeesUnlockBronze;
            @SerializedName("YupeesUnlockSilver")
            @Expose
            private String yupeesUnlockSilver;
            @SerializedName("RewardID")
            @Expose
            private String rewardID;
            @SerializedName("CardType")
            @Expose
            private String cardType;
            /**
             * IsPlayed and Like arrive as strings while the purchase and offer flags next to them
             * are Boolean, so each must be tested in the form the payload uses.
             */
            @SerializedName("IsPlayed")
            @Expose
            private String isPlayed;
            @SerializedName("Like")
            @Expose
            private String like;
            @SerializedName("IsPurchased")
            @Expose
            private Boolean isPurchased;
            @SerializedName("IsMultipleOffer")
            @Expose
            private Boolean isMultipleOffer;
            /**
             * Topic, Sponsor and AdBanner lists use the inner classes declared below, unlike
             * PojoEarnDealCategories.Data.Cards, which uses ContestCard.Sponsor; each list is null
             * when its key is missing.
             */
            @SerializedName("Topic")
            @Expose
            private List<Topic> topic = null;
            @SerializedName("Sponsor")
            @Expose
            private List<Sponsor> sponsor = null;

            @SerializedName("AdBanners")
            @Expose
            private List<AdBanner> adBanners = null;
            /**
             * Not read from the reply; a primitive int that is 0 until setRandomColor stores
             * another value.
             */
            private int randomColor = 0;

            public List<AdBanner> getAdBanners() {
                return adBanners;
            }

            public String getBronzeLockMessage() {
                return bronzeLockMessage;
            }

            public String getCardExpireMessage() {
                return cardExpireMessage;
            }

            public String getCardID() {
                return cardID;
            }

            public String getCardImage() {
                return cardImage;
            }

            public String getCardTitle() {
                return cardTitle;
            }

            public String getCardType() {
                return cardType;
            }

            public String getIsPlayed() {
                return isPlayed;
            }

            public String getLike() {
                return like;
            }

            /**
             * These getters drop the is prefix of the fields isMultipleOffer and isPurchased,
             * while isLocked() keeps it, so callers must use the exact names shown.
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

            public Boolean isBronzeActive() {
                return bronzeActive;
            }

            public Boolean isBronzeLearningLocked() {
                return bronzeLearningLocked;
            }

            public Boolean isCardExpired() {
                return cardExpired;
            }

            public Boolean isLocked() {
                return isLocked;
            }

            public Boolean isSilverActive() {
                return silverActive;
            }

            public Boolean isSilverLearningLocked() {
                return silverLearningLocked;
            }

            public void setAdBanners(List<AdBanner> adBanners) {
                this.adBanners = adBanners;
            }

            public void setBronzeActive(Boolean bronzeActive) {
                this.bronzeActive = bronzeActive;
            }

            public void setBronzeLearningLocked(Boolean bronzeLearningLocked) {
                this.bronzeLearningLocked = bronzeLearningLocked;
            }

            public void setBronzeLockMessage(String bronzeLockMessage) {
                this.bronzeLockMessage = bronzeLockMessage;
            }

            public void setCardExpireMessage(String cardExpireMessage) {
                this.cardExpireMessage = cardExpireMessage;
            }

            public void setCardExpired(Boolean cardExpired) {
                this.cardExpired = cardExpired;
            }

            public void setCardID(String cardID) {
                this.cardID = cardID;
            }

            public void setCardImage(String cardImage) {
                this.cardImage = cardImage;
            }

            public void setCardTitle(String cardTitle) {
                this.cardTitle = cardTitle;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            /**
             * Named setIsLocked while the getter is isLocked(); Gson binds the field itself, so
             * neither name affects parsing.
             */
            public void setIsLocked(Boolean locked) {
                isLocked = locked;
            }

            public void setIsPlayed(String isPlayed) {
                this.isPlayed = isPlayed;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public void setMultipleOffer(Boolean multipleOffer) {
                isMultipleOffer = multipleOffer;
            }

            public void setPurchased(Boolean purchased) {
                isPurchased = purchased;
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

            public void setSilverActive(Boolean silverActive) {
                this.silverActive = silverActive;
            }

            public void setSilverLearningLocked(Boolean silverLearningLocked) {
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
             * One banner with the same seven keys as PojoEarnDealCategories.Data.Cards.Adbanners,
             * but declared as an inner class of CategoryCard, so creating one by hand needs a card
             * instance.
             */
            public class AdBanner {

                @SerializedName("ABID")
                @Expose
                private String aBID;
                @SerializedName("AdTitle")
                @Expose
                private String adTitle;
                @SerializedName("ShareMessage")
                @Expose
                private String shareMessage;
                @SerializedName("Identifier")
                @Expose
                private String identifier;
                @SerializedName("ReferenceID")
                @Expose
                private String referenceID;
                @SerializedName("CustomURL")
                @Expose
                private String customURL;
                @SerializedName("AdBannerImage")
                @Expose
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

            public class Sponsor {

                @SerializedName("SponsorID")
                @Expose
                private String sponsorID;
                @SerializedName("SponsorName")
                @Expose
                private String sponsorName;
                /**
                 * The "WesiteURL" key is spelled as the payload sends it, so renaming the Java
                 * field wesiteURL is harmless but editing the key string would leave the value
                 * null after parsing.
                 */
                @SerializedName("WesiteURL")
                @Expose
                private String wesiteURL;
                @SerializedName("ApplicationURL")
                @Expose
                private String applicationURL;
                @SerializedName("SponsorImage")
                @Expose
                private String sponsorImage;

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
             * One topic of a card. The first six fields come from the reply; lockedMode, earning
             * and unlockedAt have no annotations, start as empty strings when built by a
             * constructor, and take values through their setters.
             */
            public class Topic {

                @SerializedName("LockedMessage")
                @Expose
                private String lockedMessage;
                @SerializedName("TopicID")
                @Expose
                private String topicID;
                @SerializedName("TopicTitle")
                @Expose
                private String topicTitle;
                @SerializedName("TopicImage")
                @Expose
                private String topicImage;
                /**
                 * Boxed, so isLocked() may return null for a topic whose reply omits "IsLocked".
                 */
                @SerializedName("IsLocked")
                @Expose
                private Boolean isLocked;
                /**
                 * Kept as a string; nothing in this class converts it to a number.
                 */
                @SerializedName("YupeesRequired")
                @Expose
                private String yupeesRequired;
                private String lockedMode = "";
                private String earning = "";
                private String unlockedAt = "";

                public String getEarning() {
                    return earning;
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

                public Boolean isLocked() {
                    return isLocked;
                }

                public void setEarning(String earning) {
                    this.earning = earning;
                }

                public void setIsLocked(Boolean locked) {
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
}

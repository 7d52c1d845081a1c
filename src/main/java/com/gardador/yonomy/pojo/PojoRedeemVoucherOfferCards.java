/*
 * Maps one voucher redeem card from JSON, holding category details, lock, purchase and expiry
 * flags, silver and bronze tier settings, and lists of topics, sponsors and ad banners. Gson fills
 * each annotated field from the exact key in its @SerializedName, and the accessors only read and
 * write fields. The flags are boxed Boolean, so any key missing from the JSON leaves null rather
 * than false, and callers must check for null before unboxing. The card's randomColor and three
 * strings in Topic carry no annotations and are meant to be set through their setters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoRedeemVoucherOfferCards {

    @SerializedName("RewardID")
    @Expose
    private String rewardID;
    @SerializedName("CategoryID")
    @Expose
    private String categoryID;
    @SerializedName("CategoryTitle")
    @Expose
    private String categoryTitle;
    @SerializedName("CategoryImage")
    @Expose
    private String categoryImage;
    @SerializedName("CardType")
    @Expose
    private String cardType;
    @SerializedName("UnlockedOn")
    @Expose
    private String unlockedOn;
    @SerializedName("RemainingTime")
    @Expose
    private String remainingTime;
    /**
     * Boxed Boolean: when "IsMultipleOffer" is absent this stays null, and unboxing it in a
     * condition throws NullPointerException; the same holds for every Boolean field in this file.
     */
    @SerializedName("IsMultipleOffer")
    @Expose
    private Boolean isMultipleOffer;

    @SerializedName("IsLocked")
    @Expose
    private Boolean isLocked;

    @SerializedName("IsPurchased")
    @Expose
    private Boolean isPurchased;
    /**
     * Like and played markers are Strings here, so comparisons must be on text; a JSON number such
     * as 1 is stored as "1".
     */
    @SerializedName("Like")
    @Expose
    private String like;
    @SerializedName("IsPlayed")
    @Expose
    private String isPlayed;
    /**
     * Silver tier group: an active flag, a learning-lock flag, a lock message and an unlock value
     * string; the bronze fields below repeat this four-part layout under their own keys.
     */
    @SerializedName("SilverActive")
    @Expose
    private Boolean silverActive;

    @SerializedName("SilverLearningLocked")
    @Expose
    private Boolean silverLearningLocked;

    @SerializedName("SilverLockMessage")
    @Expose
    private String silverLockMessage;
    @SerializedName("YupeesUnlockSilver")
    @Expose
    private String yupeesUnlockSilver;
    @SerializedName("BronzeActive")
    @Expose
    private Boolean bronzeActive;

    @SerializedName("BronzeLearningLocked")
    @Expose
    private Boolean bronzeLearningLocked;

    @SerializedName("BronzeLockMessage")
    @Expose
    private String bronzeLockMessage;
    @SerializedName("YupeesUnlockBronze")
    @Expose
    private String yupeesUnlockBronze;
    /**
     * Expiry flag paired with the message in "CardExpireMessage"; both are stored as sent, and
     * nothing in this class compares them with the time fields.
     */
    @SerializedName("CardExpired")
    @Expose
    private Boolean cardExpired;
    @SerializedName("CardExpireMessage")
    @Expose
    private String cardExpireMessage;
    /**
     * The key is the singular "Topic" but holds a list, so Gson expects a JSON array here and
     * fails the parse if it meets a single object.
     */
    @SerializedName("Topic")
    @Expose
    private List<Topic> topic = null;
    /**
     * Sponsor and banner lists use the Sponsor and AdBanner classes declared in this file, so
     * their key mappings are set by the annotations below.
     */
    @SerializedName("Sponsor")
    @Expose
    private List<Sponsor> sponsor = null;
    @SerializedName("AdBanners")
    @Expose
    private List<AdBanner> adBanners = null;

    private int randomColor=0;
    public List<AdBanner> getAdBanners() {
        return adBanners;
    }

    public String getBronzeLockMessage() {
        return bronzeLockMessage;
    }

    public String getCardExpireMessage() {
        return cardExpireMessage;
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
     * Getters for these flags drop the is prefix (getMultipleOffer, getPurchased) while their
     * setters keep it (setIsMultipleOffer, setIsPurchased).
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

    /**
     * Returns the boxed value, so the result is null when "IsLocked" was missing from the JSON.
     */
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

    /**
     * The parameter name differs from the field, which is why the assignment works without this.
     */
    public void setIsLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setIsMultipleOffer(Boolean multipleOffer) {
        isMultipleOffer = multipleOffer;
    }

    public void setIsPlayed(String isPlayed) {
        this.isPlayed = isPlayed;
    }

    public void setIsPurchased(Boolean purchased) {
        isPurchased = purchased;
    }

    public void setLike(String like) {
        this.like = like;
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
     * Sponsor entry whose fields are all strings; "WesiteURL" must match the JSON key exactly as
     * written.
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

    /**
     * Topic entry carrying its own lock flag, lock message and required yupees value from JSON,
     * plus three local strings for lock mode, earning and unlock time.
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
        @SerializedName("YupeesRequired")
        @Expose
        private String yupeesRequired;
        @SerializedName("IsLocked")
        @Expose
        private Boolean isLocked;
        @SerializedName("LockedMessage")
        @Expose
        private String lockedMessage;

        /**
         * These three fields have no Gson annotations. Their empty-string initial values apply
         * when the object is built by its constructor, and a Gson built with
         * excludeFieldsWithoutExposeAnnotation never fills them from JSON.
         */
        private String lockedMode="";

        private String earning="";

        private String unlockedAt="";


        public String getEarning() {
            return earning;
        }

        /**
         * Boxed result, so null when "IsLocked" is absent from the topic object.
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


    /**
     * Banner record in which every field is a String; "ABID" maps to aBID through getABID and
     * setABID, and the URL and share text are kept as given.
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

/*
 * Gson data model for one card record read from a JSON payload. Each annotated field takes its
 * value from the exact, case-sensitive key named in its @SerializedName. The card object holds
 * lists of the inner Lock, Topic and Sponsor types, plus a list of banners whose type comes from
 * PojoHomeMain.Data. No method has logic: every getter returns its field as stored and every
 * setter overwrites it, so any checks on missing or null values fall to the callers. The one field
 * with no annotations, randomColor, is not bound to a named key and is meant to be set in code.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One card record. An instance created with its constructor starts with empty locks and topics
 * lists and null sponsor and adBanners lists. String fields stay null when their key is absent
 * from the payload.
 */
public class PojoNewRedeemVoucherOfferCards {

    /**
     * Keys are matched exactly, including case. Most card keys here start with a capital
     * ("CardID"), but cardLike, cardLocked, deeplink_url, lockType, message and locks are
     * lower-case, so a renamed key must match the payload letter for letter.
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
    /**
     * Boxed Boolean, so a missing key leaves it null rather than false; unboxing it in a condition
     * without a null check throws NullPointerException.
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
     * Bound to the snake_case key "deeplink_url", unlike the capitalised keys around it.
     */
    @SerializedName("deeplink_url")
    @Expose
    private String deeplinkUrl;
    /**
     * Primitive, so an absent key leaves it false. Its getter is isMultipleOffer() while its
     * setter is setIsMultipleOffer(), which is worth keeping in mind when searching for uses.
     */
    @SerializedName("IsMultipleOffer")
    @Expose
    private boolean isMultipleOffer;
    /**
     * Held as a String, not a boolean, so callers must compare its text; a missing key gives null.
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
    /**
     * The card-level key is "YupeesUnlock" with a capital Y, while Topic binds the lower-case
     * "yupeesUnlock"; the two are separate keys and cannot be swapped.
     */
    @SerializedName("YupeesUnlock")
    @Expose
    private String yupeesUnlock;
    /**
     * Starts as an empty list, so a card built by its constructor can be iterated without a null
     * check until setLocks replaces it.
     */
    @SerializedName("locks")
    @Expose
    private List<Lock> locks = new ArrayList<>();
    @SerializedName("Topics")
    @Expose
    private List<Topic> topics = new ArrayList<>();
    /**
     * Starts as null, unlike locks and topics, so callers must null-check it before iterating.
     */
    @SerializedName("Sponsor")
    @Expose
    private List<Sponsor> sponsor = null;
    /**
     * Uses the banner type nested in PojoHomeMain.Data, so these banners share that class with the
     * home data model. Like sponsor, it starts as null.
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
     * Returns the list held by this object, not a copy, so changes a caller makes to it show up in
     * the card.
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
     * May return null, because cardLocked is a Boolean that stays null when its key is missing.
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
     * Replaces the held list outright; passing null removes the empty-list default that getLocks
     * otherwise returns.
     */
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
     * Non-static inner class, so creating one with new in Java code needs an enclosing
     * PojoNewRedeemVoucherOfferCards instance.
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
         * Bound to the key exactly as spelled, "WesiteURL"; the getter and setter keep the same
         * spelling.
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
     * One entry of the card's locks list. Its lockType, message and YupeesUnlock keys have the
     * same names as card-level fields, but they are read from each lock object, not from the card.
     */
    public class Lock {

        /**
         * Primitive, unlike the card's Boolean cardLocked, so a lock object without this key reads
         * as unlocked (false), never null.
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
     * One entry of the card's Topics list. Its lock values are kept as Strings, so any durations
     * or times in them are text and are not parsed here.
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
         * Boxed Boolean, so isTopicLocked() returns null when the key is absent.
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
         * Lower-case key "yupeesUnlock", unlike the capitalised "YupeesUnlock" used by the card
         * and by Lock.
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

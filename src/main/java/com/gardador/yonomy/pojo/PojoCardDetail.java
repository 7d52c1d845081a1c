/*
 * Gson model of one card. It holds display strings (name, description, image, level, type), lock,
 * expiry and purchase state, a bronze and a silver tier group, and a list of PojoTopic entries.
 * Its fields mix primitive booleans, which read false when absent, with Boolean and Integer
 * wrappers, which read null. Some yes/no values arrive as strings. Two getter and setter pairs
 * share the same topic list.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoCardDetail {

    /**
     * The bronze fields mirror the silver ones: an active flag, a learning-locked flag, a lock
     * message and a string unlock amount.
     */
    @SerializedName("BronzeActive")
    @Expose
    private boolean bronzeActive;
    @SerializedName("BronzeLearningLocked")
    @Expose
    private boolean bronzeLearningLocked;
    @SerializedName("BronzeLockMessage")
    @Expose
    private String bronzeLockMessage;
    /**
     * Boxed Integer that is null when absent. Unboxing it for a progress calculation, such as
     * cardCompletion / 100, throws a NullPointerException.
     */
    @SerializedName("CardCompletion")
    @Expose
    private Integer cardCompletion;
    @SerializedName("CardDescription")
    @Expose
    private String cardDescription;
    /**
     * The field name starts with a capital letter. Its setter assigns without "this." because the
     * parameter name differs in case.
     */
    @SerializedName("CardExpireMessage")
    @Expose
    private String CardExpireMessage;
    @SerializedName("CardExpired")
    @Expose
    private boolean cardExpired;
    @SerializedName("CardID")
    @Expose
    private String cardID;
    @SerializedName("CardImage")
    @Expose
    private String cardImage;
    @SerializedName("CardLevel")
    @Expose
    private String cardLevel;
    @SerializedName("CardName")
    @Expose
    private String cardName;
    @SerializedName("CardType")
    @Expose
    private String cardType;
    /**
     * Snake-case key, unlike the others. The accessors are spelled getDeepLinkUrl and
     * setDeepLinkUrl, with a capital L.
     */
    @SerializedName("deeplink_url")
    @Expose
    private String deeplinkUrl;
    /**
     * Read through isLocked() and written through setLocked. Being primitive, it is false when the
     * key is absent.
     */
    @SerializedName("IsLocked")
    @Expose
    private boolean isLocked;
    /**
     * Boxed, so getMultipleOffer can return null. A plain if on its result throws when the key was
     * missing.
     */
    @SerializedName("IsMultipleOffer")
    @Expose
    private Boolean isMultipleOffer;
    /**
     * A String, not a boolean, so callers must compare text to decide whether the card was played.
     */
    @SerializedName("IsPlayed")
    @Expose
    private String isPlayed;
    /**
     * Boxed as well. getPurchased returns null when the JSON omits the key.
     */
    @SerializedName("IsPurchased")
    @Expose
    private Boolean isPurchased;
    /**
     * Like is stored as text. No conversion happens here.
     */
    @SerializedName("Like")
    @Expose
    private String like;
    @SerializedName("RemainingTime")
    @Expose
    private String remainingTime;
    @SerializedName("RewardID")
    @Expose
    private String rewardID;
    @SerializedName("SilverActive")
    @Expose
    private boolean silverActive;
    @SerializedName("SilverLearningLocked")
    @Expose
    private boolean silverLearningLocked;
    @SerializedName("SilverLockMessage")
    @Expose
    private String silverLockMessage;
    /**
     * Starts as an empty list. getTopics and getPojoTopics return the same reference, and
     * setTopics and setPojoTopics both replace it. Changes made through one pair are therefore
     * visible through the other.
     */
    @SerializedName("Topics")
    @Expose
    private List<PojoTopic> Topics = new ArrayList<>();
    /**
     * Capitalised field holding text. No date format is parsed or checked here.
     */
    @SerializedName("UnlockedOn")
    @Expose
    private String UnlockedOn;
    /**
     * Both unlock amounts stay strings. Parse them before comparing them with a balance.
     */
    @SerializedName("YupeesUnlockBronze")
    @Expose
    private String yupeesUnlockBronze;
    @SerializedName("YupeesUnlockSilver")
    @Expose
    private String yupeesUnlockSilver;

    public String getBronzeLockMessage() {
        return bronzeLockMessage;
    }

    public Integer getCardCompletion() {
        return cardCompletion;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public String getCardExpireMessage() {
        return CardExpireMessage;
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

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDeepLinkUrl()
    {
        return deeplinkUrl;
    }

    public String getIsPlayed() {
        return isPlayed;
    }

    public String getLike() {
        return like;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Boolean getMultipleOffer() {
        return isMultipleOffer;
    }

    /**
     * Alias of getTopics that returns the same list.
     */
    public List<PojoTopic> getPojoTopics() {
        return Topics;
    }

    public Boolean getPurchased() {
        return isPurchased;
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

    public List<PojoTopic> getTopics() {
        return Topics;
    }

    public String getUnlockedOn() {
        return UnlockedOn;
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

    public void setBronzeActive(boolean bronzeActive) {
        this.bronzeActive = bronzeActive;
    }

    public void setBronzeLearningLocked(boolean bronzeLearningLocked) {
        this.bronzeLearningLocked = bronzeLearningLocked;
    }

    public void setBronzeLockMessage(String bronzeLockMessage) {
        this.bronzeLockMessage = bronzeLockMessage;
    }

    public void setCardCompletion(Integer cardCompletion) {
        this.cardCompletion = cardCompletion;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public void setCardExpireMessage(String cardExpireMessage) {
        CardExpireMessage = cardExpireMessage;
    }

    public void setCardExpired(boolean cardExpired) {
        this.cardExpired = cardExpired;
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

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDeepLinkUrl(String deeplinkUrl)
    {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setIsPlayed(String isPlayed) {
        this.isPlayed = isPlayed;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setMultipleOffer(Boolean multipleOffer) {
        isMultipleOffer = multipleOffer;
    }

    /**
     * Alias of setTopics. Whichever setter runs last wins.
     */
    public void setPojoTopics(List<PojoTopic> pojoTopics) {
        Topics = pojoTopics;
    }

    public void setPurchased(Boolean purchased) {
        isPurchased = purchased;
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

    public void setTopics(List<PojoTopic> topics) {
        Topics = topics;
    }

    public void setUnlockedOn(String unlockedOn) {
        UnlockedOn = unlockedOn;
    }

    public void setYupeesUnlockBronze(String yupeesUnlockBronze) {
        this.yupeesUnlockBronze = yupeesUnlockBronze;
    }

    public void setYupeesUnlockSilver(String yupeesUnlockSilver) {
        this.yupeesUnlockSilver = yupeesUnlockSilver;
    }
}

/*
 * Holds the learning-summary payload that Gson builds from JSON. Each field is bound to its JSON
 * key by @SerializedName and marked @Expose, so it is kept when Gson is set to skip unannotated
 * fields. Nested JSON objects map to the inner classes AnalyticsResponse, CardCompletion (which
 * nests TopicCompletion), OpeningBalance, TopicLocked and BadgeData, and JSON arrays map to lists
 * of those types. Nothing here computes or validates anything: getters hand back stored values and
 * setters replace them, so callers decide what every string, flag and list means.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson creates this through its no-argument constructor, so the field initializers run before any
 * JSON is applied. A key missing from the JSON keeps the initial value: false for primitive
 * booleans, null for String, Boolean and object fields, an empty list for the list fields, and
 * true for showGoogleInterstitialAds.
 */
public class PojoCommonLearningSummary {

    /**
     * Primitive boolean, so an absent key or a JSON null both leave it false, and callers cannot
     * tell "not sent" from "not locked".
     */
    @SerializedName("AllTopicLocked")
    @Expose
    private boolean allTopicLocked;
    /**
     * Starts as an empty list, so iterating is safe when the key is missing; a JSON null in the
     * payload replaces it with null instead.
     */
    @SerializedName("AnalyticsResponse")
    @Expose
    private List<AnalyticsResponse> analyticsResponses = new ArrayList<>();
    /**
     * Stays null unless the payload carries an object under "BadgeData".
     */
    @SerializedName("BadgeData")
    @Expose
    private BadgeData badgeData;
    /**
     * Gson matches this key exactly as written, including the capital E, so the JSON must use that
     * spelling for the field to fill; renaming the Java field does not change the match.
     */
    @SerializedName("BonusLEarning")
    @Expose
    private String bonusLearning;
    /**
     * Bronze lock state is split between this flag and bronzeLearningLocked, both primitive and
     * false when absent, while silver pairs the primitive silverLearningLocked with the nullable
     * Boolean silverLocked.
     */
    @SerializedName("BronzeChallengeLocked")
    @Expose
    private boolean bronzeChallengeLocked;
    @SerializedName("BronzeLearningLocked")
    @Expose
    private boolean bronzeLearningLocked;
    @SerializedName("BronzeLockMessage")
    @Expose
    private String bronzeLockMessage;
    @SerializedName("BronzeRequiredForPouch")
    @Expose
    private String bronzeRequiredForPouch;
    /**
     * Values like this one are declared as String, and Gson stores a JSON number in such a field
     * as its text, so callers must parse before doing arithmetic and must handle null or
     * non-numeric text.
     */
    @SerializedName("BronzeYupees")
    @Expose
    private String bronzeYupees;
    /**
     * Empty by default like analyticsResponses; each element holds a completion string and its own
     * list of TopicCompletion entries.
     */
    @SerializedName("CardCompletion")
    @Expose
    private List<CardCompletion> cardCompletion = new ArrayList<>();
    @SerializedName("CardID")
    @Expose
    private String cardID;
    @SerializedName("CardName")
    @Expose
    private String cardName;
    @SerializedName("CardYXp")
    @Expose
    private String cardYXp;
    @SerializedName("CompletionModule")
    @Expose
    private String completionModule;
    @SerializedName("DayStreakBonus")
    @Expose
    private String dayStreakBonus;
    @SerializedName("EarnYupees")
    @Expose
    private String earnYupees;
    @SerializedName("GreenYupees")
    @Expose
    private String greenYupees;
    @SerializedName("LevelFirstValue")
    @Expose
    private String levelFirstValue;
    @SerializedName("LevelSecond")
    @Expose
    private String levelSecond;
    @SerializedName("LevelSecondValue")
    @Expose
    private String levelSecondValue;
    @SerializedName("Levelfirst")
    @Expose
    private String levelfirst;
    @SerializedName("LikePopup")
    @Expose
    private String likePopup;
    @SerializedName("LikePopupMessage")
    @Expose
    private String likePopupMessage;
    @SerializedName("LockedMessage")
    @Expose
    private String lockedMessage;
    @SerializedName("ModuleCompletionBonus")
    @Expose
    private String moduleCompletionBonus;
    /**
     * Unlike most keys here, this one starts in lower case; Gson matches key names
     * case-sensitively, so a payload key "OpeningBalance" would leave this field null.
     */
    @SerializedName("openingBalance")
    @Expose
    private OpeningBalance openingBalance;
    /**
     * The show_gia_* keys are snake_case to match the JSON as sent; all three are plain strings
     * with no parsing here.
     */
    @SerializedName("show_gia_type")
    @Expose
    private String showGiaType;
    @SerializedName("show_gia_yupees")
    @Expose
    private String showGiaYupees;
    @SerializedName("show_gia_yupees_type")
    @Expose
    private String showGiaYupeesType;
    @SerializedName("SilverLearningLocked")
    @Expose
    private boolean silverLearningLocked;
    @SerializedName("SilverLockMessage")
    @Expose
    private String silverLockMessage;
    /**
     * Declared as the wrapper Boolean, so it is null when the key is absent, and unboxing
     * getSilverLocked() into a boolean would then throw NullPointerException.
     */
    @SerializedName("SilverLocked")
    @Expose
    private Boolean silverLocked;
    /**
     * The key string, not the field name, decides the match, so the JSON must send "SilverYuppes"
     * for silverYupees to fill.
     */
    @SerializedName("SilverYuppes")
    @Expose
    private String silverYupees;
    /**
     * The key is singular while the field and its accessors are plural; only the key affects
     * parsing.
     */
    @SerializedName("SpentPowerUp")
    @Expose
    private String spentPowerUps;
    @SerializedName("TopicLocked")
    @Expose
    private TopicLocked topicLocked;
    @SerializedName("TopicName")
    @Expose
    private String topicName;
    @SerializedName("TotalYupeesPerModule")
    @Expose
    private String totalYupeesPerModule;
    @SerializedName("UpdateLevel")
    @Expose
    private String updateLevel;
    @SerializedName("video_ad_post_msg")
    @Expose
    private String videoAdPostMsg;
    @SerializedName("video_ad_pre_msg")
    @Expose
    private String videoAdPreMsg;
    /**
     * Filled from "YupeesType"; the field and accessor names drop the s, which has no effect on
     * parsing.
     */
    @SerializedName("YupeesType")
    @Expose
    private String yupeeType;
    @SerializedName("YupeesBalance")
    @Expose
    private String yupeesBalance;
    @SerializedName("YupeesUnlock")
    @Expose
    private String yupeesUnlock;
    @SerializedName("Ytax_configuration")
    @Expose
    private String yTaxConfiguration;
    @SerializedName("YtaxYupees")
    @Expose
    private String yTaxYupees;
    @SerializedName("YXpLearned")
    @Expose
    private String yXpLearned;
    /**
     * Defaults to true, so the flag reads true whenever "show_gia_solo_result" is absent. A JSON
     * null would store null here, and the accessors are named differently from both the key and
     * the field.
     */
    @Expose
    @SerializedName("show_gia_solo_result")
    private Boolean showGoogleInterstitialAds = true;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<AnalyticsResponse> getAnalyticsResponses() {
        return analyticsResponses;
    }

    public BadgeData getBadgeData() {
        return badgeData;
    }

    public String getBonusLearning() {
        return bonusLearning;
    }

    public String getBronzeLockMessage() {
        return bronzeLockMessage;
    }

    public String getBronzeRequiredForPouch() {
        return bronzeRequiredForPouch;
    }

    public String getBronzeYupees() {
        return bronzeYupees;
    }

    /**
     * Returns the live list, as getAnalyticsResponses does; it is null only if a JSON null or a
     * null setter argument replaced the default.
     */
    public List<CardCompletion> getCardCompletion() {
        return cardCompletion;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardYXp() {
        return cardYXp;
    }

    public String getCompletionModule() {
        return completionModule;
    }

    public String getDayStreakBonus() {
        return dayStreakBonus;
    }

    public String getEarnYupees() {
        return earnYupees;
    }

    public String getGreenYupees() {
        return greenYupees;
    }

    public String getLevelFirstValue() {
        return levelFirstValue;
    }

    public String getLevelSecond() {
        return levelSecond;
    }

    public String getLevelSecondValue() {
        return levelSecondValue;
    }

    public String getLevelfirst() {
        return levelfirst;
    }

    public String getLikePopup() {
        return likePopup;
    }

    public String getLikePopupMessage() {
        return likePopupMessage;
    }

    public String getLockedMessage() {
        return lockedMessage;
    }

    public String getModuleCompletionBonus() {
        return moduleCompletionBonus;
    }

    public OpeningBalance getOpeningBalance() {
        return openingBalance;
    }

    public String getShowGiaType() {
        return showGiaType;
    }

    public String getShowGiaYupees() {
        return showGiaYupees;
    }

    public String getShowGiaYupeesType() {
        return showGiaYupeesType;
    }

    public String getSilverLockMessage() {
        return silverLockMessage;
    }

    /**
     * May return null when the key was absent; see the field.
     */
    public Boolean getSilverLocked() {
        return silverLocked;
    }

    public String getSilverYupees() {
        return silverYupees;
    }

    public String getSpentPowerUps() {
        return spentPowerUps;
    }

    public TopicLocked getTopicLocked() {
        return topicLocked;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTotalYupeesPerModule() {
        return totalYupeesPerModule;
    }

    public String getUpdateLevel() {
        return updateLevel;
    }

    public String getVideoAdPostMsg() {
        return videoAdPostMsg;
    }

    public String getVideoAdPreMsg() {
        return videoAdPreMsg;
    }

    public String getYupeeType() {
        return yupeeType;
    }

    public String getYupeesBalance() {
        return yupeesBalance;
    }

    public String getYupeesUnlock() {
        return yupeesUnlock;
    }

    public String getyTaxConfiguration() {
        return yTaxConfiguration;
    }

    public String getyTaxYupees() {
        return yTaxYupees;
    }

    public String getyXpLearned() {
        return yXpLearned;
    }

    public boolean isAllTopicLocked() {
        return allTopicLocked;
    }

    public boolean isBronzeChallengeLocked() {
        return bronzeChallengeLocked;
    }

    public boolean isBronzeLearningLocked() {
        return bronzeLearningLocked;
    }

    /**
     * Returns a Boolean that is true by default but may be null after a JSON null was parsed, so a
     * caller that unboxes it needs a null check.
     */
    public Boolean isShowGoogleIAdSoloResult() {
        return showGoogleInterstitialAds;
    }

    public boolean isSilverLearningLocked() {
        return silverLearningLocked;
    }

    public void setAllTopicLocked(boolean allTopicLocked) {
        this.allTopicLocked = allTopicLocked;
    }

    /**
     * Keeps the caller's list reference as is, including null, which then replaces the empty
     * default.
     */
    public void setAnalyticsResponses(List<AnalyticsResponse> analyticsResponses) {
        this.analyticsResponses = analyticsResponses;
    }

    public void setBadgeData(BadgeData badgeData) {
        this.badgeData = badgeData;
    }

    public void setBonusLearning(String bonusLearning) {
        this.bonusLearning = bonusLearning;
    }

    public void setBronzeChallengeLocked(boolean bronzeChallengeLocked) {
        this.bronzeChallengeLocked = bronzeChallengeLocked;
    }

    public void setBronzeLearningLocked(boolean bronzeLearningLocked) {
        this.bronzeLearningLocked = bronzeLearningLocked;
    }

    public void setBronzeLockMessage(String bronzeLockMessage) {
        this.bronzeLockMessage = bronzeLockMessage;
    }

    public void setBronzeRequiredForPouch(String bronzeRequiredForPouch) {
        this.bronzeRequiredForPouch = bronzeRequiredForPouch;
    }

    public void setBronzeYupees(String bronzeYupees) {
        this.bronzeYupees = bronzeYupees;
    }

    /**
     * Stores the given reference directly, so later changes to the caller's list show up here.
     */
    public void setCardCompletion(List<CardCompletion> cardCompletion) {
        this.cardCompletion = cardCompletion;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardYXp(String cardYXp) {
        this.cardYXp = cardYXp;
    }

    public void setCompletionModule(String completionModule) {
        this.completionModule = completionModule;
    }

    public void setDayStreakBonus(String dayStreakBonus) {
        this.dayStreakBonus = dayStreakBonus;
    }

    public void setEarnYupees(String earnYupees) {
        this.earnYupees = earnYupees;
    }

    public void setGreenYupees(String greenYupees) {
        this.greenYupees = greenYupees;
    }

    public void setLevelFirstValue(String levelFirstValue) {
        this.levelFirstValue = levelFirstValue;
    }

    public void setLevelSecond(String levelSecond) {
        this.levelSecond = levelSecond;
    }

    public void setLevelSecondValue(String levelSecondValue) {
        this.levelSecondValue = levelSecondValue;
    }

    public void setLevelfirst(String levelfirst) {
        this.levelfirst = levelfirst;
    }

    public void setLikePopup(String likePopup) {
        this.likePopup = likePopup;
    }

    public void setLikePopupMessage(String likePopupMessage) {
        this.likePopupMessage = likePopupMessage;
    }

    public void setLockedMessage(String lockedMessage) {
        this.lockedMessage = lockedMessage;
    }

    public void setModuleCompletionBonus(String moduleCompletionBonus) {
        this.moduleCompletionBonus = moduleCompletionBonus;
    }

    public void setOpeningBalance(OpeningBalance openingBalance) {
        this.openingBalance = openingBalance;
    }

    public void setShowGiaType(String showGiaType) {
        this.showGiaType = showGiaType;
    }

    public void setShowGiaYupees(String showGiaYupees) {
        this.showGiaYupees = showGiaYupees;
    }

    public void setShowGiaYupeesType(String showGiaYupeesType) {
        this.showGiaYupeesType = showGiaYupeesType;
    }

    /**
     * Takes a primitive that is autoboxed into the Boolean field, so this setter can only store
     * true or false and never null.
     */
    public void setShowGoogleIAdSoloResult(boolean showGoogleInterstitialAds) {
        this.showGoogleInterstitialAds = showGoogleInterstitialAds;
    }

    public void setSilverLearningLocked(boolean silverLearningLocked) {
        this.silverLearningLocked = silverLearningLocked;
    }

    public void setSilverLockMessage(String silverLockMessage) {
        this.silverLockMessage = silverLockMessage;
    }

    /**
     * Accepts null, which returns the flag to the same state as an absent key.
     */
    public void setSilverLocked(Boolean silverLocked) {
        this.silverLocked = silverLocked;
    }

    public void setSilverYupees(String silverYupees) {
        this.silverYupees = silverYupees;
    }

    public void setSpentPowerUps(String spentPowerUps) {
        this.spentPowerUps = spentPowerUps;
    }

    public void setTopicLocked(TopicLocked topicLocked) {
        this.topicLocked = topicLocked;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTotalYupeesPerModule(String totalYupeesPerModule) {
        this.totalYupeesPerModule = totalYupeesPerModule;
    }

    public void setUpdateLevel(String updateLevel) {
        this.updateLevel = updateLevel;
    }

    public void setVideoAdPostMsg(String videoAdPostMsg) {
        this.videoAdPostMsg = videoAdPostMsg;
    }

    public void setVideoAdPreMsg(String videoAdPreMsg) {
        this.videoAdPreMsg = videoAdPreMsg;
    }

    public void setYupeeType(String yupeeType) {
        this.yupeeType = yupeeType;
    }

    public void setYupeesBalance(String yupeesBalance) {
        this.yupeesBalance = yupeesBalance;
    }

    public void setYupeesUnlock(String yupeesUnlock) {
        this.yupeesUnlock = yupeesUnlock;
    }

    public void setyTaxConfiguration(String yTaxConfiguration) {
        this.yTaxConfiguration = yTaxConfiguration;
    }

    public void setyTaxYupees(String yTaxYupees) {
        this.yTaxYupees = yTaxYupees;
    }

    public void setyXpLearned(String yXpLearned) {
        this.yXpLearned = yXpLearned;
    }

    /**
     * Maps one element of the "AnalyticsResponse" array; all three values are kept as strings,
     * with no date or number parsing.
     */
    public class AnalyticsResponse {

        @SerializedName("PlayedOn")
        @Expose
        private String playedOn;
        @SerializedName("Yupees")
        @Expose
        private String yupees;
        @SerializedName("YXP")
        @Expose
        private String yXp;

        public String getPlayedOn() {
            return playedOn;
        }

        public String getYupees() {
            return yupees;
        }

        public String getyXp() {
            return yXp;
        }

        public void setPlayedOn(String playedOn) {
            this.playedOn = playedOn;
        }

        public void setYupees(String yupees) {
            this.yupees = yupees;
        }

        public void setyXp(String yXp) {
            this.yXp = yXp;
        }
    }

    /**
     * One element of "CardCompletion"; its TopicCompletion list nests one level deeper inside each
     * card.
     */
    public class CardCompletion {

        /**
         * The key is matched with this exact spelling, and the getter and setter carry the same
         * spelling.
         */
        @SerializedName("CardCompltetion")
        @Expose
        private String cardCompltetion;
        /**
         * The list's key "TopicCompletion" is the same text as the string field inside each
         * element; they belong to different levels of the JSON, so Gson keeps them apart.
         */
        @SerializedName("TopicCompletion")
        @Expose
        private List<TopicCompletion> topicCompletion = new ArrayList<>();

        public String getCardCompltetion() {
            return cardCompltetion;
        }

        public List<TopicCompletion> getTopicCompletion() {
            return topicCompletion;
        }

        public void setCardCompltetion(String cardCompltetion) {
            this.cardCompltetion = cardCompltetion;
        }

        public void setTopicCompletion(List<TopicCompletion> topicCompletion) {
            this.topicCompletion = topicCompletion;
        }

        /**
         * Each entry carries a topic's TopicID, TopicName and completion value, all as strings.
         */
        public class TopicCompletion {

            @SerializedName("TopicCompletion")
            @Expose
            private String topicCompletion;
            @SerializedName("TopicID")
            @Expose
            private String topicID;
            @SerializedName("TopicName")
            @Expose
            private String topicName;

            public String getTopicCompletion() {
                return topicCompletion;
            }

            public String getTopicID() {
                return topicID;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicCompletion(String topicCompletion) {
                this.topicCompletion = topicCompletion;
            }

            public void setTopicID(String topicID) {
                this.topicID = topicID;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

        }
    }

    /**
     * Filled from the lower-case "openingBalance" key, with one string balance for each of Bronze,
     * Green and Silver.
     */
    public class OpeningBalance {

        @SerializedName("Bronze")
        @Expose
        private String bronze;
        @SerializedName("Green")
        @Expose
        private String green;
        @SerializedName("Silver")
        @Expose
        private String silver;

        public String getBronze() {
            return bronze;
        }

        public String getGreen() {
            return green;
        }

        public String getSilver() {
            return silver;
        }

        public void setBronze(String bronze) {
            this.bronze = bronze;
        }

        public void setGreen(String green) {
            this.green = green;
        }

        public void setSilver(String silver) {
            this.silver = silver;
        }
    }

    /**
     * Lock details for one topic. Its primitive topicLocked reads false when absent and is
     * separate from the outer allTopicLocked flag.
     */
    public class TopicLocked {

        @SerializedName("Earning")
        @Expose
        private String earning;
        @SerializedName("LockDuration")
        @Expose
        private String lockDuration;
        @SerializedName("LockMode")
        @Expose
        private String lockMode;
        @SerializedName("TopicLocked")
        @Expose
        private boolean topicLocked;
        /**
         * The key starts in lower case, unlike its siblings; the value stays a raw string, with no
         * time parsing here.
         */
        @SerializedName("unlockedAt")
        @Expose
        private String unlockedAt;

        public String getEarning() {
            return earning;
        }

        public String getLockDuration() {
            return lockDuration;
        }

        public String getLockMode() {
            return lockMode;
        }

        public String getUnlockedAt() {
            return unlockedAt;
        }

        public boolean isTopicLocked() {
            return topicLocked;
        }

        public void setEarning(String earning) {
            this.earning = earning;
        }

        public void setLockDuration(String lockDuration) {
            this.lockDuration = lockDuration;
        }

        public void setLockMode(String lockMode) {
            this.lockMode = lockMode;
        }

        public void setTopicLocked(boolean topicLocked) {
            this.topicLocked = topicLocked;
        }

        public void setUnlockedAt(String unlockedAt) {
            this.unlockedAt = unlockedAt;
        }
    }

    /**
     * Fields start with a capital letter, so the setters assign without "this." because the
     * lower-case parameter names do not shadow them.
     */
    public class BadgeData {
        @SerializedName("BadgesName")
        @Expose
        private String BadgesName;
        @SerializedName("ColorImage")
        @Expose
        private String ColorImage;
        /**
         * Gson fills this field only when the JSON key is spelled "SimpalImage".
         */
        @SerializedName("SimpalImage")
        @Expose
        private String SimpalImage;

        public String getBadgesName() {
            return BadgesName;
        }

        public String getColorImage() {
            return ColorImage;
        }

        public String getSimpalImage() {
            return SimpalImage;
        }

        public void setBadgesName(String badgesName) {
            BadgesName = badgesName;
        }

        public void setColorImage(String colorImage) {
            ColorImage = colorImage;
        }

        public void setSimpalImage(String simpalImage) {
            SimpalImage = simpalImage;
        }
    }

}

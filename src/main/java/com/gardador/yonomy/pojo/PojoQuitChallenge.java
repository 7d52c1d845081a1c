/*
 * Models the JSON reply for quitting a challenge as a tree of Gson-bound classes. The top level
 * carries the result flag, the messages and a ChallengeSummary, which nests the challenge result,
 * a learning summary, and data for the user and the opponent, each side with its own round
 * details. Gson fills the tree by matching JSON keys to the @SerializedName strings and descends
 * into nested objects by field type. Every nested type is a non-static inner class with no logic,
 * and callers walk the tree through getters, any of which can return null when the server omits a
 * key.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds this class from the whole response body. Only these four keys are read at this
 * level, and any other top-level keys are skipped.
 */
public class PojoQuitChallenge {

    /**
     * Because this field is typed as the inner ChallengeSummary, Gson parses the
     * "ChallengeSummary" object recursively into that class. If the key is missing or null, the
     * field stays null and every deeper getter chain must check it first.
     */
    @SerializedName("ChallengeSummary")
    @Expose
    private ChallengeSummary challengeSummary;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * This is a Boolean wrapper, so an absent "resultFlag" leaves it null. Testing it with a plain
     * if would throw on unboxing, whereas Boolean.TRUE.equals(getResultFlag()) treats null as
     * false.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * @return The challengeSummary
     */
    public ChallengeSummary getChallengeSummary() {
        // Returns null whenever the reply had no "ChallengeSummary" object, for instance when only
        // the messages and flag were sent.
        return challengeSummary;
    }

    /**
     * @param challengeSummary The ChallengeSummary
     */
    public void setChallengeSummary(ChallengeSummary challengeSummary) {
        this.challengeSummary = challengeSummary;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The resultFlag
     */
    public Boolean getResultFlag() {
        return resultFlag;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    /**
     * Groups the outcome of the challenge. Because it is a non-static inner class, code that
     * builds one by hand needs an enclosing PojoQuitChallenge, as in quit.new ChallengeSummary().
     */
    public class ChallengeSummary {

        /**
         * The result is kept as raw text. This class does not check or restrict which values the
         * server sends.
         */
        @SerializedName("ChallengeResult")
        @Expose
        private String challengeResult;
        /**
         * The field is typed as PojoCommonLearningSummary, not the LearningSummary class declared
         * further down in this file. The "LearningSummary" object is therefore parsed by that
         * other type's own key mappings.
         */
        @SerializedName("LearningSummary")
        @Expose
        private PojoCommonLearningSummary learningSummary;
        /**
         * The two sides use different shapes. OpponentData's rounds are objects carrying a status
         * and an amount, while UserData's rounds are plain strings, so code cannot read both sides
         * the same way.
         */
        @SerializedName("OpponentData")
        @Expose
        private OpponentData opponentData;
        /**
         * Filled from the "UserData" object and null when that key is absent, independently of
         * whether "OpponentData" was sent.
         */
        @SerializedName("UserData")
        @Expose
        private UserData userData;

        /**
         * @return The challengeResult
         */
        public String getChallengeResult() {
            return challengeResult;
        }

        /**
         * @param challengeResult The ChallengeResult
         */
        public void setChallengeResult(String challengeResult) {
            this.challengeResult = challengeResult;
        }

        /**
         * @return The learningSummary
         */
        public PojoCommonLearningSummary getLearningSummary() {
            return learningSummary;
        }

        /**
         * @param learningSummary The LearningSummary
         */
        public void setLearningSummary(PojoCommonLearningSummary learningSummary) {
            this.learningSummary = learningSummary;
        }

        /**
         * @return The opponentData
         */
        public OpponentData getOpponentData() {
            return opponentData;
        }

        /**
         * @param opponentData The OpponentData
         */
        public void setOpponentData(OpponentData opponentData) {
            this.opponentData = opponentData;
        }

        /**
         * @return The userData
         */
        public UserData getUserData() {
            return userData;
        }

        /**
         * @param userData The UserData
         */
        public void setUserData(UserData userData) {
            this.userData = userData;
        }


        /**
         * The opponent's side of the summary: name, picture, level, experience, totals and a
         * per-round breakdown. Like its parent, it is a non-static inner class, so direct creation
         * needs an enclosing ChallengeSummary, as in summary.new OpponentData().
         */
        public class OpponentData {

            /**
             * The level is a String even though it looks numeric. A caller comparing levels must
             * parse first, because comparing the strings "9" and "10" with compareTo puts "10"
             * first.
             */
            @SerializedName("Level")
            @Expose
            private String level;
            @SerializedName("OpponentName")
            @Expose
            private String opponentName;
            /**
             * Only the text the server sends is stored here. No loading or checking of the picture
             * happens in this class.
             */
            @SerializedName("OpponentProfilePic")
            @Expose
            private String opponentProfilePic;
            /**
             * Parsed from the nested "OpponentRound" object into three fixed round slots.
             */
            @SerializedName("OpponentRound")
            @Expose
            private OpponentRound opponentRound;
            /**
             * The total is stored as text. For example, a reply with "TotalYupees":"150" yields
             * the String "150", and turning it into a number is left to the caller.
             */
            @SerializedName("TotalYupees")
            @Expose
            private String totalYupees;
            @SerializedName("Xp")
            @Expose
            private String xp;
            /**
             * Kept as a String. This class does not check it against any fixed set of types.
             */
            @SerializedName("YupeesType")
            @Expose
            private String yupeesType;

            /**
             * @return The level
             */
            public String getLevel() {
                return level;
            }

            /**
             * @param level The Level
             */
            public void setLevel(String level) {
                this.level = level;
            }

            /**
             * @return The opponentName
             */
            public String getOpponentName() {
                return opponentName;
            }

            /**
             * @param opponentName The OpponentName
             */
            public void setOpponentName(String opponentName) {
                this.opponentName = opponentName;
            }

            /**
             * @return The opponentProfilePic
             */
            public String getOpponentProfilePic() {
                return opponentProfilePic;
            }

            /**
             * @param opponentProfilePic The OpponentProfilePic
             */
            public void setOpponentProfilePic(String opponentProfilePic) {
                this.opponentProfilePic = opponentProfilePic;
            }

            /**
             * @return The opponentRound
             */
            public OpponentRound getOpponentRound() {
                return opponentRound;
            }

            /**
             * @param opponentRound The OpponentRound
             */
            public void setOpponentRound(OpponentRound opponentRound) {
                this.opponentRound = opponentRound;
            }

            /**
             * @return The totalYupees
             */
            public String getTotalYupees() {
                return totalYupees;
            }

            /**
             * @param totalYupees The TotalYupees
             */
            public void setTotalYupees(String totalYupees) {
                this.totalYupees = totalYupees;
            }

            /**
             * @return The xp
             */
            public String getXp() {
                return xp;
            }

            /**
             * @param xp The Xp
             */
            public void setXp(String xp) {
                this.xp = xp;
            }

            /**
             * @return The yupeesType
             */
            public String getYupeesType() {
                return yupeesType;
            }

            /**
             * @param yupeesType The YupeesType
             */
            public void setYupeesType(String yupeesType) {
                this.yupeesType = yupeesType;
            }


            /**
             * Rounds are three named slots rather than a list, so the JSON must use the keys
             * Round1, Round2 and Round3. A fourth key such as "Round4" would be dropped silently.
             */
            public class OpponentRound {

                /**
                 * Null if the reply omits "Round1". Each round slot is filled or left null on its
                 * own.
                 */
                @SerializedName("Round1")
                @Expose
                private Round1 round1;
                @SerializedName("Round2")
                @Expose
                private Round2 round2;
                @SerializedName("Round3")
                @Expose
                private Round3 round3;

                /**
                 * @return The round1
                 */
                public Round1 getRound1() {
                    // Callers must null-check this before reading the status or amount, since a
                    // missing round leaves the slot unset.
                    return round1;
                }

                /**
                 * @param round1 The Round1
                 */
                public void setRound1(Round1 round1) {
                    this.round1 = round1;
                }

                /**
                 * @return The round2
                 */
                public Round2 getRound2() {
                    return round2;
                }

                /**
                 * @param round2 The Round2
                 */
                public void setRound2(Round2 round2) {
                    this.round2 = round2;
                }

                /**
                 * @return The round3
                 */
                public Round3 getRound3() {
                    return round3;
                }

                /**
                 * @param round3 The Round3
                 */
                public void setRound3(Round3 round3) {
                    this.round3 = round3;
                }


                /**
                 * Round1, Round2 and Round3 have the same two fields and key names but are
                 * separate types. A value of one cannot be assigned to another, so shared handling
                 * has to be written for each type.
                 */
                public class Round1 {

                    /**
                     * The quiz status is raw text from the server. No value is interpreted or
                     * checked here.
                     */
                    @SerializedName("QuizStatus")
                    @Expose
                    private String quizStatus;
                    /**
                     * Amounts earned per round come as Strings. Summing three rounds of "5", "10"
                     * and "0" needs parsing first, which gives 15, while plain string
                     * concatenation would give "5100".
                     */
                    @SerializedName("YupeesEarned")
                    @Expose
                    private String yupeesEarned;

                    /**
                     * @return The quizStatus
                     */
                    public String getQuizStatus() {
                        return quizStatus;
                    }

                    /**
                     * @param quizStatus The QuizStatus
                     */
                    public void setQuizStatus(String quizStatus) {
                        this.quizStatus = quizStatus;
                    }

                    /**
                     * @return The yupeesEarned
                     */
                    public String getYupeesEarned() {
                        return yupeesEarned;
                    }

                    /**
                     * @param yupeesEarned The YupeesEarned
                     */
                    public void setYupeesEarned(String yupeesEarned) {
                        this.yupeesEarned = yupeesEarned;
                    }

                }

                /**
                 * Same layout as Round1, bound to the "Round2" object.
                 */
                public class Round2 {

                    @SerializedName("QuizStatus")
                    @Expose
                    private String quizStatus;
                    @SerializedName("YupeesEarned")
                    @Expose
                    private String yupeesEarned;

                    /**
                     * @return The quizStatus
                     */
                    public String getQuizStatus() {
                        // A null result means the second round object had no "QuizStatus" key.
                        return quizStatus;
                    }

                    /**
                     * @param quizStatus The QuizStatus
                     */
                    public void setQuizStatus(String quizStatus) {
                        this.quizStatus = quizStatus;
                    }

                    /**
                     * @return The yupeesEarned
                     */
                    public String getYupeesEarned() {
                        return yupeesEarned;
                    }

                    /**
                     * @param yupeesEarned The YupeesEarned
                     */
                    public void setYupeesEarned(String yupeesEarned) {
                        this.yupeesEarned = yupeesEarned;
                    }

                }


                /**
                 * Same layout as Round1, bound to the "Round3" object.
                 */
                public class Round3 {

                    @SerializedName("QuizStatus")
                    @Expose
                    private String quizStatus;
                    @SerializedName("YupeesEarned")
                    @Expose
                    private String yupeesEarned;

                    /**
                     * @return The quizStatus
                     */
                    public String getQuizStatus() {
                        return quizStatus;
                    }

                    /**
                     * @param quizStatus The QuizStatus
                     */
                    public void setQuizStatus(String quizStatus) {
                        this.quizStatus = quizStatus;
                    }

                    /**
                     * @return The yupeesEarned
                     */
                    public String getYupeesEarned() {
                        // As with the other rounds, the amount is text and must be parsed before
                        // any arithmetic.
                        return yupeesEarned;
                    }

                    /**
                     * @param yupeesEarned The YupeesEarned
                     */
                    public void setYupeesEarned(String yupeesEarned) {
                        this.yupeesEarned = yupeesEarned;
                    }

                }

            }
        }


        /**
         * Groups reward, level, lock and balance details for a learning step. Every
         * numeric-looking value is a String, and three values are nested objects: BadgeData,
         * OpeningBalance and TopicLocked.
         */
        public class LearningSummary {

            /**
             * BadgeData declares no fields, so Gson drops whatever the "BadgeData" object
             * contains. Only whether the key was present and non-null is kept.
             */
            @SerializedName("BadgeData")
            @Expose
            private BadgeData badgeData;
            @SerializedName("BronzeYupees")
            @Expose
            private String bronzeYupees;
            @SerializedName("CardID")
            @Expose
            private String cardID;
            /**
             * The JSON key is "CardYXp", with a capital Y and X. Gson key matching is
             * case-sensitive, so "cardYXp" in a reply would not bind.
             */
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
            /**
             * Note the casing: this key is "LevelFirstValue" with a capital F, while the matching
             * label key further down is "Levelfirst" with a lowercase f. Each annotation must keep
             * the server's exact spelling.
             */
            @SerializedName("LevelFirstValue")
            @Expose
            private String levelFirstValue;
            @SerializedName("LevelSecond")
            @Expose
            private String levelSecond;
            @SerializedName("LevelSecondValue")
            @Expose
            private String levelSecondValue;
            /**
             * The key is "Levelfirst", with a lowercase f. The getter and setter keep that odd
             * casing too, as getLevelfirst and setLevelfirst.
             */
            @SerializedName("Levelfirst")
            @Expose
            private String levelfirst;
            @SerializedName("ModuleCompletionBonus")
            @Expose
            private String moduleCompletionBonus;
            /**
             * Unlike most keys in this class, this one starts with a lowercase letter,
             * "openingBalance". It maps to the nested OpeningBalance object.
             */
            @SerializedName("openingBalance")
            @Expose
            private OpeningBalance openingBalance;
            /**
             * The JSON key is spelled "SilverYuppes" while the field is silverYupees. Gson uses
             * only the annotation string, so the field name can change freely but the annotation
             * cannot.
             */
            @SerializedName("SilverYuppes")
            @Expose
            private String silverYupees;
            /**
             * The key is singular, "SpentPowerUp", while the field and accessors use the plural
             * spentPowerUps.
             */
            @SerializedName("SpentPowerUp")
            @Expose
            private String spentPowerUps;
            /**
             * Holds the nested "TopicLocked" object. Inside it, the same key name appears again as
             * a Boolean, so the key means an object at this level and a flag one level down.
             */
            @SerializedName("TopicLocked")
            @Expose
            private TopicLocked topicLocked;
            @SerializedName("TotalYupeesPerModule")
            @Expose
            private String totalYupeesPerModule;
            @SerializedName("UpdateLevel")
            @Expose
            private String updateLevel;
            /**
             * The key contains an underscore, "Ytax_configuration". Its accessors are
             * getyTaxConfiguration and setyTaxConfiguration, with a lowercase y after get or set.
             */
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
             * The key is "YupeesType" but the field is yupeeType, singular. Callers use
             * getYupeeType, not the getYupeesType found on the user and opponent classes.
             */
            @SerializedName("YupeesType")
            @Expose
            private String yupeeType;
            /**
             * The balance is text. No arithmetic or checks link it to the opening balance or the
             * earned amounts in this class.
             */
            @SerializedName("YupeesBalance")
            @Expose
            private String yupeesBalance;

            /**
             * @return The badgeData
             */
            public BadgeData getBadgeData() {
                return badgeData;
            }

            /**
             * @param badgeData The BadgeData
             */
            public void setBadgeData(BadgeData badgeData) {
                this.badgeData = badgeData;
            }

            /**
             * @return The bronzeYupees
             */
            public String getBronzeYupees() {
                return bronzeYupees;
            }

            /**
             * @param bronzeYupees The BronzeYupees
             */
            public void setBronzeYupees(String bronzeYupees) {
                this.bronzeYupees = bronzeYupees;
            }

            /**
             * @return The cardID
             */
            public String getCardID() {
                return cardID;
            }

            /**
             * @param cardID The CardID
             */
            public void setCardID(String cardID) {
                this.cardID = cardID;
            }

            /**
             * @return The cardYXp
             */
            public String getCardYXp() {
                return cardYXp;
            }

            /**
             * @param cardYXp The CardYXp
             */
            public void setCardYXp(String cardYXp) {
                this.cardYXp = cardYXp;
            }

            /**
             * @return The completionModule
             */
            public String getCompletionModule() {
                return completionModule;
            }

            /**
             * @param completionModule The CompletionModule
             */
            public void setCompletionModule(String completionModule) {
                this.completionModule = completionModule;
            }

            /**
             * @return The dayStreakBonus
             */
            public String getDayStreakBonus() {
                return dayStreakBonus;
            }

            /**
             * @param dayStreakBonus The DayStreakBonus
             */
            public void setDayStreakBonus(String dayStreakBonus) {
                this.dayStreakBonus = dayStreakBonus;
            }

            /**
             * @return The earnYupees
             */
            public String getEarnYupees() {
                return earnYupees;
            }

            /**
             * @param earnYupees The EarnYupees
             */
            public void setEarnYupees(String earnYupees) {
                this.earnYupees = earnYupees;
            }

            /**
             * @return The greenYupees
             */
            public String getGreenYupees() {
                return greenYupees;
            }

            /**
             * @param greenYupees The GreenYupees
             */
            public void setGreenYupees(String greenYupees) {
                this.greenYupees = greenYupees;
            }

            /**
             * @return The levelFirstValue
             */
            public String getLevelFirstValue() {
                return levelFirstValue;
            }

            /**
             * @param levelFirstValue The LevelFirstValue
             */
            public void setLevelFirstValue(String levelFirstValue) {
                this.levelFirstValue = levelFirstValue;
            }

            /**
             * @return The levelSecond
             */
            public String getLevelSecond() {
                return levelSecond;
            }

            /**
             * @param levelSecond The LevelSecond
             */
            public void setLevelSecond(String levelSecond) {
                this.levelSecond = levelSecond;
            }

            /**
             * @return The levelSecondValue
             */
            public String getLevelSecondValue() {
                return levelSecondValue;
            }

            /**
             * @param levelSecondValue The LevelSecondValue
             */
            public void setLevelSecondValue(String levelSecondValue) {
                this.levelSecondValue = levelSecondValue;
            }

            /**
             * @return The levelfirst
             */
            public String getLevelfirst() {
                return levelfirst;
            }

            /**
             * @param levelfirst The Levelfirst
             */
            public void setLevelfirst(String levelfirst) {
                this.levelfirst = levelfirst;
            }

            /**
             * @return The moduleCompletionBonus
             */
            public String getModuleCompletionBonus() {
                return moduleCompletionBonus;
            }

            /**
             * @param moduleCompletionBonus The ModuleCompletionBonus
             */
            public void setModuleCompletionBonus(String moduleCompletionBonus) {
                this.moduleCompletionBonus = moduleCompletionBonus;
            }

            /**
             * @return The openingBalance
             */
            public OpeningBalance getOpeningBalance() {
                return openingBalance;
            }

            /**
             * @param openingBalance The openingBalance
             */
            public void setOpeningBalance(OpeningBalance openingBalance) {
                this.openingBalance = openingBalance;
            }

            /**
             * @return The silverYupees
             */
            public String getSilverYupees() {
                return silverYupees;
            }

            /**
             * @param silverYupees The SilverYuppes
             */
            public void setSilverYupees(String silverYupees) {
                this.silverYupees = silverYupees;
            }

            /**
             * @return The spentPowerUps
             */
            public String getSpentPowerUps() {
                return spentPowerUps;
            }

            /**
             * @param spentPowerUps The SpentPowerUp
             */
            public void setSpentPowerUps(String spentPowerUps) {
                this.spentPowerUps = spentPowerUps;
            }

            /**
             * @return The topicLocked
             */
            public TopicLocked getTopicLocked() {
                return topicLocked;
            }

            /**
             * @param topicLocked The TopicLocked
             */
            public void setTopicLocked(TopicLocked topicLocked) {
                this.topicLocked = topicLocked;
            }

            /**
             * @return The totalYupeesPerModule
             */
            public String getTotalYupeesPerModule() {
                return totalYupeesPerModule;
            }

            /**
             * @param totalYupeesPerModule The TotalYupeesPerModule
             */
            public void setTotalYupeesPerModule(String totalYupeesPerModule) {
                this.totalYupeesPerModule = totalYupeesPerModule;
            }

            /**
             * @return The updateLevel
             */
            public String getUpdateLevel() {
                return updateLevel;
            }

            /**
             * @param updateLevel The UpdateLevel
             */
            public void setUpdateLevel(String updateLevel) {
                this.updateLevel = updateLevel;
            }

            /**
             * @return The yXpLearned
             */
            public String getYXpLearned() {
                return yXpLearned;
            }

            /**
             * @param yXpLearned The YXpLearned
             */
            public void setYXpLearned(String yXpLearned) {
                this.yXpLearned = yXpLearned;
            }

            /**
             * @return The yupeeType
             */
            public String getYupeeType() {
                return yupeeType;
            }

            /**
             * @param yupeeType The YupeesType
             */
            public void setYupeeType(String yupeeType) {
                this.yupeeType = yupeeType;
            }

            /**
             * @return The yupeesBalance
             */
            public String getYupeesBalance() {
                return yupeesBalance;
            }

            /**
             * @param yupeesBalance The YupeesBalance
             */
            public void setYupeesBalance(String yupeesBalance) {
                this.yupeesBalance = yupeesBalance;
            }

            /**
             * @return The yTaxConfiguration
             */
            public String getyTaxConfiguration() {
                return yTaxConfiguration;
            }

            /**
             * @param yTaxConfiguration The Ytax_configuration
             */
            public void setyTaxConfiguration(String yTaxConfiguration) {
                this.yTaxConfiguration = yTaxConfiguration;
            }

            /**
             * @return The yTaxYupees
             */
            public String getyTaxYupees() {
                // Returns the value from "YtaxYupees", which has no underscore, unlike the
                // configuration key just above.
                return yTaxYupees;
            }

            /**
             * @param yTaxYupees The YtaxYupees
             */
            public void setyTaxYupees(String yTaxYupees) {
                this.yTaxYupees = yTaxYupees;
            }


            /**
             * The three coloured balances, bronze, green and silver, read from the lowercase-keyed
             * "openingBalance" object. Each is a String that callers must parse before comparing
             * or adding.
             */
            public class OpeningBalance {

                /**
                 * Bound to the key "Bronze". Like the other two colours, it stays null if the
                 * server leaves it out.
                 */
                @SerializedName("Bronze")
                @Expose
                private String bronze;
                @SerializedName("Green")
                @Expose
                private String green;
                @SerializedName("Silver")
                @Expose
                private String silver;

                /**
                 * @return The bronze
                 */
                public String getBronze() {
                    return bronze;
                }

                /**
                 * @param bronze The Bronze
                 */
                public void setBronze(String bronze) {
                    this.bronze = bronze;
                }

                /**
                 * @return The green
                 */
                public String getGreen() {
                    return green;
                }

                /**
                 * @param green The Green
                 */
                public void setGreen(String green) {
                    this.green = green;
                }

                /**
                 * @return The silver
                 */
                public String getSilver() {
                    return silver;
                }

                /**
                 * @param silver The Silver
                 */
                public void setSilver(String silver) {
                    this.silver = silver;
                }

            }


            /**
             * Describes whether a topic is locked and the details of that lock. All values except
             * the flag are text and are not interpreted here.
             */
            public class TopicLocked {

                @SerializedName("Earning")
                @Expose
                private String earning;
                /**
                 * The lock duration is stored as text. This class enforces no unit or format.
                 */
                @SerializedName("LockDuration")
                @Expose
                private String lockDuration;
                @SerializedName("LockMode")
                @Expose
                private String lockMode;
                /**
                 * This flag uses the same key name as the enclosing object, "TopicLocked". As a
                 * Boolean wrapper, it is null when absent, so unboxing it directly would throw.
                 */
                @SerializedName("TopicLocked")
                @Expose
                private Boolean topicLocked;
                /**
                 * The key is lowercase, "unlockedAt", and its value is kept as a raw string. No
                 * date parsing happens here.
                 */
                @SerializedName("unlockedAt")
                @Expose
                private String unlockedAt;

                /**
                 * @return The earning
                 */
                public String getEarning() {
                    return earning;
                }

                /**
                 * @param earning The Earning
                 */
                public void setEarning(String earning) {
                    this.earning = earning;
                }

                /**
                 * @return The lockDuration
                 */
                public String getLockDuration() {
                    return lockDuration;
                }

                /**
                 * @param lockDuration The LockDuration
                 */
                public void setLockDuration(String lockDuration) {
                    this.lockDuration = lockDuration;
                }

                /**
                 * @return The lockMode
                 */
                public String getLockMode() {
                    return lockMode;
                }

                /**
                 * @param lockMode The LockMode
                 */
                public void setLockMode(String lockMode) {
                    this.lockMode = lockMode;
                }

                /**
                 * @return The topicLocked
                 */
                public Boolean getTopicLocked() {
                    // A null result means "unknown", not "unlocked". Callers need to choose how to
                    // treat that case before branching.
                    return topicLocked;
                }

                /**
                 * @param topicLocked The TopicLocked
                 */
                public void setTopicLocked(Boolean topicLocked) {
                    this.topicLocked = topicLocked;
                }

                /**
                 * @return The unlockedAt
                 */
                public String getUnlockedAt() {
                    return unlockedAt;
                }

                /**
                 * @param unlockedAt The unlockedAt
                 */
                public void setUnlockedAt(String unlockedAt) {
                    this.unlockedAt = unlockedAt;
                }

            }


            /**
             * An empty type. Gson creates an instance when "BadgeData" is an object, but skips
             * every key inside it, so nothing from the badge object is readable here.
             */
            public class BadgeData {
            }
        }


        /**
         * The user's side of the summary. It mirrors OpponentData field for field, but its rounds
         * are plain strings rather than objects.
         */
        public class UserData {

            @SerializedName("Level")
            @Expose
            private String level;
            @SerializedName("TotalYupees")
            @Expose
            private String totalYupees;
            @SerializedName("UserName")
            @Expose
            private String userName;
            @SerializedName("UserProfilePic")
            @Expose
            private String userProfilePic;
            /**
             * Parsed from "UserRound", whose three entries are strings here rather than the
             * objects used on the opponent side.
             */
            @SerializedName("UserRound")
            @Expose
            private UserRound userRound;
            /**
             * Experience is a String on both the user and opponent sides, so comparing the two
             * needs parsing. For example, "90" versus "100" compares correctly only as numbers.
             */
            @SerializedName("Xp")
            @Expose
            private String xp;
            @SerializedName("YupeesType")
            @Expose
            private String yupeesType;

            /**
             * @return The level
             */
            public String getLevel() {
                return level;
            }

            /**
             * @param level The Level
             */
            public void setLevel(String level) {
                this.level = level;
            }

            /**
             * @return The totalYupees
             */
            public String getTotalYupees() {
                return totalYupees;
            }

            /**
             * @param totalYupees The TotalYupees
             */
            public void setTotalYupees(String totalYupees) {
                this.totalYupees = totalYupees;
            }

            /**
             * @return The userName
             */
            public String getUserName() {
                return userName;
            }

            /**
             * @param userName The UserName
             */
            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * @return The userProfilePic
             */
            public String getUserProfilePic() {
                return userProfilePic;
            }

            /**
             * @param userProfilePic The UserProfilePic
             */
            public void setUserProfilePic(String userProfilePic) {
                this.userProfilePic = userProfilePic;
            }

            /**
             * @return The userRound
             */
            public UserRound getUserRound() {
                return userRound;
            }

            /**
             * @param userRound The UserRound
             */
            public void setUserRound(UserRound userRound) {
                this.userRound = userRound;
            }

            /**
             * @return The xp
             */
            public String getXp() {
                return xp;
            }

            /**
             * @param xp The Xp
             */
            public void setXp(String xp) {
                this.xp = xp;
            }

            /**
             * @return The yupeesType
             */
            public String getYupeesType() {
                return yupeesType;
            }

            /**
             * @param yupeesType The YupeesType
             */
            public void setYupeesType(String yupeesType) {
                this.yupeesType = yupeesType;
            }


            /**
             * Each round is a single String. If the server sent an object for Round1 here, as it
             * does on the opponent side, Gson would fail the whole parse with a
             * JsonSyntaxException rather than skip that field.
             */
            public class UserRound {

                /**
                 * Null if "Round1" is missing. The three round strings are filled independently of
                 * each other.
                 */
                @SerializedName("Round1")
                @Expose
                private String round1;
                @SerializedName("Round2")
                @Expose
                private String round2;
                @SerializedName("Round3")
                @Expose
                private String round3;

                /**
                 * @return The round1
                 */
                public String getRound1() {
                    // Returns the raw round text. Any meaning such as a status or an amount has to
                    // be decided by the caller.
                    return round1;
                }

                /**
                 * @param round1 The Round1
                 */
                public void setRound1(String round1) {
                    this.round1 = round1;
                }

                /**
                 * @return The round2
                 */
                public String getRound2() {
                    return round2;
                }

                /**
                 * @param round2 The Round2
                 */
                public void setRound2(String round2) {
                    this.round2 = round2;
                }

                /**
                 * @return The round3
                 */
                public String getRound3() {
                    // As with the first two rounds, null means the reply had no "Round3" entry for
                    // the user.
                    return round3;
                }

                /**
                 * @param round3 The Round3
                 */
                public void setRound3(String round3) {
                    this.round3 = round3;
                }

            }
        }


    }
}

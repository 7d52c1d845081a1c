/*
 * Holds one parsed JSON response for Gson: a success message, an error message and a result flag,
 * a nested settings object, and a list of earning entries. Gson fills the fields directly by the
 * JSON key in each @SerializedName, so the Java field names can change without breaking parsing,
 * but the key strings cannot. The @Expose marks only matter when the Gson instance is built to
 * exclude unmarked fields. Callers read the result through the getters after parsing, and nothing
 * here checks or derives values.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoUserDataTwo {


    /**
     * The key strings are matched case-sensitively, so a server sending "SuccessMessage" would
     * leave this field null.
     */
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Being a primitive, this reads false when the key is missing, which cannot be told apart from
     * an explicit false in the JSON.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    /**
     * The key is capitalized, unlike the three status keys above; if it is absent the getter
     * returns null, so callers must check before reading any setting.
     */
    @SerializedName("SiteSetting")
    @Expose
    private SiteSetting siteSetting;

    /**
     * Stays null rather than an empty list when the key is absent, and the getter hands back this
     * same list instance, so edits by a caller change this object's data.
     */
    @SerializedName("VariableLEarning")
    @Expose
    private List<VariableLEarning> variableLEarning = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public SiteSetting getSiteSetting() {
        return siteSetting;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public List<VariableLEarning> getVariableLEarning() {
        return variableLEarning;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSiteSetting(SiteSetting siteSetting) {
        this.siteSetting = siteSetting;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setVariableLEarning(List<VariableLEarning> variableLEarning) {
        this.variableLEarning = variableLEarning;
    }


    /**
     * Every value here is kept as a String, even those named like amounts or limits, so callers
     * must parse them and handle text that is not a number; Gson accepts both JSON strings and
     * JSON numbers for these fields.
     */
    public class SiteSetting {

        /**
         * This key uses underscores and lowercase, unlike its siblings, and the field name differs
         * from it, so only the annotation ties the two together.
         */
        @SerializedName("Yupees_earned_per_right_ans")
        @Expose
        private String yupeesEarnedPerRightAns;



        @SerializedName("BronzeYupeesPerRightAnswer")
        @Expose
        private String bronzeYupeesPerRightAnswer;


        @SerializedName("SilverYupeesPerRightAnswer")
        @Expose
        private String silverYupeesPerRightAnswer;


        @SerializedName("ChallengeBonusXPPerModule")
        @Expose
        private String challengeBonusXPPerModule;



        @SerializedName("RewardShareYupees")
        @Expose
        private String rewardShareYupees;



        @SerializedName("GreenYupeesPerRightAnswer")
        @Expose
        private String greenYupeesPerRightAnswer;

        @SerializedName("BonusXPPerModule")
        @Expose
        private String bonusXPPerModule;

        @SerializedName("ChallengeShareYupeeType")
        @Expose
        private String challengeShareYupeeType;



        @SerializedName("RewardShareYupeeType")
        @Expose
        private String rewardShareYupeeType;

        @SerializedName("ChallengeShareYupees")
        @Expose
        private String challengeShareYupees;





        @SerializedName("PowerUpLimit")
        @Expose
        private String powerUpLimit;

        public String getBonusXPPerModule() {
            return bonusXPPerModule;
        }

        public String getBronzeYupeesPerRightAnswer() {
            return bronzeYupeesPerRightAnswer;
        }

        public String getChallengeBonusXPPerModule() {
            return challengeBonusXPPerModule;
        }

        public String getChallengeShareYupeeType() {
            return challengeShareYupeeType;
        }

        public String getChallengeShareYupees() {
            return challengeShareYupees;
        }

        public String getGreenYupeesPerRightAnswer() {
            return greenYupeesPerRightAnswer;
        }

        public String getPowerUpLimit() {
            return powerUpLimit;
        }

        public String getRewardShareYupeeType() {
            return rewardShareYupeeType;
        }

        public String getRewardShareYupees() {
            return rewardShareYupees;
        }

        public String getSilverYupeesPerRightAnswer() {
            return silverYupeesPerRightAnswer;
        }

        public String getYupeesEarnedPerRightAns() {
            return yupeesEarnedPerRightAns;
        }

        public void setBonusXPPerModule(String bonusXPPerModule) {
            this.bonusXPPerModule = bonusXPPerModule;
        }

        public void setBronzeYupeesPerRightAnswer(String bronzeYupeesPerRightAnswer) {
            this.bronzeYupeesPerRightAnswer = bronzeYupeesPerRightAnswer;
        }

        public void setChallengeBonusXPPerModule(String challengeBonusXPPerModule) {
            this.challengeBonusXPPerModule = challengeBonusXPPerModule;
        }

        public void setChallengeShareYupeeType(String challengeShareYupeeType) {
            this.challengeShareYupeeType = challengeShareYupeeType;
        }

        public void setChallengeShareYupees(String challengeShareYupees) {
            this.challengeShareYupees = challengeShareYupees;
        }

        public void setGreenYupeesPerRightAnswer(String greenYupeesPerRightAnswer) {
            this.greenYupeesPerRightAnswer = greenYupeesPerRightAnswer;
        }

        public void setPowerUpLimit(String powerUpLimit) {
            this.powerUpLimit = powerUpLimit;
        }

        public void setRewardShareYupeeType(String rewardShareYupeeType) {
            this.rewardShareYupeeType = rewardShareYupeeType;
        }

        public void setRewardShareYupees(String rewardShareYupees) {
            this.rewardShareYupees = rewardShareYupees;
        }

        public void setSilverYupeesPerRightAnswer(String silverYupeesPerRightAnswer) {
            this.silverYupeesPerRightAnswer = silverYupeesPerRightAnswer;
        }

        public void setYupeesEarnedPerRightAns(String yupeesEarnedPerRightAns) {
            this.yupeesEarnedPerRightAns = yupeesEarnedPerRightAns;
        }
    }

    /**
     * Each entry pairs an integer earning with its time text, one per element of the list in the
     * outer class.
     */
    public class VariableLEarning {

        /**
         * A missing key leaves 0, and a JSON value that is not an integer, such as 2.5, makes Gson
         * fail the whole parse.
         */
        @SerializedName("Earning")
        @Expose
        private int earning;

        /**
         * The time is kept as raw text with no format enforced, so any date parsing is up to the
         * caller.
         */
        @SerializedName("Time")
        @Expose
        private String time;

        public int getEarning() {
            return earning;
        }

        public String getTime() {
            return time;
        }

        public void setEarning(int earning) {
            this.earning = earning;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}

/*
 * Holds a Gson-parsed quiz payload: a challenge ID, three question lists under the keys quiz1 to
 * quiz3, a list of VariableLearning earning/time pairs, and a YelpLine flag with a string stored
 * next to it. The lists start empty and are returned and stored by reference, so callers share
 * them with this object.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoCommonQuizQuestions {

    @SerializedName("ChallengeID")
    @Expose
    private String challengeID;
    /**
     * The three quiz lists share one element type, PojoCommonQuizQuestionsInternal; each stays
     * empty when its key is missing but becomes null if the JSON sends null.
     */
    @SerializedName("quiz1")
    @Expose
    private List<PojoCommonQuizQuestionsInternal> quiz1 = new ArrayList<>();
    @SerializedName("quiz2")
    @Expose
    private List<PojoCommonQuizQuestionsInternal> quiz2 = new ArrayList<>();
    @SerializedName("quiz3")
    @Expose
    private List<PojoCommonQuizQuestionsInternal> quiz3 = new ArrayList<>();
    @SerializedName("VariableLearning")
    @Expose
    private List<VariableLearning> variableLearning = new ArrayList<>();
    /**
     * Primitive, so false when the key is absent or null. The keys "YelpLine" and "YelplineYupees"
     * differ in the case of "line", and the JSON must use each exactly.
     */
    @SerializedName("YelpLine")
    @Expose
    private boolean yelpLine;
    @SerializedName("YelplineYupees")
    @Expose
    private String yelplineYupees;

    public String getChallengeID() {
        return challengeID;
    }

    /**
     * Returns the stored list itself, so editing it changes this object.
     */
    public List<PojoCommonQuizQuestionsInternal> getQuiz1() {
        return quiz1;
    }

    public List<PojoCommonQuizQuestionsInternal> getQuiz2() {
        return quiz2;
    }

    public List<PojoCommonQuizQuestionsInternal> getQuiz3() {
        return quiz3;
    }

    public List<VariableLearning> getVariableLearning() {
        return variableLearning;
    }

    public String getYelplineYupees() {
        return yelplineYupees;
    }

    public boolean isYelpLine() {
        return yelpLine;
    }

    public void setChallengeID(String challengeID) {
        this.challengeID = challengeID;
    }

    public void setQuiz1(List<PojoCommonQuizQuestionsInternal> quiz1) {
        this.quiz1 = quiz1;
    }

    public void setQuiz2(List<PojoCommonQuizQuestionsInternal> quiz2) {
        this.quiz2 = quiz2;
    }

    public void setQuiz3(List<PojoCommonQuizQuestionsInternal> quiz3) {
        this.quiz3 = quiz3;
    }

    public void setVariableLearning(List<VariableLearning> variableLearning) {
        this.variableLearning = variableLearning;
    }

    public void setYelpLine(boolean yelpLine) {
        this.yelpLine = yelpLine;
    }

    public void setYelplineYupees(String yelplineYupees) {
        this.yelplineYupees = yelplineYupees;
    }

    /**
     * Earning and Time are both raw strings, so any numeric or time parsing is left to the caller.
     */
    public class VariableLearning {

        @SerializedName("Earning")
        @Expose
        private String earning;
        @SerializedName("Time")
        @Expose
        private String time;

        public String getEarning() {
            return earning;
        }

        public String getTime() {
            return time;
        }

        public void setEarning(String earning) {
            this.earning = earning;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}

/*
 * Carries one question record as fifteen string fields: challenge, quiz and question identifiers,
 * the question type, time, text, image references and display values. Every field starts as an
 * empty string except opponentAnswerStatus, which starts as "0", so a fresh instance never returns
 * null from a getter. Each setter stores its argument unchanged. The fields have package access,
 * so code in the same package can read or write them without the accessors.
 */
package com.gardador.yonomy.pojo;

public class PojoDatabaseQuestion {
    String challengeId = "";
    String quizId = "";
    String questionType = "";
    /**
     * Stored as a String like every field here; code that parses it as a number must handle the
     * empty default, which Integer.parseInt rejects with NumberFormatException.
     */
    String timeRequired = "";
    String questionId = "";
    String question = "";
    String agentName = "";
    String packageName="";
    String quizNumber = "";
    String queImage = "";
    String queImageInternal = "";
    String randomStr = "";

    String fpio = "";
    /**
     * Starts as "0" rather than empty, so code that reads it before any setter call sees "0", and
     * a test for an empty string will not match a fresh instance.
     */
    String opponentAnswerStatus = "0";
    String fontSize="";

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getFpio() {
        return fpio;
    }

    public void setFpio(String fpio) {
        this.fpio = fpio;
    }

    public String getOpponentAnswerStatus() {
        return opponentAnswerStatus;
    }

    /**
     * Storing null or any other value here replaces the "0" default, and nothing in this class
     * restores it.
     */
    public void setOpponentAnswerStatus(String opponentAnswerStatus) {
        this.opponentAnswerStatus = opponentAnswerStatus;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getQueImage() {
        return queImage;
    }

    public void setQueImage(String queImage) {
        this.queImage = queImage;
    }

    public String getQueImageInternal() {
        return queImageInternal;
    }

    public void setQueImageInternal(String queImageInternal) {
        this.queImageInternal = queImageInternal;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuizId() {
        return quizId;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public String getQuizNumber() {
        return quizNumber;
    }

    public void setQuizNumber(String quizNumber) {
        this.quizNumber = quizNumber;
    }

    public String getRandomStr() {
        return randomStr;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public String getTimeRequired() {
        return timeRequired;
    }

    public void setTimeRequired(String timeRequired) {
        this.timeRequired = timeRequired;
    }




}

/*
 * Records one answered question as eleven string fields: challenge, quiz and question ids, the
 * question type, the given answer id with its status and time, power-up use and quantity, and a
 * yupees type and amount. Every field starts empty, so getters return "" rather than null until
 * set. Setters store their values as given, without any check.
 */
package com.gardador.yonomy.pojo;

public class PojoDatabaseTriviaData {
    String challengeId = "";
    String quizId = "";
    String questionId = "";
    String questionType = "";
    String givenAnswerId = "";
    /**
     * Starts empty, while PojoDatabaseQuestion.opponentAnswerStatus starts as "0", so code that
     * compares the two kinds of status cannot assume they share a default.
     */
    String answerStatus = "";
    String givenAnswerTime = "";
    String powerUpUsed = "";
    /**
     * The quantity and earned-amount values are text; a caller that sums them must parse each one
     * and handle the empty default.
     */
    String powerUpQuantity = "";
    String yupeesType = "";
    String yupeesEarn = "";




    public String getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getGivenAnswerId() {
        return givenAnswerId;
    }

    public void setGivenAnswerId(String givenAnswerId) {
        this.givenAnswerId = givenAnswerId;
    }

    public String getGivenAnswerTime() {
        return givenAnswerTime;
    }

    public void setGivenAnswerTime(String givenAnswerTime) {
        this.givenAnswerTime = givenAnswerTime;
    }

    public String getPowerUpQuantity() {
        return powerUpQuantity;
    }

    public void setPowerUpQuantity(String powerUpQuantity) {
        this.powerUpQuantity = powerUpQuantity;
    }

    public String getPowerUpUsed() {
        return powerUpUsed;
    }

    public void setPowerUpUsed(String powerUpUsed) {
        this.powerUpUsed = powerUpUsed;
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

    public String getYupeesEarn() {
        return yupeesEarn;
    }

    public void setYupeesEarn(String yupeesEarn) {
        this.yupeesEarn = yupeesEarn;
    }

    public String getYupeesType() {
        return yupeesType;
    }

    public void setYupeesType(String yupeesType) {
        this.yupeesType = yupeesType;
    }



}

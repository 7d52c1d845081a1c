/*
 * Holds one answer record as eight string fields, each starting as the empty string, with one
 * getter and one setter per field and no Gson annotations. A getter returns "" for any field never
 * assigned, and returns null only after null has been assigned.
 */
package com.gardador.yonomy.pojo;

public class PojoDatabaseAnswers {
    /**
     * Fields have package access, so other classes in com.gardador.yonomy.pojo can read or write
     * them directly, bypassing the setters.
     */
    String ansId = "";
    String answer = "";
    String correctness = "";
    String correctAns = "";
    String vaporize = "";
    String playerPoll = "";
    String questionId = "";
    String quizId = "";


    public String getAnsId() {
        return ansId;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCorrectAns() {
        return correctAns;
    }

    public String getCorrectness() {
        return correctness;
    }

    public String getPlayerPoll() {
        return playerPoll;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getVaporize() {
        return vaporize;
    }

    public void setAnsId(String ansId) {
        this.ansId = ansId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCorrectAns(String correctAns) {
        this.correctAns = correctAns;
    }

    public void setCorrectness(String correctness) {
        this.correctness = correctness;
    }

    public void setPlayerPoll(String playerPoll) {
        this.playerPoll = playerPoll;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public void setVaporize(String vaporize) {
        this.vaporize = vaporize;
    }
}

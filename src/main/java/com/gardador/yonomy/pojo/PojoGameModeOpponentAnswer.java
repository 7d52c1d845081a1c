/*
 * Holds four Strings for a quiz ID, a question ID, a given answer and an answer, with plain
 * accessors and no Gson annotations.
 */
package com.gardador.yonomy.pojo;

public class PojoGameModeOpponentAnswer {
    private String quizID;
    private String questionID;
    private String givenAnswer;
    private String answer;

    /**
     * Every field starts as an empty string, so getters return "" rather than null until a setter
     * runs; the setters accept null and store it.
     */
    public PojoGameModeOpponentAnswer(){
        quizID="";
        questionID="";
        givenAnswer="";
        answer="";
    }

    public String getAnswer() {
        return answer;
    }

    public String getGivenAnswer() {
        return givenAnswer;
    }

    public String getQuestionID() {
        return questionID;
    }

    public String getQuizID() {
        return quizID;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setGivenAnswer(String givenAnswer) {
        this.givenAnswer = givenAnswer;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public void setQuizID(String quizID) {
        this.quizID = quizID;
    }
}

/*
 * Holds one text-matching entry as eight string fields, each starting as an empty string, so
 * getters return "" until a value is set. The accessors pass values through unchanged, and
 * package-level field access lets same-package code read or write the fields directly.
 */
package com.gardador.yonomy.pojo;

public class PojoDatabaseTextMatch {

    String textmatchOne="";
    String textmatchTwo="";
    /**
     * Unlike the image-matching holder in this package, this one carries an answer id and an agent
     * value in place of a question text and an image path.
     */
    String textmatchAnswerId="";
    String textmatchQuestionOrder="";
    String textmatchAnswerOrder="";
    /**
     * The field and its accessors keep the spelling Quesion, so any code that finds this value by
     * name must use that exact spelling.
     */
    String textmatchQuesionNo="";
    String textmatchQuizNo="";
    String textmatchAgent="";

    public String getTextmatchAgent() {
        return textmatchAgent;
    }

    public void setTextmatchAgent(String textmatchAgent) {
        this.textmatchAgent = textmatchAgent;
    }


    public String getTextmatchAnswerOrder() {
        return textmatchAnswerOrder;
    }

    public void setTextmatchAnswerOrder(String textmatchAnswerOrder) {
        this.textmatchAnswerOrder = textmatchAnswerOrder;
    }

    public String getTextmatchQuestionOrder() {
        return textmatchQuestionOrder;
    }

    public void setTextmatchQuestionOrder(String textmatchQuestionOrder) {
        this.textmatchQuestionOrder = textmatchQuestionOrder;
    }

    public String getTextmatchOne() {
        return textmatchOne;
    }

    public void setTextmatchOne(String textmatchOne) {
        this.textmatchOne = textmatchOne;
    }

    public String getTextmatchTwo() {
        return textmatchTwo;
    }

    public void setTextmatchTwo(String textmatchTwo) {
        this.textmatchTwo = textmatchTwo;
    }

    public String getTextmatchAnswerId() {
        return textmatchAnswerId;
    }

    public void setTextmatchAnswerId(String textmatchAnswerId) {
        this.textmatchAnswerId = textmatchAnswerId;
    }

    public String getTextmatchQuesionNo() {
        return textmatchQuesionNo;
    }

    public void setTextmatchQuesionNo(String textmatchQuesionNo) {
        this.textmatchQuesionNo = textmatchQuesionNo;
    }

    public String getTextmatchQuizNo() {
        return textmatchQuizNo;
    }

    public void setTextmatchQuizNo(String textmatchQuizNo) {
        this.textmatchQuizNo = textmatchQuizNo;
    }


}

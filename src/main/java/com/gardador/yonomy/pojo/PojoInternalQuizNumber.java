/*
 * Pairs a quiz number, a string that starts empty, with a completion flag that starts false;
 * neither field is bound to a JSON key.
 */
package com.gardador.yonomy.pojo;

public class PojoInternalQuizNumber {

    private String quizNumber = "";
    private boolean isComplete = false;

    public String getQuizNumber() {
        return quizNumber;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setQuizNumber(String quizNumber) {
        this.quizNumber = quizNumber;
    }
}

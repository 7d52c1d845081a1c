/*
 * Holds in-memory state for one item: a title plus selected, initial and question flags. It is set
 * from code rather than parsed, since no field carries a JSON annotation.
 */
package com.gardador.yonomy.pojo;

public class PojoTextMatchQues {

    /**
     * Defaults: an empty title, isSelected false, isInitial true and isQuestion true.
     */
    private String title = "";
    private boolean isSelected = false;
    private boolean isInitial = true;
    private boolean isQuestion = true;

    public PojoTextMatchQues() {
    }

    public String getTitle() {
        return title;
    }

    public boolean isInitial() {
        return isInitial;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setInitial(boolean initial) {
        isInitial = initial;
    }

    public void setQuestion(boolean question) {
        isQuestion = question;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

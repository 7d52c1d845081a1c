/*
 * Plain value holder for one category entry, filled only through its six-argument constructor and
 * carrying no Gson annotations. After construction, only the selection flag can change.
 */
package com.gardador.yonomy.pojo;

public class PojoCategoryDetail {
    /**
     * These initial values never survive, because the only constructor assigns every field,
     * including any null it is given.
     */
    private String categoryId="0";
    private String categoryTitle="";
    private String hasChild="0";
    private boolean isSelected = false;
    private String csMessage="";
    private Integer commingSoon=0;

    /**
     * The argument order differs from the field order: commingSoon comes before csMessage, and
     * isSelected comes last. For example, new PojoCategoryDetail("5", "Title", "1", 0, "", false)
     * gives id "5", hasChild "1", commingSoon 0 and not selected.
     */
    public PojoCategoryDetail(String categoryId, String categoryTitle, String hasChild, Integer commingSoon,String csMessage, boolean isSelected){

        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.hasChild = hasChild;
        this.isSelected = isSelected;
        this.commingSoon=commingSoon;
        this.csMessage=csMessage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public Integer getCommingSoon() {
        return commingSoon;
    }

    public String getCsMessage() {
        return csMessage;
    }

    public String getHasChild() {
        return hasChild;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The only setter in the class, so selection is the one state that can change after
     * construction.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * Holds the card and category values for one selection row, plus a header marker. Unlike the JSON
 * classes beside it, it has no Gson annotations, and every field starts with a non-null default.
 */
package com.gardador.yonomy.pojo;

public class PojoInitialSelectionInternal {

    private String cardName = "";
    private String cardImage = "";
    /**
     * Selection is kept as a string, not a boolean, and starts at "0", so callers compare text.
     * Only setIsSelected writes this field.
     */
    private String isSelected = "0";
    private String cardId = "";
    private String categoryId = "";
    private String categoryName = "";
    /**
     * The setter is setHeader and the getter is isHeader, so bean-style tools see a property named
     * header.
     */
    private boolean isHeader = false;

    public String getCardId() {
        return cardId;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}

/*
 * Holds one card's id, name, image and selection state, all as strings. It is Serializable, so it
 * can be passed whole in an Intent or Bundle.
 */
package com.gardador.yonomy.item;

import java.io.Serializable;

public class InitialSelectionCardName implements Serializable {
    /**
     * selected is a string rather than a boolean, so callers compare its text value, and the only
     * constructor requires all four values.
     */
    String cardId, cardName, cardImage, selected;

    public InitialSelectionCardName(String cardId, String cardName, String cardImage, String selected) {
        this.cardId = cardId;
        this.cardName = cardName;
        this.cardImage = cardImage;
        this.selected = selected;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getCardName() {
        return cardName;
    }

    public String getSelected() {
        return selected;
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

    public void setSelected(String selected) {
        this.selected = selected;
    }
}

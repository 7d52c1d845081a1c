/*
 * Holds a card's name, image and Yupees total as strings. Only the all-argument constructor
 * exists, so every instance starts with the three values given.
 */
package com.gardador.yonomy.item;

public class LearnedOnLearningCards {
    /**
     * totalYupees stays a string, so any arithmetic needs parsing by the caller.
     */
    String cardName, cardImage, totalYupees;

    public LearnedOnLearningCards(String cardName, String cardImage, String totalYupees) {
        this.cardName = cardName;
        this.cardImage = cardImage;
        this.totalYupees = totalYupees;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getCardName() {
        return cardName;
    }

    public String getTotalYupees() {
        return totalYupees;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setTotalYupees(String totalYupees) {
        this.totalYupees = totalYupees;
    }
}

/*
 * Holds one profile card's id, name, image and level as strings. The four-argument constructor is
 * the only one, so each instance starts with every field given, and the setters may replace any of
 * them later.
 */
package com.gardador.yonomy.item;

public class UserProfileCards {
	String cardID;
	String cardName;
	String cardImage;
	/**
	 * The level is text, so comparing two levels as strings puts "10" before "9".
	 */
	String cardLevel;

	public UserProfileCards(String cardID, String cardName, String cardImage,
			String cardLevel) {
		super();
		this.cardID = cardID;
		this.cardName = cardName;
		this.cardImage = cardImage;
		this.cardLevel = cardLevel;
	}

	public String getCardID() {
		return cardID;
	}

	public String getCardImage() {
		return cardImage;
	}

	public String getCardLevel() {
		return cardLevel;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardID(String cardID) {
		this.cardID = cardID;
	}

	public void setCardImage(String cardImage) {
		this.cardImage = cardImage;
	}

	public void setCardLevel(String cardLevel) {
		this.cardLevel = cardLevel;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

}

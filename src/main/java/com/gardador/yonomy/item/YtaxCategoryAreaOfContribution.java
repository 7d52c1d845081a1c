/*
 * Holds one category's entry for the list that YtaxAreaOfContribution carries: id, name, image,
 * amount and percentage, all as strings. Values are stored exactly as passed, and nothing here
 * checks that the percentage agrees with the amount.
 */
package com.gardador.yonomy.item;

import java.io.Serializable;

public class YtaxCategoryAreaOfContribution implements Serializable{
	String ytaxCategoryID;
	String ytaxCategoryName;
	String ytaxCategoryImage;
	String ytaxYupees;
	/**
	 * The percentage is text, so any arithmetic or sorting needs parsing first. The getter and
	 * setter names use the same spelling as this field, and callers must match it.
	 */
	String ytaxPercantage;

	/**
	 * Arguments map one-to-one onto the fields in their declared order.
	 */
	public YtaxCategoryAreaOfContribution(String ytaxCategoryID,
			String ytaxCategoryName, String ytaxCategoryImage,
			String ytaxYupees, String ytaxPercantage) {
		super();
		this.ytaxCategoryID = ytaxCategoryID;
		this.ytaxCategoryName = ytaxCategoryName;
		this.ytaxCategoryImage = ytaxCategoryImage;
		this.ytaxYupees = ytaxYupees;
		this.ytaxPercantage = ytaxPercantage;
	}

	public String getYtaxCategoryID() {
		return ytaxCategoryID;
	}

	public String getYtaxCategoryImage() {
		return ytaxCategoryImage;
	}

	public String getYtaxCategoryName() {
		return ytaxCategoryName;
	}

	public String getYtaxPercantage() {
		return ytaxPercantage;
	}

	public String getYtaxYupees() {
		return ytaxYupees;
	}

	public void setYtaxCategoryID(String ytaxCategoryID) {
		this.ytaxCategoryID = ytaxCategoryID;
	}

	public void setYtaxCategoryImage(String ytaxCategoryImage) {
		this.ytaxCategoryImage = ytaxCategoryImage;
	}

	public void setYtaxCategoryName(String ytaxCategoryName) {
		this.ytaxCategoryName = ytaxCategoryName;
	}

	public void setYtaxPercantage(String ytaxPercantage) {
		this.ytaxPercantage = ytaxPercantage;
	}

	public void setYtaxYupees(String ytaxYupees) {
		this.ytaxYupees = ytaxYupees;
	}
	
}

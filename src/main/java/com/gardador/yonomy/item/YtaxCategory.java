/*
 * Holds one category record in six string fields, all set by the only constructor and each
 * replaceable by a setter. Because the class is Serializable and every field is a string, Java
 * serialization can write an instance as it is.
 */
package com.gardador.yonomy.item;

import java.io.Serializable;

public class YtaxCategory implements Serializable {

	String ytaxCategoryID;
	/**
	 * This is separate from ytaxCategoryID. The two arrive as separate constructor arguments, and
	 * neither is derived from the other.
	 */
	String categoryYtax;
	/**
	 * The rank is a string, so any numeric ordering must parse it first. Compared as text, "10"
	 * comes before "2".
	 */
	String ytaxCategoryRank;
	String ytaxCategoryName;
	String ytaxCategoryImage;
	String ytaxYupees;

	public YtaxCategory(String ytaxCategoryID, String categoryYtax,
			String ytaxCategoryRank, String ytaxCategoryName,
			String ytaxCategoryImage, String ytaxYupees) {
		super();
		this.ytaxCategoryID = ytaxCategoryID;
		this.categoryYtax = categoryYtax;
		this.ytaxCategoryRank = ytaxCategoryRank;
		this.ytaxCategoryName = ytaxCategoryName;
		this.ytaxCategoryImage = ytaxCategoryImage;
		this.ytaxYupees = ytaxYupees;
	}

	public String getCategoryYtax() {
		return categoryYtax;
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

	public String getYtaxCategoryRank() {
		return ytaxCategoryRank;
	}

	public String getYtaxYupees() {
		return ytaxYupees;
	}

	public void setCategoryYtax(String categoryYtax) {
		this.categoryYtax = categoryYtax;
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

	public void setYtaxCategoryRank(String ytaxCategoryRank) {
		this.ytaxCategoryRank = ytaxCategoryRank;
	}

	public void setYtaxYupees(String ytaxYupees) {
		this.ytaxYupees = ytaxYupees;
	}

}

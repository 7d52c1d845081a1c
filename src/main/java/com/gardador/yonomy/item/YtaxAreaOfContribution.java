/*
 * Pairs a total amount, kept as a string, with a list of per-category contribution entries. The
 * list is stored and returned by reference, so edits made to the getter's result change this
 * object.
 */
package com.gardador.yonomy.item;

import java.io.Serializable;
import java.util.ArrayList;

public class YtaxAreaOfContribution implements Serializable {
	
	ArrayList<YtaxCategoryAreaOfContribution> arrayYtaxCategory;
	String totalYupees;
	
	/**
	 * The total comes first here, which is the reverse of the field order.
	 */
	public YtaxAreaOfContribution(String totalYupees, ArrayList<YtaxCategoryAreaOfContribution> arrayYtaxCategory) {
		super();
		this.totalYupees = totalYupees;
		this.arrayYtaxCategory = arrayYtaxCategory;
	}

	public ArrayList<YtaxCategoryAreaOfContribution> getArrayYtaxCategory() {
		return arrayYtaxCategory;
	}

	public String getTotalYupees() {
		return totalYupees;
	}

	public void setArrayYtaxCategory(ArrayList<YtaxCategoryAreaOfContribution> arrayYtaxCategory) {
		this.arrayYtaxCategory = arrayYtaxCategory;
	}

	public void setTotalYupees(String totalYupees) {
		this.totalYupees = totalYupees;
	}
	
	
}

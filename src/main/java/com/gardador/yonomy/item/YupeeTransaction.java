/*
 * Holds yupee amounts in three groups of fields prefixed s, b and g, each with the same six kinds
 * of amount, all as strings. Two constructors fill different groups: the twelve-argument one sets
 * only the s and b fields, and the six-argument one sets only the g fields. Afterwards the s and b
 * fields stay null under the g constructor, while the g fields stay empty strings under the other.
 * Setters can fill any field later.
 */
package com.gardador.yonomy.item;

import java.io.Serializable;

public class YupeeTransaction implements Serializable {
	/**
	 * The s and b fields have no initializer, so each is null until the twelve-argument
	 * constructor or a setter assigns it.
	 */
	String sLearnedOnLearningCards;
	String sLearnedBonusYupees;
	String sSpentOnLearningCards;
	String sSpentBonusYupees;
	String sContributionONTax;
	String bLearnedOnLearningCards;
	String bLearnedBonusYupees;
	String bSpentOnLearningCards;
	String bSpentBonusYupees;
	String bContributionONTax;
	
	/**
	 * These two are declared apart from their groups and assigned last in the constructor. In the
	 * parameter list, however, sAvailableSilverYupees comes sixth, right after the five s amounts,
	 * and bAvailableBronzeYupees comes last.
	 */
	String bAvailableBronzeYupees;
	String sAvailableSilverYupees;

	public String getbAvailableBronzeYupees() {
		return bAvailableBronzeYupees;
	}

	public String getbContributionONTax() {
		return bContributionONTax;
	}

	public String getbLearnedBonusYupees() {
		return bLearnedBonusYupees;
	}

	public String getbLearnedOnLearningCards() {
		return bLearnedOnLearningCards;
	}

	public String getbSpentBonusYupees() {
		return bSpentBonusYupees;
	}

	public String getbSpentOnLearningCards() {
		return bSpentOnLearningCards;
	}

	/**
	 * These g getters read fields declared further down. Java allows this because instance fields
	 * do not depend on their position in the text.
	 */
	public String getgAvailableGreenYupees() {
		return gAvailableGreenYupees;
	}

	public String getgContributionONTax() {
		return gContributionONTax;
	}

	public String getgLearnedBonusYupees() {
		return gLearnedBonusYupees;
	}

	public String getgLearnedOnLearningCards() {
		return gLearnedOnLearningCards;
	}

	public String getgSpentBonusYupees() {
		return gSpentBonusYupees;
	}

	public String getgSpentOnLearningCards() {
		return gSpentOnLearningCards;
	}

	public String getsAvailableSilverYupees() {
		return sAvailableSilverYupees;
	}

	public String getsContributionONTax() {
		return sContributionONTax;
	}

	public String getsLearnedBonusYupees() {
		return sLearnedBonusYupees;
	}

	public String getsLearnedOnLearningCards() {
		return sLearnedOnLearningCards;
	}

	public String getsSpentBonusYupees() {
		return sSpentBonusYupees;
	}

	public String getsSpentOnLearningCards() {
		return sSpentOnLearningCards;
	}

	public void setbAvailableBronzeYupees(String bAvailableBronzeYupees) {
		this.bAvailableBronzeYupees = bAvailableBronzeYupees;
	}

	public void setbContributionONTax(String bContributionONTax) {
		this.bContributionONTax = bContributionONTax;
	}

	public void setbLearnedBonusYupees(String bLearnedBonusYupees) {
		this.bLearnedBonusYupees = bLearnedBonusYupees;
	}

	public void setbLearnedOnLearningCards(String bLearnedOnLearningCards) {
		this.bLearnedOnLearningCards = bLearnedOnLearningCards;
	}

	public void setbSpentBonusYupees(String bSpentBonusYupees) {
		this.bSpentBonusYupees = bSpentBonusYupees;
	}

	public void setbSpentOnLearningCards(String bSpentOnLearningCards) {
		this.bSpentOnLearningCards = bSpentOnLearningCards;
	}

	public void setgAvailableGreenYupees(String gAvailableGreenYupees) {
		this.gAvailableGreenYupees = gAvailableGreenYupees;
	}

	public void setgContributionONTax(String gContributionONTax) {
		this.gContributionONTax = gContributionONTax;
	}

	public void setgLearnedBonusYupees(String gLearnedBonusYupees) {
		this.gLearnedBonusYupees = gLearnedBonusYupees;
	}

	public void setgLearnedOnLearningCards(String gLearnedOnLearningCards) {
		this.gLearnedOnLearningCards = gLearnedOnLearningCards;
	}

	public void setgSpentBonusYupees(String gSpentBonusYupees) {
		this.gSpentBonusYupees = gSpentBonusYupees;
	}

	public void setgSpentOnLearningCards(String gSpentOnLearningCards) {
		this.gSpentOnLearningCards = gSpentOnLearningCards;
	}

	public void setsAvailableSilverYupees(String sAvailableSilverYupees) {
		this.sAvailableSilverYupees = sAvailableSilverYupees;
	}

	public void setsContributionONTax(String sContributionONTax) {
		this.sContributionONTax = sContributionONTax;
	}

	public void setsLearnedBonusYupees(String sLearnedBonusYupees) {
		this.sLearnedBonusYupees = sLearnedBonusYupees;
	}

	public void setsLearnedOnLearningCards(String sLearnedOnLearningCards) {
		this.sLearnedOnLearningCards = sLearnedOnLearningCards;
	}

	public void setsSpentBonusYupees(String sSpentBonusYupees) {
		this.sSpentBonusYupees = sSpentBonusYupees;
	}

	public void setsSpentOnLearningCards(String sSpentOnLearningCards) {
		this.sSpentOnLearningCards = sSpentOnLearningCards;
	}

	/**
	 * All twelve parameters are strings, so swapping two at a call site still compiles and stores
	 * values in the wrong fields. Keep the order: five s amounts, s available, five b amounts, b
	 * available.
	 */
	public YupeeTransaction(String sLearnedOnLearningCards,
			String sLearnedBonusYupees, String sSpentOnLearningCards,
			String sSpentBonusYupees, String sContributionONTax,
			String sAvailableSilverYupees, String bLearnedOnLearningCards,
			String bLearnedBonusYupees, String bSpentOnLearningCards,
			String bSpentBonusYupees, String bContributionONTax,
			String bAvailableBronzeYupees) {
		// There is no explicit super() here, unlike the other constructor. Java inserts one, so
		// both behave the same at that step.
		this.sLearnedOnLearningCards = sLearnedOnLearningCards;
		this.sLearnedBonusYupees = sLearnedBonusYupees;
		this.sSpentOnLearningCards = sSpentOnLearningCards;
		this.sSpentBonusYupees = sSpentBonusYupees;
		this.sContributionONTax = sContributionONTax;

		this.bLearnedOnLearningCards = bLearnedOnLearningCards;
		this.bLearnedBonusYupees = bLearnedBonusYupees;
		this.bSpentOnLearningCards = bSpentOnLearningCards;
		this.bSpentBonusYupees = bSpentBonusYupees;
		this.bContributionONTax = bContributionONTax;

		this.bAvailableBronzeYupees = bAvailableBronzeYupees;
		this.sAvailableSilverYupees = sAvailableSilverYupees;
	}

	/**
	 * These initializers run in both constructors, after the superclass constructor and before the
	 * body, even though they are written after the first constructor. As a result the
	 * twelve-argument constructor leaves every g field as "" rather than null.
	 */
	String gLearnedOnLearningCards = "";
	String gLearnedBonusYupees = "";
	String gSpentOnLearningCards = "";
	String gSpentBonusYupees = "";
	String gContributionONTax = "";

	String gAvailableGreenYupees = "";

	/**
	 * Java tells this constructor apart from the other by its six arguments. It overwrites the ""
	 * defaults for the g group and leaves all twelve s and b fields null.
	 */
	public YupeeTransaction(String gLearnedOnLearningCards,
			String gLearnedBonusYupees, String gSpentOnLearningCards,
			String gSpentBonusYupees, String gContributionONTax,
			String gAvailableGreenYupees) {
		super();
		this.gLearnedOnLearningCards = gLearnedOnLearningCards;
		this.gLearnedBonusYupees = gLearnedBonusYupees;
		this.gSpentOnLearningCards = gSpentOnLearningCards;
		this.gSpentBonusYupees = gSpentBonusYupees;
		this.gContributionONTax = gContributionONTax;
		this.gAvailableGreenYupees = gAvailableGreenYupees;
	}

}

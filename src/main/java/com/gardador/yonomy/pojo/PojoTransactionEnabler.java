/*
 * Holds a decoded server reply: a result flag, success and error texts, and a list of
 * EnablerYupeeTransaction entries, each carrying six yupee figures as strings. Gson fills the
 * fields through @SerializedName, which binds each field to the JSON key given rather than to the
 * Java field name, and callers then read them through the getters. The list starts empty, so a
 * reply that omits the EnablerYupeeTransaction key leaves an empty list rather than null when Gson
 * builds this class through its no-argument constructor.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PojoTransactionEnabler {
    @SerializedName("EnablerYupeeTransaction")
    @Expose
    private List<EnablerYupeeTransaction> enablerYupeeTransaction = new ArrayList<>();

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * A primitive, so a reply that omits resultFlag reads as false rather than null.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<EnablerYupeeTransaction> getEnablerYupeeTransaction() {
        return enablerYupeeTransaction;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * Replaces the list reference outright, with no copy; passing null makes
     * getEnablerYupeeTransaction return null afterwards.
     */
    public void setEnablerYupeeTransaction(List<EnablerYupeeTransaction> enablerYupeeTransaction) {
        this.enablerYupeeTransaction = enablerYupeeTransaction;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Non-static inner class, so Java code creates one only with outer.new
     * EnablerYupeeTransaction(), tying every instance to an enclosing PojoTransactionEnabler. All
     * six figures stay strings exactly as received, so callers must parse them before doing
     * arithmetic.
     */
    public class EnablerYupeeTransaction {
        @SerializedName("BonusYupees")
        @Expose
        private String bonusYupees;

        @SerializedName("ContributionONTax")
        @Expose
        private String contributionONTax;

        @SerializedName("GAvailableGreenYupees")
        @Expose
        private String gAvailableGreenYupees;

        @SerializedName("GBonusYupeesSpent")
        @Expose
        private String gBonusYupeesSpent;

        @SerializedName("GOnLeaningCardSpent")
        @Expose
        private String gOnLeaningCardSpent;

        @SerializedName("GreenYupees")
        @Expose
        private String greenYupees;

        public String getBonusYupees() {
            return bonusYupees;
        }

        public String getContributionONTax() {
            return contributionONTax;
        }

        public String getGAvailableGreenYupees() {
            return gAvailableGreenYupees;
        }

        public String getGBonusYupeesSpent() {
            return gBonusYupeesSpent;
        }

        public String getGOnLeaningCardSpent() {
            return gOnLeaningCardSpent;
        }

        public String getGreenYupees() {
            return greenYupees;
        }

        public void setBonusYupees(String bonusYupees) {
            this.bonusYupees = bonusYupees;
        }

        public void setContributionONTax(String contributionONTax) {
            this.contributionONTax = contributionONTax;
        }

        public void setGAvailableGreenYupees(String gAvailableGreenYupees) {
            this.gAvailableGreenYupees = gAvailableGreenYupees;
        }

        public void setGBonusYupeesSpent(String gBonusYupeesSpent) {
            this.gBonusYupeesSpent = gBonusYupeesSpent;
        }

        public void setGOnLeaningCardSpent(String gOnLeaningCardSpent) {
            this.gOnLeaningCardSpent = gOnLeaningCardSpent;
        }

        public void setGreenYupees(String greenYupees) {
            this.greenYupees = greenYupees;
        }
    }
}

/*
 * Holds a JSON response that lists bonus transactions: a result flag and success message plus a
 * list of YupeeTransaction entries. Each entry is a set of strings naming a bonus and what was
 * earned. Gson fills the fields from the keys in their SerializedName annotations.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoBonusTransaction {

    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Starts null rather than empty, so a response without "yupee_transaction" leaves
     * getYupeeTransaction returning null, and callers should check for that before looping.
     */
    @SerializedName("yupee_transaction")
    @Expose
    private List<YupeeTransaction> yupeeTransaction = null;

    public String getSuccessMessage() {
        return successMessage;
    }

    public List<YupeeTransaction> getYupeeTransaction() {
        return yupeeTransaction;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setYupeeTransaction(List<YupeeTransaction> yupeeTransaction) {
        this.yupeeTransaction = yupeeTransaction;
    }

    /**
     * Inner class, so code creating one needs an enclosing PojoBonusTransaction instance.
     */
    public class YupeeTransaction {

        @SerializedName("bonusIdentifier")
        @Expose
        private String bonusIdentifier;
        @SerializedName("bonusName")
        @Expose
        private String bonusName;
        /**
         * "has_yupee_details" and "yupees_earned" arrive as strings, not as a boolean or a number,
         * so any test or sum needs the caller to parse them.
         */
        @SerializedName("has_yupee_details")
        @Expose
        private String hasYupeeDetails;
        @SerializedName("yupees_earned")
        @Expose
        private String yupeesEarned;

        public String getBonusIdentifier() {
            return bonusIdentifier;
        }

        public String getBonusName() {
            return bonusName;
        }

        public String getHasYupeeDetails() {
            return hasYupeeDetails;
        }

        public String getYupeesEarned() {
            return yupeesEarned;
        }

        public void setBonusIdentifier(String bonusIdentifier) {
            this.bonusIdentifier = bonusIdentifier;
        }

        public void setBonusName(String bonusName) {
            this.bonusName = bonusName;
        }

        public void setHasYupeeDetails(String hasYupeeDetails) {
            this.hasYupeeDetails = hasYupeeDetails;
        }

        public void setYupeesEarned(String yupeesEarned) {
            this.yupeesEarned = yupeesEarned;
        }
    }
}

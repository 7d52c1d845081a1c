/*
 * Models a reply reporting learner-side yupee movements: a result flag, success and error texts,
 * and a list of LearnerYupeeTransaction entries, each splitting its figures into a BronzeYupee
 * list and a SilverYupee list. The nesting runs three levels deep, and every level is a non-static
 * inner class, so each BronzeYupee or SilverYupee built in Java code needs a
 * LearnerYupeeTransaction instance, which in turn needs a PojoTransactionLearner. Gson binds each
 * field to the JSON key named in its @SerializedName, and callers walk from
 * getLearnerYupeeTransaction down to the per-colour getters to read the figures.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PojoTransactionLearner {
    /**
     * Starts as an empty list, so a reply that omits LearnerYupeeTransaction leaves it empty when
     * decoded through this class's no-argument constructor; an explicit JSON null still replaces
     * it with null.
     */
    @SerializedName("LearnerYupeeTransaction")
    @Expose
    private List<LearnerYupeeTransaction> learnerYupeeTransaction = new ArrayList<>();

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * Primitive, so a reply without resultFlag reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<LearnerYupeeTransaction> getLearnerYupeeTransaction() {
        return learnerYupeeTransaction;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Stores the given reference with no copy, so later edits made through the passed list show up
     * in getLearnerYupeeTransaction.
     */
    public void setLearnerYupeeTransaction(List<LearnerYupeeTransaction> learnerYupeeTransaction) {
        this.learnerYupeeTransaction = learnerYupeeTransaction;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public class LearnerYupeeTransaction {
        @SerializedName("BronzeYupee")
        @Expose
        private List<BronzeYupee> bronzeYupee = new ArrayList<>();

        @SerializedName("SilverYupees")
        @Expose
        private List<SilverYupee> silverYupees = new ArrayList<>();

        public List<BronzeYupee> getBronzeYupee() {
            return bronzeYupee;
        }

        public List<SilverYupee> getSilverYupees() {
            return silverYupees;
        }

        public void setBronzeYupee(List<BronzeYupee> bronzeYupee) {
            this.bronzeYupee = bronzeYupee;
        }

        public void setSilverYupees(List<SilverYupee> silverYupees) {
            this.silverYupees = silverYupees;
        }

        /**
         * Six bronze figures, each kept as the raw string from the reply; every JSON key carries a
         * B prefix that keeps it apart from the matching S key in SilverYupee.
         */
        public class BronzeYupee {
            @SerializedName("BAvailableBronzeYupees")
            @Expose
            private String bAvailableBronzeYupees;

            @SerializedName("BBonusYupees")
            @Expose
            private String bBonusYupees;

            @SerializedName("BBonusYupeesSpent")
            @Expose
            private String bBonusYupeesSpent;

            @SerializedName("BContributionONTax")
            @Expose
            private String bContributionONTax;

            @SerializedName("BOnLeaningCard")
            @Expose
            private String bOnLeaningCard;

            /**
             * Held as a string like its siblings, so comparing a spent value with an available one
             * means parsing both first; no numeric format is enforced here.
             */
            @SerializedName("BOnLeaningCardSpent")
            @Expose
            private String bOnLeaningCardSpent;

            public String getBAvailableBronzeYupees() {
                return bAvailableBronzeYupees;
            }

            public String getBBonusYupees() {
                return bBonusYupees;
            }

            public String getBBonusYupeesSpent() {
                return bBonusYupeesSpent;
            }

            public String getBContributionONTax() {
                return bContributionONTax;
            }

            public String getBOnLeaningCard() {
                return bOnLeaningCard;
            }

            public String getBOnLeaningCardSpent() {
                return bOnLeaningCardSpent;
            }

            public void setBAvailableBronzeYupees(String bAvailableBronzeYupees) {
                this.bAvailableBronzeYupees = bAvailableBronzeYupees;
            }

            public void setBBonusYupees(String bBonusYupees) {
                this.bBonusYupees = bBonusYupees;
            }

            public void setBBonusYupeesSpent(String bBonusYupeesSpent) {
                this.bBonusYupeesSpent = bBonusYupeesSpent;
            }

            public void setBContributionONTax(String bContributionONTax) {
                this.bContributionONTax = bContributionONTax;
            }

            public void setBOnLeaningCard(String bOnLeaningCard) {
                this.bOnLeaningCard = bOnLeaningCard;
            }

            public void setBOnLeaningCardSpent(String bOnLeaningCardSpent) {
                this.bOnLeaningCardSpent = bOnLeaningCardSpent;
            }
        }

        /**
         * Mirror of BronzeYupee with S-prefixed keys; the two classes share no supertype, so code
         * that handles both colours must call each class's own getters.
         */
        public class SilverYupee {
            @SerializedName("SAvailableSilverYupees")
            @Expose
            private String sAvailableSilverYupees;

            @SerializedName("SBonusYupees")
            @Expose
            private String sBonusYupees;

            @SerializedName("SBonusYupeesSpent")
            @Expose
            private String sBonusYupeesSpent;

            @SerializedName("SContributionONTax")
            @Expose
            private String sContributionONTax;

            @SerializedName("SOnLeaningCard")
            @Expose
            private String sOnLeaningCard;

            @SerializedName("SOnLeaningCardSpent")
            @Expose
            private String sOnLeaningCardSpent;

            public String getSAvailableSilverYupees() {
                return sAvailableSilverYupees;
            }

            public String getSBonusYupees() {
                return sBonusYupees;
            }

            public String getSBonusYupeesSpent() {
                return sBonusYupeesSpent;
            }

            public String getSContributionONTax() {
                return sContributionONTax;
            }

            public String getSOnLeaningCard() {
                return sOnLeaningCard;
            }

            public String getSOnLeaningCardSpent() {
                return sOnLeaningCardSpent;
            }

            public void setSAvailableSilverYupees(String sAvailableSilverYupees) {
                this.sAvailableSilverYupees = sAvailableSilverYupees;
            }

            public void setSBonusYupees(String sBonusYupees) {
                this.sBonusYupees = sBonusYupees;
            }

            public void setSBonusYupeesSpent(String sBonusYupeesSpent) {
                this.sBonusYupeesSpent = sBonusYupeesSpent;
            }

            public void setSContributionONTax(String sContributionONTax) {
                this.sContributionONTax = sContributionONTax;
            }

            public void setSOnLeaningCard(String sOnLeaningCard) {
                this.sOnLeaningCard = sOnLeaningCard;
            }

            public void setSOnLeaningCardSpent(String sOnLeaningCardSpent) {
                this.sOnLeaningCardSpent = sOnLeaningCardSpent;
            }
        }
    }
}

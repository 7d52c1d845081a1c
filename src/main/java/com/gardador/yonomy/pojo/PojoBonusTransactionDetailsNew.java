/*
 * Gson model for a response that carries a result flag, a success message and a list of
 * transaction rows read from the "yupee_transaction" key. Each row is a YupeeTransaction holding
 * four string values. Gson fills the fields by reflection, matching JSON keys through
 * @SerializedName. @Expose only matters when Gson is built to exclude fields without it. The
 * getters and setters read and write the fields directly.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoBonusTransactionDetailsNew {

    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("yupee_transaction")
    @Expose
    private List<YupeeTransaction> yupeeTransaction = null;


    public String getSuccessMessage() {
        return successMessage;
    }

    public List<PojoBonusTransactionDetailsNew.YupeeTransaction> getYupeeTransaction() {
        return yupeeTransaction;
    }

    /**
     * Backed by a primitive, so this returns false when the key is absent rather than failing.
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setYupeeTransaction(List<PojoBonusTransactionDetailsNew.YupeeTransaction> yupeeTransaction) {
        this.yupeeTransaction = yupeeTransaction;
    }


    /**
     * This is a non-static inner class, so code that builds a row by hand needs an outer instance
     * (outer.new YupeeTransaction()). Every value is a String, including RelationEarning, so any
     * arithmetic on it needs parsing first.
     */
    public class YupeeTransaction {

        @SerializedName("RelationEarning")
        @Expose
        private String relationEarning;
        @SerializedName("RelationImage")
        @Expose
        private String relationImage;
        @SerializedName("RelationName")
        @Expose
        private String relationName;
        @SerializedName("YupeesType")
        @Expose
        private String yupeesType;

        public String getRelationEarning() {
            return relationEarning;
        }

        public String getRelationImage() {
            return relationImage;
        }

        public String getRelationName() {
            return relationName;
        }

        public String getYupeesType() {
            return yupeesType;
        }

        public void setRelationEarning(String relationEarning) {
            this.relationEarning = relationEarning;
        }

        public void setRelationImage(String relationImage) {
            this.relationImage = relationImage;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public void setYupeesType(String yupeesType) {
            this.yupeesType = yupeesType;
        }
    }

}

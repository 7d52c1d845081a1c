/*
 * Holds a reply that lists bids: a result flag, error and success messages, and a list of Datum
 * rows, each describing one user bid in a contest pool. Gson fills everything from the upper-case
 * keys named in each @SerializedName. Every row value, amounts and dates included, stays a string.
 * Datum is a non-static inner class, so building one by hand needs an enclosing PojoInvalidBid, as
 * in reply.new Datum().
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoInvalidBid {

    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Starts as an empty ArrayList, so a newly constructed object returns an empty list instead of
     * null. setData replaces the list, and getData hands out the live list, not a copy.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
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

    public void setData(List<Datum> data) {
        this.data = data;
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
     * Field names keep the key's capitals after a lowercase first letter, such as uSERBIDID for
     * USER_BID_ID, and the accessors drop the underscores, such as getUSERBIDID. Only the key
     * strings matter to Gson.
     */
    public class Datum {

        @SerializedName("USER_BID_ID")
        @Expose
        private String uSERBIDID;
        @SerializedName("USER_CONTEST_POOL_ID")
        @Expose
        private String uSERCONTESTPOOLID;
        @SerializedName("CONTEST_POOL_ID")
        @Expose
        private String cONTESTPOOLID;
        @SerializedName("USER_ID")
        @Expose
        private String uSERID;
        @SerializedName("FULL_NAME")
        @Expose
        private String fULLNAME;
        /**
         * The amount arrives as text, so arithmetic needs a parse first. For example,
         * Double.parseDouble("10.50") gives 10.5, while a blank value throws NumberFormatException
         * and a null value throws NullPointerException at that parse.
         */
        @SerializedName("BID_AMOUNT")
        @Expose
        private String bIDAMOUNT;
        /**
         * Uniqueness is held as a string, not a boolean. This class fixes no set of allowed
         * values, so callers compare against the text they expect.
         */
        @SerializedName("IS_UNIQUE")
        @Expose
        private String iSUNIQUE;
        @SerializedName("CREATED_BY")
        @Expose
        private String cREATEDBY;
        /**
         * Both date fields are raw strings, with no parsing or format check in this class.
         */
        @SerializedName("UPDATED_DATE")
        @Expose
        private String uPDATEDDATE;
        @SerializedName("CREATED_DATE")
        @Expose
        private String cREATEDDATE;
        @SerializedName("CONTEST_SET_ID")
        @Expose
        private String cONTESTSETID;
        @SerializedName("CONTEST_ID")
        @Expose
        private String cONTESTID;

        public String getBIDAMOUNT() {
            return bIDAMOUNT;
        }

        public String getCONTESTID() {
            return cONTESTID;
        }

        public String getCONTESTPOOLID() {
            return cONTESTPOOLID;
        }

        public String getCONTESTSETID() {
            return cONTESTSETID;
        }

        public String getCREATEDBY() {
            return cREATEDBY;
        }

        public String getCREATEDDATE() {
            return cREATEDDATE;
        }

        public String getFULLNAME() {
            return fULLNAME;
        }

        public String getISUNIQUE() {
            return iSUNIQUE;
        }

        public String getUPDATEDDATE() {
            return uPDATEDDATE;
        }

        public String getUSERBIDID() {
            return uSERBIDID;
        }

        public String getUSERCONTESTPOOLID() {
            return uSERCONTESTPOOLID;
        }

        public String getUSERID() {
            return uSERID;
        }

        public void setBIDAMOUNT(String bIDAMOUNT) {
            this.bIDAMOUNT = bIDAMOUNT;
        }

        public void setCONTESTID(String cONTESTID) {
            this.cONTESTID = cONTESTID;
        }

        public void setCONTESTPOOLID(String cONTESTPOOLID) {
            this.cONTESTPOOLID = cONTESTPOOLID;
        }

        public void setCONTESTSETID(String cONTESTSETID) {
            this.cONTESTSETID = cONTESTSETID;
        }

        public void setCREATEDBY(String cREATEDBY) {
            this.cREATEDBY = cREATEDBY;
        }

        public void setCREATEDDATE(String cREATEDDATE) {
            this.cREATEDDATE = cREATEDDATE;
        }

        public void setFULLNAME(String fULLNAME) {
            this.fULLNAME = fULLNAME;
        }

        public void setISUNIQUE(String iSUNIQUE) {
            this.iSUNIQUE = iSUNIQUE;
        }

        public void setUPDATEDDATE(String uPDATEDDATE) {
            this.uPDATEDDATE = uPDATEDDATE;
        }

        public void setUSERBIDID(String uSERBIDID) {
            this.uSERBIDID = uSERBIDID;
        }

        public void setUSERCONTESTPOOLID(String uSERCONTESTPOOLID) {
            this.uSERCONTESTPOOLID = uSERCONTESTPOOLID;
        }

        public void setUSERID(String uSERID) {
            this.uSERID = uSERID;
        }

    }
}

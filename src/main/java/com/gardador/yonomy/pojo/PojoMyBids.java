/*
 * Maps a JSON response listing bids into Java objects through Gson, which reads each field from
 * its @SerializedName key by reflection. The envelope holds the result flag, two messages and the
 * data array, and each array element becomes one Datum. Every Datum field, including identifiers,
 * amount, flags and dates, is stored as a String. Callers read the parsed values through the
 * accessors; nothing is converted or checked here.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoMyBids {

    /**
     * Starts as an empty list, so a response without a "data" key leaves it empty instead of null.
     * A "data" value of JSON null still sets it to null, as does setData(null).
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<Datum>();
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * A primitive, so it is false when the key is missing or null.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    /**
     * Returns the live list, not a copy, so changes made through it show up in this object.
     */
    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * One bid entry. Being a non-static inner class, it is created in code with outerBids.new
     * Datum().
     */
    public class Datum {

        /**
         * The amount is kept as text, so JSON 150 becomes "150" and numeric comparison of bids
         * needs parsing first.
         */
        @SerializedName("BID_AMOUNT")
        @Expose
        private String bIDAMOUNT;
        @SerializedName("CONTEST_ID")
        @Expose
        private String cONTESTID;
        @SerializedName("CONTEST_POOL_ID")
        @Expose
        private String cONTESTPOOLID;
        @SerializedName("CONTEST_SET_ID")
        @Expose
        private String cONTESTSETID;
        @SerializedName("CREATED_BY")
        @Expose
        private String cREATEDBY;
        /**
         * Creation and update dates are stored as the raw text sent, without parsing.
         */
        @SerializedName("CREATED_DATE")
        @Expose
        private String cREATEDDATE;
        /**
         * Both flags are Strings, so a test takes the form "1".equals(getISUNIQUE()), which is
         * false when the field is null.
         */
        @SerializedName("IS_UNIQUE")
        @Expose
        private String iSUNIQUE;
        /**
         * Unlike its neighbours, this field name is camelCase; its accessors are getIsInsuranceBid
         * and setIsInsuranceBid.
         */
        @SerializedName("IS_INSURANCE_BID")
        @Expose
        private String isInsuranceBid;

        @SerializedName("UPDATED_DATE")
        @Expose
        private String uPDATEDDATE;
        @SerializedName("USER_BID_ID")
        @Expose
        private String uSERBIDID;
        @SerializedName("USER_CONTEST_POOL_ID")
        @Expose
        private String uSERCONTESTPOOLID;
        @SerializedName("USER_ID")
        @Expose
        private String uSERID;

        public String getBIDAMOUNT() {
            return bIDAMOUNT;
        }

        public void setBIDAMOUNT(String bIDAMOUNT) {
            this.bIDAMOUNT = bIDAMOUNT;
        }

        public String getCONTESTID() {
            return cONTESTID;
        }

        public void setCONTESTID(String cONTESTID) {
            this.cONTESTID = cONTESTID;
        }

        public String getCONTESTPOOLID() {
            return cONTESTPOOLID;
        }

        public void setCONTESTPOOLID(String cONTESTPOOLID) {
            this.cONTESTPOOLID = cONTESTPOOLID;
        }

        public String getCONTESTSETID() {
            return cONTESTSETID;
        }

        public void setCONTESTSETID(String cONTESTSETID) {
            this.cONTESTSETID = cONTESTSETID;
        }

        public String getCREATEDBY() {
            return cREATEDBY;
        }

        public void setCREATEDBY(String cREATEDBY) {
            this.cREATEDBY = cREATEDBY;
        }

        public String getCREATEDDATE() {
            return cREATEDDATE;
        }

        public void setCREATEDDATE(String cREATEDDATE) {
            this.cREATEDDATE = cREATEDDATE;
        }

        public String getISUNIQUE() {
            return iSUNIQUE;
        }

        public void setISUNIQUE(String iSUNIQUE) {
            this.iSUNIQUE = iSUNIQUE;
        }

        public String getUPDATEDDATE() {
            return uPDATEDDATE;
        }

        public void setUPDATEDDATE(String uPDATEDDATE) {
            this.uPDATEDDATE = uPDATEDDATE;
        }

        public String getUSERBIDID() {
            return uSERBIDID;
        }

        public void setUSERBIDID(String uSERBIDID) {
            this.uSERBIDID = uSERBIDID;
        }

        public String getUSERCONTESTPOOLID() {
            return uSERCONTESTPOOLID;
        }

        public void setUSERCONTESTPOOLID(String uSERCONTESTPOOLID) {
            this.uSERCONTESTPOOLID = uSERCONTESTPOOLID;
        }

        public String getUSERID() {
            return uSERID;
        }

        public void setUSERID(String uSERID) {
            this.uSERID = uSERID;
        }

        public String getIsInsuranceBid() {

            return isInsuranceBid;
        }

        public void setIsInsuranceBid(String isInsuranceBid) {
            this.isInsuranceBid = isInsuranceBid;
        }
    }
}

/*
 * Holds the decoded JSON reply that lists a user's per-deal contest results. The outer object is
 * the envelope: a result flag, error and success messages, paging text, a total, and a list of
 * Datum rows, one for each element of the "data" array. Gson fills each field from the key named
 * in its @SerializedName, and callers read the values back through the getters. Nothing here
 * checks or converts values, so any field kept as String that holds a number must be parsed by the
 * code that uses it. The setters only replace fields, so the object is mutable and has no
 * behaviour of its own.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoResultsPerUserDeal {

    /**
     * This is a primitive boolean, so a reply without "resultFlag" leaves it false rather than
     * null, unlike the boxed flag in PojoRewardBreakUp.
     */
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
     * pageInterval and totalCount are kept as the text received. Paging code must parse them
     * itself, and Integer.parseInt throws NumberFormatException on blank or non-numeric text.
     */
    @SerializedName("pageInterval")
    @Expose
    private String pageInterval;
    @SerializedName("totalCount")
    @Expose
    private String totalCount;
    /**
     * The field starts as an empty list, so getData returns an empty list instead of null when the
     * reply has no "data" key, provided the object is built through the class's no-argument
     * constructor.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<Datum>();

    /**
     * Returns the list itself, not a copy, so adding or removing rows through it changes this
     * response.
     */
    public List<Datum> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getPageInterval() {
        return pageInterval;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * Replaces the list reference outright. Passing null drops the empty-list default set on the
     * field.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPageInterval(String pageInterval) {
        this.pageInterval = pageInterval;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * One element of the "data" array. It is an inner, non-static class, so code that creates a
     * Datum needs an enclosing instance, as in response.new Datum().
     */
    public class Datum {

        @SerializedName("CONTEST_POOL_ID")
        @Expose
        private String cONTESTPOOLID;
        @SerializedName("CARD_ID")
        @Expose
        private String cARDID;
        @SerializedName("CARD_NAME")
        @Expose
        private String cARDNAME;
        @SerializedName("TEMPLATE_ID")
        @Expose
        private String tEMPLATEID;
        @SerializedName("TEMPLATE_NAME")
        @Expose
        private String tEMPLATENAME;
        @SerializedName("CONTEST_SET_ID")
        @Expose
        private String cONTESTSETID;
        @SerializedName("CONTEST_NAME_ID")
        @Expose
        private String cONTESTNAMEID;
        @SerializedName("CONTEST_ID")
        @Expose
        private String cONTESTID;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String cONTESTNAME;
        @SerializedName("NUMBER_OF_QUESTIONS")
        @Expose
        private String nUMBEROFQUESTIONS;
        @SerializedName("DISPLAY_ORDER")
        @Expose
        private String dISPLAYORDER;
        /**
         * Flag-like keys such as IS_WINNER and IS_CONTEST_FREE are held as String, not boolean.
         * Whatever text arrives is stored unchanged, and callers must compare that text
         * themselves.
         */
        @SerializedName("IS_WINNER")
        @Expose
        private String iSWINNER;
        @SerializedName("IS_CONTEST_FREE")
        @Expose
        private String iSCONTESTFREE;
        /**
         * Keys mapped to int, such as COST and the status counters below, stay 0 when the key is
         * missing, so a stored 0 cannot be told apart from an absent value.
         */
        @SerializedName("COST")
        @Expose
        private int cOST;
        @SerializedName("RESULT_DECLARE_ON")
        @Expose
        private String rESULTDECLAREON;
        @SerializedName("VIEW_LEADERBOARD")
        @Expose
        private String vIEWLEADERBOARD;
        @SerializedName("LOGO_IMAGE_PATH")
        @Expose
        private String lOGOIMAGEPATH;
        /**
         * CANCELLED, REFUND_IN_PROGRESS, FULL_REFUND_GIVEN, VIEW_TRANSACTION_HISTORY,
         * NOT_ATTEMPTED and NOT_COMPLETED are plain ints. The class does not limit them to 0 or 1,
         * so any integer received is kept as is.
         */
        @SerializedName("CANCELLED")
        @Expose
        private int cANCELLED;
        @SerializedName("REFUND_IN_PROGRESS")
        @Expose
        private int rEFUNDINPROGRESS;
        @SerializedName("FULL_REFUND_GIVEN")
        @Expose
        private int fULLREFUNDGIVEN;
        @SerializedName("VIEW_TRANSACTION_HISTORY")
        @Expose
        private int vIEWTRANSACTIONHISTORY;
        @SerializedName("NOT_ATTEMPTED")
        @Expose
        private int nOTATTEMPTED;
        @SerializedName("NOT_COMPLETED")
        @Expose
        private int nOTCOMPLETED;
        /**
         * A float keeps only about seven significant digits. For example, a pool of 12345678.9 is
         * stored as 12345679.0, and getWINNINGPOOL returns that rounded value.
         */
        @SerializedName("WINNING_POOL")
        @Expose
        private float wINNINGPOOL;
        @SerializedName("WINNERS")
        @Expose
        private String wINNERS;
        @SerializedName("MY_EARNING")
        @Expose
        private int mYEARNING;


        /**
         * Unlike the other fields, this one has a camel-case Java name, yet the JSON key it reads
         * is still EARNING_POOL_CURRENCY from the annotation.
         */
        @SerializedName("EARNING_POOL_CURRENCY")
        @Expose
        private String earningPoolCurrency;

        public String getEarningPoolCurrency() {
            return earningPoolCurrency;
        }

        public void setEarningPoolCurrency(String earningPoolCurrency) {
            this.earningPoolCurrency = earningPoolCurrency;
        }

        public String getCONTESTPOOLID() {
            return cONTESTPOOLID;
        }

        public String getCARDID() {
            return cARDID;
        }

        public String getCARDNAME() {
            return cARDNAME;
        }

        public String getTEMPLATEID() {
            return tEMPLATEID;
        }

        public String getTEMPLATENAME() {
            return tEMPLATENAME;
        }

        public String getCONTESTSETID() {
            return cONTESTSETID;
        }

        public String getCONTESTNAMEID() {
            return cONTESTNAMEID;
        }

        public String getCONTESTID() {
            return cONTESTID;
        }

        public String getCONTESTNAME() {
            return cONTESTNAME;
        }

        public String getNUMBEROFQUESTIONS() {
            return nUMBEROFQUESTIONS;
        }

        public String getDISPLAYORDER() {
            return dISPLAYORDER;
        }

        public String getISWINNER() {
            return iSWINNER;
        }

        public String getISCONTESTFREE() {
            return iSCONTESTFREE;
        }

        public int getCOST() {
            return cOST;
        }

        public String getRESULTDECLAREON() {
            return rESULTDECLAREON;
        }

        public String getVIEWLEADERBOARD() {
            return vIEWLEADERBOARD;
        }

        public String getLOGOIMAGEPATH() {
            return lOGOIMAGEPATH;
        }

        public int getCANCELLED() {
            return cANCELLED;
        }

        public int getREFUNDINPROGRESS() {
            return rEFUNDINPROGRESS;
        }

        public int getFULLREFUNDGIVEN() {
            return fULLREFUNDGIVEN;
        }

        public int getVIEWTRANSACTIONHISTORY() {
            return vIEWTRANSACTIONHISTORY;
        }

        public int getNOTATTEMPTED() {
            return nOTATTEMPTED;
        }

        public int getNOTCOMPLETED() {
            return nOTCOMPLETED;
        }

        public float getWINNINGPOOL() {
            return wINNINGPOOL;
        }

        public String getWINNERS() {
            return wINNERS;
        }

        public int getMYEARNING() {
            return mYEARNING;
        }

        public void setCONTESTPOOLID(String cONTESTPOOLID) {
            this.cONTESTPOOLID = cONTESTPOOLID;
        }

        public void setCARDID(String cARDID) {
            this.cARDID = cARDID;
        }

        public void setCARDNAME(String cARDNAME) {
            this.cARDNAME = cARDNAME;
        }

        public void setTEMPLATEID(String tEMPLATEID) {
            this.tEMPLATEID = tEMPLATEID;
        }

        public void setTEMPLATENAME(String tEMPLATENAME) {
            this.tEMPLATENAME = tEMPLATENAME;
        }

        public void setCONTESTSETID(String cONTESTSETID) {
            this.cONTESTSETID = cONTESTSETID;
        }

        public void setCONTESTNAMEID(String cONTESTNAMEID) {
            this.cONTESTNAMEID = cONTESTNAMEID;
        }

        public void setCONTESTID(String cONTESTID) {
            this.cONTESTID = cONTESTID;
        }

        public void setCONTESTNAME(String cONTESTNAME) {
            this.cONTESTNAME = cONTESTNAME;
        }

        public void setNUMBEROFQUESTIONS(String nUMBEROFQUESTIONS) {
            this.nUMBEROFQUESTIONS = nUMBEROFQUESTIONS;
        }

        public void setDISPLAYORDER(String dISPLAYORDER) {
            this.dISPLAYORDER = dISPLAYORDER;
        }

        public void setISWINNER(String iSWINNER) {
            this.iSWINNER = iSWINNER;
        }

        public void setISCONTESTFREE(String iSCONTESTFREE) {
            this.iSCONTESTFREE = iSCONTESTFREE;
        }

        public void setCOST(int cOST) {
            this.cOST = cOST;
        }

        public void setRESULTDECLAREON(String rESULTDECLAREON) {
            this.rESULTDECLAREON = rESULTDECLAREON;
        }

        public void setVIEWLEADERBOARD(String vIEWLEADERBOARD) {
            this.vIEWLEADERBOARD = vIEWLEADERBOARD;
        }

        public void setLOGOIMAGEPATH(String lOGOIMAGEPATH) {
            this.lOGOIMAGEPATH = lOGOIMAGEPATH;
        }

        public void setCANCELLED(int cANCELLED) {
            this.cANCELLED = cANCELLED;
        }

        public void setREFUNDINPROGRESS(int rEFUNDINPROGRESS) {
            this.rEFUNDINPROGRESS = rEFUNDINPROGRESS;
        }

        public void setFULLREFUNDGIVEN(int fULLREFUNDGIVEN) {
            this.fULLREFUNDGIVEN = fULLREFUNDGIVEN;
        }

        public void setVIEWTRANSACTIONHISTORY(int vIEWTRANSACTIONHISTORY) {
            this.vIEWTRANSACTIONHISTORY = vIEWTRANSACTIONHISTORY;
        }

        public void setNOTATTEMPTED(int nOTATTEMPTED) {
            this.nOTATTEMPTED = nOTATTEMPTED;
        }

        public void setNOTCOMPLETED(int nOTCOMPLETED) {
            this.nOTCOMPLETED = nOTCOMPLETED;
        }

        public void setWINNINGPOOL(float wINNINGPOOL) {
            this.wINNINGPOOL = wINNINGPOOL;
        }

        public void setWINNERS(String wINNERS) {
            this.wINNERS = wINNERS;
        }

        public void setMYEARNING(int mYEARNING) {
            this.mYEARNING = mYEARNING;
        }

    }

}

/*
 * Maps one JSON response that lists contest pools into Java objects through Gson, which reads each
 * @SerializedName key and writes the value straight into the field by reflection, so the getters
 * and setters play no part in parsing. The outer object carries the result flag, the two message
 * strings and the data array, and each array element becomes one Contest. Nothing here validates,
 * converts or links values: numbers, flags and dates stay as whatever String or Integer the field
 * type allows. Callers read them through the accessors once parsing is done.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for the response; its four fields sit at the top level of the JSON object, beside the
 * data array.
 */
public class PojoMyActivePools {

    /**
     * Left null when the response has no "data" key or sends it as null, so callers must check for
     * null before iterating. An empty JSON array gives an empty list instead, and elements keep
     * the order of the JSON array.
     */
    @SerializedName("data")
    @Expose
    private List<Contest> data = null;
    /**
     * Both message fields stay null when their keys are absent. Nothing in this class ties either
     * of them to resultFlag, so a response may carry both, one or neither.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * A primitive, so a missing "resultFlag" key or a JSON null leaves it false rather than null;
     * true can only come from the response or from the setter.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    /**
     * Returns the stored list itself, so adding or removing elements through the returned
     * reference changes this response object.
     */
    public List<Contest> getData() {
        return data;
    }

    public void setData(List<Contest> data) {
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
     * One element of the data array. As a non-static inner class, creating one with new in code
     * needs an enclosing instance, written outer.new Contest().
     */
    public class Contest {


        @SerializedName("CONTEST_ID")
        @Expose
        private String cONTESTID;
        @SerializedName("CONTEST_POOL_ID")
        @Expose
        private String cONTESTPOOLID;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String cONTESTNAME;
        @SerializedName("CONTEST_SET_ID")
        @Expose
        private String cONTESTSETID;
        /**
         * Kept as text even when the server sends a number: Gson stores JSON 10 as "10", 10.50 as
         * "10.50" and true as "true". Any arithmetic needs the caller to parse it first; for
         * example, Integer.parseInt(getCOST()) throws on null or on "10.50".
         */
        @SerializedName("COST")
        @Expose
        private String cOST;
        @SerializedName("JOIN_PLUS_POOL_ID")
        @Expose
        private String jOINPLUSPOOLID;
        @SerializedName("LABEL_TEXT")
        @Expose
        private String lABELTEXT;
        @SerializedName("LOGO_IMAGE_PATH")
        @Expose
        private String lOGOIMAGEPATH;
        /**
         * Spot counts are Strings as well, so comparing joined spots against total spots means
         * parsing both first. As text, "9".compareTo("10") is positive, which is the wrong order
         * for numbers.
         */
        @SerializedName("NUMBER_OF_SPOTS_JOIN")
        @Expose
        private String nUMBEROFSPOTSJOIN;
        @SerializedName("NUMBER_OF_SPOTS")
        @Expose
        private String nUMBEROFSPOTS;
        /**
         * The date text is stored exactly as received, with no parsing or time zone handling here.
         */
        @SerializedName("RESULT_DECLARE_ON")
        @Expose
        private String rESULTDECLAREON;
        @SerializedName("TOTAL_EARNING_POOL")
        @Expose
        private String tOTALEARNINGPOOL;
        @SerializedName("WINNING_POOL")
        @Expose
        private String wINNINGPOOL;
        @SerializedName("DISPLAY_ORDER")
        @Expose
        private String dISPLAYORDER;
        /**
         * A boxed Integer, like the other Integer fields down to FULL_REFUND_GIVEN, so a missing
         * key gives null. A test such as getAWAITINGRESULTS() == 1 unboxes and throws
         * NullPointerException on null, while Integer.valueOf(1).equals(getAWAITINGRESULTS())
         * simply returns false.
         */
        @SerializedName("AWAITING_RESULTS")
        @Expose
        private Integer aWAITINGRESULTS;
        @SerializedName("RESUME_EARNING")
        @Expose
        private Integer rESUMEEARNING;
        @SerializedName("REFUND_IN_PROGRESS")
        @Expose
        private Integer rEFUNDINPROGRESS;
        @SerializedName("CANCELLED")
        @Expose
        private Integer cANCELLED;
        @SerializedName("FULL_REFUND_GIVEN")
        @Expose
        private Integer fULLREFUNDGIVEN;

        /**
         * Also an Integer. A quoted JSON value such as "1" still parses to 1, but text that is not
         * a whole number, such as "yes" or "", makes the whole response fail to parse.
         */
        @SerializedName("VIEW_LEADERBOARD")
        @Expose
        private Integer vIEWLEADERBOARD;

        @SerializedName("VIEW_TRANSACTION_HISTORY")
        @Expose
        private Integer vIEWTRANSACTIONHISTORY;

        /**
         * A String, unlike the Integer fields around it, so checks are string comparisons such as
         * "1".equals(getNotAttempted()). That is false for null, and also for a JSON 1.0, which is
         * stored as "1.0".
         */
        @SerializedName("NOT_ATTEMPTED")
        @Expose
        private String notAttempted;

        @SerializedName("CONTEST_TYPE_ID")
        @Expose
        private String contestTypeId;

        /**
         * The joining label arrives split into separate date, time and text strings; nothing here
         * combines them.
         */
        @SerializedName("JOINING_LABEL_DATE")
        @Expose
        private String jOININGLABELDATE;
        @SerializedName("JOINING_LABEL_TIME")
        @Expose
        private String jOININGLABELTIME;
        @SerializedName("JOINING_LABEL_TEXT")
        @Expose
        private String jOININGLABELTEXT;
        @SerializedName("END_TIME")
        @Expose
        private String eNDTIME;
        @SerializedName("NUMBER_OF_QUESTIONS")
        @Expose
        private String nUMBEROFQUESTIONS;
        /**
         * The interval stays a String; a caller that needs a number must parse it itself.
         */
        @SerializedName("PAGE_INTERVAL")
        @Expose
        private String pageInterval;
        @SerializedName("BUTTON_TEXT")
        @Expose
        private String bUTTONTEXT;
        /**
         * The field name is identical to its JSON key, unlike its neighbours, and the accessors
         * keep the same spelling.
         */
        @SerializedName("PLAY_BUTTON_STATUS")
        @Expose
        private String PLAY_BUTTON_STATUS;

        /**
         * IS_WINNER, MY_EARNING, IS_MONEY_TRANSFER and START_EARNING are Integers too and follow
         * the same null rule as the Integer fields above.
         */
        @SerializedName("IS_WINNER")
        @Expose
        private Integer iSWINNER;

        @SerializedName("MESSAGE")
        @Expose
        private String mESSAGE;

        @SerializedName("WINNERS")
        @Expose
        private String wINNERS;


        @SerializedName("CLAIM_TERMS_CONDITION")
        @Expose
        private String claimTermsCondition;

        /**
         * A whole-number field: JSON 25 or "25" both give 25. A value of 12.5 is not integral and
         * makes parsing of the entire response fail, not just this contest.
         */
        @SerializedName("MY_EARNING")
        @Expose
        private Integer mYEARNING;

        @SerializedName("IS_MONEY_TRANSFER")
        @Expose
        private Integer iSMONEYTRANSFER;

        @SerializedName("USER_TRANSACTION_ID")
        @Expose
        private String userTransactionId;

        @SerializedName("TRANSACTION_ERROR_CODE")
        @Expose
        private String transactionErrorCode;

        @SerializedName("TRANSACTION_ERROR_MESSAGE")
        @Expose
        private String transactionErrorMessage;
        /**
         * A count kept as text, so a JSON 7 arrives as "7".
         */
        @SerializedName("TOTAL_COUNT")
        @Expose
        private String totalCount;

        /**
         * The blank line does not detach the annotations; both still apply to this field.
         */
        @SerializedName("START_EARNING")
        @Expose

        private Integer sTARTEARNING;

        @SerializedName("CONTEST_NAME_ID")
        @Expose
        private String contestNameId;

        @SerializedName("MINIMUM_SPOTS")
        @Expose
        private String mINIMUMSPOTS;

        /**
         * Currency text is stored as received and is not linked to any amount field in this class.
         */
        @SerializedName("EARNING_POOL_CURRENCY")
        @Expose
        private String earningPoolcurrency;

        @SerializedName("NUMBER_OF_POOLS")
        @Expose
        private String nUMBEROFPOOLS;

        @SerializedName("USER_CONTEST_POOL_ID")
        @Expose
        private String userContestPoolId;

        /**
         * Starts as "0" when an instance is created with new. A JSON null or a null passed to the
         * setter replaces it with null.
         */
        @SerializedName("IS_CONTEST_FREE")
        @Expose
        private String IS_CONTEST_FREE = "0";

        /**
         * Each accessor below only reads or writes its matching field, with no checks. Their order
         * differs from the field order, so find a pair by name.
         */
        public Integer getAWAITINGRESULTS() {
            return aWAITINGRESULTS;
        }

        public void setAWAITINGRESULTS(Integer aWAITINGRESULTS) {
            this.aWAITINGRESULTS = aWAITINGRESULTS;
        }

        public String getBUTTONTEXT() {
            return bUTTONTEXT;
        }

        public void setBUTTONTEXT(String bUTTONTEXT) {
            this.bUTTONTEXT = bUTTONTEXT;
        }

        public Integer getCANCELLED() {
            return cANCELLED;
        }

        public void setCANCELLED(Integer cANCELLED) {
            this.cANCELLED = cANCELLED;
        }

        public String getCONTESTID() {
            return cONTESTID;
        }

        public void setCONTESTID(String cONTESTID) {
            this.cONTESTID = cONTESTID;
        }

        public String getCONTESTNAME() {
            return cONTESTNAME;
        }

        public void setCONTESTNAME(String cONTESTNAME) {
            this.cONTESTNAME = cONTESTNAME;
        }

        public String getCONTESTSETID() {
            return cONTESTSETID;
        }

        public void setCONTESTSETID(String cONTESTSETID) {
            this.cONTESTSETID = cONTESTSETID;
        }

        public String getCOST() {
            return cOST;
        }

        public void setCOST(String cOST) {
            this.cOST = cOST;
        }

        public String getClaimTermsCondition() {
            return claimTermsCondition;
        }

        public void setClaimTermsCondition(String claimTermsCondition) {
            this.claimTermsCondition = claimTermsCondition;
        }

        public String getDISPLAYORDER() {
            return dISPLAYORDER;
        }

        public void setDISPLAYORDER(String dISPLAYORDER) {
            this.dISPLAYORDER = dISPLAYORDER;
        }

        public String getENDTIME() {
            return eNDTIME;
        }

        public void setENDTIME(String eNDTIME) {
            this.eNDTIME = eNDTIME;
        }

        public Integer getFULLREFUNDGIVEN() {
            return fULLREFUNDGIVEN;
        }

        public void setFULLREFUNDGIVEN(Integer fULLREFUNDGIVEN) {
            this.fULLREFUNDGIVEN = fULLREFUNDGIVEN;
        }

        public Integer getISMONEYTRANSFER() {
            return iSMONEYTRANSFER;
        }

        public void setISMONEYTRANSFER(Integer iSMONEYTRANSFER) {
            this.iSMONEYTRANSFER = iSMONEYTRANSFER;
        }

        public Integer getISWINNER() {
            return iSWINNER;
        }

        public void setISWINNER(Integer iSWINNER) {
            this.iSWINNER = iSWINNER;
        }

        public String getJOININGLABELTEXT() {
            return jOININGLABELTEXT;
        }

        public void setJOININGLABELTEXT(String jOININGLABELTEXT) {
            this.jOININGLABELTEXT = jOININGLABELTEXT;
        }

        public String getJOINPLUSPOOLID() {
            return jOINPLUSPOOLID;
        }

        public void setJOINPLUSPOOLID(String jOINPLUSPOOLID) {
            this.jOINPLUSPOOLID = jOINPLUSPOOLID;
        }

        public String getLABELTEXT() {
            return lABELTEXT;
        }

        public void setLABELTEXT(String lABELTEXT) {
            this.lABELTEXT = lABELTEXT;
        }

        public String getLOGOIMAGEPATH() {
            return lOGOIMAGEPATH;
        }

        public void setLOGOIMAGEPATH(String lOGOIMAGEPATH) {
            this.lOGOIMAGEPATH = lOGOIMAGEPATH;
        }

        public String getMESSAGE() {
            return mESSAGE;
        }

        public void setMESSAGE(String mESSAGE) {
            this.mESSAGE = mESSAGE;
        }

        public Integer getMYEARNING() {
            return mYEARNING;
        }

        public void setMYEARNING(Integer mYEARNING) {
            this.mYEARNING = mYEARNING;
        }

        public String getNUMBEROFPOOLS() {
            return nUMBEROFPOOLS;
        }

        public void setNUMBEROFPOOLS(String nUMBEROFPOOLS) {
            this.nUMBEROFPOOLS = nUMBEROFPOOLS;
        }

        public String getNUMBEROFQUESTIONS() {
            return nUMBEROFQUESTIONS;
        }

        public void setNUMBEROFQUESTIONS(String nUMBEROFQUESTIONS) {
            this.nUMBEROFQUESTIONS = nUMBEROFQUESTIONS;
        }

        public String getNUMBEROFSPOTS() {
            return nUMBEROFSPOTS;
        }

        public void setNUMBEROFSPOTS(String nUMBEROFSPOTS) {
            this.nUMBEROFSPOTS = nUMBEROFSPOTS;
        }

        public String getNUMBEROFSPOTSJOIN() {
            return nUMBEROFSPOTSJOIN;
        }

        public void setNUMBEROFSPOTSJOIN(String nUMBEROFSPOTSJOIN) {
            this.nUMBEROFSPOTSJOIN = nUMBEROFSPOTSJOIN;
        }

        /**
         * The getter keeps the field's underscore spelling, so callers write
         * getPLAY_BUTTON_STATUS().
         */
        public String getPLAY_BUTTON_STATUS() {
            return PLAY_BUTTON_STATUS;
        }

        public void setPLAY_BUTTON_STATUS(String PLAY_BUTTON_STATUS) {
            this.PLAY_BUTTON_STATUS = PLAY_BUTTON_STATUS;
        }

        public String getPageInterval() {
            return pageInterval;
        }

        public void setPageInterval(String pageInterval) {
            this.pageInterval = pageInterval;
        }

        public Integer getREFUNDINPROGRESS() {
            return rEFUNDINPROGRESS;
        }

        public void setREFUNDINPROGRESS(Integer rEFUNDINPROGRESS) {
            this.rEFUNDINPROGRESS = rEFUNDINPROGRESS;
        }

        public String getRESULTDECLAREON() {
            return rESULTDECLAREON;
        }

        public void setRESULTDECLAREON(String rESULTDECLAREON) {
            this.rESULTDECLAREON = rESULTDECLAREON;
        }

        public Integer getRESUMEEARNING() {
            return rESUMEEARNING;
        }

        public void setRESUMEEARNING(Integer rESUMEEARNING) {
            this.rESUMEEARNING = rESUMEEARNING;
        }

        public String getTOTALEARNINGPOOL() {
            return tOTALEARNINGPOOL;
        }

        public void setTOTALEARNINGPOOL(String tOTALEARNINGPOOL) {
            this.tOTALEARNINGPOOL = tOTALEARNINGPOOL;
        }

        public String getWINNINGPOOL() {
            return wINNINGPOOL;
        }

        public void setWINNINGPOOL(String wINNINGPOOL) {
            this.wINNINGPOOL = wINNINGPOOL;
        }

        /**
         * Unlike most getters, this name keeps the field's lowercase first letter:
         * getcONTESTPOOLID.
         */
        public String getcONTESTPOOLID() {
            return cONTESTPOOLID;
        }

        public void setcONTESTPOOLID(String cONTESTPOOLID) {
            this.cONTESTPOOLID = cONTESTPOOLID;
        }

        public Integer getVIEWLEADERBOARD() {
            return vIEWLEADERBOARD;
        }

        public void setVIEWLEADERBOARD(Integer vIEWLEADERBOARD) {
            this.vIEWLEADERBOARD = vIEWLEADERBOARD;
        }

        public Integer getVIEWTRANSACTIONHISTORY() {
            return vIEWTRANSACTIONHISTORY;
        }

        public void setVIEWTRANSACTIONHISTORY(Integer vIEWTRANSACTIONHISTORY) {
            this.vIEWTRANSACTIONHISTORY = vIEWTRANSACTIONHISTORY;
        }

        public String getNotAttempted() {
            return notAttempted;
        }

        public void setNotAttempted(String notAttempted) {
            this.notAttempted = notAttempted;
        }

        public String getContestTypeId() {
            return contestTypeId;
        }

        public void setContestTypeId(String contestTypeId) {
            this.contestTypeId = contestTypeId;
        }

        /**
         * The joining date and time accessors likewise keep the lowercase j, as does
         * getmINIMUMSPOTS further down.
         */
        public String getjOININGLABELDATE() {
            return jOININGLABELDATE;
        }

        public void setjOININGLABELDATE(String jOININGLABELDATE) {
            this.jOININGLABELDATE = jOININGLABELDATE;
        }

        public String getjOININGLABELTIME() {
            return jOININGLABELTIME;
        }

        public void setjOININGLABELTIME(String jOININGLABELTIME) {
            this.jOININGLABELTIME = jOININGLABELTIME;
        }

        public String getWINNERS() {
            return wINNERS;
        }

        public void setWINNERS(String wINNERS) {
            this.wINNERS = wINNERS;
        }

        public String getUserTransactionId() {
            return userTransactionId;
        }

        public void setUserTransactionId(String userTransactionId) {
            this.userTransactionId = userTransactionId;
        }

        public String getTransactionErrorCode() {
            return transactionErrorCode;
        }

        public void setTransactionErrorCode(String transactionErrorCode) {
            this.transactionErrorCode = transactionErrorCode;
        }

        public String getTransactionErrorMessage() {
            return transactionErrorMessage;
        }

        public void setTransactionErrorMessage(String transactionErrorMessage) {
            this.transactionErrorMessage = transactionErrorMessage;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public Integer getSTARTEARNING() {
            return sTARTEARNING;
        }

        public void setSTARTEARNING(Integer sTARTEARNING) {
            this.sTARTEARNING = sTARTEARNING;
        }

        public String getContestNameId() {
            return contestNameId;
        }

        public void setContestNameId(String contestNameId) {
            this.contestNameId = contestNameId;
        }

        public String getmINIMUMSPOTS() {
            return mINIMUMSPOTS;
        }

        public void setmINIMUMSPOTS(String mINIMUMSPOTS) {
            this.mINIMUMSPOTS = mINIMUMSPOTS;
        }

        public String getEarningPoolcurrency() {
            return earningPoolcurrency;
        }

        public void setEarningPoolcurrency(String earningPoolcurrency) {
            this.earningPoolcurrency = earningPoolcurrency;
        }

        public String getUserContestPoolId() {
            return userContestPoolId;
        }

        public void setUserContestPoolId(String userContestPoolId) {
            this.userContestPoolId = userContestPoolId;
        }
        
         /**
          * Returns the initial "0" only for an instance created with new that has not yet been
          * given another value.
          */
         public String getIS_CONTEST_FREE() {
            return IS_CONTEST_FREE;
        }

        /**
         * Accepts any String, including null; no check limits it to "0" or any other value.
         */
        public void setIS_CONTEST_FREE(String IS_CONTEST_FREE) {
            this.IS_CONTEST_FREE = IS_CONTEST_FREE;
        }
    }
}

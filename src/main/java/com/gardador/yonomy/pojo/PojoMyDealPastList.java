/*
 * Holds the parsed form of a JSON response that lists past deal entries. Gson fills the outer
 * object's status fields and its "data" array, and each element of that array becomes one Datum.
 * The mapping from fields to keys rests entirely on @SerializedName, so the Java field names can
 * change freely, but the quoted key strings must match the payload exactly. The @Expose marks
 * matter only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation; every
 * field here carries one, so such a Gson reads all of them. Nothing is validated or derived, and
 * values pass through the setters and getters unchanged, in any call order.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the request outcome as resultFlag plus two message strings beside the list; the class
 * does not tie them together, so which message is filled for a given flag depends only on the
 * payload.
 */
public class PojoMyDealPastList {

    /**
     * Starts as an empty ArrayList, so a payload that omits the "data" key leaves zero entries
     * rather than null.
     */
    @SerializedName("data")
    @Expose
    private List<PojoMyDealPastList.Datum> data = new ArrayList<PojoMyDealPastList.Datum>();
    /**
     * Has no default, so it stays null whenever the payload omits "errorMessage".
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so a payload without "resultFlag" reads as false and cannot be told apart
     * from an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    /**
     * Stays null when the payload omits "successMessage".
     */
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * @return The data
     */
    public List<PojoMyDealPastList.Datum> getData() {
        // Returns the held list itself rather than a copy, so adding or removing entries through
        // it changes this object's contents.
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<PojoMyDealPastList.Datum> data) {
        // Stores the reference as given; passing null replaces the empty default, and later
        // getData() callers then receive null.
        this.data = data;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The resultFlag
     */
    public boolean isResultFlag() {
        // Uses the is-prefix form, while PojoMyDealsUpcomingAreas exposes the same "resultFlag"
        // key through getResultFlag, so code handling both types calls different method names.
        return resultFlag;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    /**
     * One element of the "data" array. It is a non-static inner class, so code that creates one
     * with new must do it through an enclosing instance, as outer.new Datum(). The int fields read
     * as 0 when their key is missing, while the String fields read as null.
     */
    public class Datum {

        /**
         * An int, so a missing "AWAITING_RESULTS" key yields 0 rather than null.
         */
        @SerializedName("AWAITING_RESULTS")
        @Expose
        private int aWAITINGRESULTS;
        /**
         * Uses a camel-case Java name unlike its neighbours, but the mapping still comes only from
         * the annotation key "ACTION_TO_PERFORM".
         */
        @SerializedName("ACTION_TO_PERFORM")
        @Expose
        private String actionToPerform;
        @SerializedName("BUTTON_TEXT")
        @Expose
        private String bUTTONTEXT;
        @SerializedName("CANCELLED")
        @Expose
        private int cANCELLED;
        @SerializedName("CLAIM_TERMS_CONDITION")
        @Expose
        private String cLAIMTERMSCONDITION;
        @SerializedName("CONTEST_ID")
        @Expose
        private String cONTESTID;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String cONTESTNAME;
        @SerializedName("CONTEST_NAME_ID")
        @Expose
        private String cONTESTNAMEID;
        @SerializedName("CONTEST_POOL_ID")
        @Expose
        private String cONTESTPOOLID;
        @SerializedName("CONTEST_SET_ID")
        @Expose
        private String cONTESTSETID;
        /**
         * Kept as text even though the key names an amount, so any arithmetic or comparison needs
         * the caller to parse it first; Integer.parseInt or Double.parseDouble throws on null or
         * non-numeric text.
         */
        @SerializedName("COST")
        @Expose
        private String cOST;
        @SerializedName("DISPLAY_ORDER")
        @Expose
        private String dISPLAYORDER;
        /**
         * Stored as the raw string from the payload; no date format is applied here, so parsing
         * and time-zone handling fall to the caller.
         */
        @SerializedName("END_TIME")
        @Expose
        private String eNDTIME;
        /**
         * Sits out of the alphabetical field order, and its accessors sit at the end of the class,
         * but it maps like every other field through its annotation key.
         */
        @SerializedName("EARNING_POOL_CURRENCY")
        @Expose
        private String earningPoolCurrency;
        /**
         * An int, so a missing "FULL_REFUND_GIVEN" key reads as 0.
         */
        @SerializedName("FULL_REFUND_GIVEN")
        @Expose
        private int fULLREFUNDGIVEN;
        /**
         * A yes-or-no style key held as a String rather than a boolean, so checks compare text; a
         * missing key gives null, and calling equals on that null throws NullPointerException.
         */
        @SerializedName("IS_CONTEST_FREE")
        @Expose
        private String iSCONTESTFREE;
        @SerializedName("IS_MONEY_TRANSFER")
        @Expose
        private String iSMONEYTRANSFER;
        /**
         * Also a String, so whatever text the payload sends is kept as is and interpreted by the
         * caller.
         */
        @SerializedName("IS_WINNER")
        @Expose
        private String iSWINNER;
        @SerializedName("JOIN_PLUS_POOL_ID")
        @Expose
        private String jOINPLUSPOOLID;
        @SerializedName("LOGO_IMAGE_PATH")
        @Expose
        private String lOGOIMAGEPATH;
        @SerializedName("MESSAGE")
        @Expose
        private String mESSAGE;
        @SerializedName("MINIMUM_SPOTS")
        @Expose
        private String mINIMUMSPOTS;
        /**
         * Held as an int, while COST and WINNING_POOL are Strings, so a JSON value with a
         * fractional part here fails to parse into the field.
         */
        @SerializedName("MY_EARNING")
        @Expose
        private int mYEARNING;
        /**
         * An int, so a missing "NOT_ATTEMPTED" key reads as 0.
         */
        @SerializedName("NOT_ATTEMPTED")
        @Expose
        private int nOTATTEMPTED;
        /**
         * An int, so a missing "NOT_COMPLETED" key reads as 0.
         */
        @SerializedName("NOT_COMPLETED")
        @Expose
        private int nOTCOMPLETED;
        @SerializedName("NUMBER_OF_POOLS")
        @Expose
        private String nUMBEROFPOOLS;
        @SerializedName("NUMBER_OF_QUESTIONS")
        @Expose
        private String nUMBEROFQUESTIONS;
        /**
         * This count and NUMBER_OF_SPOTS_JOIN both arrive as text. Combining them numerically, for
         * example "10" and "7", needs Integer.parseInt on each to get 10 and 7, because string +
         * would give "107".
         */
        @SerializedName("NUMBER_OF_SPOTS")
        @Expose
        private String nUMBEROFSPOTS;
        @SerializedName("NUMBER_OF_SPOTS_JOIN")
        @Expose
        private String nUMBEROFSPOTSJOIN;
        /**
         * Delivered on each element rather than once on the outer object, so every Datum carries
         * its own copy and it reads as 0 when absent.
         */
        @SerializedName("PAGE_INTERVAL")
        @Expose
        private int pAGEINTERVAL;
        /**
         * An int, so a missing "REFUND_IN_PROGRESS" key reads as 0.
         */
        @SerializedName("REFUND_IN_PROGRESS")
        @Expose
        private int rEFUNDINPROGRESS;
        /**
         * A raw string with no date parsing applied, like END_TIME.
         */
        @SerializedName("RESULT_DECLARE_ON")
        @Expose
        private String rESULTDECLAREON;
        /**
         * Also per element rather than on the outer object; it is an int, so it reads as 0 when
         * the key is absent.
         */
        @SerializedName("TOTAL_COUNT")
        @Expose
        private int tOTALCOUNT;
        /**
         * This code and TRANSACTION_ERROR_MESSAGE are both plain Strings and stay null unless the
         * payload supplies them.
         */
        @SerializedName("TRANSACTION_ERROR_CODE")
        @Expose
        private String tRANSACTIONERRORCODE;
        @SerializedName("TRANSACTION_ERROR_MESSAGE")
        @Expose
        private String tRANSACTIONERRORMESSAGE;
        @SerializedName("USER_CONTEST_POOL_ID")
        @Expose
        private String uSERCONTESTPOOLID;
        @SerializedName("USER_TRANSACTION_ID")
        @Expose
        private String uSERTRANSACTIONID;
        /**
         * This flag and VIEW_TRANSACTION_HISTORY are ints, so a missing key reads as 0, the same
         * as an explicit 0.
         */
        @SerializedName("VIEW_LEADERBOARD")
        @Expose
        private int vIEWLEADERBOARD;
        @SerializedName("VIEW_TRANSACTION_HISTORY")
        @Expose
        private int vIEWTRANSACTIONHISTORY;
        @SerializedName("WINNERS")
        @Expose
        private String wINNERS;
        @SerializedName("WINNING_POOL")
        @Expose
        private String wINNINGPOOL;

        /**
         * @return The aWAITINGRESULTS
         */
        public int getAWAITINGRESULTS() {
            // Returns the primitive value, so callers never need a null check, but they also
            // cannot detect a missing key.
            return aWAITINGRESULTS;
        }

        /**
         * @param aWAITINGRESULTS The AWAITING_RESULTS
         */
        public void setAWAITINGRESULTS(int aWAITINGRESULTS) {
            this.aWAITINGRESULTS = aWAITINGRESULTS;
        }

        /**
         * @return The actionToPerform
         */
        public String getActionToPerform() {
            return actionToPerform;
        }

        /**
         * @param actionToPerform The ACTION_TO_PERFORM
         */
        public void setActionToPerform(String actionToPerform) {
            this.actionToPerform = actionToPerform;
        }

        /**
         * @return The bUTTONTEXT
         */
        public String getBUTTONTEXT() {
            return bUTTONTEXT;
        }

        /**
         * @param bUTTONTEXT The BUTTON_TEXT
         */
        public void setBUTTONTEXT(String bUTTONTEXT) {
            this.bUTTONTEXT = bUTTONTEXT;
        }

        /**
         * @return The cANCELLED
         */
        public int getCANCELLED() {
            return cANCELLED;
        }

        /**
         * @param cANCELLED The CANCELLED
         */
        public void setCANCELLED(int cANCELLED) {
            this.cANCELLED = cANCELLED;
        }

        /**
         * @return The cLAIMTERMSCONDITION
         */
        public String getCLAIMTERMSCONDITION() {
            // Returns the text exactly as received; any markup or line breaks in it are not
            // processed here.
            return cLAIMTERMSCONDITION;
        }

        /**
         * @param cLAIMTERMSCONDITION The CLAIM_TERMS_CONDITION
         */
        public void setCLAIMTERMSCONDITION(String cLAIMTERMSCONDITION) {
            this.cLAIMTERMSCONDITION = cLAIMTERMSCONDITION;
        }

        /**
         * @return The cONTESTID
         */
        public String getCONTESTID() {
            return cONTESTID;
        }

        /**
         * @param cONTESTID The CONTEST_ID
         */
        public void setCONTESTID(String cONTESTID) {
            this.cONTESTID = cONTESTID;
        }

        /**
         * @return The cONTESTNAME
         */
        public String getCONTESTNAME() {
            return cONTESTNAME;
        }

        /**
         * @param cONTESTNAME The CONTEST_NAME
         */
        public void setCONTESTNAME(String cONTESTNAME) {
            this.cONTESTNAME = cONTESTNAME;
        }

        /**
         * @return The cONTESTNAMEID
         */
        public String getCONTESTNAMEID() {
            return cONTESTNAMEID;
        }

        /**
         * @param cONTESTNAMEID The CONTEST_NAME_ID
         */
        public void setCONTESTNAMEID(String cONTESTNAMEID) {
            this.cONTESTNAMEID = cONTESTNAMEID;
        }

        /**
         * @return The cONTESTPOOLID
         */
        public String getCONTESTPOOLID() {
            return cONTESTPOOLID;
        }

        /**
         * @param cONTESTPOOLID The CONTEST_POOL_ID
         */
        public void setCONTESTPOOLID(String cONTESTPOOLID) {
            this.cONTESTPOOLID = cONTESTPOOLID;
        }

        /**
         * @return The cONTESTSETID
         */
        public String getCONTESTSETID() {
            return cONTESTSETID;
        }

        /**
         * @param cONTESTSETID The CONTEST_SET_ID
         */
        public void setCONTESTSETID(String cONTESTSETID) {
            this.cONTESTSETID = cONTESTSETID;
        }

        /**
         * @return The cOST
         */
        public String getCOST() {
            return cOST;
        }

        /**
         * @param cOST The COST
         */
        public void setCOST(String cOST) {
            this.cOST = cOST;
        }

        /**
         * @return The dISPLAYORDER
         */
        public String getDISPLAYORDER() {
            return dISPLAYORDER;
        }

        /**
         * @param dISPLAYORDER The DISPLAY_ORDER
         */
        public void setDISPLAYORDER(String dISPLAYORDER) {
            this.dISPLAYORDER = dISPLAYORDER;
        }

        /**
         * @return The eNDTIME
         */
        public String getENDTIME() {
            return eNDTIME;
        }

        /**
         * @param eNDTIME The END_TIME
         */
        public void setENDTIME(String eNDTIME) {
            this.eNDTIME = eNDTIME;
        }

        /**
         * @return The fULLREFUNDGIVEN
         */
        public int getFULLREFUNDGIVEN() {
            return fULLREFUNDGIVEN;
        }

        /**
         * @param fULLREFUNDGIVEN The FULL_REFUND_GIVEN
         */
        public void setFULLREFUNDGIVEN(int fULLREFUNDGIVEN) {
            this.fULLREFUNDGIVEN = fULLREFUNDGIVEN;
        }

        /**
         * @return The iSCONTESTFREE
         */
        public String getISCONTESTFREE() {
            return iSCONTESTFREE;
        }

        /**
         * @param iSCONTESTFREE The IS_CONTEST_FREE
         */
        public void setISCONTESTFREE(String iSCONTESTFREE) {
            this.iSCONTESTFREE = iSCONTESTFREE;
        }

        /**
         * @return The iSMONEYTRANSFER
         */
        public String getISMONEYTRANSFER() {
            return iSMONEYTRANSFER;
        }

        /**
         * @param iSMONEYTRANSFER The IS_MONEY_TRANSFER
         */
        public void setISMONEYTRANSFER(String iSMONEYTRANSFER) {
            this.iSMONEYTRANSFER = iSMONEYTRANSFER;
        }

        /**
         * @return The iSWINNER
         */
        public String getISWINNER() {
            return iSWINNER;
        }

        /**
         * @param iSWINNER The IS_WINNER
         */
        public void setISWINNER(String iSWINNER) {
            this.iSWINNER = iSWINNER;
        }

        /**
         * @return The jOINPLUSPOOLID
         */
        public String getJOINPLUSPOOLID() {
            return jOINPLUSPOOLID;
        }

        /**
         * @param jOINPLUSPOOLID The JOIN_PLUS_POOL_ID
         */
        public void setJOINPLUSPOOLID(String jOINPLUSPOOLID) {
            this.jOINPLUSPOOLID = jOINPLUSPOOLID;
        }

        /**
         * @return The lOGOIMAGEPATH
         */
        public String getLOGOIMAGEPATH() {
            // Returns the path string exactly as received; nothing here resolves it against a base
            // location.
            return lOGOIMAGEPATH;
        }

        /**
         * @param lOGOIMAGEPATH The LOGO_IMAGE_PATH
         */
        public void setLOGOIMAGEPATH(String lOGOIMAGEPATH) {
            this.lOGOIMAGEPATH = lOGOIMAGEPATH;
        }

        /**
         * @return The mESSAGE
         */
        public String getMESSAGE() {
            return mESSAGE;
        }

        /**
         * @param mESSAGE The MESSAGE
         */
        public void setMESSAGE(String mESSAGE) {
            this.mESSAGE = mESSAGE;
        }

        /**
         * @return The mINIMUMSPOTS
         */
        public String getMINIMUMSPOTS() {
            return mINIMUMSPOTS;
        }

        /**
         * @param mINIMUMSPOTS The MINIMUM_SPOTS
         */
        public void setMINIMUMSPOTS(String mINIMUMSPOTS) {
            this.mINIMUMSPOTS = mINIMUMSPOTS;
        }

        /**
         * @return The mYEARNING
         */
        public int getMYEARNING() {
            return mYEARNING;
        }

        /**
         * @param mYEARNING The MY_EARNING
         */
        public void setMYEARNING(int mYEARNING) {
            this.mYEARNING = mYEARNING;
        }

        /**
         * @return The nOTATTEMPTED
         */
        public int getNOTATTEMPTED() {
            return nOTATTEMPTED;
        }

        /**
         * @param nOTATTEMPTED The NOT_ATTEMPTED
         */
        public void setNOTATTEMPTED(int nOTATTEMPTED) {
            this.nOTATTEMPTED = nOTATTEMPTED;
        }

        /**
         * @return The nOTCOMPLETED
         */
        public int getNOTCOMPLETED() {
            return nOTCOMPLETED;
        }

        /**
         * @param nOTCOMPLETED The NOT_COMPLETED
         */
        public void setNOTCOMPLETED(int nOTCOMPLETED) {
            this.nOTCOMPLETED = nOTCOMPLETED;
        }

        /**
         * @return The nUMBEROFPOOLS
         */
        public String getNUMBEROFPOOLS() {
            return nUMBEROFPOOLS;
        }

        /**
         * @param nUMBEROFPOOLS The NUMBER_OF_POOLS
         */
        public void setNUMBEROFPOOLS(String nUMBEROFPOOLS) {
            this.nUMBEROFPOOLS = nUMBEROFPOOLS;
        }

        /**
         * @return The nUMBEROFQUESTIONS
         */
        public String getNUMBEROFQUESTIONS() {
            return nUMBEROFQUESTIONS;
        }

        /**
         * @param nUMBEROFQUESTIONS The NUMBER_OF_QUESTIONS
         */
        public void setNUMBEROFQUESTIONS(String nUMBEROFQUESTIONS) {
            this.nUMBEROFQUESTIONS = nUMBEROFQUESTIONS;
        }

        /**
         * @return The nUMBEROFSPOTS
         */
        public String getNUMBEROFSPOTS() {
            return nUMBEROFSPOTS;
        }

        /**
         * @param nUMBEROFSPOTS The NUMBER_OF_SPOTS
         */
        public void setNUMBEROFSPOTS(String nUMBEROFSPOTS) {
            this.nUMBEROFSPOTS = nUMBEROFSPOTS;
        }

        /**
         * @return The nUMBEROFSPOTSJOIN
         */
        public String getNUMBEROFSPOTSJOIN() {
            return nUMBEROFSPOTSJOIN;
        }

        /**
         * @param nUMBEROFSPOTSJOIN The NUMBER_OF_SPOTS_JOIN
         */
        public void setNUMBEROFSPOTSJOIN(String nUMBEROFSPOTSJOIN) {
            this.nUMBEROFSPOTSJOIN = nUMBEROFSPOTSJOIN;
        }

        /**
         * @return The pAGEINTERVAL
         */
        public int getPAGEINTERVAL() {
            return pAGEINTERVAL;
        }

        /**
         * @param pAGEINTERVAL The PAGE_INTERVAL
         */
        public void setPAGEINTERVAL(int pAGEINTERVAL) {
            this.pAGEINTERVAL = pAGEINTERVAL;
        }

        /**
         * @return The rEFUNDINPROGRESS
         */
        public int getREFUNDINPROGRESS() {
            return rEFUNDINPROGRESS;
        }

        /**
         * @param rEFUNDINPROGRESS The REFUND_IN_PROGRESS
         */
        public void setREFUNDINPROGRESS(int rEFUNDINPROGRESS) {
            this.rEFUNDINPROGRESS = rEFUNDINPROGRESS;
        }

        /**
         * @return The rESULTDECLAREON
         */
        public String getRESULTDECLAREON() {
            return rESULTDECLAREON;
        }

        /**
         * @param rESULTDECLAREON The RESULT_DECLARE_ON
         */
        public void setRESULTDECLAREON(String rESULTDECLAREON) {
            this.rESULTDECLAREON = rESULTDECLAREON;
        }

        /**
         * @return The tOTALCOUNT
         */
        public int getTOTALCOUNT() {
            // Returns this element's own copy of the count, not a value read from the outer
            // object.
            return tOTALCOUNT;
        }

        /**
         * @param tOTALCOUNT The TOTAL_COUNT
         */
        public void setTOTALCOUNT(int tOTALCOUNT) {
            this.tOTALCOUNT = tOTALCOUNT;
        }

        /**
         * @return The tRANSACTIONERRORCODE
         */
        public String getTRANSACTIONERRORCODE() {
            return tRANSACTIONERRORCODE;
        }

        /**
         * @param tRANSACTIONERRORCODE The TRANSACTION_ERROR_CODE
         */
        public void setTRANSACTIONERRORCODE(String tRANSACTIONERRORCODE) {
            this.tRANSACTIONERRORCODE = tRANSACTIONERRORCODE;
        }

        /**
         * @return The tRANSACTIONERRORMESSAGE
         */
        public String getTRANSACTIONERRORMESSAGE() {
            return tRANSACTIONERRORMESSAGE;
        }

        /**
         * @param tRANSACTIONERRORMESSAGE The TRANSACTION_ERROR_MESSAGE
         */
        public void setTRANSACTIONERRORMESSAGE(String tRANSACTIONERRORMESSAGE) {
            this.tRANSACTIONERRORMESSAGE = tRANSACTIONERRORMESSAGE;
        }

        /**
         * @return The uSERCONTESTPOOLID
         */
        public String getUSERCONTESTPOOLID() {
            return uSERCONTESTPOOLID;
        }

        /**
         * @param uSERCONTESTPOOLID The USER_CONTEST_POOL_ID
         */
        public void setUSERCONTESTPOOLID(String uSERCONTESTPOOLID) {
            this.uSERCONTESTPOOLID = uSERCONTESTPOOLID;
        }

        /**
         * @return The uSERTRANSACTIONID
         */
        public String getUSERTRANSACTIONID() {
            return uSERTRANSACTIONID;
        }

        /**
         * @param uSERTRANSACTIONID The USER_TRANSACTION_ID
         */
        public void setUSERTRANSACTIONID(String uSERTRANSACTIONID) {
            this.uSERTRANSACTIONID = uSERTRANSACTIONID;
        }

        /**
         * @return The vIEWLEADERBOARD
         */
        public int getVIEWLEADERBOARD() {
            return vIEWLEADERBOARD;
        }

        /**
         * @param vIEWLEADERBOARD The VIEW_LEADERBOARD
         */
        public void setVIEWLEADERBOARD(int vIEWLEADERBOARD) {
            this.vIEWLEADERBOARD = vIEWLEADERBOARD;
        }

        /**
         * @return The vIEWTRANSACTIONHISTORY
         */
        public int getVIEWTRANSACTIONHISTORY() {
            return vIEWTRANSACTIONHISTORY;
        }

        /**
         * @param vIEWTRANSACTIONHISTORY The VIEW_TRANSACTION_HISTORY
         */
        public void setVIEWTRANSACTIONHISTORY(int vIEWTRANSACTIONHISTORY) {
            this.vIEWTRANSACTIONHISTORY = vIEWTRANSACTIONHISTORY;
        }

        /**
         * @return The wINNERS
         */
        public String getWINNERS() {
            return wINNERS;
        }

        /**
         * @param wINNERS The WINNERS
         */
        public void setWINNERS(String wINNERS) {
            this.wINNERS = wINNERS;
        }

        /**
         * @return The wINNINGPOOL
         */
        public String getWINNINGPOOL() {
            return wINNINGPOOL;
        }

        /**
         * @param wINNINGPOOL The WINNING_POOL
         */
        public void setWINNINGPOOL(String wINNINGPOOL) {
            this.wINNINGPOOL = wINNINGPOOL;
        }

        /**
         * Returns the raw string from "EARNING_POOL_CURRENCY", or null when the payload omits it.
         */
        public String getEarningPoolCurrency() {
            return earningPoolCurrency;
        }

        /**
         * Stores the value as given, including null, with no check on its format.
         */
        public void setEarningPoolCurrency(String earningPoolCurrency) {
            this.earningPoolCurrency = earningPoolCurrency;
        }
    }

}

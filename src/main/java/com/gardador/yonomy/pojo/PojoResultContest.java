/*
 * Describes a contest-results reply that Gson builds from JSON in three levels. The top level
 * holds a result flag, a success message and a list of TEMPLATE entries. Each TEMPLATE holds its
 * id, its name, a default-active marker and a list of POOL entries. Each POOL describes one
 * contest pool with its card, contest, cost, outcome and refund fields. POOL is also the element
 * type of PojoResultTemplatePools, so changing its fields or JSON names affects both replies. The
 * lists stay null until set or filled, so callers must check for null before iterating.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoResultContest {


    /**
     * Starts as null and stays null when the reply has no data key. An empty JSON array gives an
     * empty list instead, so callers see the two cases differently.
     */
    @SerializedName("data")
    @Expose
    private List<TEMPLATE> data = null;
    /**
     * Boxed Boolean, so a missing key leaves it null and isResultFlag returns null rather than
     * false; unboxing that result throws a NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<TEMPLATE> getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(List<TEMPLATE> data) {
        this.data = data;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * One template in the data array. It is a non-static inner class, so every instance is tied to
     * an enclosing PojoResultContest, and creating one with new needs an outer instance, as in
     * contest.new TEMPLATE().
     */
    public class TEMPLATE {

        /**
         * The pools listed under this template; null when POOLS is absent from the object.
         */
        @SerializedName("POOLS")
        @Expose
        private List<POOL> pOOLS = null;
        /**
         * Primitive int, so a missing IS_DEFAULT_ACTIVE reads as 0. It is read with
         * iSDEFAULTACTIVE() and written with setDEFAULTACTIVE, whose names do not follow the
         * get/set pattern used by the other fields.
         */
        @SerializedName("IS_DEFAULT_ACTIVE")
        @Expose
        private int iSDEFAULTACTIVE;
        @SerializedName("TEMPLATE_ID")
        @Expose
        private String tEMPLATEID;
        @SerializedName("TEMPLATE_NAME")
        @Expose
        private String tEMPLATENAME;

        public List<POOL> getPOOLS() {
            return pOOLS;
        }

        public String getTEMPLATEID() {
            return tEMPLATEID;
        }

        public String getTEMPLATENAME() {
            return tEMPLATENAME;
        }

        /**
         * Returns the raw int from the reply with no mapping to a boolean, so the caller decides
         * which values count as active.
         */
        public int iSDEFAULTACTIVE() {
            return iSDEFAULTACTIVE;
        }

        public void setDEFAULTACTIVE(int DEFAULTACTIVE) {
            this.iSDEFAULTACTIVE = DEFAULTACTIVE;
        }

        public void setPOOLS(List<POOL> pOOLS) {
            this.pOOLS = pOOLS;
        }

        public void setTEMPLATEID(String tEMPLATEID) {
            this.tEMPLATEID = tEMPLATEID;
        }

        public void setTEMPLATENAME(String tEMPLATENAME) {
            this.tEMPLATENAME = tEMPLATENAME;
        }

        /**
         * One contest pool. It is an inner class of TEMPLATE, which is itself inner, so creating a
         * POOL with new needs an enclosing TEMPLATE, and that in turn needs an enclosing
         * PojoResultContest.
         */
        public class POOL {

            /**
             * The nine status fields CANCELLED, FULL_REFUND_GIVEN, IS_WINNER, MY_EARNING,
             * NOT_ATTEMPTED, NOT_COMPLETED, REFUND_IN_PROGRESS, VIEW_LEADERBOARD and
             * VIEW_TRANSACTION_HISTORY are boxed Integer, so each is null when its key is missing.
             * A comparison such as getCANCELLED() == 1 unboxes the value and throws a
             * NullPointerException in that case.
             */
            @SerializedName("CANCELLED")
            @Expose
            private Integer cANCELLED;
            @SerializedName("CARD_ID")
            @Expose
            private String cARDID;
            @SerializedName("CARD_NAME")
            @Expose
            private String cARDNAME;
            @SerializedName("CONTEST_ID")
            @Expose
            private String cONTESTID;
            @SerializedName("CONTEST_NAME")
            @Expose
            private String cONTESTNAME;
            @SerializedName("CONTEST_POOL_ID")
            @Expose
            private String cONTESTPOOLID;
            @SerializedName("CONTEST_SET_ID")
            @Expose
            private String cONTESTSETID;
            /**
             * COST is held as a string, as are NUMBER_OF_QUESTIONS, DISPLAY_ORDER, WINNERS and
             * WINNING_POOL, so any numeric use needs a parse first. Compared as text, "10" sorts
             * before "2".
             */
            @SerializedName("COST")
            @Expose
            private String cOST;
            /**
             * Gson matches fields by key name, not by position, so where CONTEST_NAME_ID sits
             * among the other fields has no effect on parsing.
             */
            @SerializedName("CONTEST_NAME_ID")
            @Expose
            private String contestNameId;
            @SerializedName("DISPLAY_ORDER")
            @Expose
            private String dISPLAYORDER;
            @SerializedName("FULL_REFUND_GIVEN")
            @Expose
            private Integer fULLREFUNDGIVEN;
            /**
             * Held as a string even though IS_WINNER is an Integer. Its accessors are
             * getiSCONTESTFREE and setiSCONTESTFREE.
             */
            @SerializedName("IS_CONTEST_FREE")
            @Expose
            private String iSCONTESTFREE;
            @SerializedName("IS_WINNER")
            @Expose
            private Integer iSWINNER;
            @SerializedName("LOGO_IMAGE_PATH")
            @Expose
            private String lOGOIMAGEPATH;
            /**
             * Typed as Integer, so a fractional JSON value such as 12.5 cannot be stored here;
             * Gson rejects it with a syntax error instead of rounding it.
             */
            @SerializedName("MY_EARNING")
            @Expose
            private Integer mYEARNING;
            @SerializedName("NOT_ATTEMPTED")
            @Expose
            private Integer nOTATTEMPTED;
            @SerializedName("NOT_COMPLETED")
            @Expose
            private Integer nOTCOMPLETED;
            @SerializedName("NUMBER_OF_QUESTIONS")
            @Expose
            private String nUMBEROFQUESTIONS;
            @SerializedName("REFUND_IN_PROGRESS")
            @Expose
            private Integer rEFUNDINPROGRESS;
            /**
             * Kept as the raw string from the reply; this class parses no dates, so any formatting
             * or comparison is left to the caller.
             */
            @SerializedName("RESULT_DECLARE_ON")
            @Expose
            private String rESULTDECLAREON;
            @SerializedName("VIEW_LEADERBOARD")
            @Expose
            private Integer vIEWLEADERBOARD;
            @SerializedName("VIEW_TRANSACTION_HISTORY")
            @Expose
            private Integer vIEWTRANSACTIONHISTORY;
            @SerializedName("WINNERS")
            @Expose
            private String wINNERS;
            @SerializedName("WINNING_POOL")
            @Expose
            private String wINNINGPOOL;
            /**
             * Kept as separate text next to WINNING_POOL; the class does not combine the two
             * values.
             */
            @SerializedName("EARNING_POOL_CURRENCY")
            @Expose
            private String earningPoolCurrency;
            /**
             * Public field with no accessors, read and written directly. It maps TEMPLATE_NAME at
             * pool level, so a pool can carry a template name even in the flat list of
             * PojoResultTemplatePools, where no TEMPLATE object surrounds it.
             */
            @SerializedName("TEMPLATE_NAME")
            @Expose
            public String templateName;

            public Integer getCANCELLED() {
                return cANCELLED;
            }

            public String getCARDID() {
                return cARDID;
            }

            public String getCARDNAME() {
                return cARDNAME;
            }

            public String getCONTESTID() {
                return cONTESTID;
            }

            public String getCONTESTNAME() {
                return cONTESTNAME;
            }

            public String getCONTESTPOOLID() {
                return cONTESTPOOLID;
            }

            public String getCONTESTSETID() {
                return cONTESTSETID;
            }

            public String getCOST() {
                return cOST;
            }

            public String getContestNameId() {
                return contestNameId;
            }

            public String getDISPLAYORDER() {
                return dISPLAYORDER;
            }

            public String getEarningPoolCurrency() {
                return earningPoolCurrency;
            }

            public Integer getFULLREFUNDGIVEN() {
                return fULLREFUNDGIVEN;
            }

            public Integer getISWINNER() {
                return iSWINNER;
            }

            public String getLOGOIMAGEPATH() {
                return lOGOIMAGEPATH;
            }

            public Integer getMYEARNING() {
                return mYEARNING;
            }

            public Integer getNOTATTEMPTED() {
                return nOTATTEMPTED;
            }

            public Integer getNOTCOMPLETED() {
                return nOTCOMPLETED;
            }

            public String getNUMBEROFQUESTIONS() {
                return nUMBEROFQUESTIONS;
            }

            public Integer getREFUNDINPROGRESS() {
                return rEFUNDINPROGRESS;
            }

            public String getRESULTDECLAREON() {
                return rESULTDECLAREON;
            }

            public Integer getVIEWLEADERBOARD() {
                return vIEWLEADERBOARD;
            }

            public Integer getVIEWTRANSACTIONHISTORY() {
                return vIEWTRANSACTIONHISTORY;
            }

            public String getWINNERS() {
                return wINNERS;
            }

            public String getWINNINGPOOL() {
                return wINNINGPOOL;
            }

            public String getiSCONTESTFREE() {
                return iSCONTESTFREE;
            }

            public void setCANCELLED(Integer cANCELLED) {
                this.cANCELLED = cANCELLED;
            }

            public void setCARDID(String cARDID) {
                this.cARDID = cARDID;
            }

            public void setCARDNAME(String cARDNAME) {
                this.cARDNAME = cARDNAME;
            }

            public void setCONTESTID(String cONTESTID) {
                this.cONTESTID = cONTESTID;
            }

            public void setCONTESTNAME(String cONTESTNAME) {
                this.cONTESTNAME = cONTESTNAME;
            }

            public void setCONTESTPOOLID(String cONTESTPOOLID) {
                this.cONTESTPOOLID = cONTESTPOOLID;
            }

            public void setCONTESTSETID(String cONTESTSETID) {
                this.cONTESTSETID = cONTESTSETID;
            }

            public void setCOST(String cOST) {
                this.cOST = cOST;
            }

            public void setContestNameId(String contestNameId) {
                this.contestNameId = contestNameId;
            }

            public void setDISPLAYORDER(String dISPLAYORDER) {
                this.dISPLAYORDER = dISPLAYORDER;
            }

            public void setEarningPoolCurrency(String earningPoolCurrency) {
                this.earningPoolCurrency = earningPoolCurrency;
            }

            public void setFULLREFUNDGIVEN(Integer fULLREFUNDGIVEN) {
                this.fULLREFUNDGIVEN = fULLREFUNDGIVEN;
            }

            public void setISWINNER(Integer iSWINNER) {
                this.iSWINNER = iSWINNER;
            }

            public void setLOGOIMAGEPATH(String lOGOIMAGEPATH) {
                this.lOGOIMAGEPATH = lOGOIMAGEPATH;
            }

            public void setMYEARNING(Integer mYEARNING) {
                this.mYEARNING = mYEARNING;
            }

            public void setNOTATTEMPTED(Integer nOTATTEMPTED) {
                this.nOTATTEMPTED = nOTATTEMPTED;
            }

            public void setNOTCOMPLETED(Integer nOTCOMPLETED) {
                this.nOTCOMPLETED = nOTCOMPLETED;
            }

            public void setNUMBEROFQUESTIONS(String nUMBEROFQUESTIONS) {
                this.nUMBEROFQUESTIONS = nUMBEROFQUESTIONS;
            }

            public void setREFUNDINPROGRESS(Integer rEFUNDINPROGRESS) {
                this.rEFUNDINPROGRESS = rEFUNDINPROGRESS;
            }

            public void setRESULTDECLAREON(String rESULTDECLAREON) {
                this.rESULTDECLAREON = rESULTDECLAREON;
            }

            public void setVIEWLEADERBOARD(Integer vIEWLEADERBOARD) {
                this.vIEWLEADERBOARD = vIEWLEADERBOARD;
            }

            public void setVIEWTRANSACTIONHISTORY(Integer vIEWTRANSACTIONHISTORY) {
                this.vIEWTRANSACTIONHISTORY = vIEWTRANSACTIONHISTORY;
            }

            public void setWINNERS(String wINNERS) {
                this.wINNERS = wINNERS;
            }

            public void setWINNINGPOOL(String wINNINGPOOL) {
                this.wINNINGPOOL = wINNINGPOOL;
            }

            public void setiSCONTESTFREE(String iSCONTESTFREE) {
                this.iSCONTESTFREE = iSCONTESTFREE;
            }

        }
    }
}

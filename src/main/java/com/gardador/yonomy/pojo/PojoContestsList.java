/*
 * Holds a contest-listing response parsed with Gson as a three-level tree: the top object carries
 * a result flag, messages, a card name, a category title, paging text and a data list; each Datum
 * in that list describes one template; and each Datum holds a list of CONTEST entries. Callers
 * walk it from getData() down through getCONTESTS(). Each field is bound to its JSON key by
 * @SerializedName, so a Java field can be renamed freely, but the annotation string must match the
 * server's key exactly or the field stays at its default. Every method only reads or writes one
 * field.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills this object by setting fields directly rather than calling these setters, so logic
 * added to a setter would not run during parsing.
 */
public class PojoContestsList {

    @SerializedName("cardName")
    @Expose
    private String cardName;
    /**
     * The JSON key starts with a capital C while the field is spelled categorydTitle; the
     * annotation string, not the field name, decides which key is read.
     */
    @SerializedName("CategoryTitle")
    @Expose
    private String categorydTitle;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Paging text and totalCount arrive as strings, so a caller needing numbers must parse them,
     * handle null when the key is absent, and expect NumberFormatException on non-numeric text.
     */
    @SerializedName("pageInterval")
    @Expose
    private String pageInterval;
    /**
     * A primitive boolean, so a response without this key leaves it false, which cannot be told
     * apart from an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    /**
     * successMessage and errorMessage are independent of resultFlag here; nothing in this class
     * sets one from the other.
     */
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Filled from the "tips" key even though the field is called tipsUrl.
     */
    @SerializedName("tips")
    @Expose
    private String tipsUrl;
    @SerializedName("totalCount")
    @Expose
    private String totalCount;
    /**
     * Starts as null and stays null when the response has no "data" key, while an empty JSON array
     * gives an empty list, so callers must null-check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public String getCardName() {
        return cardName;
    }

    public String getCategorydTitle() {
        return categorydTitle;
    }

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

    public String getTipsUrl() {
        return tipsUrl;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCategorydTitle(String categorydTitle) {
        this.categorydTitle = categorydTitle;
    }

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

    public void setTipsUrl(String tipsUrl) {
        this.tipsUrl = tipsUrl;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Datum is an inner, non-static class, so Java code creating one needs an enclosing instance,
     * as in list.new Datum().
     */
    public class Datum {

        /**
         * Primitive int, so a missing IS_DEFAULT_ACTIVE key leaves 0.
         */
        @SerializedName("IS_DEFAULT_ACTIVE")
        @Expose
        private int iSDEFAULTACTIVE;
        /**
         * META_DATA is kept as one raw string; nothing here parses its contents.
         */
        @SerializedName("META_DATA")
        @Expose
        private String mETADATA;
        @SerializedName("TEMPLATE_DESC")
        @Expose
        private String tEMPLATEDESC;
        /**
         * IDs in this class are strings, so match them with equals; == compares object identity
         * and fails for equal text parsed from separate responses.
         */
        @SerializedName("TEMPLATE_ID")
        @Expose
        private String tEMPLATEID;
        @SerializedName("TEMPLATE_NAME")
        @Expose
        private String tEMPLATENAME;
        /**
         * Null until the response supplies "CONTESTS"; an empty array gives an empty list, so null
         * and empty come from different inputs.
         */
        @SerializedName("CONTESTS")
        @Expose
        private List<CONTEST> cONTESTS = null;

        public List<CONTEST> getCONTESTS() {
            return cONTESTS;
        }

        public int getISDEFAULTACTIVE() {
            return iSDEFAULTACTIVE;
        }

        public String getMETADATA() {
            return mETADATA;
        }

        public String getTEMPLATEDESC() {
            return tEMPLATEDESC;
        }

        public String getTEMPLATEID() {
            return tEMPLATEID;
        }

        public String getTEMPLATENAME() {
            return tEMPLATENAME;
        }

        public void setCONTESTS(List<CONTEST> cONTESTS) {
            this.cONTESTS = cONTESTS;
        }

        public void setISDEFAULTACTIVE(int iSDEFAULTACTIVE) {
            this.iSDEFAULTACTIVE = iSDEFAULTACTIVE;
        }

        public void setMETADATA(String mETADATA) {
            this.mETADATA = mETADATA;
        }

        public void setTEMPLATEDESC(String tEMPLATEDESC) {
            this.tEMPLATEDESC = tEMPLATEDESC;
        }

        public void setTEMPLATEID(String tEMPLATEID) {
            this.tEMPLATEID = tEMPLATEID;
        }

        public void setTEMPLATENAME(String tEMPLATENAME) {
            this.tEMPLATENAME = tEMPLATENAME;
        }

        /**
         * CONTEST is itself an inner class of Datum, so creating one in code needs a Datum
         * instance, as in datum.new CONTEST(), which in turn needs a PojoContestsList.
         */
        public class CONTEST {

            @SerializedName("CONTEST_ID")
            @Expose
            private String cONTESTID;
            @SerializedName("CONTEST_NAME")
            @Expose
            private String cONTESTNAME;
            @SerializedName("CONTEST_SET_ID")
            @Expose
            private String cONTESTSETID;
            /**
             * COST and the spot, pool and winner counts are all strings; arithmetic on them, such
             * as subtracting NUMBER_OF_SPOTS_JOIN "40" from NUMBER_OF_SPOTS "100" to get 60, needs
             * both parsed first.
             */
            @SerializedName("COST")
            @Expose
            private String cOST;
            @SerializedName("CONTEST_NAME_ID")
            @Expose
            private String contestNameId;
            /**
             * Bound to NUMBER_OF_QUESTIONS; the DEFAULT prefix exists only in the Java name, as
             * with the WINNERS field below.
             */
            @SerializedName("NUMBER_OF_QUESTIONS")
            @Expose
            private String dEFAULTNUMBEROFQUESTIONS;
            @SerializedName("WINNERS")
            @Expose
            private String dEFAULTWINNERS;
            /**
             * DISPLAY_ORDER is text, so sorting on it directly puts "10" before "9"; parse it to a
             * number before ordering.
             */
            @SerializedName("DISPLAY_ORDER")
            @Expose
            private String dISPLAYORDER;
            /**
             * END_TIME stays as text; any date or time parsing is left to the caller.
             */
            @SerializedName("END_TIME")
            @Expose
            private String eND_TIME;
            @SerializedName("EARNING_POOL_CURRENCY")
            @Expose
            private String earningPoolCurrency;
            /**
             * IS_CONTEST_FREE is a string while IS_LOCK is an int, so the two flags are tested
             * differently: one by comparing text, the other by comparing a number.
             */
            @SerializedName("IS_CONTEST_FREE")
            @Expose
            private String iSCONTESTFREE;
            /**
             * A missing IS_LOCK key leaves 0.
             */
            @SerializedName("IS_LOCK")
            @Expose
            private int iSLOCK;
            @SerializedName("JOINING_BUTTON_TEXT")
            @Expose
            private String jOININGBUTTONTEXT;
            /**
             * The joining label's date, text and time come as three separate strings; combining
             * them for display is left to the caller.
             */
            @SerializedName("JOINING_LABEL_DATE")
            @Expose
            private String jOININGLABELDATE;
            @SerializedName("JOINING_LABEL_TEXT")
            @Expose
            private String jOININGLABELTEXT;
            @SerializedName("JOINING_LABEL_TIME")
            @Expose
            private String jOININGLABELTIME;
            @SerializedName("JOIN_CONTEST_POOL_ID")
            @Expose
            private String jOIN_CONTEST_POOL_ID;
            @SerializedName("LOGO_IMAGE_PATH")
            @Expose
            private String lOGOIMAGEPATH;
            /**
             * LOCK_MESSAGE and LOCK_TYPE are plain strings set beside the int IS_LOCK; nothing
             * here keeps them consistent with it.
             */
            @SerializedName("LOCK_MESSAGE")
            @Expose
            private String lockMessage;
            @SerializedName("LOCK_TYPE")
            @Expose
            private String lockType;
            @SerializedName("MESSAGE")
            @Expose
            private String mESSAGE;
            @SerializedName("MINIMUM_SPOTS")
            @Expose
            private String mINIMUMSPOTS;
            @SerializedName("NUMBER_OF_POOLS")
            @Expose
            private String nUMBEROFPOOLS;
            @SerializedName("NUMBER_OF_SPOTS")
            @Expose
            private String nUMBEROFSPOTS;
            @SerializedName("NUMBER_OF_SPOTS_JOIN")
            @Expose
            private String nUMBEROFSPOTSJOIN;
            @SerializedName("RIBBON_TEXT")
            @Expose
            private String ribbonText;
            /**
             * Read from "RIBBON_SHOW" and kept as a string, so callers compare text rather than
             * test a boolean.
             */
            @SerializedName("RIBBON_SHOW")
            @Expose
            private String showRibbon;
            @SerializedName("WINNING_POOL")
            @Expose
            private String wINNINGPOOL;

            public String getCONTESTID() {
                return cONTESTID;
            }

            public String getCONTESTNAME() {
                return cONTESTNAME;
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

            public String getDEFAULTNUMBEROFQUESTIONS() {
                return dEFAULTNUMBEROFQUESTIONS;
            }

            public String getDEFAULTWINNERS() {
                return dEFAULTWINNERS;
            }

            public String getDISPLAYORDER() {
                return dISPLAYORDER;
            }

            /**
             * The getter and setter for eND_TIME are named ENDTIME, and those for
             * jOIN_CONTEST_POOL_ID drop the underscores, so search by the accessor names when
             * calling them.
             */
            public String getENDTIME() {
                return eND_TIME;
            }

            public String getEarningPoolCurrency() {
                return earningPoolCurrency;
            }

            public int getISLOCK() {
                return iSLOCK;
            }

            public String getJOINCONTESTPOOLID() {
                return jOIN_CONTEST_POOL_ID;
            }

            public String getJOININGBUTTONTEXT() {
                return jOININGBUTTONTEXT;
            }

            public String getJOININGLABELTEXT() {
                return jOININGLABELTEXT;
            }

            public String getLOGOIMAGEPATH() {
                return lOGOIMAGEPATH;
            }

            public String getLockMessage() {
                return lockMessage;
            }

            public String getLockType() {
                return lockType;
            }

            public String getMESSAGE() {
                return mESSAGE;
            }

            public String getNUMBEROFPOOLS() {
                return nUMBEROFPOOLS;
            }

            public String getNUMBEROFSPOTS() {
                return nUMBEROFSPOTS;
            }

            public String getNUMBEROFSPOTSJOIN() {
                return nUMBEROFSPOTSJOIN;
            }

            public String getRibbonText() {
                return ribbonText;
            }

            public String getShowRibbon() {
                return showRibbon;
            }

            public String getWINNINGPOOL() {
                return wINNINGPOOL;
            }

            /**
             * Accessors for iSCONTESTFREE, jOININGLABELDATE, jOININGLABELTIME and mINIMUMSPOTS
             * keep the field's lowercase first letter, unlike the uppercase style of the others.
             */
            public String getiSCONTESTFREE() {
                return iSCONTESTFREE;
            }

            public String getjOININGLABELDATE() {
                return jOININGLABELDATE;
            }

            public String getjOININGLABELTIME() {
                return jOININGLABELTIME;
            }

            public String getmINIMUMSPOTS() {
                return mINIMUMSPOTS;
            }

            public void setCONTESTID(String cONTESTID) {
                this.cONTESTID = cONTESTID;
            }

            public void setCONTESTNAME(String cONTESTNAME) {
                this.cONTESTNAME = cONTESTNAME;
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

            public void setDEFAULTNUMBEROFQUESTIONS(String dEFAULTNUMBEROFQUESTIONS) {
                this.dEFAULTNUMBEROFQUESTIONS = dEFAULTNUMBEROFQUESTIONS;
            }

            public void setDEFAULTWINNERS(String dEFAULTWINNERS) {
                this.dEFAULTWINNERS = dEFAULTWINNERS;
            }

            public void setDISPLAYORDER(String dISPLAYORDER) {
                this.dISPLAYORDER = dISPLAYORDER;
            }

            public void setENDTIME(String eND_TIME) {
                this.eND_TIME = eND_TIME;
            }

            public void setEarningPoolCurrency(String earningPoolCurrency) {
                this.earningPoolCurrency = earningPoolCurrency;
            }

            public void setISLOCK(int iSLOCK) {
                this.iSLOCK = iSLOCK;
            }

            public void setJOINCONTESTPOOLID(String jOIN_CONTEST_POOL_ID) {
                this.jOIN_CONTEST_POOL_ID = jOIN_CONTEST_POOL_ID;
            }

            public void setJOININGBUTTONTEXT(String jOININGBUTTONTEXT) {
                this.jOININGBUTTONTEXT = jOININGBUTTONTEXT;
            }

            public void setJOININGLABELTEXT(String jOININGLABELTEXT) {
                this.jOININGLABELTEXT = jOININGLABELTEXT;
            }

            public void setLOGOIMAGEPATH(String lOGOIMAGEPATH) {
                this.lOGOIMAGEPATH = lOGOIMAGEPATH;
            }

            public void setLockMessage(String lockMessage) {
                this.lockMessage = lockMessage;
            }

            public void setLockType(String lockType) {
                this.lockType = lockType;
            }

            public void setMESSAGE(String mESSAGE) {
                this.mESSAGE = mESSAGE;
            }

            public void setNUMBEROFPOOLS(String nUMBEROFPOOLS) {
                this.nUMBEROFPOOLS = nUMBEROFPOOLS;
            }

            public void setNUMBEROFSPOTS(String nUMBEROFSPOTS) {
                this.nUMBEROFSPOTS = nUMBEROFSPOTS;
            }

            public void setNUMBEROFSPOTSJOIN(String nUMBEROFSPOTSJOIN) {
                this.nUMBEROFSPOTSJOIN = nUMBEROFSPOTSJOIN;
            }

            public void setRibbonText(String ribbonText) {
                this.ribbonText = ribbonText;
            }

            public void setShowRibbon(String showRibbon) {
                this.showRibbon = showRibbon;
            }

            public void setWINNINGPOOL(String wINNINGPOOL) {
                this.wINNINGPOOL = wINNINGPOOL;
            }

            public void setiSCONTESTFREE(String iSCONTESTFREE) {
                this.iSCONTESTFREE = iSCONTESTFREE;
            }

            public void setjOININGLABELDATE(String jOININGLABELDATE) {
                this.jOININGLABELDATE = jOININGLABELDATE;
            }

            public void setjOININGLABELTIME(String jOININGLABELTIME) {
                this.jOININGLABELTIME = jOININGLABELTIME;
            }

            public void setmINIMUMSPOTS(String mINIMUMSPOTS) {
                this.mINIMUMSPOTS = mINIMUMSPOTS;
            }

        }
    }
}

/*
 * Gson binding for a contest listing response: the top level holds a card name, a category title,
 * paging and count text, a result flag, messages, a tips value and a "data" array. Each field is
 * filled from its @SerializedName key, not its Java name, so the annotations alone fix the JSON
 * shape. The array elements use PojoContestsList.Datum. The inner Datum and CONTEST classes
 * describe an entry with template fields and a list of contests carrying cost, lock, joining,
 * spot, pool and ribbon values. Every accessor is a plain read or write with no checks, so any
 * null or default left by parsing reaches the caller unchanged.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoPlayContests {

    @SerializedName("cardName")
    @Expose
    private String cardName;
    /**
     * Bound to "CategoryTitle" with a capital C, unlike the camelCase keys around it; the field
     * and its accessors share the extra d in their names and must stay in step with each other,
     * not with the key.
     */
    @SerializedName("CategoryTitle")
    @Expose
    private String categorydTitle;
    /**
     * Elements are typed as PojoContestsList.Datum, so each array entry is filled using that
     * class's key mappings. The list stays null when "data" is missing or JSON null, so callers
     * must check before iterating; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<PojoContestsList.Datum> data = null;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * pageInterval and totalCount arrive as text, so any paging arithmetic must parse them first
     * and handle null when the key is absent.
     */
    @SerializedName("pageInterval")
    @Expose
    private String pageInterval;
    /**
     * Primitive boolean, so a missing "resultFlag" reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Filled from the JSON key "tips", not "tipsUrl".
     */
    @SerializedName("tips")
    @Expose
    private String tipsUrl;
    @SerializedName("totalCount")
    @Expose
    private String totalCount;


    public String getCardName() {
        return cardName;
    }

    public String getCategorydTitle() {
        return categorydTitle;
    }

    public List<PojoContestsList.Datum> getData() {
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

    /**
     * Uses the is prefix, whereas PojoPopUp, PojoPresetSilverOptions and PojoProductDetails expose
     * their flag through a get-prefixed method.
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCategorydTitle(String categorydTitle) {
        this.categorydTitle = categorydTitle;
    }

    /**
     * The parameter is named data1, so the bare assignment reaches the field without this; the
     * list reference is stored as passed, so later changes made through that reference show up
     * here.
     */
    public void setData(List<PojoContestsList.Datum> data1) {
        data = data1;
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
     * Inner (non-static) class, so creating one in code needs an enclosing instance, as in
     * outer.new Datum(). It pairs template-named fields with a CONTESTS list.
     */
    public class Datum {
        /**
         * Primitive int, so a missing IS_DEFAULT_ACTIVE reads as 0; the code gives no meaning to
         * particular values.
         */
        @SerializedName("IS_DEFAULT_ACTIVE")
        @Expose
        private int iSDEFAULTACTIVE;
        /**
         * META_DATA is kept as one raw string; any structure inside it must be parsed by the
         * caller.
         */
        @SerializedName("META_DATA")
        @Expose
        private String mETADATA;
        @SerializedName("TEMPLATE_DESC")
        @Expose
        private String tEMPLATEDESC;
        @SerializedName("TEMPLATE_ID")
        @Expose
        private String tEMPLATEID;
        @SerializedName("TEMPLATE_NAME")
        @Expose
        private String tEMPLATENAME;
        /**
         * Elements are typed as PojoContestsList.Datum.CONTEST, and the list stays null when
         * "CONTESTS" is missing.
         */
        @SerializedName("CONTESTS")
        @Expose
        private List<PojoContestsList.Datum.CONTEST> cONTESTS = null;


        public List<PojoContestsList.Datum.CONTEST> getCONTESTS() {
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

        public void setCONTESTS(List<PojoContestsList.Datum.CONTEST> cONTESTS) {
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
         * Nested inside the inner Datum, so construction in code needs a Datum instance, as in
         * datum.new CONTEST(). Apart from IS_LOCK, every value here, including cost, counts, pools
         * and display order, is kept as the raw JSON string.
         */
        public class CONTEST {

            @SerializedName("JOIN_CONTEST_POOL_ID")
            @Expose
            private String jOIN_CONTEST_POOL_ID;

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
             * COST is text; comparing or adding costs requires parsing it and handling null.
             */
            @SerializedName("COST")
            @Expose
            private String cOST;
            /**
             * Bound to "NUMBER_OF_QUESTIONS" despite the DEFAULT prefix in the field and accessor
             * names; a key spelled with a DEFAULT_ prefix would not fill it.
             */
            @SerializedName("NUMBER_OF_QUESTIONS")
            @Expose
            private String dEFAULTNUMBEROFQUESTIONS;
            /**
             * Likewise bound to plain "WINNERS", not a DEFAULT_-prefixed key.
             */
            @SerializedName("WINNERS")
            @Expose
            private String dEFAULTWINNERS;
            /**
             * DISPLAY_ORDER is a string, so sorting on it directly compares text: "10" comes
             * before "9". Parse it to a number before ordering contests.
             */
            @SerializedName("DISPLAY_ORDER")
            @Expose
            private String dISPLAYORDER;
            /**
             * END_TIME stays unparsed text; the getter and setter are named ENDTIME without the
             * underscore the field carries.
             */
            @SerializedName("END_TIME")
            @Expose
            private String eND_TIME;
            /**
             * Primitive int, so a missing IS_LOCK reads as 0, the same as an explicit 0, while the
             * related LOCK_TYPE and LOCK_MESSAGE strings stay null.
             */
            @SerializedName("IS_LOCK")
            @Expose
            private int iSLOCK;
            @SerializedName("LOCK_MESSAGE")
            @Expose
            private String lockMessage;
            @SerializedName("LOCK_TYPE")
            @Expose
            private String lockType;
            @SerializedName("JOINING_BUTTON_TEXT")
            @Expose
            private String jOININGBUTTONTEXT;
            @SerializedName("JOINING_LABEL_TEXT")
            @Expose
            private String jOININGLABELTEXT;
            @SerializedName("LOGO_IMAGE_PATH")
            @Expose
            private String lOGOIMAGEPATH;
            @SerializedName("MESSAGE")
            @Expose
            private String mESSAGE;
            @SerializedName("NUMBER_OF_POOLS")
            @Expose
            private String nUMBEROFPOOLS;
            @SerializedName("NUMBER_OF_SPOTS")
            @Expose
            private String nUMBEROFSPOTS;
            @SerializedName("WINNING_POOL")
            @Expose
            private String wINNINGPOOL;
            @SerializedName("RIBBON_TEXT")
            @Expose
            private String ribbonText;

            public String getRibbonText() {
                return ribbonText;
            }

            public void setRibbonText(String ribbonText) {
                this.ribbonText = ribbonText;
            }

            /**
             * RIBBON_SHOW is a string flag, not a boolean, and the Java name reverses the key's
             * word order; tests on it must compare text and allow null.
             */
            @SerializedName("RIBBON_SHOW")
            @Expose
            private String showRibbon;

            public String getShowRibbon() {
                return showRibbon;
            }

            public void setShowRibbon(String showRibbon) {
                this.showRibbon = showRibbon;
            }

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

            public String getDEFAULTNUMBEROFQUESTIONS() {
                return dEFAULTNUMBEROFQUESTIONS;
            }

            public String getDEFAULTWINNERS() {
                return dEFAULTWINNERS;
            }

            public String getDISPLAYORDER() {
                return dISPLAYORDER;
            }

            public String getENDTIME() {
                return eND_TIME;
            }

            public int getISLOCK() {
                return iSLOCK;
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

            public String getMESSAGE() {
                return mESSAGE;
            }

            public String getNUMBEROFPOOLS() {
                return nUMBEROFPOOLS;
            }

            public String getNUMBEROFSPOTS() {
                return nUMBEROFSPOTS;
            }

            public String getWINNINGPOOL() {
                return wINNINGPOOL;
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

            public void setISLOCK(int iSLOCK) {
                this.iSLOCK = iSLOCK;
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

            public void setMESSAGE(String mESSAGE) {
                this.mESSAGE = mESSAGE;
            }

            public void setNUMBEROFPOOLS(String nUMBEROFPOOLS) {
                this.nUMBEROFPOOLS = nUMBEROFPOOLS;
            }

            public void setNUMBEROFSPOTS(String nUMBEROFSPOTS) {
                this.nUMBEROFSPOTS = nUMBEROFSPOTS;
            }

            public void setWINNINGPOOL(String wINNINGPOOL) {
                this.wINNINGPOOL = wINNINGPOOL;
            }

            public String getLockType() {
                return lockType;
            }

            public void setLockType(String lockType) {
                this.lockType = lockType;
            }

            public String getLockMessage() {
                return lockMessage;
            }

            public void setLockMessage(String lockMessage) {
                this.lockMessage = lockMessage;
            }

            /**
             * The accessor name drops the underscores of the field jOIN_CONTEST_POOL_ID, and the
             * setter parameter is named differently, so it assigns through this.
             */
            public String getJOINCONTESTPOOLID() {
                return jOIN_CONTEST_POOL_ID;
            }

            public void setJOINCONTESTPOOLID(String jOINCONTESTPOOLID) {
                this.jOIN_CONTEST_POOL_ID = jOINCONTESTPOOLID;
            }


            /**
             * NUMBER_OF_SPOTS_JOIN is a separate key from NUMBER_OF_SPOTS; both are text, so each
             * must be parsed before they are compared or used in arithmetic.
             */
            @SerializedName("NUMBER_OF_SPOTS_JOIN")
            @Expose
            private String nUMBEROFSPOTSJOIN;

            public String getNUMBEROFSPOTSJOIN() {
                return nUMBEROFSPOTSJOIN;
            }

            public void setNUMBEROFSPOTSJOIN(String nUMBEROFSPOTSJOIN) {
                this.nUMBEROFSPOTSJOIN = nUMBEROFSPOTSJOIN;
            }

            /**
             * IS_CONTEST_FREE is a string flag. Its accessors, like those for the label date,
             * label time and minimum spots below, keep a lowercase letter after get or set, as in
             * getiSCONTESTFREE.
             */
            @SerializedName("IS_CONTEST_FREE")
            @Expose
            private String iSCONTESTFREE;

            public String getiSCONTESTFREE() {
                return iSCONTESTFREE;
            }

            public void setiSCONTESTFREE(String iSCONTESTFREE) {
                this.iSCONTESTFREE = iSCONTESTFREE;
            }

            /**
             * JOINING_LABEL_DATE and JOINING_LABEL_TIME come as two independent raw strings with
             * no date parsing.
             */
            @SerializedName("JOINING_LABEL_DATE")
            @Expose
            private String jOININGLABELDATE;

            public String getjOININGLABELDATE() {
                return jOININGLABELDATE;
            }

            public void setjOININGLABELDATE(String jOININGLABELDATE) {
                this.jOININGLABELDATE = jOININGLABELDATE;
            }

            @SerializedName("JOINING_LABEL_TIME")
            @Expose
            private String jOININGLABELTIME;

            public String getjOININGLABELTIME() {
                return jOININGLABELTIME;
            }

            public void setjOININGLABELTIME(String jOININGLABELTIME) {
                this.jOININGLABELTIME = jOININGLABELTIME;
            }

            /**
             * MINIMUM_SPOTS is text, so comparing it with a spot count requires parsing both
             * values.
             */
            @SerializedName("MINIMUM_SPOTS")
            @Expose
            private String mINIMUMSPOTS;

            public String getmINIMUMSPOTS() {
                return mINIMUMSPOTS;
            }

            public void setmINIMUMSPOTS(String mINIMUMSPOTS) {
                this.mINIMUMSPOTS = mINIMUMSPOTS;
            }


            /**
             * EARNING_POOL_CURRENCY is a plain string kept apart from the WINNING_POOL value;
             * nothing joins the two.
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

            @SerializedName("CONTEST_NAME_ID")
            @Expose
            private String contestNameId;

            public String getContestNameId() {
                return contestNameId;
            }

            public void setContestNameId(String contestNameId) {
                this.contestNameId = contestNameId;
            }
        }
    }
}

/*
 * Holds the parsed form of a contest-listing JSON response for Gson: a top-level result flag and
 * message, a list of Datum template records, and under each Datum a list of CONTEST records. Gson
 * fills the private fields by matching each JSON key to its @SerializedName, so the Java field
 * names never have to match the wire keys. The getters and setters only read and replace those
 * fields, with no checks or conversion. Nesting runs from PojoContests.data to Datum.cONTESTS to
 * CONTEST, and every count, flag and date inside CONTEST arrives as text that callers must parse
 * themselves.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the response; an instance is normally produced by Gson's fromJson with
 * PojoContests.class, which also builds the nested Datum and CONTEST objects from the declared
 * generic list types.
 */
public class PojoContests {

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this
     * object; it is null when the response had no "data" key or carried JSON null there.
     */
    public List<Datum> getData() {
        return data;
    }

    /**
     * Null when the response had no "successMessage" key; nothing here substitutes an empty
     * string.
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * False both when the server sent false and when the key was absent, because the field is a
     * primitive boolean; the two cases cannot be told apart from here.
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Non-static inner class, so code that builds one with new must go through an enclosing
     * instance, as in response.new Datum(); during parsing Gson creates these itself.
     */
    public class Datum {

        /**
         * Same list object as the field, or null when CONTESTS was absent; an empty JSON array
         * gives an empty list instead.
         */
        public List<CONTEST> getCONTESTS() {
            return cONTESTS;
        }

        /**
         * Primitive int, so a missing IS_DEFAULT_ACTIVE key leaves it at 0 rather than null.
         */
        public int getISDEFAULTACTIVE() {
            return iSDEFAULTACTIVE;
        }

        /**
         * META_DATA is kept as raw text; any structure inside it is not parsed here.
         */
        public String getMETADATA() {
            return mETADATA;
        }

        public String getTEMPLATEDESC() {
            return tEMPLATEDESC;
        }

        /**
         * This TEMPLATE_ID is filled from the template object, separately from the same-named key
         * on each CONTEST; nothing here checks that the two agree.
         */
        public String getTEMPLATEID() {
            return tEMPLATEID;
        }

        public String getTEMPLATENAME() {
            return tEMPLATENAME;
        }

        /**
         * Stores the reference as given, with no null or empty check.
         */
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
         * The explicit null equals the default; the field stays null unless the JSON supplies the
         * array.
         */
        @SerializedName("CONTESTS")
        @Expose
        private List<CONTEST> cONTESTS = null;
        /**
         * Gson's int reader also accepts a quoted integer such as "1", but text that is not an
         * integer makes parsing fail.
         */
        @SerializedName("IS_DEFAULT_ACTIVE")
        @Expose
        private int iSDEFAULTACTIVE;
        /**
         * Declared as String, so a JSON number here is kept as its text, while a JSON object or
         * array in this position makes parsing fail.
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
         * Also a non-static inner class, so building one by hand needs a Datum, as in datum.new
         * CONTEST().
         */
        public class CONTEST {

            /**
             * Every field below is a String except DEFAULT_EARNING_NOTE, so a JSON number such as
             * 10 or a boolean true is stored as the text "10" or "true". Any conversion happens in
             * the caller, and bad text only fails there, for example with a NumberFormatException,
             * not during parsing.
             */
            @SerializedName("AREA_ID")
            @Expose
            private String aREAID;
            @SerializedName("CARD_ID")
            @Expose
            private String cARDID;
            @SerializedName("CATEGORY_ID")
            @Expose
            private String cATEGORYID;
            @SerializedName("CHANNEL_ID")
            @Expose
            private String cHANNELID;
            @SerializedName("CONTEST_DESC")
            @Expose
            private String cONTESTDESC;
            @SerializedName("CONTEST_ID")
            @Expose
            private String cONTESTID;
            @SerializedName("CONTEST_NAME")
            @Expose
            private String cONTESTNAME;
            @SerializedName("CONTEST_PURCHASE_FAILURE_MESSAGE")
            @Expose
            private String cONTESTPURCHASEFAILUREMESSAGE;
            @SerializedName("CONTEST_PURCHASE_SUCCESS_MESSAGE")
            @Expose
            private String cONTESTPURCHASESUCCESSMESSAGE;
            /**
             * Kept as text, so the caller chooses the number type: "49.50" fails Integer.parseInt
             * but parses with new BigDecimal("49.50").
             */
            @SerializedName("COST")
            @Expose
            private String cOST;
            @SerializedName("CREATED_BY")
            @Expose
            private String cREATEDBY;
            @SerializedName("CREATED_DATE")
            @Expose
            private String cREATEDDATE;
            @SerializedName("DEFAULT_EARLYBIRD_CASHBACK_YUPEES")
            @Expose
            private String dEFAULTEARLYBIRDCASHBACKYUPEES;
            /**
             * Typed as Object, so Gson's default object handling produces a String, Double,
             * Boolean, List, Map or null depending on the JSON. A JSON 5 therefore arrives as the
             * Double 5.0, and a JSON object arrives as a map.
             */
            @SerializedName("DEFAULT_EARNING_NOTE")
            @Expose
            private Object dEFAULTEARNINGNOTE;
            @SerializedName("DEFAULT_MAX_POOLS_PER_USER")
            @Expose
            private String dEFAULTMAXPOOLSPERUSER;
            @SerializedName("DEFAULT_MINIMUM_SPOTS")
            @Expose
            private String dEFAULTMINIMUMSPOTS;
            @SerializedName("DEFAULT_NO_POOL_LIMIT")
            @Expose
            private String dEFAULTNOPOOLLIMIT;
            @SerializedName("DEFAULT_NUMBER_OF_POOLS")
            @Expose
            private String dEFAULTNUMBEROFPOOLS;
            @SerializedName("DEFAULT_NUMBER_OF_QUESTIONS")
            @Expose
            private String dEFAULTNUMBEROFQUESTIONS;
            @SerializedName("DEFAULT_QUESTIONS_PER_MODULE")
            @Expose
            private String dEFAULTQUESTIONSPERMODULE;
            @SerializedName("DEFAULT_REWARD_CREDIT_PERCENTAGE")
            @Expose
            private String dEFAULTREWARDCREDITPERCENTAGE;
            @SerializedName("DEFAULT_TIMER")
            @Expose
            private String dEFAULTTIMER;
            @SerializedName("DEFAULT_TOPIC_ID")
            @Expose
            private String dEFAULTTOPICID;
            @SerializedName("DEFAULT_UNLIMITED_POOLS_FOR_USER")
            @Expose
            private String dEFAULTUNLIMITEDPOOLSFORUSER;
            @SerializedName("DEFAULT_WINNERS")
            @Expose
            private String dEFAULTWINNERS;
            @SerializedName("DELAY_OFFSET_FOR_RESULT_IN_MINUTES")
            @Expose
            private String dELAYOFFSETFORRESULTINMINUTES;
            @SerializedName("DISPLAY_ORDER")
            @Expose
            private String dISPLAYORDER;
            @SerializedName("FREQUENCY_IN_DAYS")
            @Expose
            private String fREQUENCYINDAYS;
            /**
             * These IS_ flags are strings, so checks must use equals on the exact text; a JSON
             * true arrives as "true" while a JSON 1 arrives as "1".
             */
            @SerializedName("IS_ACTIVE")
            @Expose
            private String iSACTIVE;
            @SerializedName("IS_DELETED")
            @Expose
            private String iSDELETED;
            @SerializedName("IS_PERIODIC")
            @Expose
            private String iSPERIODIC;
            @SerializedName("IS_PUBLISHED")
            @Expose
            private String iSPUBLISHED;
            @SerializedName("LOGO_IMAGE_PATH")
            @Expose
            private String lOGOIMAGEPATH;
            @SerializedName("MAXIMUM_AGE")
            @Expose
            private String mAXIMUMAGE;
            @SerializedName("MINIMUM_AGE")
            @Expose
            private String mINIMUMAGE;
            @SerializedName("NOTE_TEXT")
            @Expose
            private String nOTETEXT;
            /**
             * Text, not a number; comparing two such values as strings puts "10" before "9", so
             * parse before any numeric comparison or sort.
             */
            @SerializedName("NUMBER_OF_SPOTS")
            @Expose
            private String nUMBEROFSPOTS;
            @SerializedName("PUBLISHED_DATE")
            @Expose
            private String pUBLISHEDDATE;
            @SerializedName("RULES_TEXT")
            @Expose
            private String rULESTEXT;
            @SerializedName("START_ON_SELLOUT")
            @Expose
            private String sTARTONSELLOUT;
            @SerializedName("TAGS_TEXT")
            @Expose
            private String tAGSTEXT;
            /**
             * Filled from the contest object's own TEMPLATE_ID key, independently of Datum's field
             * of the same name.
             */
            @SerializedName("TEMPLATE_ID")
            @Expose
            private String tEMPLATEID;
            @SerializedName("UNPUBLISHED_DATE")
            @Expose
            private String uNPUBLISHEDDATE;
            @SerializedName("UPDATED_BY")
            @Expose
            private String uPDATEDBY;
            @SerializedName("UPDATED_DATE")
            @Expose
            private String uPDATEDDATE;

            /**
             * Each getter in this class returns the stored value unchanged, or null when its key
             * was missing or JSON null.
             */
            public String getAREAID() {
                return aREAID;
            }

            public String getCARDID() {
                return cARDID;
            }

            public String getCATEGORYID() {
                return cATEGORYID;
            }

            public String getCHANNELID() {
                return cHANNELID;
            }

            public String getCONTESTDESC() {
                return cONTESTDESC;
            }

            public String getCONTESTID() {
                return cONTESTID;
            }

            public String getCONTESTNAME() {
                return cONTESTNAME;
            }

            public String getCONTESTPURCHASEFAILUREMESSAGE() {
                return cONTESTPURCHASEFAILUREMESSAGE;
            }

            public String getCONTESTPURCHASESUCCESSMESSAGE() {
                return cONTESTPURCHASESUCCESSMESSAGE;
            }

            public String getCOST() {
                return cOST;
            }

            public String getCREATEDBY() {
                return cREATEDBY;
            }

            public String getCREATEDDATE() {
                return cREATEDDATE;
            }

            public String getDEFAULTEARLYBIRDCASHBACKYUPEES() {
                return dEFAULTEARLYBIRDCASHBACKYUPEES;
            }

            /**
             * Returns the raw parsed value, so callers should test it with instanceof before
             * casting, since its runtime type follows the JSON.
             */
            public Object getDEFAULTEARNINGNOTE() {
                return dEFAULTEARNINGNOTE;
            }

            public String getDEFAULTMAXPOOLSPERUSER() {
                return dEFAULTMAXPOOLSPERUSER;
            }

            public String getDEFAULTMINIMUMSPOTS() {
                return dEFAULTMINIMUMSPOTS;
            }

            public String getDEFAULTNOPOOLLIMIT() {
                return dEFAULTNOPOOLLIMIT;
            }

            public String getDEFAULTNUMBEROFPOOLS() {
                return dEFAULTNUMBEROFPOOLS;
            }

            public String getDEFAULTNUMBEROFQUESTIONS() {
                return dEFAULTNUMBEROFQUESTIONS;
            }

            public String getDEFAULTQUESTIONSPERMODULE() {
                return dEFAULTQUESTIONSPERMODULE;
            }

            public String getDEFAULTREWARDCREDITPERCENTAGE() {
                return dEFAULTREWARDCREDITPERCENTAGE;
            }

            public String getDEFAULTTIMER() {
                return dEFAULTTIMER;
            }

            public String getDEFAULTTOPICID() {
                return dEFAULTTOPICID;
            }

            public String getDEFAULTUNLIMITEDPOOLSFORUSER() {
                return dEFAULTUNLIMITEDPOOLSFORUSER;
            }

            public String getDEFAULTWINNERS() {
                return dEFAULTWINNERS;
            }

            public String getDELAYOFFSETFORRESULTINMINUTES() {
                return dELAYOFFSETFORRESULTINMINUTES;
            }

            public String getDISPLAYORDER() {
                return dISPLAYORDER;
            }

            public String getFREQUENCYINDAYS() {
                return fREQUENCYINDAYS;
            }

            public String getISACTIVE() {
                return iSACTIVE;
            }

            public String getISDELETED() {
                return iSDELETED;
            }

            public String getISPERIODIC() {
                return iSPERIODIC;
            }

            public String getISPUBLISHED() {
                return iSPUBLISHED;
            }

            public String getLOGOIMAGEPATH() {
                return lOGOIMAGEPATH;
            }

            public String getMAXIMUMAGE() {
                return mAXIMUMAGE;
            }

            public String getMINIMUMAGE() {
                return mINIMUMAGE;
            }

            public String getNOTETEXT() {
                return nOTETEXT;
            }

            /**
             * Returns the spot count as text; parse it before doing arithmetic with it.
             */
            public String getNUMBEROFSPOTS() {
                return nUMBEROFSPOTS;
            }

            public String getPUBLISHEDDATE() {
                return pUBLISHEDDATE;
            }

            public String getRULESTEXT() {
                return rULESTEXT;
            }

            public String getSTARTONSELLOUT() {
                return sTARTONSELLOUT;
            }

            public String getTAGSTEXT() {
                return tAGSTEXT;
            }

            public String getTEMPLATEID() {
                return tEMPLATEID;
            }

            public String getUNPUBLISHEDDATE() {
                return uNPUBLISHEDDATE;
            }

            public String getUPDATEDBY() {
                return uPDATEDBY;
            }

            public String getUPDATEDDATE() {
                return uPDATEDDATE;
            }

            /**
             * Each setter stores the value as given, without validation, so malformed text stays
             * in place until something parses it.
             */
            public void setAREAID(String aREAID) {
                this.aREAID = aREAID;
            }

            public void setCARDID(String cARDID) {
                this.cARDID = cARDID;
            }

            public void setCATEGORYID(String cATEGORYID) {
                this.cATEGORYID = cATEGORYID;
            }

            public void setCHANNELID(String cHANNELID) {
                this.cHANNELID = cHANNELID;
            }

            public void setCONTESTDESC(String cONTESTDESC) {
                this.cONTESTDESC = cONTESTDESC;
            }

            public void setCONTESTID(String cONTESTID) {
                this.cONTESTID = cONTESTID;
            }

            public void setCONTESTNAME(String cONTESTNAME) {
                this.cONTESTNAME = cONTESTNAME;
            }

            public void setCONTESTPURCHASEFAILUREMESSAGE(String cONTESTPURCHASEFAILUREMESSAGE) {
                this.cONTESTPURCHASEFAILUREMESSAGE = cONTESTPURCHASEFAILUREMESSAGE;
            }

            public void setCONTESTPURCHASESUCCESSMESSAGE(String cONTESTPURCHASESUCCESSMESSAGE) {
                this.cONTESTPURCHASESUCCESSMESSAGE = cONTESTPURCHASESUCCESSMESSAGE;
            }

            public void setCOST(String cOST) {
                this.cOST = cOST;
            }

            public void setCREATEDBY(String cREATEDBY) {
                this.cREATEDBY = cREATEDBY;
            }

            public void setCREATEDDATE(String cREATEDDATE) {
                this.cREATEDDATE = cREATEDDATE;
            }

            public void setDEFAULTEARLYBIRDCASHBACKYUPEES(String dEFAULTEARLYBIRDCASHBACKYUPEES) {
                this.dEFAULTEARLYBIRDCASHBACKYUPEES = dEFAULTEARLYBIRDCASHBACKYUPEES;
            }

            /**
             * Accepts any object; when Gson writes this POJO back out, the value is serialized
             * according to its runtime type.
             */
            public void setDEFAULTEARNINGNOTE(Object dEFAULTEARNINGNOTE) {
                this.dEFAULTEARNINGNOTE = dEFAULTEARNINGNOTE;
            }

            public void setDEFAULTMAXPOOLSPERUSER(String dEFAULTMAXPOOLSPERUSER) {
                this.dEFAULTMAXPOOLSPERUSER = dEFAULTMAXPOOLSPERUSER;
            }

            public void setDEFAULTMINIMUMSPOTS(String dEFAULTMINIMUMSPOTS) {
                this.dEFAULTMINIMUMSPOTS = dEFAULTMINIMUMSPOTS;
            }

            public void setDEFAULTNOPOOLLIMIT(String dEFAULTNOPOOLLIMIT) {
                this.dEFAULTNOPOOLLIMIT = dEFAULTNOPOOLLIMIT;
            }

            public void setDEFAULTNUMBEROFPOOLS(String dEFAULTNUMBEROFPOOLS) {
                this.dEFAULTNUMBEROFPOOLS = dEFAULTNUMBEROFPOOLS;
            }

            public void setDEFAULTNUMBEROFQUESTIONS(String dEFAULTNUMBEROFQUESTIONS) {
                this.dEFAULTNUMBEROFQUESTIONS = dEFAULTNUMBEROFQUESTIONS;
            }

            public void setDEFAULTQUESTIONSPERMODULE(String dEFAULTQUESTIONSPERMODULE) {
                this.dEFAULTQUESTIONSPERMODULE = dEFAULTQUESTIONSPERMODULE;
            }

            public void setDEFAULTREWARDCREDITPERCENTAGE(String dEFAULTREWARDCREDITPERCENTAGE) {
                this.dEFAULTREWARDCREDITPERCENTAGE = dEFAULTREWARDCREDITPERCENTAGE;
            }

            public void setDEFAULTTIMER(String dEFAULTTIMER) {
                this.dEFAULTTIMER = dEFAULTTIMER;
            }

            public void setDEFAULTTOPICID(String dEFAULTTOPICID) {
                this.dEFAULTTOPICID = dEFAULTTOPICID;
            }

            public void setDEFAULTUNLIMITEDPOOLSFORUSER(String dEFAULTUNLIMITEDPOOLSFORUSER) {
                this.dEFAULTUNLIMITEDPOOLSFORUSER = dEFAULTUNLIMITEDPOOLSFORUSER;
            }

            public void setDEFAULTWINNERS(String dEFAULTWINNERS) {
                this.dEFAULTWINNERS = dEFAULTWINNERS;
            }

            public void setDELAYOFFSETFORRESULTINMINUTES(String dELAYOFFSETFORRESULTINMINUTES) {
                this.dELAYOFFSETFORRESULTINMINUTES = dELAYOFFSETFORRESULTINMINUTES;
            }

            public void setDISPLAYORDER(String dISPLAYORDER) {
                this.dISPLAYORDER = dISPLAYORDER;
            }

            public void setFREQUENCYINDAYS(String fREQUENCYINDAYS) {
                this.fREQUENCYINDAYS = fREQUENCYINDAYS;
            }

            public void setISACTIVE(String iSACTIVE) {
                this.iSACTIVE = iSACTIVE;
            }

            public void setISDELETED(String iSDELETED) {
                this.iSDELETED = iSDELETED;
            }

            public void setISPERIODIC(String iSPERIODIC) {
                this.iSPERIODIC = iSPERIODIC;
            }

            public void setISPUBLISHED(String iSPUBLISHED) {
                this.iSPUBLISHED = iSPUBLISHED;
            }

            public void setLOGOIMAGEPATH(String lOGOIMAGEPATH) {
                this.lOGOIMAGEPATH = lOGOIMAGEPATH;
            }

            public void setMAXIMUMAGE(String mAXIMUMAGE) {
                this.mAXIMUMAGE = mAXIMUMAGE;
            }

            public void setMINIMUMAGE(String mINIMUMAGE) {
                this.mINIMUMAGE = mINIMUMAGE;
            }

            public void setNOTETEXT(String nOTETEXT) {
                this.nOTETEXT = nOTETEXT;
            }

            public void setNUMBEROFSPOTS(String nUMBEROFSPOTS) {
                this.nUMBEROFSPOTS = nUMBEROFSPOTS;
            }

            public void setPUBLISHEDDATE(String pUBLISHEDDATE) {
                this.pUBLISHEDDATE = pUBLISHEDDATE;
            }

            public void setRULESTEXT(String rULESTEXT) {
                this.rULESTEXT = rULESTEXT;
            }

            public void setSTARTONSELLOUT(String sTARTONSELLOUT) {
                this.sTARTONSELLOUT = sTARTONSELLOUT;
            }

            public void setTAGSTEXT(String tAGSTEXT) {
                this.tAGSTEXT = tAGSTEXT;
            }

            public void setTEMPLATEID(String tEMPLATEID) {
                this.tEMPLATEID = tEMPLATEID;
            }

            public void setUNPUBLISHEDDATE(String uNPUBLISHEDDATE) {
                this.uNPUBLISHEDDATE = uNPUBLISHEDDATE;
            }

            public void setUPDATEDBY(String uPDATEDBY) {
                this.uPDATEDBY = uPDATEDBY;
            }

            /**
             * Like the other setters, this one accepts null, which clears the value.
             */
            public void setUPDATEDDATE(String uPDATEDDATE) {
                this.uPDATEDDATE = uPDATEDDATE;
            }

        }

    }
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    /**
     * Primitive, so an absent key leaves it false, the same value as an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    /**
     * Null when the key is absent; callers displaying it must handle that case.
     */
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

}

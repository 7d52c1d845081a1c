/*
 * Holds a parsed JSON reply made of a success flag, a success message and a list of card entries,
 * each a Data. Gson maps keys to fields through @SerializedName, so the accessors only serve code
 * that reads the result. Unlike PojoMyDealActiveList, it has no errorMessage field and data has no
 * initial list. Each Data entry nests two lists whose element types are declared in PojoHomeMain
 * and PojoMyContestLiveCards, so those classes' mappings decide how the banner and sponsor entries
 * are read.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoMyDealCards {

    /**
     * No initializer, so data is null when the reply has no data key, and callers that iterate it
     * have to handle that case.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;
    /**
     * A primitive, so a reply without resultFlag reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * @return The data
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * @return The resultFlag
     */
    public boolean getResultFlag() {
        // Uses the get prefix for a boolean, unlike isResultFlag in PojoMyDealActiveList, so code
        // that handles both replies calls differently named methods.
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
     * A static nested class, so it can be created without an enclosing PojoMyDealCards, unlike the
     * inner Datum in PojoMyDealActiveList. Field names are the JSON keys with the first letter
     * lower-cased and underscores removed, while the accessors keep the underscores.
     */
    public static class Data {

        /**
         * Element type is PojoHomeMain.Data.SMALLBANNER, so changing that class changes how each
         * entry here is parsed; null when the key is absent.
         */
        @SerializedName("ADBANNERS")
        @Expose
        private List<PojoHomeMain.Data.SMALLBANNER> ADBANNERS;
        /**
         * All ids, names, counts and flags in this class are Strings, so a value such as
         * NUMBER_OF_SPOTS needs parsing before arithmetic, and an absent key leaves null.
         */
        @SerializedName("CARD_ID")
        @Expose
        private String cARDID;
        @SerializedName("CARD_NAME")
        @Expose
        private String cARDNAME;
        @SerializedName("CATEGORY_ID")
        @Expose
        private String cATEGORYID;
        @SerializedName("CATEGORY_TITLE")
        @Expose
        private String cATEGORYTITLE;
        @SerializedName("CONTEST_ID")
        @Expose
        private String cONTESTID;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String cONTESTNAME;
        @SerializedName("IMAGE")
        @Expose
        private String iMAGE;
        /**
         * A free-or-not flag kept as text, so any check against it has to compare Strings; nothing
         * here converts it to a boolean.
         */
        @SerializedName("IS_CONTEST_FREE")
        @Expose
        private String iSCONTESTFREE;
        @SerializedName("NUMBER_OF_SPOTS")
        @Expose
        private String nUMBEROFSPOTS;
        @SerializedName("NUMBER_OF_SPOTS_JOIN")
        @Expose
        private String nUMBEROFSPOTSJOIN;
        /**
         * A separate text value sent alongside the two spot counts; this class does not derive it
         * from them, so it can differ from them.
         */
        @SerializedName("NUMBER_OF_SPOTS_TEXT")
        @Expose
        private String nUMBEROFSPOTSTEXT;
        /**
         * Element type is PojoMyContestLiveCards.Card.Sponsor, which shares one sponsor mapping
         * with that class; null when the reply has no SPONSOR key.
         */
        @SerializedName("SPONSOR")
        @Expose
        private List<PojoMyContestLiveCards.Card.Sponsor> SPONSOR;

        /**
         * @return The ADBANNERS
         */
        public List<PojoHomeMain.Data.SMALLBANNER> getADBANNERS() {
            // Returns the stored list itself, so changes made through it show up in this Data.
            return ADBANNERS;
        }

        /**
         * @param ADBANNERS The ADBANNERS
         */
        public void setADBANNERS(List<PojoHomeMain.Data.SMALLBANNER> ADBANNERS) {
            this.ADBANNERS = ADBANNERS;
        }

        /**
         * @return The cARDID
         */
        public String getCARD_ID() {
            // Like every getter in Data, returns the stored value as is, with no default for a
            // missing key.
            return cARDID;
        }

        /**
         * @param cARDID The CARD_ID
         */
        public void setCARD_ID(String cARDID) {
            this.cARDID = cARDID;
        }

        /**
         * @return The cARDNAME
         */
        public String getCARD_NAME() {
            return cARDNAME;
        }

        /**
         * @param cARDNAME The CARD_NAME
         */
        public void setCARD_NAME(String cARDNAME) {
            this.cARDNAME = cARDNAME;
        }

        /**
         * @return The cATEGORYID
         */
        public String getCATEGORY_ID() {
            return cATEGORYID;
        }

        /**
         * @param cATEGORYID The CATEGORY_ID
         */
        public void setCATEGORY_ID(String cATEGORYID) {
            this.cATEGORYID = cATEGORYID;
        }

        /**
         * @return The cATEGORYTITLE
         */
        public String getCATEGORY_TITLE() {
            return cATEGORYTITLE;
        }

        /**
         * @param cATEGORYTITLE The CATEGORY_TITLE
         */
        public void setCATEGORY_TITLE(String cATEGORYTITLE) {
            this.cATEGORYTITLE = cATEGORYTITLE;
        }

        /**
         * @return The cONTESTID
         */
        public String getCONTEST_ID() {
            return cONTESTID;
        }

        /**
         * @param cONTESTID The CONTEST_ID
         */
        public void setCONTEST_ID(String cONTESTID) {
            this.cONTESTID = cONTESTID;
        }

        /**
         * @return The cONTESTNAME
         */
        public String getCONTEST_NAME() {
            return cONTESTNAME;
        }

        /**
         * @param cONTESTNAME The CONTEST_NAME
         */
        public void setCONTEST_NAME(String cONTESTNAME) {
            this.cONTESTNAME = cONTESTNAME;
        }

        /**
         * @return The iMAGE
         */
        public String getIMAGE() {
            return iMAGE;
        }

        /**
         * @param iMAGE The IMAGE
         */
        public void setIMAGE(String iMAGE) {
            this.iMAGE = iMAGE;
        }

        /**
         * @return The iSCONTESTFREE
         */
        public String getIS_CONTEST_FREE() {
            return iSCONTESTFREE;
        }

        /**
         * @param iSCONTESTFREE The IS_CONTEST_FREE
         */
        public void setIS_CONTEST_FREE(String iSCONTESTFREE) {
            this.iSCONTESTFREE = iSCONTESTFREE;
        }

        /**
         * @return The nUMBEROFSPOTS
         */
        public String getNUMBER_OF_SPOTS() {
            return nUMBEROFSPOTS;
        }

        /**
         * @param nUMBEROFSPOTS The NUMBER_OF_SPOTS
         */
        public void setNUMBER_OF_SPOTS(String nUMBEROFSPOTS) {
            this.nUMBEROFSPOTS = nUMBEROFSPOTS;
        }

        /**
         * @return The nUMBEROFSPOTSJOIN
         */
        public String getNUMBER_OF_SPOTS_JOIN() {
            return nUMBEROFSPOTSJOIN;
        }

        /**
         * @param nUMBEROFSPOTSJOIN The NUMBER_OF_SPOTS_JOIN
         */
        public void setNUMBER_OF_SPOTS_JOIN(String nUMBEROFSPOTSJOIN) {
            this.nUMBEROFSPOTSJOIN = nUMBEROFSPOTSJOIN;
        }

        /**
         * @return The nUMBEROFSPOTSTEXT
         */
        public String getNUMBER_OF_SPOTS_TEXT() {
            return nUMBEROFSPOTSTEXT;
        }

        /**
         * @param nUMBEROFSPOTSTEXT The NUMBER_OF_SPOTS_TEXT
         */
        public void setNUMBER_OF_SPOTS_TEXT(String nUMBEROFSPOTSTEXT) {
            this.nUMBEROFSPOTSTEXT = nUMBEROFSPOTSTEXT;
        }

        /**
         * @return The SPONSOR
         */
        public List<PojoMyContestLiveCards.Card.Sponsor> getSPONSOR() {
            return SPONSOR;
        }

        /**
         * @param SPONSOR The SPONSOR
         */
        public void setSPONSOR(List<PojoMyContestLiveCards.Card.Sponsor> SPONSOR) {
            this.SPONSOR = SPONSOR;
        }

    }
}

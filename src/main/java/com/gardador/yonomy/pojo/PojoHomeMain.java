/*
 * Gson-annotated holders that mirror one JSON response: an envelope with a boolean result flag, a
 * message and a data object, and under it several lists of nested records plus a few string
 * totals. Gson fills every field directly by reflection, matching each @SerializedName key
 * case-sensitively, so the getters and setters serve only application code and play no part in
 * parsing. Each record type is a non-static inner class of Data, which is itself inner to
 * PojoHomeMain, so Java code that builds one by hand needs an enclosing instance (for example
 * outer.new Data()). No method computes or validates anything: values arrive as strings, flags
 * included, and a key missing from the JSON leaves its field null. Some lists reuse record types
 * declared in PojoSubmitBid and PojoHowToEarn, so their shape is set there.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Outermost type handed to Gson. Its three keys sit beside each other at the root of the JSON, and
 * every list in the response is reached only through data.
 */
public class PojoHomeMain {
    /**
     * If the response has no "data" key or sends JSON null, this stays null and getData returns
     * null. Any caller that goes on to a list has to check it first, or the first list lookup
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * As a primitive boolean this can't hold null: a missing key leaves false, which reads the
     * same as an explicit false. Gson's boolean adapter also accepts a JSON string, so "true"
     * arrives as true.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;
    /**
     * Read as a plain string with no check on its content. It is filled whatever resultFlag holds,
     * and it stays null when the key is absent.
     */
    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    /**
     * Explicit no-argument constructor. If another constructor is ever added, keeping this one
     * matters, because Java then stops supplying a default constructor.
     */
    public PojoHomeMain() {
    }

    /**
     * Returns the stored Data instance itself, not a copy, so changes made through it show up in
     * this envelope.
     */
    public Data getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * Stores the reference as given, with no copy or null check. Like the other setters here, it
     * matters only to code that builds or edits a response by hand, since Gson writes the field
     * directly.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public class Data {

        /**
         * Kept as a String, so a JSON number such as 250 arrives as the text "250", because Gson's
         * string adapter accepts numbers. Any arithmetic needs parsing by the caller. A JSON
         * object or array under this key would make parsing fail.
         */
        @Expose
        @SerializedName("TOTAL_EARNING_POOL_CONTEST")
        private String  totalEarningPoolContest;

        /**
         * The Java name leaves out the end of the key. Only the annotation ties the field to the
         * JSON, so the field can be renamed as long as the annotation stays.
         */
        @Expose
        @SerializedName("TOTAL_EARNING_POOL_RS")
        private String  totalEarningPool;

        public String getTotalEarningPoolContest() {
            return totalEarningPoolContest;
        }

        public void setTotalEarningPoolContest(String totalEarningPoolContest) {
            this.totalEarningPoolContest = totalEarningPoolContest;
        }

        public String getTotalEarningPool() {
            return totalEarningPool;
        }

        public void setTotalEarningPool(String totalEarningPool) {
            this.totalEarningPool = totalEarningPool;
        }

        /**
         * The explicit null initializer changes nothing. An absent key leaves null, while an empty
         * JSON array gives an empty list, and callers must tell the two apart.
         */
        @Expose
        @SerializedName("HEADER_CHANNELS")
        private List<HEADERCHANNEL> hEADERCHANNELS = null;

        /**
         * Accessor names copy the upper-case key rather than the field name. Gson ignores them
         * either way, so renaming them affects only callers.
         */
        public List<HEADERCHANNEL> getHEADERCHANNELS() {
            return hEADERCHANNELS;
        }

        public void setHEADERCHANNELS(List<HEADERCHANNEL> hEADERCHANNELS) {
            this.hEADERCHANNELS = hEADERCHANNELS;
        }

        /**
         * One entry of HEADER_CHANNELS. All ten values, ids and flags included, are read as
         * strings with no conversion or validation.
         */
        public class HEADERCHANNEL {

            /**
             * The key CHANNEL_ID also appears in PLAY_AND_EARN_LIST, ALL_DEAL_LIST, TRENDING and
             * CHANNEL. Each class parses its own copy independently, and no link between them is
             * kept here.
             */
            @SerializedName("CHANNEL_ID")
            @Expose
            private String cHANNELID;
            @SerializedName("CHANNEL_TITLE")
            @Expose
            private String cHANNELTITLE;
            @SerializedName("CHANNEL_DESCRIPTION")
            @Expose
            private String cHANNELDESCRIPTION;
            @SerializedName("CHANNEL_EARNING_TYPE")
            @Expose
            private String cHANNELEARNINGTYPE;
            @SerializedName("CONTEST_TYPE_ID")
            @Expose
            private String cONTESTTYPEID;
            /**
             * "IMAGE" and "ACTIVE_IMAGE" are separate keys filled independently, so either can be
             * null while the other is set.
             */
            @SerializedName("IMAGE")
            @Expose
            private String iMAGE;
            @SerializedName("ACTIVE_IMAGE")
            @Expose
            private String aCTIVEIMAGE;
            @SerializedName("RIBBON_SHOW")
            @Expose
            private String rIBBONSHOW;
            @SerializedName("RIBBON_TEXT")
            @Expose
            private String rIBBONTEXT;
            /**
             * A string, not a boolean. A JSON true arrives as the text "true", so a check must
             * compare the exact text the response sends.
             */
            @SerializedName("IS_DEFAULT_ACTIVE")
            @Expose
            private String iSDEFAULTACTIVE;

            public String getCHANNELID() {
                return cHANNELID;
            }

            public void setCHANNELID(String cHANNELID) {
                this.cHANNELID = cHANNELID;
            }

            public String getCHANNELTITLE() {
                return cHANNELTITLE;
            }

            public void setCHANNELTITLE(String cHANNELTITLE) {
                this.cHANNELTITLE = cHANNELTITLE;
            }

            public String getCHANNELDESCRIPTION() {
                return cHANNELDESCRIPTION;
            }

            public void setCHANNELDESCRIPTION(String cHANNELDESCRIPTION) {
                this.cHANNELDESCRIPTION = cHANNELDESCRIPTION;
            }

            public String getCHANNELEARNINGTYPE() {
                return cHANNELEARNINGTYPE;
            }

            public void setCHANNELEARNINGTYPE(String cHANNELEARNINGTYPE) {
                this.cHANNELEARNINGTYPE = cHANNELEARNINGTYPE;
            }

            public String getCONTESTTYPEID() {
                return cONTESTTYPEID;
            }

            public void setCONTESTTYPEID(String cONTESTTYPEID) {
                this.cONTESTTYPEID = cONTESTTYPEID;
            }

            public String getIMAGE() {
                return iMAGE;
            }

            public void setIMAGE(String iMAGE) {
                this.iMAGE = iMAGE;
            }

            public String getACTIVEIMAGE() {
                return aCTIVEIMAGE;
            }

            public void setACTIVEIMAGE(String aCTIVEIMAGE) {
                this.aCTIVEIMAGE = aCTIVEIMAGE;
            }

            public String getRIBBONSHOW() {
                return rIBBONSHOW;
            }

            public void setRIBBONSHOW(String rIBBONSHOW) {
                this.rIBBONSHOW = rIBBONSHOW;
            }

            public String getRIBBONTEXT() {
                return rIBBONTEXT;
            }

            public void setRIBBONTEXT(String rIBBONTEXT) {
                this.rIBBONTEXT = rIBBONTEXT;
            }

            public String getISDEFAULTACTIVE() {
                return iSDEFAULTACTIVE;
            }

            public void setISDEFAULTACTIVE(String iSDEFAULTACTIVE) {
                this.iSDEFAULTACTIVE = iSDEFAULTACTIVE;
            }

        }

        /**
         * Element type comes from PojoSubmitBid, so the keys read for each tutorial are governed
         * by that class, and editing it there changes parsing here too. The same type also backs
         * the per-entry TUTORIALS list in PLAY_AND_EARN_LIST.
         */
        @Expose
        @SerializedName("PLAY_AND_EARN_TUTORIALS")
        private List<PojoSubmitBid.Data.TUTORIALS> tutorials;

        public List<PojoSubmitBid.Data.TUTORIALS> getTutorials() {
            return tutorials;
        }

        public void setTutorials(List<PojoSubmitBid.Data.TUTORIALS> tutorials) {
            this.tutorials = tutorials;
        }

        /**
         * Declared as List<Object>, so Gson picks plain types per element. A JSON object becomes a
         * map, a number becomes a Double (5 arrives as 5.0), and text stays a String. Callers must
         * cast each element.
         */
        @Expose
        @SerializedName("TOP_YXP_EARNER")
        private List<Object> tOPYXPEARNER = null;
        /**
         * Holds CHANNEL records, a different type from HEADERCHANNEL with its own set of keys,
         * even though both carry CHANNEL_ID and IMAGE.
         */
        @Expose
        @SerializedName("CHANNELS")
        private List<CHANNEL> cHANNELS = null;
        /**
         * The field shares its name with its element type. Java tells them apart by context, so
         * PLAY_AND_EARN_LIST in a type position means the class and in an expression means this
         * list.
         */
        @Expose
        @SerializedName("PLAY_AND_EARN_LIST")
        private List<PLAY_AND_EARN_LIST> PLAY_AND_EARN_LIST;
        /**
         * A plain label string with no formatting applied here.
         */
        @Expose
        @SerializedName("YEN_LABEL_TEXT")
        private String yenLabeltext;
        /**
         * A total kept as text, so a JSON number like 12.5 arrives as "12.5" and has to be parsed
         * before any sum or comparison.
         */
        @Expose
        @SerializedName("YEN_TOTAL_EARNING")
        private String yenTotalEarning;

        /**
         * One entry of PLAY_AND_EARN_LIST. Unlike the other record types, it nests its own
         * tutorial list, so parsing an entry can mean parsing a whole sub-array.
         */
        public class PLAY_AND_EARN_LIST {

            /**
             * Field and key share the name CONTEST_ID here, while ALL_DEAL_LIST and InstantContest
             * read the same key into a field called contestId. The accessor names differ to match.
             */
            @SerializedName("CONTEST_ID")
            @Expose
            private String CONTEST_ID;
            @SerializedName("CONTEST_SET_ID")
            @Expose
            private String CONTEST_SET_ID;
            @SerializedName("TITLE")
            @Expose
            private String TITLE;
            @SerializedName("NO_OF_DEALS")
            @Expose
            private String NO_OF_DEALS;
            /**
             * Cost is text, so a numeric JSON value such as 10 becomes "10". Callers must parse it
             * and handle null or non-numeric text themselves.
             */
            @SerializedName("COST")
            @Expose
            private String COST;
            @SerializedName("IS_RIBBON_SHOW")
            @Expose
            private String IS_RIBBON_SHOW;
            @SerializedName("RIBBON_TEXT")
            @Expose
            private String RIBBON_TEXT;
            /**
             * Kept exactly as sent. No date or duration parsing happens here, so the caller
             * decides how to read the string.
             */
            @SerializedName("DEALS_END_IN")
            @Expose
            private String DEALS_END_IN;
            @SerializedName("CHANNEL_ID")
            @Expose
            private String CHANNEL_ID;
            @SerializedName("BUTTON_TEXT")
            @Expose
            private String BUTTON_TEXT;
            @SerializedName("IS_LIVE")
            @Expose
            private String IS_LIVE;
            @SerializedName("IMAGE")
            @Expose
            private String IMAGE;
            @SerializedName("EARNING_POOL_CURRENCY")
            @Expose
            private String EARNING_POOL_CURRENCY;

            @SerializedName("AREA_ID")
            @Expose
            private String AREA_ID;

            @SerializedName("CATEGORY_ID")
            @Expose
            private String CATEGORY_ID;
            @SerializedName("CARD_ID")
            @Expose
            private String CARD_ID;
            /**
             * The key is matched in full and case-sensitively, so only a JSON key spelled exactly
             * "REDIRE" fills this field. ALL_DEAL_LIST reads a different key, "REDIRECTION_TO".
             */
            @SerializedName("REDIRE")
            @Expose
            private String REDIRE;

            /**
             * Camel-case Java name for the key CONTEST_TYPE_ID. HEADERCHANNEL reads the same key
             * into cONTESTTYPEID, and SMALLBANNER reads a differently cased key, "ContestTypeId".
             */
            @SerializedName("CONTEST_TYPE_ID")
            @Expose
            private String contestTypeId;

            @SerializedName("BUTTON_STATE")
            @Expose
            private String buttonState;

            /**
             * Field and key are spelled alike. Gson fills it only when the JSON key matches this
             * spelling letter for letter, so renaming the key would silently leave it null.
             */
            @SerializedName("EARNING_DECRIPTION")
            @Expose
            private String EARNING_DECRIPTION;


            /**
             * Tutorials for this single entry, kept apart from Data's PLAY_AND_EARN_TUTORIALS
             * list. Either can be present without the other.
             */
            @Expose
            @SerializedName("TUTORIALS")
            private List<PojoSubmitBid.Data.TUTORIALS> tutorials;


            /**
             * Reads JOIN_CONTEST_POOL_ID. ALL_DEAL_LIST reads the same key but names its field
             * contestPoolId, so the accessor differs between the two classes.
             */
            @SerializedName("JOIN_CONTEST_POOL_ID")
            @Expose
            private String joinContestPoolId;

            /**
             * The accessors below are in alphabetical order, not field order. Each one only
             * returns or stores a single field.
             */
            public String getAREA_ID() {
                return AREA_ID;
            }

            public String getBUTTON_TEXT() {
                return BUTTON_TEXT;
            }

            public String getButtonState() {
                return buttonState;
            }

            public String getCARD_ID() {
                return CARD_ID;
            }

            public String getCATEGORY_ID() {
                return CATEGORY_ID;
            }

            public String getCHANNEL_ID() {
                return CHANNEL_ID;
            }

            public String getCONTEST_ID() {
                return CONTEST_ID;
            }

            public String getCONTEST_SET_ID() {
                return CONTEST_SET_ID;
            }

            public String getCOST() {
                return COST;
            }

            public String getContestTypeId() {
                return contestTypeId;
            }

            public String getDEALS_END_IN() {
                return DEALS_END_IN;
            }

            public String getEARNING_DECRIPTION() {
                return EARNING_DECRIPTION;
            }

            public String getEARNING_POOL_CURRENCY() {
                return EARNING_POOL_CURRENCY;
            }

            public String getIMAGE() {
                return IMAGE;
            }

            public String getIS_LIVE() {
                return IS_LIVE;
            }

            public String getIS_RIBBON_SHOW() {
                return IS_RIBBON_SHOW;
            }

            public String getJoinContestPoolId() {
                return joinContestPoolId;
            }

            public String getNO_OF_DEALS() {
                return NO_OF_DEALS;
            }

            public String getREDIRE() {
                return REDIRE;
            }

            public String getRIBBON_TEXT() {
                return RIBBON_TEXT;
            }

            public String getTITLE() {
                return TITLE;
            }

            /**
             * Returns the parsed list itself, not a copy, so edits through it change this entry.
             * It is null when the entry had no TUTORIALS key.
             */
            public List<PojoSubmitBid.Data.TUTORIALS> getTutorials() {
                return tutorials;
            }

            public void setAREA_ID(String AREA_ID) {
                this.AREA_ID = AREA_ID;
            }

            public void setBUTTON_TEXT(String BUTTON_TEXT) {
                this.BUTTON_TEXT = BUTTON_TEXT;
            }

            public void setButtonState(String buttonState) {
                this.buttonState = buttonState;
            }

            public void setCARD_ID(String CARD_ID) {
                this.CARD_ID = CARD_ID;
            }

            public void setCATEGORY_ID(String CATEGORY_ID) {
                this.CATEGORY_ID = CATEGORY_ID;
            }

            public void setCHANNEL_ID(String CHANNEL_ID) {
                this.CHANNEL_ID = CHANNEL_ID;
            }

            public void setCONTEST_ID(String CONTEST_ID) {
                this.CONTEST_ID = CONTEST_ID;
            }

            public void setCONTEST_SET_ID(String CONTEST_SET_ID) {
                this.CONTEST_SET_ID = CONTEST_SET_ID;
            }

            public void setCOST(String COST) {
                this.COST = COST;
            }

            public void setContestTypeId(String contestTypeId) {
                this.contestTypeId = contestTypeId;
            }

            public void setDEALS_END_IN(String DEALS_END_IN) {
                this.DEALS_END_IN = DEALS_END_IN;
            }

            public void setEARNING_DECRIPTION(String EARNING_DECRIPTION) {
                this.EARNING_DECRIPTION = EARNING_DECRIPTION;
            }

            public void setEARNING_POOL_CURRENCY(String EARNING_POOL_CURRENCY) {
                this.EARNING_POOL_CURRENCY = EARNING_POOL_CURRENCY;
            }

            public void setIMAGE(String IMAGE) {
                this.IMAGE = IMAGE;
            }

            public void setIS_LIVE(String IS_LIVE) {
                this.IS_LIVE = IS_LIVE;
            }

            public void setIS_RIBBON_SHOW(String IS_RIBBON_SHOW) {
                this.IS_RIBBON_SHOW = IS_RIBBON_SHOW;
            }

            public void setJoinContestPoolId(String joinContestPoolId) {
                this.joinContestPoolId = joinContestPoolId;
            }

            public void setNO_OF_DEALS(String NO_OF_DEALS) {
                this.NO_OF_DEALS = NO_OF_DEALS;
            }

            public void setREDIRE(String REDIRE) {
                this.REDIRE = REDIRE;
            }

            public void setRIBBON_TEXT(String RIBBON_TEXT) {
                this.RIBBON_TEXT = RIBBON_TEXT;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            /**
             * Stores the caller's list reference unchanged, so later changes to that list show
             * through this entry.
             */
            public void setTutorials(List<PojoSubmitBid.Data.TUTORIALS> tutorials) {
                this.tutorials = tutorials;
            }
        }

        /**
         * Like the other lists in Data, this is left null when the key is absent and is an empty
         * list when the JSON array is empty.
         */
        @Expose
        @SerializedName("ALL_DEAL_LIST")
        private List<ALL_DEAL_LIST> ALL_DEAL_LIST;

        /**
         * Typed with PojoHowToEarn.HowToEarn.AdBanner, not the AdBanner class declared inside
         * Data, so the keys read for each banner are those of the PojoHowToEarn class.
         */
        @Expose
        @SerializedName("AdBanners")
        private List<PojoHowToEarn.HowToEarn.AdBanner> adBanners;


        public List<PojoHowToEarn.HowToEarn.AdBanner> getAdBanners() {
            return adBanners;
        }

        public void setAdBanners(List<PojoHowToEarn.HowToEarn.AdBanner> adBanners) {
            this.adBanners = adBanners;
        }


        /**
         * One entry of ALL_DEAL_LIST. It shares many keys with PLAY_AND_EARN_LIST but is a
         * separate type, so a change to one class doesn't reach the other.
         */
        public class ALL_DEAL_LIST {

            /**
             * The key "ID" is read into a field of the same name. TRENDING reads the same key into
             * iD.
             */
            @SerializedName("ID")
            @Expose
            private String ID;

            /**
             * A price kept as text: a JSON number like 99.5 arrives as "99.5", and nothing here
             * checks that it is numeric.
             */
            @SerializedName("CARD_DEAL_PRICE")
            @Expose
            private String CARD_DEAL_PRICE;

            @SerializedName("NO_OF_DEALS")
            @Expose
            private String NO_OF_DEALS;
            @SerializedName("COST")
            @Expose
            private String COST;
            @SerializedName("IS_RIBBON_SHOW")
            @Expose
            private String IS_RIBBON_SHOW;
            @SerializedName("RIBBON_TEXT")
            @Expose
            private String RIBBON_TEXT;
            @SerializedName("DEALS_END_IN")
            @Expose
            private String DEALS_END_IN;
            @SerializedName("CHANNEL_ID")
            @Expose
            private String CHANNEL_ID;
            @SerializedName("IS_LIVE")
            @Expose
            private String IS_LIVE;
            @SerializedName("IMAGE")
            @Expose
            private String IMAGE;

            @SerializedName("AREA_ID")
            @Expose
            private String AREA_ID;

            @SerializedName("CATEGORY_ID")
            @Expose
            private String CATEGORY_ID;
            @SerializedName("CARD_ID")
            @Expose
            private String CARD_ID;
            @SerializedName("TITLE")
            @Expose
            private String TITLE;
            /**
             * Reads "REDIRECTION_TO", the same key TRENDING reads into rEDIRECTIONTO.
             */
            @SerializedName("REDIRECTION_TO")
            @Expose
            private String REDIRECTION_TO;

            /**
             * Reads CONTEST_ID under a camel-case name. Code that handles both this class and
             * PLAY_AND_EARN_LIST must call getContestId here and getCONTEST_ID there.
             */
            @SerializedName("CONTEST_ID")
            @Expose
            private String contestId;

            /**
             * The same Java name as InstantContest's contestPoolId, but a different key: this one
             * reads JOIN_CONTEST_POOL_ID, while InstantContest and TRENDING read CONTEST_POOL_ID.
             */
            @SerializedName("JOIN_CONTEST_POOL_ID")
            @Expose
            private String contestPoolId;

            /**
             * Reads EARNING_POOL_CURRENCY, which PLAY_AND_EARN_LIST stores under the upper-case
             * field name. Only the accessor names differ.
             */
            @SerializedName("EARNING_POOL_CURRENCY")
            @Expose
            private String earningPoolCurrency;

            /**
             * Accessors are again alphabetical. Each returns or stores its field directly, with no
             * conversion or null handling.
             */
            public String getAREA_ID() {
                return AREA_ID;
            }

            public String getCARD_DEAL_PRICE() {
                return CARD_DEAL_PRICE;
            }

            public String getCARD_ID() {
                return CARD_ID;
            }

            public String getCATEGORY_ID() {
                return CATEGORY_ID;
            }

            public String getCHANNEL_ID() {
                return CHANNEL_ID;
            }

            public String getCOST() {
                return COST;
            }

            public String getContestId() {
                return contestId;
            }

            public String getContestPoolId() {
                return contestPoolId;
            }

            public String getDEALS_END_IN() {
                return DEALS_END_IN;
            }

            public String getEarningPoolCurrency() {
                return earningPoolCurrency;
            }

            public String getID() {
                return ID;
            }

            public String getIMAGE() {
                return IMAGE;
            }

            public String getIS_LIVE() {
                return IS_LIVE;
            }

            public String getIS_RIBBON_SHOW() {
                return IS_RIBBON_SHOW;
            }

            public String getNO_OF_DEALS() {
                return NO_OF_DEALS;
            }

            public String getREDIRECTION_TO() {
                return REDIRECTION_TO;
            }

            public String getRIBBON_TEXT() {
                return RIBBON_TEXT;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setAREA_ID(String AREA_ID) {
                this.AREA_ID = AREA_ID;
            }

            public void setCARD_DEAL_PRICE(String CARD_DEAL_PRICE) {
                this.CARD_DEAL_PRICE = CARD_DEAL_PRICE;
            }

            public void setCARD_ID(String CARD_ID) {
                this.CARD_ID = CARD_ID;
            }

            public void setCATEGORY_ID(String CATEGORY_ID) {
                this.CATEGORY_ID = CATEGORY_ID;
            }

            public void setCHANNEL_ID(String CHANNEL_ID) {
                this.CHANNEL_ID = CHANNEL_ID;
            }

            public void setCOST(String COST) {
                this.COST = COST;
            }

            public void setContestId(String contestId) {
                this.contestId = contestId;
            }

            public void setContestPoolId(String contestPoolId) {
                this.contestPoolId = contestPoolId;
            }

            public void setDEALS_END_IN(String DEALS_END_IN) {
                this.DEALS_END_IN = DEALS_END_IN;
            }

            public void setEarningPoolCurrency(String earningPoolCurrency) {
                this.earningPoolCurrency = earningPoolCurrency;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIMAGE(String IMAGE) {
                this.IMAGE = IMAGE;
            }

            public void setIS_LIVE(String IS_LIVE) {
                this.IS_LIVE = IS_LIVE;
            }

            public void setIS_RIBBON_SHOW(String IS_RIBBON_SHOW) {
                this.IS_RIBBON_SHOW = IS_RIBBON_SHOW;
            }

            public void setNO_OF_DEALS(String NO_OF_DEALS) {
                this.NO_OF_DEALS = NO_OF_DEALS;
            }

            public void setREDIRECTION_TO(String REDIRECTION_TO) {
                this.REDIRECTION_TO = REDIRECTION_TO;
            }

            public void setRIBBON_TEXT(String RIBBON_TEXT) {
                this.RIBBON_TEXT = RIBBON_TEXT;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }
        }

        /**
         * The explicit null here, as on the other lists, matches Java's default and has no effect
         * on how Gson fills the field.
         */
        @Expose
        @SerializedName("TRENDING")
        private List<TRENDING> tRENDING = null;
        @Expose
        @SerializedName("SMALL_BANNERS")
        private List<SMALLBANNER> sMALLBANNERS = null;

        /**
         * The key is "INSTANT_CONTEST", singular, yet Gson expects a JSON array under it. A single
         * JSON object there would make parsing fail.
         */
        @Expose
        @SerializedName("INSTANT_CONTEST")
        private List<InstantContest> instantContest = null;


        /**
         * One entry of INSTANT_CONTEST. It is the only record type here whose Java fields are all
         * camel case, while its keys stay upper case.
         */
        public class InstantContest {

            @Expose
            @SerializedName("TITLE")
            private String title;

            @Expose
            @SerializedName("IMAGE")
            private String image;

            @Expose
            @SerializedName("CONTEST_ID")
            private String contestId;

            @Expose
            @SerializedName("CONTEST_SET_ID")
            private String contestSetId;

            @Expose
            @SerializedName("CONTEST_POOL_ID")
            private String contestPoolId;

            /**
             * A total kept as text, so a JSON number like 500 arrives as "500".
             */
            @Expose
            @SerializedName("TOTAL_EARNING")
            private String totalEarning;

            /**
             * Reads "REDIRECTION", which differs from the "REDIRECTION_TO" key read by
             * ALL_DEAL_LIST and TRENDING.
             */
            @Expose
            @SerializedName("REDIRECTION")
            private String redirection;

            /**
             * Reads IS_RIBBON_SHOW as text. TRENDING and CHANNEL take their ribbon flag from the
             * different key RIBBON_SHOW.
             */
            @Expose
            @SerializedName("IS_RIBBON_SHOW")
            private String isRibbonShow;

            public String getContestId() {
                return contestId;
            }

            public String getContestPoolId() {
                return contestPoolId;
            }

            public String getContestSetId() {
                return contestSetId;
            }

            public String getImage() {
                return image;
            }

            public String getIsRibbonShow() {
                return isRibbonShow;
            }

            public String getRedirection() {
                return redirection;
            }

            public String getTitle() {
                return title;
            }

            public String getTotalEarning() {
                return totalEarning;
            }

            public void setContestId(String contestId) {
                this.contestId = contestId;
            }

            public void setContestPoolId(String contestPoolId) {
                this.contestPoolId = contestPoolId;
            }

            public void setContestSetId(String contestSetId) {
                this.contestSetId = contestSetId;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIsRibbonShow(String isRibbonShow) {
                this.isRibbonShow = isRibbonShow;
            }

            public void setRedirection(String redirection) {
                this.redirection = redirection;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalEarning(String totalEarning) {
                this.totalEarning = totalEarning;
            }
        }

        /**
         * Carries the same keys as SMALLBANNER except ContestTypeId. These keys are mixed case,
         * such as "AdTitle", and must match that exact case to be filled.
         */
        public class AdBanner {
            @SerializedName("ABID")
            @Expose
            private String aBID;
            @SerializedName("Identifier")
            @Expose
            private String identifier;
            @SerializedName("AdTitle")
            @Expose
            private String adTitle;
            @SerializedName("AdBannerImage")
            @Expose
            private String adBannerImage;
            @SerializedName("CustomURL")
            @Expose
            private String customURL;
            @SerializedName("ShareMessage")
            @Expose
            private String shareMessage;
            @SerializedName("ReferenceID")
            @Expose
            private String referenceID;

            public String getABID() {
                return aBID;
            }

            public String getAdBannerImage() {
                return adBannerImage;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public String getCustomURL() {
                return customURL;
            }

            public String getIdentifier() {
                return identifier;
            }

            public String getReferenceID() {
                return referenceID;
            }

            public String getShareMessage() {
                return shareMessage;
            }

            public void setABID(String aBID) {
                this.aBID = aBID;
            }

            public void setAdBannerImage(String adBannerImage) {
                this.adBannerImage = adBannerImage;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public void setCustomURL(String customURL) {
                this.customURL = customURL;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public void setReferenceID(String referenceID) {
                this.referenceID = referenceID;
            }

            public void setShareMessage(String shareMessage) {
                this.shareMessage = shareMessage;
            }

        }

        /**
         * One entry of TRENDING. It mixes upper-case Java names with camel-case ones, but only the
         * annotated keys decide what gets filled.
         */
        public class TRENDING {

            @SerializedName("ID")
            @Expose
            private String iD;
            @SerializedName("TOTAL_EARNING")
            @Expose
            private String tOTALEARNING;
            @SerializedName("TITLE")
            @Expose
            private String tITLE;
            @SerializedName("IMAGE")
            @Expose
            private String iMAGE;
            @SerializedName("REDIRECTION_TO")
            @Expose
            private String rEDIRECTIONTO;
            @SerializedName("CATEGORY_ID")
            @Expose
            private String cATEGORYID;
            @SerializedName("CHANNEL_ID")
            @Expose
            private String cHANNELID;
            @SerializedName("AREA_ID")
            @Expose
            private String aREAID;
            @SerializedName("CARD_ID")
            @Expose
            private String cARDID;
            /**
             * Reads CONTEST_POOL_ID, the same key as InstantContest's contestPoolId, and unlike
             * ALL_DEAL_LIST's JOIN_CONTEST_POOL_ID.
             */
            @SerializedName("CONTEST_POOL_ID")
            @Expose
            private String cONTESTPOOLID;
            /**
             * A separate string from TITLE. Either one can be null without affecting the other.
             */
            @SerializedName("PARENT_LEVEL_TITLE")
            @Expose
            private String parentLevelTitle;
            @SerializedName("RIBBON_TEXT")
            @Expose
            private String ribbonText;
            /**
             * The key is RIBBON_SHOW, while the Java name reverses the words. Searching the code
             * for "ribbonShow" won't find it.
             */
            @SerializedName("RIBBON_SHOW")
            @Expose
            private String showRibbon;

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

            public String getCONTESTPOOLID() {
                return cONTESTPOOLID;
            }

            public String getID() {
                return iD;
            }

            public String getIMAGE() {
                return iMAGE;
            }

            public String getParentLevelTitle() {
                return parentLevelTitle;
            }

            public String getREDIRECTIONTO() {
                return rEDIRECTIONTO;
            }

            public String getRibbonText() {
                return ribbonText;
            }

            public String getShowRibbon() {
                return showRibbon;
            }

            public String getTITLE() {
                return tITLE;
            }

            public String getTOTALEARNING() {
                return tOTALEARNING;
            }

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

            public void setCONTESTPOOLID(String cONTESTPOOLID) {
                this.cONTESTPOOLID = cONTESTPOOLID;
            }

            public void setID(String iD) {
                this.iD = iD;
            }

            public void setIMAGE(String iMAGE) {
                this.iMAGE = iMAGE;
            }

            public void setParentLevelTitle(String parentLevelTitle) {
                this.parentLevelTitle = parentLevelTitle;
            }

            public void setREDIRECTIONTO(String rEDIRECTIONTO) {
                this.rEDIRECTIONTO = rEDIRECTIONTO;
            }

            public void setRibbonText(String ribbonText) {
                this.ribbonText = ribbonText;
            }

            public void setShowRibbon(String showRibbon) {
                this.showRibbon = showRibbon;
            }

            public void setTITLE(String tITLE) {
                this.tITLE = tITLE;
            }

            public void setTOTALEARNING(String tOTALEARNING) {
                this.tOTALEARNING = tOTALEARNING;
            }

        }

        /**
         * One entry of SMALL_BANNERS. Its keys use mixed case, unlike most upper-case keys in this
         * response.
         */
        public class SMALLBANNER {
            @SerializedName("ABID")
            @Expose
            private String aBID;
            @SerializedName("Identifier")
            @Expose
            private String identifier;
            /**
             * The key is "ContestTypeId", which differs in case and form from the CONTEST_TYPE_ID
             * read elsewhere. A response that sends the upper-case form leaves this null.
             */
            @SerializedName("ContestTypeId")
            @Expose
            private String contestTypeId;
            @SerializedName("AdTitle")
            @Expose
            private String adTitle;
            @SerializedName("AdBannerImage")
            @Expose
            private String adBannerImage;
            @SerializedName("CustomURL")
            @Expose
            private String customURL;
            @SerializedName("ShareMessage")
            @Expose
            private String shareMessage;
            @SerializedName("ReferenceID")
            @Expose
            private String referenceID;

            public String getABID() {
                return aBID;
            }

            public String getAdBannerImage() {
                return adBannerImage;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public String getContestTypeId() {
                return contestTypeId;
            }

            public String getCustomURL() {
                return customURL;
            }

            public String getIdentifier() {
                return identifier;
            }

            public String getReferenceID() {
                return referenceID;
            }

            public String getShareMessage() {
                return shareMessage;
            }

            public void setABID(String aBID) {
                this.aBID = aBID;
            }

            public void setAdBannerImage(String adBannerImage) {
                this.adBannerImage = adBannerImage;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public void setContestTypeId(String contestTypeId) {
                this.contestTypeId = contestTypeId;
            }

            public void setCustomURL(String customURL) {
                this.customURL = customURL;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public void setReferenceID(String referenceID) {
                this.referenceID = referenceID;
            }

            public void setShareMessage(String shareMessage) {
                this.shareMessage = shareMessage;
            }

        }

        /**
         * One entry of CHANNELS. It has fewer keys than HEADERCHANNEL, for example no title or
         * default-active flag, so those values can't be read from this type.
         */
        public class CHANNEL {

            @SerializedName("CHANNEL_ID")
            @Expose
            private String cHANNELID;
            @SerializedName("CHANNEL_DESCRIPTION")
            @Expose
            private String cHANNELDESCRIPTION;
            /**
             * "BANNER_TITLE" appears only in this class, and nothing in this type falls back to
             * another title when it is absent.
             */
            @SerializedName("BANNER_TITLE")
            @Expose
            private String bANNERTITLE;
            /**
             * Reads the same CHANNEL_EARNING_TYPE key that HEADERCHANNEL stores in
             * cHANNELEARNINGTYPE. Here it gets a camel-case field and accessor.
             */
            @SerializedName("CHANNEL_EARNING_TYPE")
            @Expose
            private String channelEarningType;

            @SerializedName("IMAGE")
            @Expose
            private String iMAGE;
            @SerializedName("RIBBON_TEXT")
            @Expose
            private String ribbonText;
            @SerializedName("RIBBON_SHOW")
            @Expose
            private String showRibbon;

            public String getBANNERTITLE() {
                return bANNERTITLE;
            }

            public String getCHANNELDESCRIPTION() {
                return cHANNELDESCRIPTION;
            }

            public String getCHANNELID() {
                return cHANNELID;
            }

            public String getChannelEarningType() {
                return channelEarningType;
            }

            public String getIMAGE() {
                return iMAGE;
            }

            public String getRibbonText() {
                return ribbonText;
            }

            public String getShowRibbon() {
                return showRibbon;
            }

            public void setBANNERTITLE(String bANNERTITLE) {
                this.bANNERTITLE = bANNERTITLE;
            }

            public void setCHANNELDESCRIPTION(String cHANNELDESCRIPTION) {
                this.cHANNELDESCRIPTION = cHANNELDESCRIPTION;
            }

            public void setCHANNELID(String cHANNELID) {
                this.cHANNELID = cHANNELID;
            }

            public void setChannelEarningType(String channelEarningType) {
                this.channelEarningType = channelEarningType;
            }

            public void setIMAGE(String iMAGE) {
                this.iMAGE = iMAGE;
            }

            public void setRibbonText(String ribbonText) {
                this.ribbonText = ribbonText;
            }

            public void setShowRibbon(String showRibbon) {
                this.showRibbon = showRibbon;
            }

        }

        /**
         * Like the other list getters, this returns the parsed list itself, or null when the key
         * was absent, so callers must null-check before iterating.
         */
        public List<ALL_DEAL_LIST> getALL_DEAL_LIST() {
            return ALL_DEAL_LIST;
        }

        public List<CHANNEL> getCHANNELS() {
            return cHANNELS;
        }

        public List<InstantContest> getInstantContest() {
            return instantContest;
        }

        public List<PLAY_AND_EARN_LIST> getPLAY_AND_EARN_LIST() {
            return PLAY_AND_EARN_LIST;
        }

        public List<SMALLBANNER> getSMALLBANNERS() {
            return sMALLBANNERS;
        }

        /**
         * Elements are whatever plain types Gson chose, such as maps, Doubles or Strings, and need
         * a cast before use.
         */
        public List<Object> getTOPYXPEARNER() {
            return tOPYXPEARNER;
        }

        public List<TRENDING> getTRENDING() {
            return tRENDING;
        }

        public String getYenLabeltext() {
            return yenLabeltext;
        }

        public String getYenTotalEarning() {
            return yenTotalEarning;
        }

        /**
         * Replaces the list reference outright. The old list isn't cleared, so any code still
         * holding it keeps the old entries.
         */
        public void setALL_DEAL_LIST(List<ALL_DEAL_LIST> ALL_DEAL_LIST) {
            this.ALL_DEAL_LIST = ALL_DEAL_LIST;
        }

        public void setCHANNELS(List<CHANNEL> cHANNELS) {
            this.cHANNELS = cHANNELS;
        }

        public void setInstantContest(List<InstantContest> instantContest) {
            this.instantContest = instantContest;
        }

        public void setPLAY_AND_EARN_LIST(List<PLAY_AND_EARN_LIST> PLAY_AND_EARN_LIST) {
            this.PLAY_AND_EARN_LIST = PLAY_AND_EARN_LIST;
        }

        public void setSMALLBANNERS(List<SMALLBANNER> sMALLBANNERS) {
            this.sMALLBANNERS = sMALLBANNERS;
        }

        public void setTOPYXPEARNER(List<Object> tOPYXPEARNER) {
            this.tOPYXPEARNER = tOPYXPEARNER;
        }

        public void setTRENDING(List<TRENDING> tRENDING) {
            this.tRENDING = tRENDING;
        }

        public void setYenLabeltext(String yenLabeltext) {
            this.yenLabeltext = yenLabeltext;
        }

        /**
         * Stores the text unchanged. No check ensures that it holds a number.
         */
        public void setYenTotalEarning(String yenTotalEarning) {
            this.yenTotalEarning = yenTotalEarning;
        }

    }

}

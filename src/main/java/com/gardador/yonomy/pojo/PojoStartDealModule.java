/*
 * Holds the JSON reply for starting a deal so Gson can map it onto plain Java objects, with no
 * parsing or checking of its own. The outer class carries a result flag, success and error
 * messages, tutorial text and one Data payload. Data holds the deal's values, nearly all as text,
 * plus three lists: tips of this file's TIPS type, and tutorials and bids whose element types come
 * from PojoSubmitBid.Data. Gson fills the fields by reflection, so the getters and setters only
 * serve callers and do no conversion.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply object; Gson builds it through the implicit no-arg constructor, so any key
 * missing from the JSON leaves its field at the Java default (null for each String and Data, false
 * for the boolean).
 */
public class PojoStartDealModule {

    @Expose
    @SerializedName("bidEarnTutorial")
    private String bidEarnTutorial;
    /**
     * Nested payload; stays null when the reply has no "data" key or it is JSON null, so callers
     * reading its values need a null check first.
     */
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * Text of the error case as sent in the reply; nothing here ties it to resultFlag, so both
     * messages may be present or absent together.
     */
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Primitive boolean, so an absent "resultFlag" key reads as false rather than null, and a
     * missing flag cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;
    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    /**
     * Returns the raw tutorial text from the top-level key "bidEarnTutorial", separate from the
     * TUTORIALS list inside Data.
     */
    public String getBidEarnTutorial() {
        return bidEarnTutorial;
    }

    public Data getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Named getResultFlag rather than isResultFlag; Gson ignores accessor names because it reads
     * the field itself.
     */
    public boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setBidEarnTutorial(String bidEarnTutorial) {
        this.bidEarnTutorial = bidEarnTutorial;
    }

    /**
     * Stores the given reference as-is, with no copy and no null check; later changes to that Data
     * object show up here.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public static class Data {

        /**
         * Counts, prices, limits, times and yes/no flags in this class are all held as Strings. A
         * caller that needs a number or boolean must parse the text and deal with null or
         * malformed values itself.
         */
        @Expose
        @SerializedName("AREA_ID")
        private String AREA_ID;
        @Expose
        @SerializedName("BID_USED_LIMIT")
        private String BID_USED_LIMIT;
        @Expose
        @SerializedName("CARD_DEAL_PRICE")
        private String CARD_DEAL_PRICE;
        @Expose
        @SerializedName("CARD_ID")
        private String CARD_ID;
        @Expose
        @SerializedName("CARD_IMAGE")
        private String CARD_IMAGE;
        @Expose
        @SerializedName("CARD_NAME")
        private String CARD_NAME;
        @Expose
        @SerializedName("CHANNEL_ID")
        private String CHANNEL_ID;
        @Expose
        @SerializedName("CONTEST_ID")
        private String CONTEST_ID;
        @Expose
        @SerializedName("CONTEST_NAME")
        private String CONTEST_NAME;
        @Expose
        @SerializedName("CONTEST_POOL_ID")
        private String CONTEST_POOL_ID;
        @Expose
        @SerializedName("CONTEST_SET_ID")
        private String CONTEST_SET_ID;
        /**
         * Kept as text exactly as received; this class does not interpret it or compare it with
         * DEALS_STARTS_IN, START_TIME or END_TIME.
         */
        @Expose
        @SerializedName("DEALS_ENDS_IN")
        private String DEALS_ENDS_IN;

        /**
         * These accessors come before the field they read. In Java the order of members in a class
         * does not matter, so moving them changes nothing.
         */
        public String getDEALS_STARTS_IN() {
            return DEALS_STARTS_IN;
        }

        public void setDEALS_STARTS_IN(String DEALS_STARTS_IN) {
            this.DEALS_STARTS_IN = DEALS_STARTS_IN;
        }

        /**
         * Read by getDEALS_STARTS_IN above. Gson maps it from its annotation, not from where it
         * sits in the class.
         */
        @Expose
        @SerializedName("DEALS_STARTS_IN")
        private String DEALS_STARTS_IN;
        @Expose
        @SerializedName("END_TIME")
        private String END_TIME;
        @Expose
        @SerializedName("IS_DEAL_ACTIVE")
        private String IS_DEAL_ACTIVE;
        @Expose
        @SerializedName("MAX_BID_AMOUNT")
        private String MAX_BID_AMOUNT;
        @Expose
        @SerializedName("MAX_BID_LIMIT")
        private String MAX_BID_LIMIT;
        @Expose
        @SerializedName("MINIMUM_SPOTS")
        private String MINIMUM_SPOTS;
        @Expose
        @SerializedName("MIN_SPOT_TO_ACTIVATE_DEAL")
        private String MIN_SPOT_TO_ACTIVATE_DEAL;
        @Expose
        @SerializedName("NOTE")
        private String NOTE;
        @Expose
        @SerializedName("NUMBER_OF_SPOTS")
        private String NUMBER_OF_SPOTS;
        @Expose
        @SerializedName("REMAINING_BONUS_BID_TO_USED")
        private String REMAINING_BONUS_BID_TO_USED;
        @Expose
        @SerializedName("RESULT_DECLARE_ON")
        private String RESULT_DECLARE_ON;
        @Expose
        @SerializedName("START_TIME")
        private String START_TIME;
        @Expose
        @SerializedName("TEMPLATE_ID")
        private String TEMPLATE_ID;
        @Expose
        @SerializedName("TEMPLATE_NAME")
        private String TEMPLATE_NAME;
        @Expose
        @SerializedName("TIME_GAP_TO_BID_IN_SECONDS")
        private String TIME_GAP_TO_BID_IN_SECONDS;
        /**
         * Element type is this file's TIPS class. Inside Data, the bare name TIPS in a type
         * position still means that class, even though this field has the same name. A JSON array
         * becomes a List, an empty array gives an empty list, and a missing key gives null.
         */
        @Expose
        @SerializedName("TIPS")
        private List<TIPS> TIPS;
        @Expose
        @SerializedName("TOTAL_USER_JOIN")
        private String TOTAL_USER_JOIN;
        /**
         * Element type comes from PojoSubmitBid.Data, not from this file. Any change to that class
         * changes how these entries are parsed.
         */
        @Expose
        @SerializedName("TUTORIALS")
        private List<PojoSubmitBid.Data.TUTORIALS> TUTORIALS;
        /**
         * Bids are parsed with PojoSubmitBid.Data.USER_ALL_BIDS, not with the USER_ALL_BIDS class
         * nested in this file, so changes to the local class do not affect this list.
         */
        @Expose
        @SerializedName("USER_ALL_BIDS")
        private List<PojoSubmitBid.Data.USER_ALL_BIDS> USER_ALL_BIDS;
        @Expose
        @SerializedName("USER_HIGHEST_UNIQUE_BID")
        private String USER_HIGHEST_UNIQUE_BID;
        @Expose
        @SerializedName("USER_RANK")
        private String USER_RANK;
        @Expose
        @SerializedName("USER_REMAINING_BIDS")
        private String USER_REMAINING_BIDS;
        @Expose
        @SerializedName("BIDDING_TIME_END_MESSAGE")
        private String biddingTimeEndMessage;
        @Expose
        @SerializedName("DEAL_FEEDBACK_LINK")
        private String dealFeedBackLink;
        @Expose
        @SerializedName("EARNING_POOL_CURRENCY")
        private String earningPoolCurrency;
        /**
         * Filled from the key "REFRESH_TIME_IN_SEC", so despite the field name the text comes from
         * a key labelled in seconds, and it is still a String that callers must parse.
         */
        @Expose
        @SerializedName("REFRESH_TIME_IN_SEC")
        private String refreshTimeInterval;
        @Expose
        @SerializedName("TOTAL_BONUS")
        private String totalBonus;
        /**
         * Like the other is-prefixed fields below, this is a String, not a boolean. Callers
         * compare its text, and null means the key was absent.
         */
        @Expose
        @SerializedName("IS_CONTEST_CONFIRM")
        private String isContestConfirm;
        @Expose
        @SerializedName("IS_DEALS_START")
        private String isDealsStarted;
        /**
         * Amount held as text beside the isInsuranceBuy flag that follows; the two are not checked
         * against each other here.
         */
        @Expose
        @SerializedName("INSURANCE_AMOUNT")
        private String insuranceAmount;
        @Expose
        @SerializedName("IS_INSURANCE_BUY")
        private String isInsuranceBuy;

        /**
         * Every accessor in Data returns its field directly, with no default value, so a missing
         * key always comes back as null.
         */
        public String getAREA_ID() {
            return AREA_ID;
        }

        public String getBID_USED_LIMIT() {
            return BID_USED_LIMIT;
        }

        /**
         * Reads the camelCase field mapped from "BIDDING_TIME_END_MESSAGE". The getter name
         * follows the Java field, not the JSON key.
         */
        public String getBiddingTimeEndMessage() {
            return biddingTimeEndMessage;
        }

        public String getCARD_DEAL_PRICE() {
            return CARD_DEAL_PRICE;
        }

        public String getCARD_ID() {
            return CARD_ID;
        }

        public String getCARD_IMAGE() {
            return CARD_IMAGE;
        }

        public String getCARD_NAME() {
            return CARD_NAME;
        }

        public String getCHANNEL_ID() {
            return CHANNEL_ID;
        }

        public String getCONTEST_ID() {
            return CONTEST_ID;
        }

        public String getCONTEST_NAME() {
            return CONTEST_NAME;
        }

        public String getCONTEST_POOL_ID() {
            return CONTEST_POOL_ID;
        }

        public String getCONTEST_SET_ID() {
            return CONTEST_SET_ID;
        }

        public String getDEALS_ENDS_IN() {
            return DEALS_ENDS_IN;
        }

        public String getDealFeedBackLink() {
            return dealFeedBackLink;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public String getEarningPoolCurrency() {
            return earningPoolCurrency;
        }

        public String getIS_DEAL_ACTIVE() {
            return IS_DEAL_ACTIVE;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public String getIsContestConfirm() {
            return isContestConfirm;
        }

        public String getIsDealsStarted() {
            return isDealsStarted;
        }

        public String getIsInsuranceBuy() {
            return isInsuranceBuy;
        }

        public String getMAX_BID_AMOUNT() {
            return MAX_BID_AMOUNT;
        }

        public String getMAX_BID_LIMIT() {
            return MAX_BID_LIMIT;
        }

        public String getMINIMUM_SPOTS() {
            return MINIMUM_SPOTS;
        }

        public String getMIN_SPOT_TO_ACTIVATE_DEAL() {
            return MIN_SPOT_TO_ACTIVATE_DEAL;
        }

        public String getNOTE() {
            return NOTE;
        }

        public String getNUMBER_OF_SPOTS() {
            return NUMBER_OF_SPOTS;
        }

        public String getREMAINING_BONUS_BID_TO_USED() {
            return REMAINING_BONUS_BID_TO_USED;
        }

        public String getRESULT_DECLARE_ON() {
            return RESULT_DECLARE_ON;
        }

        public String getRefreshTimeInterval() {
            return refreshTimeInterval;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public String getTEMPLATE_ID() {
            return TEMPLATE_ID;
        }

        public String getTEMPLATE_NAME() {
            return TEMPLATE_NAME;
        }

        public String getTIME_GAP_TO_BID_IN_SECONDS() {
            return TIME_GAP_TO_BID_IN_SECONDS;
        }

        /**
         * Spells the element type as PojoStartDealModule.TIPS because the field of the same name
         * is in scope. Returns the live list, so changes made by callers affect this object.
         */
        public List<PojoStartDealModule.TIPS> getTIPS() {
            return TIPS;
        }

        public String getTOTAL_USER_JOIN() {
            return TOTAL_USER_JOIN;
        }

        /**
         * Returns the same list reference Gson stored, typed with PojoSubmitBid.Data.TUTORIALS; it
         * is null when the key was absent.
         */
        public List<PojoSubmitBid.Data.TUTORIALS> getTUTORIALS() {
            return TUTORIALS;
        }

        public String getTotalBonus() {
            return totalBonus;
        }

        /**
         * Returns the live list of bids typed from PojoSubmitBid.Data; adding or removing entries
         * changes this object's state.
         */
        public List<PojoSubmitBid.Data.USER_ALL_BIDS> getUSER_ALL_BIDS() {
            return USER_ALL_BIDS;
        }

        public String getUSER_HIGHEST_UNIQUE_BID() {
            return USER_HIGHEST_UNIQUE_BID;
        }

        public String getUSER_RANK() {
            return USER_RANK;
        }

        public String getUSER_REMAINING_BIDS() {
            return USER_REMAINING_BIDS;
        }

        /**
         * Every setter in Data assigns its argument directly, with no validation, trimming or
         * parsing, so any String, null included, is accepted.
         */
        public void setAREA_ID(String AREA_ID) {
            this.AREA_ID = AREA_ID;
        }

        public void setBID_USED_LIMIT(String BID_USED_LIMIT) {
            this.BID_USED_LIMIT = BID_USED_LIMIT;
        }

        public void setBiddingTimeEndMessage(String biddingTimeEndMessage) {
            this.biddingTimeEndMessage = biddingTimeEndMessage;
        }

        public void setCARD_DEAL_PRICE(String CARD_DEAL_PRICE) {
            this.CARD_DEAL_PRICE = CARD_DEAL_PRICE;
        }

        public void setCARD_ID(String CARD_ID) {
            this.CARD_ID = CARD_ID;
        }

        public void setCARD_IMAGE(String CARD_IMAGE) {
            this.CARD_IMAGE = CARD_IMAGE;
        }

        public void setCARD_NAME(String CARD_NAME) {
            this.CARD_NAME = CARD_NAME;
        }

        public void setCHANNEL_ID(String CHANNEL_ID) {
            this.CHANNEL_ID = CHANNEL_ID;
        }

        public void setCONTEST_ID(String CONTEST_ID) {
            this.CONTEST_ID = CONTEST_ID;
        }

        public void setCONTEST_NAME(String CONTEST_NAME) {
            this.CONTEST_NAME = CONTEST_NAME;
        }

        public void setCONTEST_POOL_ID(String CONTEST_POOL_ID) {
            this.CONTEST_POOL_ID = CONTEST_POOL_ID;
        }

        public void setCONTEST_SET_ID(String CONTEST_SET_ID) {
            this.CONTEST_SET_ID = CONTEST_SET_ID;
        }

        public void setDEALS_ENDS_IN(String DEALS_ENDS_IN) {
            this.DEALS_ENDS_IN = DEALS_ENDS_IN;
        }

        public void setDealFeedBackLink(String dealFeedBackLink) {
            this.dealFeedBackLink = dealFeedBackLink;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public void setEarningPoolCurrency(String earningPoolCurrency) {
            this.earningPoolCurrency = earningPoolCurrency;
        }

        public void setIS_DEAL_ACTIVE(String IS_DEAL_ACTIVE) {
            this.IS_DEAL_ACTIVE = IS_DEAL_ACTIVE;
        }

        public void setInsuranceAmount(String insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public void setIsContestConfirm(String isContestConfirm) {
            this.isContestConfirm = isContestConfirm;
        }

        public void setIsDealsStarted(String isDealsStarted) {
            this.isDealsStarted = isDealsStarted;
        }

        public void setIsInsuranceBuy(String isInsuranceBuy) {
            this.isInsuranceBuy = isInsuranceBuy;
        }

        public void setMAX_BID_AMOUNT(String MAX_BID_AMOUNT) {
            this.MAX_BID_AMOUNT = MAX_BID_AMOUNT;
        }

        public void setMAX_BID_LIMIT(String MAX_BID_LIMIT) {
            this.MAX_BID_LIMIT = MAX_BID_LIMIT;
        }

        public void setMINIMUM_SPOTS(String MINIMUM_SPOTS) {
            this.MINIMUM_SPOTS = MINIMUM_SPOTS;
        }

        public void setMIN_SPOT_TO_ACTIVATE_DEAL(String MIN_SPOT_TO_ACTIVATE_DEAL) {
            this.MIN_SPOT_TO_ACTIVATE_DEAL = MIN_SPOT_TO_ACTIVATE_DEAL;
        }

        public void setNOTE(String NOTE) {
            this.NOTE = NOTE;
        }

        public void setNUMBER_OF_SPOTS(String NUMBER_OF_SPOTS) {
            this.NUMBER_OF_SPOTS = NUMBER_OF_SPOTS;
        }

        public void setREMAINING_BONUS_BID_TO_USED(String REMAINING_BONUS_BID_TO_USED) {
            this.REMAINING_BONUS_BID_TO_USED = REMAINING_BONUS_BID_TO_USED;
        }

        public void setRESULT_DECLARE_ON(String RESULT_DECLARE_ON) {
            this.RESULT_DECLARE_ON = RESULT_DECLARE_ON;
        }

        public void setRefreshTimeInterval(String refreshTimeInterval) {
            this.refreshTimeInterval = refreshTimeInterval;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public void setTEMPLATE_ID(String TEMPLATE_ID) {
            this.TEMPLATE_ID = TEMPLATE_ID;
        }

        public void setTEMPLATE_NAME(String TEMPLATE_NAME) {
            this.TEMPLATE_NAME = TEMPLATE_NAME;
        }

        public void setTIME_GAP_TO_BID_IN_SECONDS(String TIME_GAP_TO_BID_IN_SECONDS) {
            this.TIME_GAP_TO_BID_IN_SECONDS = TIME_GAP_TO_BID_IN_SECONDS;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getTIPS.
         */
        public void setTIPS(List<PojoStartDealModule.TIPS> TIPS) {
            this.TIPS = TIPS;
        }

        public void setTOTAL_USER_JOIN(String TOTAL_USER_JOIN) {
            this.TOTAL_USER_JOIN = TOTAL_USER_JOIN;
        }

        /**
         * Accepts only PojoSubmitBid.Data.TUTORIALS elements, matching the type Gson uses when it
         * fills the field.
         */
        public void setTUTORIALS(List<PojoSubmitBid.Data.TUTORIALS> TUTORIALS) {
            this.TUTORIALS = TUTORIALS;
        }

        public void setTotalBonus(String totalBonus) {
            this.totalBonus = totalBonus;
        }

        public void setUSER_ALL_BIDS(List<PojoSubmitBid.Data.USER_ALL_BIDS> USER_ALL_BIDS) {
            this.USER_ALL_BIDS = USER_ALL_BIDS;
        }

        public void setUSER_HIGHEST_UNIQUE_BID(String USER_HIGHEST_UNIQUE_BID) {
            this.USER_HIGHEST_UNIQUE_BID = USER_HIGHEST_UNIQUE_BID;
        }

        public void setUSER_RANK(String USER_RANK) {
            this.USER_RANK = USER_RANK;
        }

        public void setUSER_REMAINING_BIDS(String USER_REMAINING_BIDS) {
            this.USER_REMAINING_BIDS = USER_REMAINING_BIDS;
        }
    }

    /**
     * Per-bid record with its own JSON key mapping. In this file, Data's USER_ALL_BIDS list uses
     * the type from PojoSubmitBid.Data, not this class, so this class gets filled only where other
     * code names it as a target type.
     */
    public static class USER_ALL_BIDS {

        /**
         * As in Data, the amount, ids, dates and uniqueness flag are all Strings, copied from the
         * JSON text without conversion.
         */
        @Expose
        @SerializedName("BID_AMOUNT")
        private String BID_AMOUNT;
        @Expose
        @SerializedName("CONTEST_ID")
        private String CONTEST_ID;
        @Expose
        @SerializedName("CONTEST_POOL_ID")
        private String CONTEST_POOL_ID;
        @Expose
        @SerializedName("CONTEST_SET_ID")
        private String CONTEST_SET_ID;
        @Expose
        @SerializedName("CREATED_BY")
        private String CREATED_BY;
        @Expose
        @SerializedName("CREATED_DATE")
        private String CREATED_DATE;
        /**
         * Flag kept as text. Any meaning given to its values is decided by callers, not here.
         */
        @Expose
        @SerializedName("IS_UNIQUE")
        private String IS_UNIQUE;
        @Expose
        @SerializedName("UPDATED_DATE")
        private String UPDATED_DATE;
        @Expose
        @SerializedName("USER_BID_ID")
        private String USER_BID_ID;
        @Expose
        @SerializedName("USER_CONTEST_POOL_ID")
        private String USER_CONTEST_POOL_ID;
        @Expose
        @SerializedName("USER_ID")
        private String USER_ID;

        /**
         * Accessors return fields directly, so an absent key reads as null.
         */
        public String getBID_AMOUNT() {
            return BID_AMOUNT;
        }

        public String getCONTEST_ID() {
            return CONTEST_ID;
        }

        public String getCONTEST_POOL_ID() {
            return CONTEST_POOL_ID;
        }

        public String getCONTEST_SET_ID() {
            return CONTEST_SET_ID;
        }

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public String getCREATED_DATE() {
            return CREATED_DATE;
        }

        public String getIS_UNIQUE() {
            return IS_UNIQUE;
        }

        public String getUPDATED_DATE() {
            return UPDATED_DATE;
        }

        public String getUSER_BID_ID() {
            return USER_BID_ID;
        }

        public String getUSER_CONTEST_POOL_ID() {
            return USER_CONTEST_POOL_ID;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        /**
         * Setters assign directly with no checks, matching how Gson fills the fields by
         * reflection.
         */
        public void setBID_AMOUNT(String BID_AMOUNT) {
            this.BID_AMOUNT = BID_AMOUNT;
        }

        public void setCONTEST_ID(String CONTEST_ID) {
            this.CONTEST_ID = CONTEST_ID;
        }

        public void setCONTEST_POOL_ID(String CONTEST_POOL_ID) {
            this.CONTEST_POOL_ID = CONTEST_POOL_ID;
        }

        public void setCONTEST_SET_ID(String CONTEST_SET_ID) {
            this.CONTEST_SET_ID = CONTEST_SET_ID;
        }

        public void setCREATED_BY(String CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public void setCREATED_DATE(String CREATED_DATE) {
            this.CREATED_DATE = CREATED_DATE;
        }

        public void setIS_UNIQUE(String IS_UNIQUE) {
            this.IS_UNIQUE = IS_UNIQUE;
        }

        public void setUPDATED_DATE(String UPDATED_DATE) {
            this.UPDATED_DATE = UPDATED_DATE;
        }

        public void setUSER_BID_ID(String USER_BID_ID) {
            this.USER_BID_ID = USER_BID_ID;
        }

        public void setUSER_CONTEST_POOL_ID(String USER_CONTEST_POOL_ID) {
            this.USER_CONTEST_POOL_ID = USER_CONTEST_POOL_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }
    }

    /**
     * Wrapper for one element of Data's TIPS array. Each element is expected to be a JSON object
     * with a "TIP" key, not a bare string.
     */
    public static class TIPS {

        /**
         * Stays null when an array element lacks the "TIP" key.
         */
        @Expose
        @SerializedName("TIP")
        private String TIP;

        /**
         * Returns the tip text exactly as parsed.
         */
        public String getTIP() {
            return TIP;
        }

        /**
         * Replaces the text with no null or empty check.
         */
        public void setTIP(String TIP) {
            this.TIP = TIP;
        }
    }
}

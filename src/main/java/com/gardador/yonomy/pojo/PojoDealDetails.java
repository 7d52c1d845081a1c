/*
 * Models a deal-details JSON response for Gson. The outer object holds the result flag, the
 * success and error messages and two help-image strings. Its nested Data object holds the deal's
 * contest, pool, schedule, lock, user and reward values. Gson sets each field by reflection from
 * the key in its @SerializedName, not through the setters, so Java names such as cardName or
 * wINNERS need not match the keys. Keys absent from the JSON leave fields at their defaults: null,
 * 0, false, or "0" for IS_CONTEST_FREE. Callers read the flag and messages, then call getData()
 * and its getters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoDealDetails {


    /**
     * Filled from the top-level bidAndEarnHelpImage key, which sits beside data rather than inside
     * it. It is null when the key is absent.
     */
    @SerializedName("bidAndEarnHelpImage")
    @Expose
    private String bidAndEarnHelpImage;

    /**
     * Returns the raw text of isBidAndEarnHelpImageToShow. It is a String, not a boolean, so
     * callers must compare its text themselves, and null means the key was missing.
     */
    public String getBidAndEarnHelpImageShow() {
        return bidAndEarnHelpImageShow;
    }

    public void setBidAndEarnHelpImageShow(String bidAndEarnHelpImageShow) {
        this.bidAndEarnHelpImageShow = bidAndEarnHelpImageShow;
    }

    @SerializedName("isBidAndEarnHelpImageToShow")
    @Expose
    private String bidAndEarnHelpImageShow;

    /**
     * Null when the JSON has no data key or data is null. getData() then returns null, and a
     * chained call such as getData().getCOST() throws NullPointerException.
     */
    @SerializedName("data")
    @Expose
    private PojoDealDetails.Data data;
    /**
     * Kept separate from successMessage, and nothing here ties either message to the value of
     * resultFlag.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * A primitive, so a missing resultFlag key reads as false, the same as an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     *
     * @return
     * The bidAndEarnHelpImage
     */
    public String getBidAndEarnHelpImage() {
        return bidAndEarnHelpImage;
    }

    /**
     *
     * @return
     * The data
     */
    public PojoDealDetails.Data getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(PojoDealDetails.Data data) {
        this.data = data;
    }
    public void setBidAndEarnHelpImage(String bidAndEarnHelpImage) {
        this.bidAndEarnHelpImage = bidAndEarnHelpImage;
    }

    /**
     *
     * @return
     * The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     *
     * @param errorMessage
     * The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     *
     * @return
     * The resultFlag
     */
    public boolean getResultFlag() {
        // Uses a get prefix, whereas PojoDefineRelationship names its equivalent isResultFlag.
        // Gson relies on neither name because it writes the field directly.
        return resultFlag;
    }

    /**
     *
     * @param resultFlag
     * The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     *
     * @return
     * The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     *
     * @param successMessage
     * The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Static, so Gson can build it through its implicit no-arg constructor without an enclosing
     * PojoDealDetails. That constructor runs the field initializers below on every new instance.
     */
    public static class Data {

        /**
         * CONTEST_NAME, CONTEST_NAME_ID and IS_CONTEST_NAME_SHOW are three independent Strings.
         * Nothing in this class checks the show flag before returning the name.
         */
        @SerializedName("CONTEST_NAME")
        @Expose
        private String CONTEST_NAME;
        @SerializedName("CONTEST_NAME_ID")
        @Expose
        private String CONTEST_NAME_ID;
        @SerializedName("IS_CONTEST_NAME_SHOW")
        @Expose
        private String IS_CONTEST_NAME_SHOW;
        /**
         * Filled from the CARD_NAME key, although the Java name is camel case unlike its
         * neighbours.
         */
        @SerializedName("CARD_NAME")
        @Expose
        private String cardName;


        @SerializedName("CARD_ID")
        @Expose
        private String CARD_ID;
        @SerializedName("CONTEST_ID")
        @Expose
        private String CONTEST_ID;
        @SerializedName("CONTEST_SET_ID")
        @Expose
        private String CONTEST_SET_ID;
        @SerializedName("CONTEST_POOL_ID")
        @Expose
        private String CONTEST_POOL_ID;
        /**
         * A String, so a count must be parsed before use. For example, Integer.parseInt("12")
         * gives 12, while null or non-numeric text throws NumberFormatException.
         */
        @SerializedName("NUMBER_OF_SPOTS_JOIN")
        @Expose
        private String NUMBER_OF_SPOTS_JOIN;
        /**
         * Starts as "0", so a response without IS_CONTEST_FREE still returns "0" from
         * getIS_CONTEST_FREE() rather than null. An explicit JSON null replaces it with null,
         * because Gson assigns null to non-primitive fields.
         */
        @SerializedName("IS_CONTEST_FREE")
        @Expose
        private String IS_CONTEST_FREE = "0";

        /**
         * START_EARNING_NOTE_TEXT and RULES_TEXT are held as the raw strings from the response,
         * with no formatting applied here.
         */
        @SerializedName("START_EARNING_NOTE_TEXT")
        @Expose
        private String START_EARNING_NOTE_TEXT;
        @SerializedName("RULES_TEXT")
        @Expose
        private String RULES_TEXT;

        /**
         * MINIMUM_SPOTS through WINNING_POOL are all Strings. Any comparison or arithmetic between
         * them needs explicit parsing by the caller, and the same null and NumberFormatException
         * cases apply.
         */
        @SerializedName("MINIMUM_SPOTS")
        @Expose
        private String MINIMUM_SPOTS;
        @SerializedName("AVG_POOL_PER_DAY")
        @Expose
        private String AVG_POOL_PER_DAY;
        @SerializedName("MAX_POOLS")
        @Expose
        private String MAX_POOLS;
        @SerializedName("NUMBER_OF_SPOTS")
        @Expose
        private String NUMBER_OF_SPOTS;
        @SerializedName("COST")
        @Expose
        private String COST;
        @SerializedName("WINNING_POOL")
        @Expose
        private String WINNING_POOL;
        /**
         * The explicit null matches the default. The list stays null unless the SPONSERS key is
         * present, and then Gson builds it from a JSON array of strings.
         */
        @SerializedName("SPONSERS")
        @Expose
        private List<String> SPONSERS = null;

        /**
         * Filled from the JSON key REWARD_BRAKUP, not from a key named after the field. Each
         * element is built as a PojoRewardBreakUpDeal.Data.WINNER, so that class's own mapping
         * decides what an entry holds.
         */
        @Expose
        @SerializedName("REWARD_BRAKUP")
        private List<PojoRewardBreakUpDeal.Data.WINNER> wINNERS = null;

        /**
         * START_DATE through END_TIME are kept as the strings the server sends. No parsing,
         * validation or time-zone handling happens in this class.
         */
        @SerializedName("START_DATE")
        @Expose
        private String START_DATE;
        @SerializedName("END_DATE")
        @Expose
        private String END_DATE;
        @SerializedName("START_TIME")
        @Expose
        private String START_TIME;
        @SerializedName("END_TIME")
        @Expose
        private String END_TIME;
        @SerializedName("LOCK_TYPE")
        @Expose
        private String LOCK_TYPE;
        /**
         * An int, so a missing IS_LOCK reads as 0, the same as an explicit 0. LOCK_TYPE and
         * LOCK_MESSAGE are separate Strings that nothing here ties to this value.
         */
        @SerializedName("IS_LOCK")
        @Expose
        private int IS_LOCK;
        @SerializedName("LOCK_MESSAGE")
        @Expose
        private String LOCK_MESSAGE;
        @SerializedName("USER_ACTION")
        @Expose
        private String USER_ACTION;
        /**
         * An int, so a missing USER_BALANCE reads as 0. A fractional JSON value such as 10.5 makes
         * Gson throw during parsing rather than truncate it.
         */
        @SerializedName("USER_BALANCE")
        @Expose
        private int USER_BALANCE;
        /**
         * Filled from MAX_BID_AMOUNT and kept as a String, unlike the int USER_BALANCE. Comparing
         * the two requires parsing this value first.
         */
        @SerializedName("MAX_BID_AMOUNT")
        @Expose
        private String maxBidAmount;

        /**
         * BOOKING_START_TIME through UNPUBLISHED_DATE are raw strings in the same way as the
         * contest dates above.
         */
        @SerializedName("BOOKING_START_TIME")
        @Expose
        private String BOOKING_START_TIME;
        @SerializedName("BOOKING_END_TIME")
        @Expose
        private String BOOKING_END_TIME;
        @SerializedName("PUBLISHED_DATE")
        @Expose
        private String PUBLISHED_DATE;
        @SerializedName("UNPUBLISHED_DATE")
        @Expose
        private String UNPUBLISHED_DATE;
        @SerializedName("DEFAULT_NUMBER_OF_QUESTIONS")
        @Expose
        private String DEFAULT_NUMBER_OF_QUESTIONS;
        /**
         * Bound to the key "Image" with a capital I. Gson matches keys case-sensitively, so a
         * response using "image" would leave this field null.
         */
        @SerializedName("Image")
        @Expose
        private String image;
        @SerializedName("DEFAULT_WINNERS")
        @Expose
        private String DEFAULT_WINNERS;
        @SerializedName("POOL_NUMBER")
        @Expose
        private String POOL_NUMBER;

        /**
         * Filled from EARNING_POOL_CURRENCY. The accessors keep the lower-case c of the field
         * name.
         */
        @SerializedName("EARNING_POOL_CURRENCY")
        @Expose
        private String earningPoolcurrency;
        @SerializedName("ADULT_ERROR_MESSAGE")
        @Expose
        private String ADULT_ERROR_MESSAGE;
        /**
         * An int, so a missing IS_ADULT reads as 0. ADULT_ERROR_MESSAGE is stored separately, and
         * nothing here selects between them.
         */
        @SerializedName("IS_ADULT")
        @Expose
        private int IS_ADULT;

        /**
         * A String rather than a boolean, so callers compare its text. Null means the
         * USER_HAS_JOINED key was absent.
         */
        @SerializedName("USER_HAS_JOINED")
        @Expose
        private String userHasJoined;

        /**
         * Filled from DEALS_START_IN. Its counterpart below keeps the upper-case name
         * DEALS_ENDS_IN.
         */
        @SerializedName("DEALS_START_IN")
        @Expose
        private String dealStartsIn;

        @SerializedName("DEALS_ENDS_IN")
        @Expose
        private String DEALS_ENDS_IN;

        /**
         * Bound to the key spelled DISPALY_TIME_TYPE, which must match the server's key exactly
         * for this field to be filled.
         */
        @SerializedName("DISPALY_TIME_TYPE")
        @Expose
        private String displayTimeType;

        public String getUSER_ACTION() {
            return USER_ACTION;
        }

        public void setUSER_ACTION(String USER_ACTION) {
            this.USER_ACTION = USER_ACTION;
        }

        public String getPOOL_NUMBER() {
            return POOL_NUMBER;
        }

        public void setPOOL_NUMBER(String POOL_NUMBER) {
            this.POOL_NUMBER = POOL_NUMBER;
        }

        public String getIS_CONTEST_NAME_SHOW() {
            return IS_CONTEST_NAME_SHOW;
        }

        public void setIS_CONTEST_NAME_SHOW(String IS_CONTEST_NAME_SHOW) {
            this.IS_CONTEST_NAME_SHOW = IS_CONTEST_NAME_SHOW;
        }

        /**
         * @return The DEALS_ENDS_IN
         */
        public String getDEALS_ENDS_IN ()
        {
            // Returns the raw value of the DEALS_ENDS_IN key, or null if it was absent.
            return DEALS_ENDS_IN;
        }

        /**
         * @param dealsEndsIn
         *            The DEALS_ENDS_IN
         */
        public void setDEALS_ENDS_IN (String dealsEndsIn)
        {
            // The parameter is named dealsEndsIn but is stored in DEALS_ENDS_IN.
            this.DEALS_ENDS_IN = dealsEndsIn;
        }
        public String getDealStartsIn() {
            return dealStartsIn;
        }

        public void setDealStartsIn(String dealStartsIn) {
            this.dealStartsIn = dealStartsIn;
        }


        /**
         *
         * @return
         * The DISPALY_TIME_TYPE
         */
        public String getDisplayTimeType() {
            return displayTimeType;
        }

        /**
         *
         * @param displayTimeType
         * The DISPALY_TIME_TYPE
         */
        public void setDisplayTimeType(String displayTimeType) {
            this.displayTimeType = displayTimeType;
        }

        /**
         *
         * @return
         * The CARD_ID
         */
        public String getCARD_ID() {
            return CARD_ID;
        }

        /**
         *
         * @param CARD_ID
         * The CARD_ID
         */
        public void setCARD_ID(String CARD_ID) {
            this.CARD_ID = CARD_ID;
        }

        /**
         *
         * @return
         * The CONTEST_ID
         */
        public String getCONTEST_ID() {
            return CONTEST_ID;
        }

        /**
         *
         * @param CONTEST_ID
         * The CONTEST_ID
         */
        public void setCONTEST_ID(String CONTEST_ID) {
            this.CONTEST_ID = CONTEST_ID;
        }

        /**
         *
         * @return
         * The CONTEST_SET_ID
         */
        public String getCONTEST_SET_ID() {
            return CONTEST_SET_ID;
        }

        /**
         *
         * @param CONTEST_SET_ID
         * The CONTEST_SET_ID
         */
        public void setCONTEST_SET_ID(String CONTEST_SET_ID) {
            this.CONTEST_SET_ID = CONTEST_SET_ID;
        }

        /**
         *
         * @return
         * The CONTEST_POOL_ID
         */
        public String getCONTEST_POOL_ID() {
            return CONTEST_POOL_ID;
        }

        /**
         *
         * @param CONTEST_POOL_ID
         * The CONTEST_POOL_ID
         */
        public void setCONTEST_POOL_ID(String CONTEST_POOL_ID) {
            this.CONTEST_POOL_ID = CONTEST_POOL_ID;
        }

        /**
         *
         * @return
         * The NUMBER_OF_SPOTS_JOIN
         */
        public String getNUMBER_OF_SPOTS_JOIN() {
            return NUMBER_OF_SPOTS_JOIN;
        }

        /**
         *
         * @param NUMBER_OF_SPOTS_JOIN
         * The NUMBER_OF_SPOTS_JOIN
         */
        public void setNUMBER_OF_SPOTS_JOIN(String NUMBER_OF_SPOTS_JOIN) {
            this.NUMBER_OF_SPOTS_JOIN = NUMBER_OF_SPOTS_JOIN;
        }

        public String getMINIMUM_SPOTS() {
            return MINIMUM_SPOTS;
        }

        public void setMINIMUM_SPOTS(String MINIMUM_SPOTS) {
            this.MINIMUM_SPOTS = MINIMUM_SPOTS;
        }

        /**
         *
         * @return
         * The AVG_POOL_PER_DAY
         */
        public String getAVG_POOL_PER_DAY() {
            return AVG_POOL_PER_DAY;
        }

        /**
         *
         * @param AVG_POOL_PER_DAY
         * The AVG_POOL_PER_DAY
         */
        public void setAVG_POOL_PER_DAY(String AVG_POOL_PER_DAY) {
            this.AVG_POOL_PER_DAY = AVG_POOL_PER_DAY;
        }

        /**
         *
         * @return
         * The MAX_POOLS
         */
        public String getMAX_POOLS() {
            return MAX_POOLS;
        }

        /**
         *
         * @param MAX_POOLS
         * The MAX_POOLS
         */
        public void setMAX_POOLS(String MAX_POOLS) {
            this.MAX_POOLS = MAX_POOLS;
        }

        /**
         *
         * @return
         * The NUMBER_OF_SPOTS
         */
        public String getNUMBER_OF_SPOTS() {
            return NUMBER_OF_SPOTS;
        }

        /**
         *
         * @param NUMBER_OF_SPOTS
         * The NUMBER_OF_SPOTS
         */
        public void setNUMBER_OF_SPOTS(String NUMBER_OF_SPOTS) {
            this.NUMBER_OF_SPOTS = NUMBER_OF_SPOTS;
        }

        /**
         *
         * @return
         * The COST
         */
        public String getCOST() {
            return COST;
        }

        /**
         *
         * @param COST
         * The COST
         */
        public void setCOST(String COST) {
            this.COST = COST;
        }

        /**
         *
         * @return
         * The WINNING_POOL
         */
        public String getWINNING_POOL() {
            return WINNING_POOL;
        }

        /**
         *
         * @param WINNING_POOL
         * The WINNING_POOL
         */
        public void setWINNING_POOL(String WINNING_POOL) {
            this.WINNING_POOL = WINNING_POOL;
        }

        /**
         *
         * @return
         * The SPONSERS
         */
        public List<String> getSPONSERS() {
            // Returns the stored list itself rather than a copy, so adding to or removing from it
            // changes this object.
            return SPONSERS;
        }

        /**
         *
         * @param SPONSERS
         * The SPONSERS
         */
        public void setSPONSERS(List<String> SPONSERS) {
            // Stores the caller's list reference. Later changes the caller makes to that list show
            // through getSPONSERS().
            this.SPONSERS = SPONSERS;
        }

        /**
         *
         * @return
         * The START_DATE
         */
        public String getSTART_DATE() {
            return START_DATE;
        }

        /**
         *
         * @param START_DATE
         * The START_DATE
         */
        public void setSTART_DATE(String START_DATE) {
            this.START_DATE = START_DATE;
        }

        /**
         *
         * @return
         * The END_DATE
         */
        public String getEND_DATE() {
            return END_DATE;
        }

        /**
         *
         * @param END_DATE
         * The END_DATE
         */
        public void setEND_DATE(String END_DATE) {
            this.END_DATE = END_DATE;
        }

        /**
         *
         * @return
         * The START_TIME
         */
        public String getSTART_TIME() {
            return START_TIME;
        }

        /**
         *
         * @param START_TIME
         * The START_TIME
         */
        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        /**
         *
         * @return
         * The END_TIME
         */
        public String getEND_TIME() {
            return END_TIME;
        }

        /**
         *
         * @param END_TIME
         * The END_TIME
         */
        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        /**
         *
         * @return
         * The LOCK_TYPE
         */
        public String getLOCK_TYPE() {
            return LOCK_TYPE;
        }

        /**
         *
         * @param LOCK_TYPE
         * The LOCK_TYPE
         */
        public void setLOCK_TYPE(String LOCK_TYPE) {
            this.LOCK_TYPE = LOCK_TYPE;
        }

        /**
         *
         * @return
         * The IS_LOCK
         */
        public int getIS_LOCK() {
            // Returns 0 both when the lock value was 0 and when the key was missing.
            return IS_LOCK;
        }

        /**
         *
         * @param IS_LOCK
         * The IS_LOCK
         */
        public void setIS_LOCK(int IS_LOCK) {
            this.IS_LOCK = IS_LOCK;
        }

        /**
         *
         * @return
         * The LOCK_MESSAGE
         */
        public String getLOCK_MESSAGE() {
            return LOCK_MESSAGE;
        }

        /**
         *
         * @param LOCK_MESSAGE
         * The LOCK_MESSAGE
         */
        public void setLOCK_MESSAGE(String LOCK_MESSAGE) {
            this.LOCK_MESSAGE = LOCK_MESSAGE;
        }

        /**
         * @return
         * The USER_BALANCE
         */
        public int getUSER_BALANCE() {
            return USER_BALANCE;
        }

        /**
         * @param USER_BALANCE
         * The USER_BALANCE
         */
        public void setUSER_BALANCE(int USER_BALANCE) {
            this.USER_BALANCE = USER_BALANCE;
        }

        /**
         * Returns the USER_HAS_JOINED text as received, or null.
         */
        public String getUserHasJoined() {
            return userHasJoined;
        }

        public void setUserHasJoined(String userHasJoined) {
            this.userHasJoined = userHasJoined;
        }



        /**
         *
         * @return
         * The BOOKING_START_TIME
         */
        public String getBOOKING_START_TIME() {
            return BOOKING_START_TIME;
        }

        /**
         *
         * @param BOOKING_START_TIME
         * The BOOKING_START_TIME
         */
        public void setBOOKING_START_TIME(String BOOKING_START_TIME) {
            this.BOOKING_START_TIME = BOOKING_START_TIME;
        }

        /**
         *
         * @return
         * The BOOKING_END_TIME
         */
        public String getBOOKING_END_TIME() {
            return BOOKING_END_TIME;
        }

        /**
         *
         * @param BOOKING_END_TIME
         * The BOOKING_END_TIME
         */
        public void setBOOKING_END_TIME(String BOOKING_END_TIME) {
            this.BOOKING_END_TIME = BOOKING_END_TIME;
        }

        /**
         *
         * @return
         * The PUBLISHED_DATE
         */
        public String getPUBLISHED_DATE() {
            return PUBLISHED_DATE;
        }

        /**
         *
         * @param PUBLISHED_DATE
         * The PUBLISHED_DATE
         */
        public void setPUBLISHED_DATE(String PUBLISHED_DATE) {
            this.PUBLISHED_DATE = PUBLISHED_DATE;
        }

        /**
         *
         * @return
         * The UNPUBLISHED_DATE
         */
        public String getUNPUBLISHED_DATE() {
            return UNPUBLISHED_DATE;
        }

        /**
         *
         * @param UNPUBLISHED_DATE
         * The UNPUBLISHED_DATE
         */
        public void setUNPUBLISHED_DATE(String UNPUBLISHED_DATE) {
            this.UNPUBLISHED_DATE = UNPUBLISHED_DATE;
        }

        /**
         *
         * @return
         * The DEFAULT_NUMBER_OF_QUESTIONS
         */
        public String getDEFAULT_NUMBER_OF_QUESTIONS() {
            return DEFAULT_NUMBER_OF_QUESTIONS;
        }

        /**
         *
         * @param DEFAULT_NUMBER_OF_QUESTIONS
         * The DEFAULT_NUMBER_OF_QUESTIONS
         */
        public void setDEFAULT_NUMBER_OF_QUESTIONS(String DEFAULT_NUMBER_OF_QUESTIONS) {
            this.DEFAULT_NUMBER_OF_QUESTIONS = DEFAULT_NUMBER_OF_QUESTIONS;
        }



        /**
         *
         * @return
         * The image
         */
        public String getImage() {
            return image;
        }

        /**
         *
         * @param image
         * The Image
         */
        public void setImage(String image) {
            this.image = image;
        }

        /**
         *
         * @return
         * The DEFAULT_WINNERS
         */
        public String getDEFAULT_WINNERS() {
            return DEFAULT_WINNERS;
        }

        /**
         *
         * @param DEFAULT_WINNERS
         * The  DEFAULT_WINNERS
         */
        public void setDEFAULT_WINNERS(String DEFAULT_WINNERS) {
            this.DEFAULT_WINNERS = DEFAULT_WINNERS;
        }



        /**
         *
         * @return
         * The earningPoolcurrency
         */
        public String getEarningPoolcurrency() {
            return earningPoolcurrency;
        }

        /**
         *
         * @param earningPoolcurrency
         * The earningPoolcurrency
         */
        public void setEarningPoolcurrency(String earningPoolcurrency) {
            this.earningPoolcurrency = earningPoolcurrency;
        }



        /**
         *
         * @return
         * The IS_ADULT
         */
        public int getIS_ADULT() {
            return IS_ADULT;
        }

        /**
         *
         * @param IS_ADULT
         * The IS_ADULT
         */
        public void setIS_ADULT(int IS_ADULT) {
            this.IS_ADULT = IS_ADULT;
        }

        /**
         *
         * @return
         * The ADULT_ERROR_MESSAGE
         */
        public String getADULT_ERROR_MESSAGE() {
            return ADULT_ERROR_MESSAGE;
        }

        /**
         *
         * @param ADULT_ERROR_MESSAGE
         * The ADULT_ERROR_MESSAGE
         */
        public void setADULT_ERROR_MESSAGE(String ADULT_ERROR_MESSAGE) {
            this.ADULT_ERROR_MESSAGE = ADULT_ERROR_MESSAGE;
        }

        /**
         * Reads the value that came from the CARD_NAME key.
         */
        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        /**
         * Returns the same list instance Gson built from REWARD_BRAKUP, or null when that key was
         * absent.
         */
        public List<PojoRewardBreakUpDeal.Data.WINNER> getwINNERS() {
            return wINNERS;
        }

        /**
         * Replaces the whole list reference. The next getwINNERS() call returns exactly this list.
         */
        public void setwINNERS(List<PojoRewardBreakUpDeal.Data.WINNER> wINNERS) {
            this.wINNERS = wINNERS;
        }

        /**
         * Returns the MAX_BID_AMOUNT text, which needs parsing before any numeric comparison.
         */
        public String getMaxBidAmount() {
            return maxBidAmount;
        }

        public void setMaxBidAmount(String maxBidAmount) {
            this.maxBidAmount = maxBidAmount;
        }


        public String getSTART_EARNING_NOTE_TEXT() {
            return START_EARNING_NOTE_TEXT;
        }

        public void setSTART_EARNING_NOTE_TEXT(String START_EARNING_NOTE_TEXT) {
            this.START_EARNING_NOTE_TEXT = START_EARNING_NOTE_TEXT;
        }

        public String getRULES_TEXT() {
            return RULES_TEXT;
        }

        public void setRULES_TEXT(String RULES_TEXT) {
            this.RULES_TEXT = RULES_TEXT;
        }

        public String getCONTEST_NAME() {
            return CONTEST_NAME;
        }

        public void setCONTEST_NAME(String CONTEST_NAME) {
            this.CONTEST_NAME = CONTEST_NAME;
        }
        public String getCONTEST_NAME_ID() {
            return CONTEST_NAME_ID;
        }

        public void setCONTEST_NAME_ID(String CONTEST_NAME_ID) {
            this.CONTEST_NAME_ID = CONTEST_NAME_ID;
        }


        /**
         * Returns "0" unless the JSON or setIS_CONTEST_FREE supplied another value.
         */
        public String getIS_CONTEST_FREE() {
            return IS_CONTEST_FREE;
        }

        public void setIS_CONTEST_FREE(String IS_CONTEST_FREE) {
            this.IS_CONTEST_FREE = IS_CONTEST_FREE;
        }

    }
}

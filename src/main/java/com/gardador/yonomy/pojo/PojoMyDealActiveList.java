/*
 * Holds one parsed JSON reply: a status flag, an error text, a success text and a list of entries,
 * each entry a Datum. Gson fills the fields by reflection, matching each JSON key named in
 * @SerializedName to its field, so the getters and setters play no part in parsing and only let
 * other code read or replace values afterwards. Most Datum values are kept as Strings exactly as
 * sent. The int fields and the boolean take JSON numbers and booleans and keep 0 and false when a
 * key is absent.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson can call, so the data initializer runs
 * before parsing and a reply with no data key leaves an empty list rather than null.
 */
public class PojoMyDealActiveList {

    /**
     * Read from the errorMessage key and stays null when the reply omits it.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * A primitive, so an absent key reads as false; nothing in this class ties its value to which
     * of the two message fields is filled.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    /**
     * Independent of errorMessage: both, one or neither may be set, depending only on which keys
     * the reply carries.
     */
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Starts as an empty ArrayList so getData has a list to return when the key is absent; a JSON
     * null for data, or setData(null), replaces it with null.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    /**
     * @return The data
     */
    public List<Datum> getData() {
        // Returns the stored list itself, so adding or removing through it changes this object's
        // contents.
        return data;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @return The resultFlag
     */
    public boolean isResultFlag() {
        // Uses the is prefix for the boolean, whereas PojoMyDealCards reads its flag through
        // getResultFlag.
        return resultFlag;
    }

    /**
     * @param data The data
     */
    public void setData(List<Datum> data) {
        // Stores the given list by reference without a null check, so a null argument makes later
        // getData calls return null.
        this.data = data;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public class Datum {
        /**
         * Mapped from BUTTON_TEXT; its getter and setter sit right here, unlike the other Datum
         * accessors, which come after the field declarations.
         */
        @SerializedName("BUTTON_TEXT")
        @Expose
        private String buttonText;

        /**
         * @return The buttonText
         */
        public String getBUTTONTEXT() {
            return buttonText;
        }

        /**
         * @param buttonText The BUTTON_TEXT
         */
        public void setBUTTONTEXT(String buttonText) {
            this.buttonText = buttonText;
        }

        /**
         * This and the name, pool and set ids below are Strings, so compare them with equals, not
         * ==, and parse them yourself where a number is needed.
         */
        @SerializedName("CONTEST_ID")
        @Expose
        private String contestId;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String contestName;
        @SerializedName("CONTEST_NAME_ID")
        @Expose
        private String contestNameId;
        @SerializedName("CONTEST_POOL_ID")
        @Expose
        private String contestPoolId;
        @SerializedName("CONTEST_SET_ID")
        @Expose
        private String contestSetId;
        /**
         * Gson reads a JSON number here into text, so a cost sent as 50 is stored as "50", while a
         * missing key leaves null.
         */
        @SerializedName("COST")
        @Expose
        private String cost;
        @SerializedName("DISPLAY_ORDER")
        @Expose
        private String displayOrder;
        /**
         * Held as raw text with no date parsing in this class, so its format is whatever the reply
         * sends.
         */
        @SerializedName("END_TIME")
        @Expose
        private String endTime;
        /**
         * A flag stored as a String rather than a boolean, so any test against it has to compare
         * text; no conversion happens here.
         */
        @SerializedName("IS_CONTEST_FREE")
        @Expose
        private String isContestFree;
        @SerializedName("JOINING_LABEL_DATE")
        @Expose
        private String joiningLabelDate;
        @SerializedName("JOINING_LABEL_TEXT")
        @Expose
        private String joiningLabelText;
        @SerializedName("JOINING_LABEL_TIME")
        @Expose
        private String joiningLabelTime;
        @SerializedName("JOIN_PLUS_POOL_ID")
        @Expose
        private String joinPlusPoolId;
        @SerializedName("LABEL_TEXT")
        @Expose
        private String labelText;
        @SerializedName("LOGO_IMAGE_PATH")
        @Expose
        private String logoImagePath;
        @SerializedName("MESSAGE")
        @Expose
        private String message;
        /**
         * The spot and pool counts here are Strings. Arithmetic on them needs Integer.parseInt
         * first, for example "100" and "40" become 100 and 40 before subtracting to give 60, and
         * parsing throws on null or non-numeric text.
         */
        @SerializedName("MINIMUM_SPOTS")
        @Expose
        private String minimumSpots;
        @SerializedName("NUMBER_OF_POOLS")
        @Expose
        private String numberOfPools;
        @SerializedName("NUMBER_OF_QUESTIONS")
        @Expose
        private String numberOfQuestions;
        @SerializedName("NUMBER_OF_SPOTS")
        @Expose
        private String numberOfSpots;
        @SerializedName("NUMBER_OF_SPOTS_JOIN")
        @Expose
        private String numberOfSpotsJoin;
        @SerializedName("RESULT_DECLARE_ON")
        @Expose
        private String resultDeclareOn;
        @SerializedName("TOPIC_ID")
        @Expose
        private String topicId;
        @SerializedName("WINNERS")
        @Expose
        private String winners;
        @SerializedName("WINNING_POOL")
        @Expose
        private String winningPool;

        /**
         * Declared above the field it returns, which Java allows; the field still holds 0 until
         * Gson or the setter writes it.
         */
        public int getAWAITINGRESULTS() {
            return awaitingResults;
        }

        public void setAWAITINGRESULTS(int awaitingResults) {
            this.awaitingResults = awaitingResults;
        }

        /**
         * Unlike most Datum values this is a primitive int, so a missing key gives 0. Gson also
         * reads a quoted numeral such as "1" as 1, while text that is not a whole number makes the
         * whole parse fail.
         */
        @SerializedName("AWAITING_RESULTS")
        @Expose
        private int awaitingResults;

        public int getMYEARNING() {
            return myEarning;
        }

        public void setMYEARNING(int myEarning) {
            this.myEarning = myEarning;
        }

        public int getSTARTEARNING() {
            return startEarning;
        }

        public void setSTARTEARNING(int startEarning) {
            this.startEarning = startEarning;
        }

        public int getRESUMEEARNING() {
            return resumeEarning;
        }

        public void setRESUMEEARNING(int resumeEarning) {
            this.resumeEarning = resumeEarning;
        }

        public int getCANCELLED() {
            return cancelled;
        }

        public void setCANCELLED(int cancelled) {
            this.cancelled = cancelled;
        }

        public int getREFUNDINPROGRESS() {
            return refundInProgress;
        }

        public void setREFUNDINPROGRESS(int refundInProgress) {
            this.refundInProgress = refundInProgress;
        }

        public int getFULLREFUNDGIVEN() {
            return fullRefundGiven;
        }

        public void setFULLREFUNDGIVEN(int fullRefundGiven) {
            this.fullRefundGiven = fullRefundGiven;
        }

        /**
         * MY_EARNING and the int fields after it follow the same rules: 0 when absent and never
         * null, so callers cannot tell an explicit 0 from a missing key.
         */
        @SerializedName("MY_EARNING")
        @Expose
        private int myEarning;
        @SerializedName("START_EARNING")
        @Expose
        private int startEarning;
        @SerializedName("RESUME_EARNING")
        @Expose
        private int resumeEarning;
        @SerializedName("CANCELLED")
        @Expose
        private int cancelled;
        @SerializedName("REFUND_IN_PROGRESS")
        @Expose
        private int refundInProgress;
        @SerializedName("FULL_REFUND_GIVEN")
        @Expose
        private int fullRefundGiven;
        /**
         * Mapped like the other int fields, but its accessors come after all the String setters
         * further down.
         */
        @SerializedName("VIEW_LEADERBOARD")
        @Expose
        private int viewLeaderboard;
        @SerializedName("VIEW_TRANSACTION_HISTORY")
        @Expose
        private int viewTransactionHistory;
        /**
         * Kept as a String even though the fields just above it are ints, so it can be null and
         * has to be compared as text.
         */
        @SerializedName("IS_WINNER")
        @Expose
        private String isWinner;


        /**
         * @return The contestId
         */
        public String getCONTESTID() {
            // Each getter from here on returns the stored value with no default, so any key the
            // reply left out comes back as null.
            return contestId;
        }

        /**
         * @return The contestName
         */
        public String getCONTESTNAME() {
            return contestName;
        }

        /**
         * @return The contestNameId
         */
        public String getCONTESTNAMEID() {
            return contestNameId;
        }

        /**
         * @return The contestPoolId
         */
        public String getCONTESTPOOLID() {
            return contestPoolId;
        }

        /**
         * @return The contestSetId
         */
        public String getCONTESTSETID() {
            return contestSetId;
        }

        /**
         * @return The cost
         */
        public String getCOST() {
            return cost;
        }

        /**
         * @return The displayOrder
         */
        public String getDISPLAYORDER() {
            return displayOrder;
        }

        /**
         * @return The endTime
         */
        public String getENDTIME() {
            return endTime;
        }

        /**
         * @return The isContestFree
         */
        public String getISCONTESTFREE() {
            return isContestFree;
        }

        /**
         * @return The joiningLabelDate
         */
        public String getJOININGLABELDATE() {
            return joiningLabelDate;
        }

        /**
         * @return The joiningLabelText
         */
        public String getJOININGLABELTEXT() {
            return joiningLabelText;
        }

        /**
         * @return The joiningLabelTime
         */
        public String getJOININGLABELTIME() {
            return joiningLabelTime;
        }

        /**
         * @return The joinPlusPoolId
         */
        public String getJOINPLUSPOOLID() {
            return joinPlusPoolId;
        }

        /**
         * @return The labelText
         */
        public String getLABELTEXT() {
            return labelText;
        }

        /**
         * @return The logoImagePath
         */
        public String getLOGOIMAGEPATH() {
            return logoImagePath;
        }

        /**
         * @return The message
         */
        public String getMESSAGE() {
            return message;
        }

        /**
         * @return The minimumSpots
         */
        public String getMINIMUMSPOTS() {
            return minimumSpots;
        }

        /**
         * @return The numberOfPools
         */
        public String getNUMBEROFPOOLS() {
            return numberOfPools;
        }

        /**
         * @return The numberOfQuestions
         */
        public String getNUMBEROFQUESTIONS() {
            return numberOfQuestions;
        }

        /**
         * @return The numberOfSpots
         */
        public String getNUMBEROFSPOTS() {
            return numberOfSpots;
        }

        /**
         * @return The numberOfSpotsJoin
         */
        public String getNUMBEROFSPOTSJOIN() {
            return numberOfSpotsJoin;
        }

        /**
         * @return The resultDeclareOn
         */
        public String getRESULTDECLAREON() {
            return resultDeclareOn;
        }

        /**
         * @return The topicId
         */
        public String getTOPICID() {
            return topicId;
        }

        /**
         * @return The winners
         */
        public String getWINNERS() {
            return winners;
        }

        /**
         * @return The winningPool
         */
        public String getWINNINGPOOL() {
            return winningPool;
        }

        /**
         * @param contestId The CONTEST_ID
         */
        public void setCONTESTID(String contestId) {
            // These setters assign without validation. Gson writes the fields directly and never
            // calls them, so only code that changes a parsed object or builds one by hand uses
            // them.
            this.contestId = contestId;
        }

        /**
         * @param contestName The CONTEST_NAME
         */
        public void setCONTESTNAME(String contestName) {
            this.contestName = contestName;
        }

        /**
         * @param contestNameId The CONTEST_NAME_ID
         */
        public void setCONTESTNAMEID(String contestNameId) {
            this.contestNameId = contestNameId;
        }

        /**
         * @param contestPoolId The CONTEST_POOL_ID
         */
        public void setCONTESTPOOLID(String contestPoolId) {
            this.contestPoolId = contestPoolId;
        }

        /**
         * @param contestSetId The CONTEST_SET_ID
         */
        public void setCONTESTSETID(String contestSetId) {
            this.contestSetId = contestSetId;
        }

        /**
         * @param cost The COST
         */
        public void setCOST(String cost) {
            this.cost = cost;
        }

        /**
         * @param displayOrder The DISPLAY_ORDER
         */
        public void setDISPLAYORDER(String displayOrder) {
            this.displayOrder = displayOrder;
        }

        /**
         * @param endTime The END_TIME
         */
        public void setENDTIME(String endTime) {
            this.endTime = endTime;
        }

        /**
         * @param isContestFree The IS_CONTEST_FREE
         */
        public void setISCONTESTFREE(String isContestFree) {
            this.isContestFree = isContestFree;
        }

        /**
         * @param joiningLabelDate The JOINING_LABEL_DATE
         */
        public void setJOININGLABELDATE(String joiningLabelDate) {
            this.joiningLabelDate = joiningLabelDate;
        }

        /**
         * @param joiningLabelText The JOINING_LABEL_TEXT
         */
        public void setJOININGLABELTEXT(String joiningLabelText) {
            this.joiningLabelText = joiningLabelText;
        }

        /**
         * @param joiningLabelTime The JOINING_LABEL_TIME
         */
        public void setJOININGLABELTIME(String joiningLabelTime) {
            this.joiningLabelTime = joiningLabelTime;
        }

        /**
         * @param joinPlusPoolId The JOIN_PLUS_POOL_ID
         */
        public void setJOINPLUSPOOLID(String joinPlusPoolId) {
            this.joinPlusPoolId = joinPlusPoolId;
        }

        /**
         * @param labelText The LABEL_TEXT
         */
        public void setLABELTEXT(String labelText) {
            this.labelText = labelText;
        }

        /**
         * @param logoImagePath The LOGO_IMAGE_PATH
         */
        public void setLOGOIMAGEPATH(String logoImagePath) {
            this.logoImagePath = logoImagePath;
        }

        /**
         * @param message The MESSAGE
         */
        public void setMESSAGE(String message) {
            this.message = message;
        }

        /**
         * @param minimumSpots The MINIMUM_SPOTS
         */
        public void setMINIMUMSPOTS(String minimumSpots) {
            this.minimumSpots = minimumSpots;
        }

        /**
         * @param numberOfPools The NUMBER_OF_POOLS
         */
        public void setNUMBEROFPOOLS(String numberOfPools) {
            this.numberOfPools = numberOfPools;
        }

        /**
         * @param numberOfQuestions The NUMBER_OF_QUESTIONS
         */
        public void setNUMBEROFQUESTIONS(String numberOfQuestions) {
            this.numberOfQuestions = numberOfQuestions;
        }

        /**
         * @param numberOfSpots The NUMBER_OF_SPOTS
         */
        public void setNUMBEROFSPOTS(String numberOfSpots) {
            this.numberOfSpots = numberOfSpots;
        }

        /**
         * @param numberOfSpotsJoin The NUMBER_OF_SPOTS_JOIN
         */
        public void setNUMBEROFSPOTSJOIN(String numberOfSpotsJoin) {
            this.numberOfSpotsJoin = numberOfSpotsJoin;
        }

        /**
         * @param resultDeclareOn The RESULT_DECLARE_ON
         */
        public void setRESULTDECLAREON(String resultDeclareOn) {
            this.resultDeclareOn = resultDeclareOn;
        }

        /**
         * @param topicId The TOPIC_ID
         */
        public void setTOPICID(String topicId) {
            this.topicId = topicId;
        }

        /**
         * @param winners The WINNERS
         */
        public void setWINNERS(String winners) {
            this.winners = winners;
        }

        /**
         * @param winningPool The WINNING_POOL
         */
        public void setWINNINGPOOL(String winningPool) {
            this.winningPool = winningPool;
        }

        /**
         * Plain read and write of the int filled from VIEW_LEADERBOARD; like the other accessors,
         * renaming it does not affect which JSON key is read.
         */
        public int getVIEWLEADERBOARD() {
            return viewLeaderboard;
        }

        public void setVIEWLEADERBOARD(int viewLeaderboard) {
            this.viewLeaderboard = viewLeaderboard;
        }

        /**
         * Reads and writes the int filled from VIEW_TRANSACTION_HISTORY, which is 0 when the key
         * was absent.
         */
        public int getVIEWTRANSACTIONHISTORY() {
            return viewTransactionHistory;
        }

        public void setVIEWTRANSACTIONHISTORY(int viewTransactionHistory) {
            this.viewTransactionHistory = viewTransactionHistory;
        }

        /**
         * Returns the IS_WINNER text as sent, or null when the key was missing.
         */
        public String getISWINNER() {
            return isWinner;
        }

        public void setISWINNER(String isWinner) {
            this.isWinner = isWinner;
        }
    }
}

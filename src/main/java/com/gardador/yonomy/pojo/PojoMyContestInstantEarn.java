/*
 * Holds one page of a Gson-parsed reply: a list of Data records, a page interval, a total count, a
 * result flag and a success message. Gson fills the fields directly by reflection and matches JSON
 * keys through each @SerializedName, so the getters and setters are only for other code and play
 * no part in parsing. Nested Data objects are created once per element of the "data" array. After
 * parsing, nothing here checks or changes any value, so every field holds exactly what the reply
 * carried, or its Java default when a key is absent.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The top-level shape of the reply: the records sit under "data", and the paging and status values
 * sit next to them at the same level.
 */
public class PojoMyContestInstantEarn {
    /**
     * Left uninitialised, so getData returns null when the reply has no "data" key or sends it as
     * JSON null. Callers must check for null before iterating. An empty JSON array gives an empty
     * list instead.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data ;

    /**
     * Kept as text even though the key names an interval. Any use in paging arithmetic needs the
     * caller to parse it, and a missing key leaves it null.
     */
    @SerializedName("PAGE_INTERVAL")
    @Expose
    private String pageInterval;

    /**
     * A primitive int, so a missing TOTAL_COUNT key reads as 0 and cannot be told apart from a
     * real count of zero. A JSON value that is not an integer makes Gson fail the whole parse.
     */
    @SerializedName("TOTAL_COUNT")
    @Expose
    private int totalCount;

    /**
     * A primitive boolean, so a reply without a resultFlag key reads as false, the same as an
     * explicit failure. The JSON key is camel-cased "resultFlag", and only the annotation must
     * match it; the Java field name does not.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;

    /**
     * Holds the server's message text as received, or null if the key is missing.
     */
    @SerializedName("successMessage")
    @Expose
    private String successmessage;

    /**
     * Each getter returns the stored reference itself, so changes a caller makes to the returned
     * list show up in this object.
     */
    public List<Data> getData() {
        return data;
    }

    public String getPageInterval() {
        return pageInterval;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public String getSuccessmessage() {
        return successmessage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setPageInterval(String pageInterval) {
        this.pageInterval = pageInterval;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Declared static, so Gson and other code can create a Data without an enclosing
     * PojoMyContestInstantEarn. Each instance is one element of the "data" array.
     */
    public static class Data {

        /**
         * Every Data field is a String, including ids, amounts, dates and flags. Numbers and
         * yes/no values therefore reach callers as text, and any comparison or arithmetic on them
         * needs explicit parsing that allows for null.
         */
        @SerializedName("CONTEST_ID")
        @Expose
        private String contestId;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String contestName;
        @SerializedName("CONTEST_POOL_ID")
        @Expose
        private String contestPoolId;
        @SerializedName("CONTEST_SET_ID")
        @Expose
        private String contestSetId;
        @SerializedName("CONTEST_TYPE_ID")
        @Expose
        private String contestTypeId;
        /**
         * COST and REWARD_VALUE are text, so they need explicit parsing before any arithmetic.
         */
        @SerializedName("COST")
        @Expose
        private String cost;
        @SerializedName("CURRENCY_ID")
        @Expose
        private String currencyId;
        @SerializedName("DATE_LABEL")
        @Expose
        private String dateLabel;
        /**
         * The IS_ fields are strings, not booleans. Callers must compare them against whatever
         * literal values the server sends rather than test them directly, and a missing key gives
         * null.
         */
        @SerializedName("IS_ATTEMPTED")
        @Expose
        private String isAttempted;
        @SerializedName("IS_CONTEST_FREE")
        @Expose
        private String isContestFree;
        @SerializedName("IS_MONEY_TRANSFER")
        @Expose
        private String isMoneyTransfer;
        @SerializedName("MESSAGE")
        @Expose
        private String message;
        @SerializedName("ORDER_ID")
        @Expose
        private String orderId;
        @SerializedName("PAYMENT_GATEWAY_CODE")
        @Expose
        private String paymentGatewayCode;
        @SerializedName("PAYMENT_GATEWAY_ID")
        @Expose
        private String paymentGatewayId;
        @SerializedName("PAYMENT_GATEWAY_MESSAGE")
        @Expose
        private String paymentGatewayMessage;
        @SerializedName("REDIRECTION")
        @Expose
        private String redirection;
        @SerializedName("RESULT_DATE")
        @Expose
        private String resultDate;
        @SerializedName("REWARD_VALUE")
        @Expose
        private String rewardValue;
        @SerializedName("ROUND")
        @Expose
        private String round;
        @SerializedName("TIME_LABEL")
        @Expose
        private String timeLabel;
        @SerializedName("TOP_PRIZE")
        @Expose
        private String topPrize;
        @SerializedName("TOP_PRIZE_CURRENCY_ID")
        @Expose
        private String topPrizeCurrencyId;
        @SerializedName("ULP_GUID")
        @Expose
        private String ulpGuid;
        @SerializedName("USER_ID")
        @Expose
        private String userId;
        @SerializedName("USER_LUCKY_POOL_ID")
        @Expose
        private String userLuckyPoolId;
        @SerializedName("USER_LUCKY_POOL_WINNING_ID")
        @Expose
        private String userLuckyPoolWinningId;

        /**
         * The field name copies the JSON key with its first letter lower-cased. The JSON key
         * itself is fixed by the annotation, so only that string needs to match the server.
         */
        @SerializedName("CLAIM_TERMS_CONDITION")
        @Expose
        private String cLAIMTERMSCONDITION;

        public String getContestId() {
            return contestId;
        }

        public String getContestName() {
            return contestName;
        }

        public String getContestPoolId() {
            return contestPoolId;
        }

        public String getContestSetId() {
            return contestSetId;
        }

        public String getContestTypeId() {
            return contestTypeId;
        }

        public String getCost() {
            return cost;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public String getDateLabel() {
            return dateLabel;
        }

        public String getIsAttempted() {
            return isAttempted;
        }

        public String getIsContestFree() {
            return isContestFree;
        }

        public String getIsMoneyTransfer() {
            return isMoneyTransfer;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaymentGatewayCode() {
            return paymentGatewayCode;
        }

        public String getPaymentGatewayId() {
            return paymentGatewayId;
        }

        public String getPaymentGatewayMessage() {
            return paymentGatewayMessage;
        }

        public String getRedirection() {
            return redirection;
        }

        public String getResultDate() {
            return resultDate;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        public String getRound() {
            return round;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public String getTopPrize() {
            return topPrize;
        }

        public String getTopPrizeCurrencyId() {
            return topPrizeCurrencyId;
        }

        public String getUlpGuid() {
            return ulpGuid;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserLuckyPoolId() {
            return userLuckyPoolId;
        }

        public String getUserLuckyPoolWinningId() {
            return userLuckyPoolWinningId;
        }

        /**
         * The lower-case "c" after "get" mirrors the field name exactly. Any code that looks this
         * accessor up by name must use this form.
         */
        public String getcLAIMTERMSCONDITION() {
            return cLAIMTERMSCONDITION;
        }

        /**
         * The setters only store the argument, with no validation or trimming, so null or empty
         * values pass straight through to later readers.
         */
        public void setContestId(String contestId) {
            this.contestId = contestId;
        }

        public void setContestName(String contestName) {
            this.contestName = contestName;
        }

        public void setContestPoolId(String contestPoolId) {
            this.contestPoolId = contestPoolId;
        }

        public void setContestSetId(String contestSetId) {
            this.contestSetId = contestSetId;
        }

        public void setContestTypeId(String contestTypeId) {
            this.contestTypeId = contestTypeId;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public void setDateLabel(String dateLabel) {
            this.dateLabel = dateLabel;
        }

        public void setIsAttempted(String isAttempted) {
            this.isAttempted = isAttempted;
        }

        public void setIsContestFree(String isContestFree) {
            this.isContestFree = isContestFree;
        }

        public void setIsMoneyTransfer(String isMoneyTransfer) {
            this.isMoneyTransfer = isMoneyTransfer;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaymentGatewayCode(String paymentGatewayCode) {
            this.paymentGatewayCode = paymentGatewayCode;
        }

        public void setPaymentGatewayId(String paymentGatewayId) {
            this.paymentGatewayId = paymentGatewayId;
        }

        public void setPaymentGatewayMessage(String paymentGatewayMessage) {
            this.paymentGatewayMessage = paymentGatewayMessage;
        }

        public void setRedirection(String redirection) {
            this.redirection = redirection;
        }

        public void setResultDate(String resultDate) {
            this.resultDate = resultDate;
        }

        public void setRewardValue(String rewardValue) {
            this.rewardValue = rewardValue;
        }

        public void setRound(String round) {
            this.round = round;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }

        public void setTopPrize(String topPrize) {
            this.topPrize = topPrize;
        }

        public void setTopPrizeCurrencyId(String topPrizeCurrencyId) {
            this.topPrizeCurrencyId = topPrizeCurrencyId;
        }

        public void setUlpGuid(String ulpGuid) {
            this.ulpGuid = ulpGuid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserLuckyPoolId(String userLuckyPoolId) {
            this.userLuckyPoolId = userLuckyPoolId;
        }

        public void setUserLuckyPoolWinningId(String userLuckyPoolWinningId) {
            this.userLuckyPoolWinningId = userLuckyPoolWinningId;
        }

        public void setcLAIMTERMSCONDITION(String cLAIMTERMSCONDITION) {
            this.cLAIMTERMSCONDITION = cLAIMTERMSCONDITION;
        }

    }

}

/*
 * Maps a JSON response listing contests onto Java objects through Gson annotations. The outer
 * object holds the result status, messages, paging values and display strings, and its data list
 * holds one nested Data object per contest. @SerializedName ties each field to its JSON key, so a
 * Java name can differ from its key, and @Expose marks fields for a Gson instance set to skip
 * fields without that annotation. Unlike the database holders in this package, most fields have no
 * initializer, so a key missing from the JSON leaves a String null, resultFlag false and IS_LOCK
 * zero.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoDealContests {
    @Expose
    @SerializedName("successMessage")
    private String successMessage;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * This is a primitive boolean, so an absent or null resultFlag key stays false and cannot be
     * told apart from an explicit false.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;


    /**
     * This stays null, not an empty list, when the response omits data, so callers that iterate it
     * need a null check.
     */
    @Expose
    @SerializedName("data")
    private List<Data> data;
    /**
     * The paging values arrive as strings; Gson's String adapter also accepts a JSON number here
     * and stores its text, so the key deserializes in either form.
     */
    @Expose
    @SerializedName("pageInterval")
    private String pageInterval;
    @Expose
    @SerializedName("totalCount")
    private String totalCount;
    @Expose
    @SerializedName("CategoryTitle")
    private String CategoryTitle;
    @Expose
    @SerializedName("Image")
    private String Image;
    @Expose
    @SerializedName("tips")
    private String tips;
    @Expose
    @SerializedName("cardName")
    private String cardName;
    @Expose
    @SerializedName("bidAndEarnHelpImage")
    private String bidAndEarnHelpImage;
    /**
     * The JSON key isBidAndEarnHelpImageToShow differs from the field name. Renaming the field
     * leaves parsing unchanged, but editing the annotation string breaks the mapping. The value is
     * a String, so callers read the flag as text.
     */
    @Expose
    @SerializedName("isBidAndEarnHelpImageToShow")
    private String bidAndEarnHelpImageShow;

    public String getBidAndEarnHelpImage() {
        return bidAndEarnHelpImage;
    }

    public void setBidAndEarnHelpImage(String bidAndEarnHelpImage) {
        this.bidAndEarnHelpImage = bidAndEarnHelpImage;
    }

    public String getBidAndEarnHelpImageShow() {
        return bidAndEarnHelpImageShow;
    }

    public void setBidAndEarnHelpImageShow(String bidAndEarnHelpImageShow) {
        this.bidAndEarnHelpImageShow = bidAndEarnHelpImageShow;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCategoryTitle() {
        return CategoryTitle;
    }

    /**
     * The fields CategoryTitle and Image begin with a capital letter, so their setters assign them
     * without this; the lowercase parameter names keep the two names distinct.
     */
    public void setCategoryTitle(String categoryTitle) {
        CategoryTitle = categoryTitle;
    }

    /**
     * Returns the list reference itself, so changes a caller makes to it are seen through this
     * object.
     */
    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * errorMessage and successMessage are independent fields; both, either or neither may be null,
     * depending on which keys the response holds.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getPageInterval() {
        return pageInterval;
    }

    public void setPageInterval(String pageInterval) {
        this.pageInterval = pageInterval;
    }

    public boolean getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Holds one contest entry from the data list. It is declared static, so Gson can build it
     * through its implicit no-argument constructor without an outer instance, and that constructor
     * runs the field initializers.
     */
    public static class Data {
        @Expose
        @SerializedName("CONTEST_ID")
        private String CONTEST_ID;
        @Expose
        @SerializedName("CONTEST_NAME")
        private String CONTEST_NAME;
        @Expose
        @SerializedName("LOCK_TYPE")
        private String LOCK_TYPE;
        @Expose
        @SerializedName("LOCK_MESSAGE")
        private String LOCK_MESSAGE;
        @Expose
        @SerializedName("MINIMUM_SPOTS")
        private String MINIMUM_SPOTS;
        @Expose
        @SerializedName("MESSAGE")
        private String MESSAGE;
        /**
         * This is the only int among the contest fields. Gson reads a JSON number or a numeric
         * string into it, throws JsonSyntaxException on non-numeric text, and leaves 0 when the
         * key is absent.
         */
        @Expose
        @SerializedName("IS_LOCK")
        private int IS_LOCK;
        @Expose
        @SerializedName("JOINING_LABEL_TEXT")
        private String JOINING_LABEL_TEXT;
        @Expose
        @SerializedName("JOINING_LABEL_TIME")
        private String JOINING_LABEL_TIME;
        @Expose
        @SerializedName("JOINING_LABEL_DATE")
        private String JOINING_LABEL_DATE;
        @Expose
        @SerializedName("JOINING_BUTTON_TEXT")
        private String JOINING_BUTTON_TEXT;
        @Expose
        @SerializedName("WINNERS")
        private String WINNERS;
        @Expose
        @SerializedName("NUMBER_OF_QUESTIONS")
        private String NUMBER_OF_QUESTIONS;
        @Expose
        @SerializedName("WINNING_POOL")
        private String WINNING_POOL;
        @Expose
        @SerializedName("COST")
        private String COST;

        /**
         * Keeps "0" when the response omits the key, since Gson creates Data through its
         * no-argument constructor and the initializer runs first; a key present in the JSON
         * overwrites it.
         */
        @Expose
        @SerializedName("IS_CONTEST_FREE")
        private String IS_CONTEST_FREE = "0";

        /**
         * This is the only contest field whose Java name differs from its key, so code that reads
         * the raw JSON must use EARNING_POOL_CURRENCY.
         */
        @Expose
        @SerializedName("EARNING_POOL_CURRENCY")
        private String earningPoolcurrency;
        /**
         * MINIMUM_SPOTS, NUMBER_OF_SPOTS, NUMBER_OF_SPOTS_JOIN and MIN_SPOT_TO_ACTIVATE_DEAL are
         * all strings. Comparing spot counts means parsing them, and a missing key gives null,
         * which Integer.parseInt rejects with NumberFormatException.
         */
        @Expose
        @SerializedName("NUMBER_OF_SPOTS_JOIN")
        private String NUMBER_OF_SPOTS_JOIN;
        @Expose
        @SerializedName("NUMBER_OF_SPOTS")
        private String NUMBER_OF_SPOTS;
        @Expose
        @SerializedName("MIN_SPOT_TO_ACTIVATE_DEAL")
        private String MIN_SPOT_TO_ACTIVATE_DEAL;

        /**
         * Held as the raw string from the response; nothing here parses or checks it as a time.
         */
        @Expose
        @SerializedName("END_TIME")
        private String END_TIME;
        @Expose
        @SerializedName("RIBBON_TEXT")
        private String RIBBON_TEXT;
        /**
         * This is a string, not a boolean, so whatever value the response sends is passed through
         * for callers to interpret.
         */
        @Expose
        @SerializedName("RIBBON_SHOW")
        private String RIBBON_SHOW;
        /**
         * JOIN_CONTEST_POOL_ID, CONTEST_SET_ID and CONTEST_NAME_ID are keys separate from
         * CONTEST_ID; each is stored on its own, and none is derived from another.
         */
        @Expose
        @SerializedName("JOIN_CONTEST_POOL_ID")
        private String JOIN_CONTEST_POOL_ID;
        @Expose
        @SerializedName("CONTEST_SET_ID")
        private String CONTEST_SET_ID;
        @Expose
        @SerializedName("CONTEST_NAME_ID")
        private String CONTEST_NAME_ID;

        /**
         * These accessors keep the upper-case JSON names, so bean-style tools see property names
         * such as CONTEST_ID rather than camel case.
         */
        public String getCONTEST_ID() {
            return CONTEST_ID;
        }

        public void setCONTEST_ID(String CONTEST_ID) {
            this.CONTEST_ID = CONTEST_ID;
        }

        public String getCONTEST_NAME() {
            return CONTEST_NAME;
        }

        public void setCONTEST_NAME(String CONTEST_NAME) {
            this.CONTEST_NAME = CONTEST_NAME;
        }

        public String getLOCK_TYPE() {
            return LOCK_TYPE;
        }

        public void setLOCK_TYPE(String LOCK_TYPE) {
            this.LOCK_TYPE = LOCK_TYPE;
        }

        public String getLOCK_MESSAGE() {
            return LOCK_MESSAGE;
        }

        public void setLOCK_MESSAGE(String LOCK_MESSAGE) {
            this.LOCK_MESSAGE = LOCK_MESSAGE;
        }

        public String getMINIMUM_SPOTS() {
            return MINIMUM_SPOTS;
        }

        public void setMINIMUM_SPOTS(String MINIMUM_SPOTS) {
            this.MINIMUM_SPOTS = MINIMUM_SPOTS;
        }

        public String getMESSAGE() {
            return MESSAGE;
        }

        public void setMESSAGE(String MESSAGE) {
            this.MESSAGE = MESSAGE;
        }

        /**
         * Returns the primitive, so an absent key and an explicit 0 look the same to callers.
         */
        public int getIS_LOCK() {
            return IS_LOCK;
        }

        public void setIS_LOCK(int IS_LOCK) {
            this.IS_LOCK = IS_LOCK;
        }

        public String getJOINING_LABEL_TEXT() {
            return JOINING_LABEL_TEXT;
        }

        public void setJOINING_LABEL_TEXT(String JOINING_LABEL_TEXT) {
            this.JOINING_LABEL_TEXT = JOINING_LABEL_TEXT;
        }

        public String getJOINING_LABEL_TIME() {
            return JOINING_LABEL_TIME;
        }

        public void setJOINING_LABEL_TIME(String JOINING_LABEL_TIME) {
            this.JOINING_LABEL_TIME = JOINING_LABEL_TIME;
        }

        public String getJOINING_LABEL_DATE() {
            return JOINING_LABEL_DATE;
        }

        public void setJOINING_LABEL_DATE(String JOINING_LABEL_DATE) {
            this.JOINING_LABEL_DATE = JOINING_LABEL_DATE;
        }

        public String getJOINING_BUTTON_TEXT() {
            return JOINING_BUTTON_TEXT;
        }

        public void setJOINING_BUTTON_TEXT(String JOINING_BUTTON_TEXT) {
            this.JOINING_BUTTON_TEXT = JOINING_BUTTON_TEXT;
        }

        public String getWINNERS() {
            return WINNERS;
        }

        public void setWINNERS(String WINNERS) {
            this.WINNERS = WINNERS;
        }

        public String getNUMBER_OF_QUESTIONS() {
            return NUMBER_OF_QUESTIONS;
        }

        public void setNUMBER_OF_QUESTIONS(String NUMBER_OF_QUESTIONS) {
            this.NUMBER_OF_QUESTIONS = NUMBER_OF_QUESTIONS;
        }

        public String getWINNING_POOL() {
            return WINNING_POOL;
        }

        public void setWINNING_POOL(String WINNING_POOL) {
            this.WINNING_POOL = WINNING_POOL;
        }

        public String getCOST() {
            return COST;
        }

        public void setCOST(String COST) {
            this.COST = COST;
        }

        /**
         * Can return null if a setter call or a JSON null replaces the "0" default.
         */
        public String getIS_CONTEST_FREE() {
            return IS_CONTEST_FREE;
        }

        public void setIS_CONTEST_FREE(String IS_CONTEST_FREE) {
            this.IS_CONTEST_FREE = IS_CONTEST_FREE;
        }

        public String getEarningPoolcurrency() {
            return earningPoolcurrency;
        }

        public void setEarningPoolcurrency(String earningPoolcurrency) {
            this.earningPoolcurrency = earningPoolcurrency;
        }

        public String getNUMBER_OF_SPOTS_JOIN() {
            return NUMBER_OF_SPOTS_JOIN;
        }

        public void setNUMBER_OF_SPOTS_JOIN(String NUMBER_OF_SPOTS_JOIN) {
            this.NUMBER_OF_SPOTS_JOIN = NUMBER_OF_SPOTS_JOIN;
        }

        public String getNUMBER_OF_SPOTS() {
            return NUMBER_OF_SPOTS;
        }

        public void setNUMBER_OF_SPOTS(String NUMBER_OF_SPOTS) {
            this.NUMBER_OF_SPOTS = NUMBER_OF_SPOTS;
        }

        public String getMIN_SPOT_TO_ACTIVATE_DEAL() {
            return MIN_SPOT_TO_ACTIVATE_DEAL;
        }

        public void setMIN_SPOT_TO_ACTIVATE_DEAL(String MIN_SPOT_TO_ACTIVATE_DEAL) {
            this.MIN_SPOT_TO_ACTIVATE_DEAL = MIN_SPOT_TO_ACTIVATE_DEAL;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getRIBBON_TEXT() {
            return RIBBON_TEXT;
        }

        public void setRIBBON_TEXT(String RIBBON_TEXT) {
            this.RIBBON_TEXT = RIBBON_TEXT;
        }

        public String getRIBBON_SHOW() {
            return RIBBON_SHOW;
        }

        public void setRIBBON_SHOW(String RIBBON_SHOW) {
            this.RIBBON_SHOW = RIBBON_SHOW;
        }

        public String getJOIN_CONTEST_POOL_ID() {
            return JOIN_CONTEST_POOL_ID;
        }

        public void setJOIN_CONTEST_POOL_ID(String JOIN_CONTEST_POOL_ID) {
            this.JOIN_CONTEST_POOL_ID = JOIN_CONTEST_POOL_ID;
        }

        public String getCONTEST_SET_ID() {
            return CONTEST_SET_ID;
        }

        public void setCONTEST_SET_ID(String CONTEST_SET_ID) {
            this.CONTEST_SET_ID = CONTEST_SET_ID;
        }

        public String getCONTEST_NAME_ID() {
            return CONTEST_NAME_ID;
        }

        public void setCONTEST_NAME_ID(String CONTEST_NAME_ID) {
            this.CONTEST_NAME_ID = CONTEST_NAME_ID;
        }
    }


}

/*
 * Holds a server reply that Gson parses into top-level status fields (a result flag, success and
 * error messages, a time-over marker and a feedback link) and a nested Data object whose keys
 * carry bid counters and a list of the user's bids. Each field is bound to a JSON key through
 * @SerializedName, so the key string, not the Java name, decides what gets read. @Expose only
 * takes effect when the Gson instance is built with excludeFieldsWithoutExposeAnnotation. Values
 * that look numeric or boolean are kept as Strings, so callers parse them themselves. The classes
 * hold only getters and setters and share no state.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoSubmitBid {
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Mapped from the upper-case key DEAL_FEEDBACK_LINK while its siblings use camelCase keys; the
     * annotation string must match the response exactly, case included.
     */
    @SerializedName("DEAL_FEEDBACK_LINK")
    @Expose
    private String dealFeedbackLink;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * Kept as a String rather than a boolean, so whatever the server sends arrives unparsed; null
     * when the key is absent.
     */
    @SerializedName("isTimeOver")
    @Expose
    private String isTimeOver;


    /**
     * Primitive boolean, so a response without resultFlag leaves it false rather than null; its
     * getter is getResultFlag, not isResultFlag.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public Data getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getIsTimeOver() {
        return isTimeOver;
    }

    public boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDealFeedbackLink(String dealFeedbackLink) {
        this.dealFeedbackLink = dealFeedbackLink;
    }

    public String getDealFeedbackLink() {
        return dealFeedbackLink;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setIsTimeOver(String isTimeOver) {
        this.isTimeOver = isTimeOver;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Static nested, so Gson can build it without an enclosing PojoSubmitBid; it stays null when
     * the data key is absent or null, so check it before reading counters.
     */
    public static class Data {


        /**
         * Field names here mirror the upper-case JSON keys, giving accessors such as getIS_UNIQUE;
         * renaming the field leaves the key unchanged, because only the annotation decides it.
         */
        @Expose
        @SerializedName("IS_UNIQUE")
        private String IS_UNIQUE;
        /**
         * A JSON number such as 5 is read into this String as "5", because Gson's String adapter
         * accepts number tokens; parse it before doing arithmetic.
         */
        @Expose
        @SerializedName("BID_USED_LIMIT")
        private String BID_USED_LIMIT;

        @SerializedName("IS_CONTEST_CONFIRM")
        @Expose
        private String isContestConfirm;

        public String getIS_UNIQUE() {
            return IS_UNIQUE;
        }

        public void setIS_UNIQUE(String IS_UNIQUE) {
            this.IS_UNIQUE = IS_UNIQUE;
        }

        public String getBID_USED_LIMIT() {


            return BID_USED_LIMIT;
        }

        public void setBID_USED_LIMIT(String BID_USED_LIMIT) {
            this.BID_USED_LIMIT = BID_USED_LIMIT;
        }


        public String getIsContestConfirm() {
            return isContestConfirm;
        }

        public void setIsContestConfirm(String isContestConfirm) {
            this.isContestConfirm = isContestConfirm;
        }

        /**
         * The Java name bonusBidUserForDeal differs from the key BONUS_BID_USE_FOR_DEAL; only the
         * annotation value decides which key fills it.
         */
        @SerializedName("BONUS_BID_USE_FOR_DEAL")
        @Expose
        private String bonusBidUserForDeal;

        public String getBonusBidUserForDeal() {
            return bonusBidUserForDeal;
        }

        public void setBonusBidUserForDeal(String bonusBidUserForDeal) {
            this.bonusBidUserForDeal = bonusBidUserForDeal;
        }

        public String getREMAINING_BONUS_BID_TO_USED() {
            return REMAINING_BONUS_BID_TO_USED;
        }

        public void setREMAINING_BONUS_BID_TO_USED(String REMAINING_BONUS_BID_TO_USED) {
            this.REMAINING_BONUS_BID_TO_USED = REMAINING_BONUS_BID_TO_USED;
        }

        /**
         * Declared after its accessors; Java allows this, and Gson binds by field, so where a
         * field sits in the class has no effect on parsing.
         */
        @SerializedName("REMAINING_BONUS_BID_TO_USED")
        @Expose
        private String REMAINING_BONUS_BID_TO_USED;
        @SerializedName("USER_HIGHEST_UNIQUE_BID")
        @Expose
        private String USER_HIGHEST_UNIQUE_BID;





        public String getUSER_HIGHEST_UNIQUE_BID() {
            return USER_HIGHEST_UNIQUE_BID;
        }

        public void setUSER_HIGHEST_UNIQUE_BID(String USER_HIGHEST_UNIQUE_BID) {
            this.USER_HIGHEST_UNIQUE_BID = USER_HIGHEST_UNIQUE_BID;
        }

        public String getBidConsumingMsg() {
            return bidConsumingMsg;
        }

        public void setBidConsumingMsg(String bidConsumingMsg) {
            this.bidConsumingMsg = bidConsumingMsg;
        }

        @SerializedName("BID_CONSUMING_MESSAGE")
        @Expose
        private String bidConsumingMsg;



        /**
         * Starts null, so when USER_ALL_BIDS is missing the getter returns null instead of an
         * empty list; check for null before iterating. Each element of the JSON array becomes one
         * USER_ALL_BIDS object.
         */
        @SerializedName("USER_ALL_BIDS")
        @Expose
        private List<USER_ALL_BIDS> uSERALLBIDS = null;


        public List<USER_ALL_BIDS> getUSER_ALL_BIDS() {

            return uSERALLBIDS;
        }

        public void setUSER_ALL_BIDS(List<USER_ALL_BIDS> uSERALLBIDS) {
            this.uSERALLBIDS = uSERALLBIDS;
        }

        @Expose
        @SerializedName("USER_REMAINING_BIDS")
        private String USER_REMAINING_BIDS;


        public String getUSER_REMAINING_BIDS() {
            return USER_REMAINING_BIDS;
        }

        public void setUSER_REMAINING_BIDS(String USER_REMAINING_BIDS) {
            this.USER_REMAINING_BIDS = USER_REMAINING_BIDS;
        }


        /**
         * One element of the USER_ALL_BIDS array: ids, dates, an amount and several flag strings
         * for a single bid, all kept as Strings exactly as the server sends them.
         */
        public static class USER_ALL_BIDS  {

            @SerializedName("UPDATED_DATE")
            @Expose
            private String UPDATED_DATE;
            @SerializedName("USER_BID_ID")
            @Expose
            private String USER_BID_ID;
            @SerializedName("USER_ID")
            @Expose
            private String USER_ID;
            @SerializedName("IS_UNIQUE")
            @Expose
            private String IS_UNIQUE;



            /**
             * Java name isTopBid maps to key IS_TOP_UNIQUE_BID; the value is a String flag, not a
             * boolean.
             */
            @SerializedName("IS_TOP_UNIQUE_BID")
            @Expose
            private String isTopBid;

            /**
             * Defaults to "0" through the initializer. Gson creates this static class through its
             * implicit no-arg constructor, so the default survives when the key showHighlighteBg
             * is absent, though an explicit JSON null still replaces it with null. Code can also
             * change it after parsing.
             */
            @SerializedName("showHighlighteBg")
            @Expose
            private String showHIghlightedBg="0";


            @SerializedName("CREATED_DATE")
            @Expose
            private String CREATED_DATE;
            @SerializedName("CONTEST_ID")
            @Expose
            private String CONTEST_ID;
            @SerializedName("USER_CONTEST_POOL_ID")
            @Expose
            private String USER_CONTEST_POOL_ID;
            @SerializedName("CONTEST_POOL_ID")
            @Expose
            private String CONTEST_POOL_ID;
            /**
             * Amount kept as text, so compare it only after parsing: as Strings, "9" sorts after
             * "10".
             */
            @SerializedName("BID_AMOUNT")
            @Expose
            private String BID_AMOUNT;
            @SerializedName("IS_INSURANCE_BID")
            @Expose
            private String isInsuranceBid;
            @SerializedName("CREATED_BY")
            @Expose
            private String CREATED_BY;

            @SerializedName("CONTEST_SET_ID")
            @Expose
            private String CONTEST_SET_ID;



            public String getIsInsuranceBid() {
                return isInsuranceBid;
            }

            public void setIsInsuranceBid(String isInsuranceBid) {
                this.isInsuranceBid = isInsuranceBid;
            }

            public String getIsTopBid() {
                return isTopBid;
            }

            public void setIsTopBid(String isTopBid) {
                this.isTopBid = isTopBid;
            }

            public String getShowHIghlightedBg() {
                return showHIghlightedBg;
            }

            public void setShowHIghlightedBg(String showHIghlightedBg) {
                this.showHIghlightedBg = showHIghlightedBg;
            }

            public String getCONTEST_SET_ID() {
                return CONTEST_SET_ID;
            }

            public void setCONTEST_SET_ID(String CONTEST_SET_ID) {
                this.CONTEST_SET_ID = CONTEST_SET_ID;
            }


            public String getUPDATED_DATE() {
                return UPDATED_DATE;
            }

            public void setUPDATED_DATE(String UPDATEDDATE) {
                this.UPDATED_DATE = UPDATEDDATE;
            }

            public String getUSER_BID_ID() {
                return USER_BID_ID;
            }

            public void setUSER_BID_ID(String USERBIDID) {
                this.USER_BID_ID = USERBIDID;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(String USERID) {
                this.USER_ID = USERID;
            }

            public String getIS_UNIQUE() {
                return IS_UNIQUE;
            }

            public void setIS_UNIQUE(String ISUNIQUE) {
                this.IS_UNIQUE = ISUNIQUE;
            }



            public String getCREATED_DATE() {
                return CREATED_DATE;
            }

            public void setCREATED_DATE(String CREATEDDATE) {
                this.CREATED_DATE = CREATEDDATE;
            }

            public String getCONTEST_ID() {
                return CONTEST_ID;
            }

            public void setCONTEST_ID(String CONTESTID) {
                this.CONTEST_ID = CONTESTID;
            }

            public String getUSER_CONTEST_POOL_ID() {
                return USER_CONTEST_POOL_ID;
            }

            public void setUSER_CONTEST_POOL_ID(String USERCONTESTPOOLID) {
                this.USER_CONTEST_POOL_ID = USERCONTESTPOOLID;
            }

            public String getCONTEST_POOL_ID() {
                return CONTEST_POOL_ID;
            }

            public void setCONTEST_POOL_ID(String CONTESTPOOLID) {
                this.CONTEST_POOL_ID = CONTESTPOOLID;
            }

            public String getBID_AMOUNT() {
                return BID_AMOUNT;
            }

            public void setBID_AMOUNT(String BIDAMOUNT) {
                this.BID_AMOUNT = BIDAMOUNT;
            }

            public String getCREATED_BY() {
                return CREATED_BY;
            }

            public void setCREATED_BY(String CREATEDBY) {
                this.CREATED_BY = CREATEDBY;
            }

        }



        /**
         * Holds four string keys, IMAGE, LINK, TID and TITLE, for one entry; it is static nested
         * inside Data, so code refers to it as PojoSubmitBid.Data.TUTORIALS.
         */
        public static class TUTORIALS  {

            @SerializedName("IMAGE")
            @Expose
            private String IMAGE;
            @SerializedName("LINK")
            @Expose
            private String LINK;
            @SerializedName("TID")
            @Expose
            private String TID;
            @SerializedName("TITLE")
            @Expose
            private String TITLE;

            public String getIMAGE() {
                return IMAGE;
            }

            public void setIMAGE(String IMAGE) {
                this.IMAGE = IMAGE;
            }

            public String getLINK() {
                return LINK;
            }

            public void setLINK(String LINK) {
                this.LINK = LINK;
            }

            public String getTID() {
                return TID;
            }

            public void setTID(String TID) {
                this.TID = TID;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

        }


    }

}

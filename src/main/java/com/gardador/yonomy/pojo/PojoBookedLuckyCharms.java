/*
 * Gson model for a response listing booked rewards: a result flag, success and error messages, and
 * a list of RewardList entries. Each RewardList is a single reward whose eight values are all
 * strings, flags included. Gson fills the fields from the keys named in @SerializedName. The
 * accessors do nothing beyond that.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoBookedLuckyCharms {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("rewardList")
    @Expose
    private List<RewardList> rewardList = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<RewardList> getRewardList() {
        return rewardList;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setRewardList(List<RewardList> rewardList) {
        this.rewardList = rewardList;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public boolean isResultFlag()
    {
        return resultFlag;
    }
    /**
     * Despite its plural name, each instance is one reward in the list. As a non-static inner
     * class, creating it by hand requires an outer PojoBookedLuckyCharms instance.
     */
    public class RewardList {

        /**
         * Holds a String rather than a boolean, so callers compare text. Its getter is
         * getIsResultDeclared, with the "Is" kept in the name.
         */
        @SerializedName("isResultDeclared")
        @Expose
        private String isResultDeclared;
        /**
         * Also a String flag. Nothing here restricts which values it may hold.
         */
        @SerializedName("luckyCharmBooked")
        @Expose
        private String luckyCharmBooked;
        @SerializedName("rewardDesc")
        @Expose
        private String rewardDesc;
        @SerializedName("rewardId")
        @Expose
        private String rewardId;
        @SerializedName("rewardImage")
        @Expose
        private String rewardImage;
        @SerializedName("rewardTitle")
        @Expose
        private String rewardTitle;
        /**
         * Worth is text, so numeric use needs parsing.
         */
        @SerializedName("rewardWorth")
        @Expose
        private String rewardWorth;
        /**
         * Kept as free text. No set of allowed values is checked in this class.
         */
        @SerializedName("rewardYupeeType")
        @Expose
        private String rewardYupeeType;

        public String getIsResultDeclared() {
            return isResultDeclared;
        }

        public String getLuckyCharmBooked() {
            return luckyCharmBooked;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }

        public String getRewardId() {
            return rewardId;
        }

        public String getRewardImage() {
            return rewardImage;
        }

        public String getRewardTitle() {
            return rewardTitle;
        }

        public String getRewardWorth() {
            return rewardWorth;
        }

        public String getRewardYupeeType() {
            return rewardYupeeType;
        }

        public void setIsResultDeclared(String isResultDeclared) {
            this.isResultDeclared = isResultDeclared;
        }

        public void setLuckyCharmBooked(String luckyCharmBooked) {
            this.luckyCharmBooked = luckyCharmBooked;
        }

        public void setRewardDesc(String rewardDesc) {
            this.rewardDesc = rewardDesc;
        }

        public void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }

        public void setRewardImage(String rewardImage) {
            this.rewardImage = rewardImage;
        }

        public void setRewardTitle(String rewardTitle) {
            this.rewardTitle = rewardTitle;
        }

        public void setRewardWorth(String rewardWorth) {
            this.rewardWorth = rewardWorth;
        }

        public void setRewardYupeeType(String rewardYupeeType) {
            this.rewardYupeeType = rewardYupeeType;
        }

    }
}

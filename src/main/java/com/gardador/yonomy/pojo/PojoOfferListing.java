/*
 * Models a JSON reply listing offers, filled by Gson from the @SerializedName keys. The outer
 * object holds the result flag, the success and error text, and a list of YOffer entries. Each
 * entry describes one reward: its prices and bonus percent are strings, it has a sold-out flag,
 * and its saving is an integer. The flag and messages sit beside the list, so a single reply can
 * carry both.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoOfferListing {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean: a missing "resultFlag" key reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Starts null and stays null when the reply has no "YOffers" key, so guard before looping over
     * getYOffers().
     */
    @SerializedName("YOffers")
    @Expose
    private List<YOffer> yOffers = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public List<YOffer> getYOffers() {
        return yOffers;
    }

    public boolean isResultFlag() {
        return resultFlag;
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

    public void setYOffers(List<YOffer> yOffers) {
        this.yOffers = yOffers;
    }


    /**
     * One offer entry; only isSoldOut and saving have typed values, and every other field is kept
     * as the string the server sent.
     */
    public class YOffer {

        /**
         * Prices stay strings, so comparing actualPrice with specialPrice needs parsing by the
         * caller; for example, "500" and "450" must become numbers before subtracting to get 50.
         */
        @SerializedName("ActualPrice")
        @Expose
        private String actualPrice;
        @SerializedName("BonusPercent")
        @Expose
        private String bonusPercent;
        /**
         * Read through isIsSoldOut(), a name built from the field isSoldOut; an absent "IsSoldOut"
         * key reads as false.
         */
        @SerializedName("IsSoldOut")
        @Expose
        private boolean isSoldOut;
        @SerializedName("RewardDescription")
        @Expose
        private String rewardDescription;
        @SerializedName("RewardID")
        @Expose
        private String rewardID;
        @SerializedName("RewardImage")
        @Expose
        private String rewardImage;
        @SerializedName("RewardTitle")
        @Expose
        private String rewardTitle;
        /**
         * int, so a missing "Saving" key leaves 0, which looks the same as a reported saving of 0.
         */
        @SerializedName("Saving")
        @Expose
        private int saving;
        @SerializedName("SilverEarning")
        @Expose
        private String silverEarning;
        @SerializedName("SpecialPrice")
        @Expose
        private String specialPrice;
        /**
         * Stored as free text; no check against fixed values or mapping happens here.
         */
        @SerializedName("Type")
        @Expose
        private String type;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getBonusPercent() {
            return bonusPercent;
        }

        public String getRewardDescription() {
            return rewardDescription;
        }

        public String getRewardID() {
            return rewardID;
        }

        public String getRewardImage() {
            return rewardImage;
        }

        public String getRewardTitle() {
            return rewardTitle;
        }

        public int getSaving() {
            return saving;
        }

        public String getSilverEarning() {
            return silverEarning;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public String getType() {
            return type;
        }

        public boolean isIsSoldOut() {
            return isSoldOut;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setBonusPercent(String bonusPercent) {
            this.bonusPercent = bonusPercent;
        }

        public void setIsSoldOut(boolean isSoldOut) {
            this.isSoldOut = isSoldOut;
        }

        public void setRewardDescription(String rewardDescription) {
            this.rewardDescription = rewardDescription;
        }

        public void setRewardID(String rewardID) {
            this.rewardID = rewardID;
        }

        public void setRewardImage(String rewardImage) {
            this.rewardImage = rewardImage;
        }

        public void setRewardTitle(String rewardTitle) {
            this.rewardTitle = rewardTitle;
        }

        public void setSaving(int saving) {
            this.saving = saving;
        }

        public void setSilverEarning(String silverEarning) {
            this.silverEarning = silverEarning;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

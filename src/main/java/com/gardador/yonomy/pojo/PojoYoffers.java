/*
 * Models an offers response: status fields plus two lists, FeatureOffers of banner-style entries
 * and YOffers of reward items with prices, sold-out state, bonus and saving. Gson populates the
 * object from the JSON keys named in each @SerializedName and creates FeatureOffer and YOffer
 * objects for the list elements. Both lists default to null, so a response lacking either key
 * yields null from its getter, not an empty list. The classes only hold data; no method computes
 * anything from the fields.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoYoffers {

@SerializedName("errorMessage")
@Expose
private String errorMessage;
/**
 * Primitive, so a missing resultFlag key reads as false.
 */
@SerializedName("resultFlag")
@Expose
private boolean resultFlag;
@SerializedName("successMessage")
@Expose
private String successMessage;
@SerializedName("FeatureOffers")
@Expose
private List<FeatureOffer> featureOffers = null;
/**
 * Field yOffers is read by getYOffers and written by setYOffers; its JSON key is YOffers.
 */
@SerializedName("YOffers")
@Expose
private List<YOffer> yOffers = null;

public String getErrorMessage() {
return errorMessage;
}

public List<FeatureOffer> getFeatureOffers() {
return featureOffers;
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

public void setFeatureOffers(List<FeatureOffer> featureOffers) {
this.featureOffers = featureOffers;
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
     * Uses the same keys as PojoYofferMainPage.AdBanner except ShareMessage and CustomURL; every
     * value is a string.
     */
    public class FeatureOffer {

        @SerializedName("AdBannerImage")
        @Expose
        private String adBannerImage;
        @SerializedName("ReferenceID")
        @Expose
        private String referenceID;
        @SerializedName("Identifier")
        @Expose
        private String identifier;
        @SerializedName("ABID")
        @Expose
        private String aBID;
        @SerializedName("AdTitle")
        @Expose
        private String adTitle;

        public String getABID() {
            return aBID;
        }

        public String getAdBannerImage() {
            return adBannerImage;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getReferenceID() {
            return referenceID;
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

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setReferenceID(String referenceID) {
            this.referenceID = referenceID;
        }

    }


    /**
     * One reward item. Prices, bonus percent and silver earning arrive as strings; only Saving, a
     * long, and IsSoldOut, a boolean, arrive as typed values.
     */
    public class YOffer {

        /**
         * SpecialPrice and ActualPrice stay text, so any arithmetic on them, such as computing a
         * difference, needs parsing first.
         */
        @SerializedName("SpecialPrice")
        @Expose
        private String specialPrice;
        @SerializedName("ActualPrice")
        @Expose
        private String actualPrice;
        @SerializedName("Type")
        @Expose
        private String type;
        @SerializedName("RewardImage")
        @Expose
        private String rewardImage;
        @SerializedName("RewardID")
        @Expose
        private String rewardID;
        /**
         * Primitive boolean, so a missing IsSoldOut key reads as false, meaning not sold out; the
         * accessors are isIsSoldOut and setIsSoldOut.
         */
        @SerializedName("IsSoldOut")
        @Expose
        private boolean isSoldOut;
        @SerializedName("BonusPercent")
        @Expose
        private String bonusPercent;
        /**
         * Primitive long, so a missing Saving key gives 0; unlike the string price fields, Gson
         * must find an integer here, given as a number or a string of digits.
         */
        @SerializedName("Saving")
        @Expose
        private long saving;
        @SerializedName("RewardTitle")
        @Expose
        private String rewardTitle;
        @SerializedName("RewardDescription")
        @Expose
        private String rewardDescription;
        /**
         * Free text as received; nothing here relates it to the prices or to BonusPercent.
         */
        @SerializedName("SilverEarning")
        @Expose
        private String silverEarning;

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

        public long getSaving() {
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

        public void setSaving(long saving) {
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

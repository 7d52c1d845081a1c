/*
 * Maps a JSON reply about one reward onto Gson-bound fields. The top level carries a result flag,
 * success and error texts, and a Rewardetails block holding pricing, stock, redemption, sharing
 * and unlock data plus one nested shipping address. Gson fills the fields directly from their
 * @SerializedName keys, so accessor names such as isToShare or setToShare don't affect parsing.
 * Most values, prices and quantities included, stay as strings for the caller to parse; Saving is
 * the only int, and the flags are booleans. Both nested types are non-static inner classes, so
 * creating them outside Gson needs an enclosing instance.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoRewardDetails {


    /**
     * errorMessage and successMessage are mapped independently, and nothing here ties either to
     * resultFlag, so a caller choosing which to show must test resultFlag itself.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive, so an absent key reads as false and can't be told apart from an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    /**
     * The key is matched exactly as Rewardetails, case included. Any other spelling leaves this
     * null, so every chain through getRewardetails() needs a null check.
     */
    @SerializedName("Rewardetails")
    @Expose
    private Rewardetails rewardetails;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;


    public String getErrorMessage() {
        return errorMessage;
    }

    public Rewardetails getRewardetails() {
        return rewardetails;
    }

    public String getSuccessMessage() {
        return successMessage;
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

    public void setRewardetails(Rewardetails rewardetails) {
        this.rewardetails = rewardetails;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * When their keys are missing, the primitive flags default to false, the int Saving to 0, and
     * every object field to null.
     */
    public class Rewardetails {

        /**
         * ActualPrice and SpecialPrice are strings, so a difference needs both parsed, for example
         * "999" and "799" give 200. Saving is a separate int and is not derived from them here.
         */
        @SerializedName("ActualPrice")
        @Expose
        private String actualPrice;
        @SerializedName("AffiliateSuccess")
        @Expose
        private String affiliateSuccess;
        @SerializedName("AffiliateURL")
        @Expose
        private String affiliateURL;
        @SerializedName("AvailableQuantity")
        @Expose
        private String availableQuantity;
        /**
         * A percentage kept as text; parse it before any arithmetic.
         */
        @SerializedName("BonusPercent")
        @Expose
        private String bonusPercent;
        @SerializedName("DefaultShippingLocation")
        @Expose
        private DefaultShippingLocation defaultShippingLocation;
        @SerializedName("HowToRedeem")
        @Expose
        private String howToRedeem;
        /**
         * The boolean keys IsLiked, IsSoldOut and UnlockStatus get is-prefixed getters, which
         * gives doubled names such as isIsLiked.
         */
        @SerializedName("IsLiked")
        @Expose
        private boolean isLiked;
        @SerializedName("IsSoldOut")
        @Expose
        private boolean isSoldOut;
        /**
         * Unlike the boolean Is-keys, this one is a string. Its getter isToShare returns text and
         * its setter is named setToShare, so callers must compare the string themselves.
         */
        @SerializedName("IsToShare")
        @Expose
        private String isToShare;
        @SerializedName("MaxQuantityAllowed")
        @Expose
        private String maxQuantityAllowed;
        /**
         * Null when OtherImages is absent; the getter hands back this list itself, not a copy.
         */
        @SerializedName("OtherImages")
        @Expose
        private List<String> otherImages = null;
        @SerializedName("RedeemedCode")
        @Expose
        private String redeemedCode;
        /**
         * RequiredYupees is text, so parse it before comparing it with any balance.
         */
        @SerializedName("RequiredYupees")
        @Expose
        private String requiredYupees;
        @SerializedName("RewardDescription")
        @Expose
        private String rewardDescription;
        @SerializedName("RewardID")
        @Expose
        private String rewardID;
        @SerializedName("RewardImage")
        @Expose
        private String rewardImage;
        @SerializedName("RewardMode")
        @Expose
        private String rewardMode;
        @SerializedName("RewardPurchased")
        @Expose
        private boolean rewardPurchased;
        @SerializedName("RewardTitle")
        @Expose
        private String rewardTitle;
        /**
         * The only int in this block. Gson accepts a JSON number or a numeric string such as
         * "120", but a non-integer like 12.5 or a non-numeric string fails the whole parse.
         */
        @SerializedName("Saving")
        @Expose
        private int saving;
        @SerializedName("ShareText")
        @Expose
        private String shareText;
        @SerializedName("ShippingAvailable")
        @Expose
        private boolean shippingAvailable;
        @SerializedName("ShippingRequired")
        @Expose
        private boolean shippingRequired;
        @SerializedName("SilverEarning")
        @Expose
        private String silverEarning;
        @SerializedName("SpecialPrice")
        @Expose
        private String specialPrice;
        @SerializedName("Specification")
        @Expose
        private String specification;
        /**
         * The key ends in a space, so only "Terms " with the space fills this field; a plain Terms
         * key leaves it null.
         */
        @SerializedName("Terms ")
        @Expose
        private String terms;
        @SerializedName("UnlockMessage")
        @Expose
        private String unlockMessage;
        /**
         * UnlockStatus and UnlockMessage are independent fields, and nothing here keeps the
         * message consistent with the status.
         */
        @SerializedName("UnlockStatus")
        @Expose
        private boolean unlockStatus;
        /**
         * The field name differs from the key YupeesType. The annotation decides the mapping, so
         * renaming the field is harmless, but editing the string changes which key is read.
         */
        @SerializedName("YupeesType")
        @Expose
        private String yupeeType;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getAffiliateSuccess() {
            return affiliateSuccess;
        }

        public String getAffiliateURL() {
            return affiliateURL;
        }

        public String getAvailableQuantity() {
            return availableQuantity;
        }

        public String getBonusPercent() {
            return bonusPercent;
        }

        public DefaultShippingLocation getDefaultShippingLocation() {
            return defaultShippingLocation;
        }

        public String getHowToRedeem() {
            return howToRedeem;
        }

        public String getMaxQuantityAllowed() {
            return maxQuantityAllowed;
        }

        public List<String> getOtherImages() {
            return otherImages;
        }

        public String getRedeemedCode() {
            return redeemedCode;
        }

        public String getRequiredYupees() {
            return requiredYupees;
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

        public String getRewardMode() {
            return rewardMode;
        }

        public String getRewardTitle() {
            return rewardTitle;
        }

        public int getSaving() {
            return saving;
        }

        public String getShareText() {
            return shareText;
        }

        public String getSilverEarning() {
            return silverEarning;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public String getSpecification() {
            return specification;
        }

        public String getTerms() {
            return terms;
        }

        public String getUnlockMessage() {
            return unlockMessage;
        }

        public String getYupeeType() {
            return yupeeType;
        }

        public boolean isIsLiked() {
            return isLiked;
        }

        public boolean isIsSoldOut() {
            return isSoldOut;
        }

        public boolean isRewardPurchased() {
            return rewardPurchased;
        }

        public boolean isShippingAvailable() {
            return shippingAvailable;
        }

        public boolean isShippingRequired() {
            return shippingRequired;
        }

        /**
         * Returns a String despite the is-prefix, so JavaBeans introspection won't treat it as a
         * boolean property getter.
         */
        public String isToShare() {
            return isToShare;
        }

        public boolean isUnlockStatus() {
            return unlockStatus;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setAffiliateSuccess(String affiliateSuccess) {
            this.affiliateSuccess = affiliateSuccess;
        }

        public void setAffiliateURL(String affiliateURL) {
            this.affiliateURL = affiliateURL;
        }

        public void setAvailableQuantity(String availableQuantity) {
            this.availableQuantity = availableQuantity;
        }

        public void setBonusPercent(String bonusPercent) {
            this.bonusPercent = bonusPercent;
        }

        public void setDefaultShippingLocation(DefaultShippingLocation defaultShippingLocation) {
            this.defaultShippingLocation = defaultShippingLocation;
        }

        public void setHowToRedeem(String howToRedeem) {
            this.howToRedeem = howToRedeem;
        }

        public void setIsLiked(boolean isLiked) {
            this.isLiked = isLiked;
        }

        public void setIsSoldOut(boolean isSoldOut) {
            this.isSoldOut = isSoldOut;
        }

        public void setMaxQuantityAllowed(String maxQuantityAllowed) {
            this.maxQuantityAllowed = maxQuantityAllowed;
        }

        public void setOtherImages(List<String> otherImages) {
            this.otherImages = otherImages;
        }

        public void setRedeemedCode(String redeemedCode) {
            this.redeemedCode = redeemedCode;
        }

        public void setRequiredYupees(String requiredYupees) {
            this.requiredYupees = requiredYupees;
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

        public void setRewardMode(String rewardMode) {
            this.rewardMode = rewardMode;
        }

        public void setRewardPurchased(boolean rewardPurchased) {
            this.rewardPurchased = rewardPurchased;
        }

        public void setRewardTitle(String rewardTitle) {
            this.rewardTitle = rewardTitle;
        }

        public void setSaving(int saving) {
            this.saving = saving;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public void setShippingAvailable(boolean shippingAvailable) {
            this.shippingAvailable = shippingAvailable;
        }

        public void setShippingRequired(boolean shippingRequired) {
            this.shippingRequired = shippingRequired;
        }

        public void setSilverEarning(String silverEarning) {
            this.silverEarning = silverEarning;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setTerms(String terms) {
            this.terms = terms;
        }

        public void setToShare(String isToShare) {
            this.isToShare = isToShare;
        }

        public void setUnlockMessage(String unlockMessage) {
            this.unlockMessage = unlockMessage;
        }

        public void setUnlockStatus(boolean unlockStatus) {
            this.unlockStatus = unlockStatus;
        }

        public void setYupeeType(String yupeeType) {
            this.yupeeType = yupeeType;
        }


        /**
         * IsDefault and IsDeleted are strings, not booleans, so callers must test their text
         * rather than a flag.
         */
        public class DefaultShippingLocation {
            /**
             * The key Appartment must match exactly as spelled; an Apartment key would leave this
             * null.
             */
            @SerializedName("Appartment")
            @Expose
            private String appartment;
            @SerializedName("City")
            @Expose
            private String city;
            @SerializedName("Country")
            @Expose
            private String country;
            @SerializedName("FlatNumber")
            @Expose
            private String flatNumber;
            @SerializedName("IsDefault")
            @Expose
            private String isDefault;
            @SerializedName("IsDeleted")
            @Expose
            private String isDeleted;
            @SerializedName("Landmark")
            @Expose
            private String landmark;
            @SerializedName("Pincode")
            @Expose
            private String pincode;
            @SerializedName("SDID")
            @Expose
            private String sDID;
            @SerializedName("ShippingLabel")
            @Expose
            private String shippingLabel;
            @SerializedName("State")
            @Expose
            private String state;
            @SerializedName("UserID")
            @Expose
            private String userID;

            public String getAppartment() {
                return appartment;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getFlatNumber() {
                return flatNumber;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public String getIsDeleted() {
                return isDeleted;
            }

            public String getLandmark() {
                return landmark;
            }

            public String getPincode() {
                return pincode;
            }

            public String getSDID() {
                return sDID;
            }

            public String getShippingLabel() {
                return shippingLabel;
            }

            public String getState() {
                return state;
            }

            public String getUserID() {
                return userID;
            }

            public void setAppartment(String appartment) {
                this.appartment = appartment;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setFlatNumber(String flatNumber) {
                this.flatNumber = flatNumber;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setLandmark(String landmark) {
                this.landmark = landmark;
            }

            public void setPincode(String pincode) {
                this.pincode = pincode;
            }

            public void setSDID(String sDID) {
                this.sDID = sDID;
            }

            public void setShippingLabel(String shippingLabel) {
                this.shippingLabel = shippingLabel;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

        }

    }
}

/*
 * Holds the parsed form of a JSON reply about rewards, which Gson reads and writes through the
 * @SerializedName key on each field. The top level carries the status fields resultFlag,
 * successMessage and errorMessage, a list of FeatureReward entries and one YRewards object. The
 * YRewards object holds three lists of Coupon, Product and Voucher entries, and these share the
 * same ten keys. Nothing is computed: each method only reads or writes one field. Keys missing
 * from the JSON therefore leave references null and booleans false, and callers must check for
 * that before use.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoAnyTimeRewards {

    /**
     * Maps the JSON key errorMessage and stays null when the reply omits it.
     */
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Set to null explicitly, which is also the default. If the FeatureRewards key is absent or
     * JSON null, getFeatureRewards returns null rather than an empty list.
     */
    @SerializedName("FeatureRewards")
    @Expose
    private List<FeatureReward> featureRewards = null;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("YRewards")
    @Expose
    private YRewards yRewards;
    /**
     * A primitive boolean, so a reply without a resultFlag key reads as false and cannot be told
     * apart from an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this object.
     */
    public List<FeatureReward> getFeatureRewards() {
        return featureRewards;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * The getter and setter use an upper-case Y (getYRewards, setYRewards), unlike the field name.
     */
    public YRewards getYRewards() {
        return yRewards;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFeatureRewards(List<FeatureReward> featureRewards) {
        this.featureRewards = featureRewards;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setYRewards(YRewards yRewards) {
        this.yRewards = yRewards;
    }

        /**
         * One entry of the FeatureRewards array, holding five string fields. It is a non-static
         * inner class, so Java code that creates one with new needs an enclosing
         * PojoAnyTimeRewards instance, as in outer.new FeatureReward().
         */
        public class FeatureReward {

        /**
         * Field aBID maps key ABID, and its accessors are getABID and setABID.
         */
        @SerializedName("ABID")
        @Expose
        private String aBID;
        @SerializedName("AdBannerImage")
        @Expose
        private String adBannerImage;
        @SerializedName("AdTitle")
        @Expose
        private String adTitle;
        @SerializedName("Identifier")
        @Expose
        private String identifier;
        @SerializedName("ReferenceID")
        @Expose
        private String referenceID;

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
     * Groups the three reward lists found under the YRewards key. Each list stays null when its
     * key is missing. For example, a YRewards object with only a two-item Coupon array gives a
     * two-element list from getCoupon, while getProduct and getVoucher return null.
     */
    public class YRewards {

        @SerializedName("Product")
        @Expose
        private List<Product> product = null;
        @SerializedName("Voucher")
        @Expose
        private List<Voucher> voucher = null;
        @SerializedName("Coupon")
        @Expose
        private List<Coupon> coupon = null;

        /**
         * Returns the stored list reference, so edits to it are seen by every holder of this
         * object.
         */
        public List<Coupon> getCoupon() {
            return coupon;
        }

        public List<Product> getProduct() {
            return product;
        }

        public List<Voucher> getVoucher() {
            return voucher;
        }

        public void setCoupon(List<Coupon> coupon) {
            this.coupon = coupon;
        }

        public void setProduct(List<Product> product) {
            this.product = product;
        }

        public void setVoucher(List<Voucher> voucher) {
            this.voucher = voucher;
        }
        /**
         * One element of the Coupon array. Its ten keys and field types match Product and Voucher
         * exactly, but each class is declared on its own, so a key changed in one class is not
         * changed in the others.
         */
        public class Coupon {

            /**
             * Kept as a String, not a number, so callers must parse it themselves before any
             * arithmetic. Gson also accepts a JSON number here and stores its text.
             */
            @SerializedName("AvailableQuantity")
            @Expose
            private String availableQuantity;
            /**
             * JSON key IsLiked. The getter is named isIsLiked because the field name already
             * starts with is.
             */
            @SerializedName("IsLiked")
            @Expose
            private boolean isLiked;
            @SerializedName("IsSoldOut")
            @Expose
            private boolean isSoldOut;
            /**
             * The RequiredYupees value is stored as text, like AvailableQuantity, so comparing two
             * amounts needs a numeric parse first.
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
            @SerializedName("RewardTitle")
            @Expose
            private String rewardTitle;
            /**
             * Primitive boolean, so it reads as false when UnlockStatus is absent from the reply.
             */
            @SerializedName("UnlockStatus")
            @Expose
            private boolean unlockStatus;
            /**
             * The field is yupeeType while the key is YupeesType. The accessors getYupeeType and
             * setYupeeType follow the field name, not the key.
             */
            @SerializedName("YupeesType")
            @Expose
            private String yupeeType;

            public String getAvailableQuantity() {
                return availableQuantity;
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

            public String getRewardTitle() {
                return rewardTitle;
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

            public boolean isUnlockStatus() {
                return unlockStatus;
            }

            public void setAvailableQuantity(String availableQuantity) {
                this.availableQuantity = availableQuantity;
            }

            public void setIsLiked(boolean isLiked) {
                this.isLiked = isLiked;
            }

            public void setIsSoldOut(boolean isSoldOut) {
                this.isSoldOut = isSoldOut;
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

            public void setRewardTitle(String rewardTitle) {
                this.rewardTitle = rewardTitle;
            }

            public void setUnlockStatus(boolean unlockStatus) {
                this.unlockStatus = unlockStatus;
            }

            public void setYupeeType(String yupeeType) {
                this.yupeeType = yupeeType;
            }
        }
        /**
         * Element type of the Product array, with the same keys, types and accessor names as
         * Coupon.
         */
        public class Product {
            @SerializedName("AvailableQuantity")
            @Expose
            private String availableQuantity;
            @SerializedName("IsLiked")
            @Expose
            private boolean isLiked;
            @SerializedName("IsSoldOut")
            @Expose
            private boolean isSoldOut;
            /**
             * RequiredYupees is kept as a String here as well, so any numeric use needs parsing by
             * the caller.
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
            @SerializedName("RewardTitle")
            @Expose
            private String rewardTitle;
            /**
             * Defaults to false when UnlockStatus is missing, the same as in Coupon and Voucher.
             */
            @SerializedName("UnlockStatus")
            @Expose
            private boolean unlockStatus;
            /**
             * Maps key YupeesType onto a field named yupeeType, as in Coupon.
             */
            @SerializedName("YupeesType")
            @Expose
            private String yupeeType;

            public String getAvailableQuantity() {
                return availableQuantity;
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

            public String getRewardTitle() {
                return rewardTitle;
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

            public boolean isUnlockStatus() {
                return unlockStatus;
            }

            public void setAvailableQuantity(String availableQuantity) {
                this.availableQuantity = availableQuantity;
            }

            public void setIsLiked(boolean isLiked) {
                this.isLiked = isLiked;
            }

            public void setIsSoldOut(boolean isSoldOut) {
                this.isSoldOut = isSoldOut;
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

            public void setRewardTitle(String rewardTitle) {
                this.rewardTitle = rewardTitle;
            }

            public void setUnlockStatus(boolean unlockStatus) {
                this.unlockStatus = unlockStatus;
            }

            public void setYupeeType(String yupeeType) {
                this.yupeeType = yupeeType;
            }
        }
        /**
         * Element type of the Voucher array, with the same ten keys and types as Coupon and
         * Product.
         */
        public class Voucher {
            @SerializedName("AvailableQuantity")
            @Expose
            private String availableQuantity;
            @SerializedName("IsLiked")
            @Expose
            private boolean isLiked;
            /**
             * Primitive boolean: an absent IsSoldOut key reads as false.
             */
            @SerializedName("IsSoldOut")
            @Expose
            private boolean isSoldOut;
            /**
             * Stored as text, and a JSON number for RequiredYupees is kept as its string form.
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
            @SerializedName("RewardTitle")
            @Expose
            private String rewardTitle;
            @SerializedName("UnlockStatus")
            @Expose
            private boolean unlockStatus;
            @SerializedName("YupeesType")
            @Expose
            private String yupeeType;

            public String getAvailableQuantity() {
                return availableQuantity;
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

            public String getRewardTitle() {
                return rewardTitle;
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

            public boolean isUnlockStatus() {
                return unlockStatus;
            }

            public void setAvailableQuantity(String availableQuantity) {
                this.availableQuantity = availableQuantity;
            }

            public void setIsLiked(boolean isLiked) {
                this.isLiked = isLiked;
            }

            public void setIsSoldOut(boolean isSoldOut) {
                this.isSoldOut = isSoldOut;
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

            public void setRewardTitle(String rewardTitle) {
                this.rewardTitle = rewardTitle;
            }

            public void setUnlockStatus(boolean unlockStatus) {
                this.unlockStatus = unlockStatus;
            }

            /**
             * Stores the value as given, with no check on its content.
             */
            public void setYupeeType(String yupeeType) {
                this.yupeeType = yupeeType;
            }

        }

    }
}

/*
 * Models a Gson response carrying a result flag, success and error messages, InviteBonus and
 * YupeeType strings, and a list of Banner entries. Each Banner holds an ad image, title, URL,
 * identifier, reference ID and share message. Gson fills the fields by reflection from the
 * mixed-case keys in their @SerializedName, such as InviteBonus, Banners and AdBannerImage, and
 * those keys must match the JSON exactly. Relationship is a second nested type for a RelationID
 * and RelationName pair. Callers read the outer fields and then iterate getBanners().
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoDefineRelationship {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Filled from the key InviteBonus with a capital I, and kept as a String.
     */
    @SerializedName("InviteBonus")
    @Expose
    private String inviteBonus;
    /**
     * A primitive, so a missing resultFlag key reads as false. Its getter is isResultFlag, not
     * getResultFlag.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Filled from YupeeType. The value is returned as received, with no check against a fixed set.
     */
    @SerializedName("YupeeType")
    @Expose
    private String yupeeType;
    /**
     * Stays null when the Banners key is absent, so getBanners() returns null and a loop over it
     * must check first.
     */
    @SerializedName("Banners")
    @Expose
    private List<PojoDefineRelationship.Banner> banners = null;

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
     * The inviteBonus
     */
    public String getInviteBonus() {
        return inviteBonus;
    }

    /**
     *
     * @param inviteBonus
     * The InviteBonus
     */
    public void setInviteBonus(String inviteBonus) {
        this.inviteBonus = inviteBonus;
    }

    /**
     *
     * @return
     * The resultFlag
     */
    public boolean isResultFlag() {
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
     *
     * @return
     * The yupeeType
     */
    public String getYupeeType() {
        return yupeeType;
    }

    /**
     *
     * @param yupeeType
     * The YupeeType
     */
    public void setYupeeType(String yupeeType) {
        this.yupeeType = yupeeType;
    }

    /**
     *
     * @return
     * The banners
     */
    public List<PojoDefineRelationship.Banner> getBanners() {
        // Returns the stored list itself, so changes made through it alter this response object.
        return banners;
    }

    /**
     *
     * @param banners
     * The Banners
     */
    public void setBanners(List<PojoDefineRelationship.Banner> banners) {
        this.banners = banners;
    }
    /**
     * A non-static inner class, so code that creates one needs an enclosing instance, as in
     * outer.new Banner().
     */
    public class Banner {

        /**
         * Filled from ABID. The accessors are named getABID and setABID even though the field is
         * aBID.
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
        /**
         * Held as the raw CustomURL string. This class neither parses nor validates it.
         */
        @SerializedName("CustomURL")
        @Expose
        private String customURL;
        /**
         * Identifier and ReferenceID are independent Strings, and nothing here links one to the
         * other.
         */
        @SerializedName("Identifier")
        @Expose
        private String identifier;
        @SerializedName("ReferenceID")
        @Expose
        private String referenceID;
        /**
         * Filled from ShareMessage and returned unchanged.
         */
        @SerializedName("ShareMessage")
        @Expose
        private String shareMessage;

        /**
         *
         * @return
         * The aBID
         */
        public String getABID() {
            return aBID;
        }

        /**
         *
         * @param aBID
         * The ABID
         */
        public void setABID(String aBID) {
            this.aBID = aBID;
        }

        /**
         *
         * @return
         * The adBannerImage
         */
        public String getAdBannerImage() {
            return adBannerImage;
        }

        /**
         *
         * @param adBannerImage
         * The AdBannerImage
         */
        public void setAdBannerImage(String adBannerImage) {
            this.adBannerImage = adBannerImage;
        }

        /**
         *
         * @return
         * The adTitle
         */
        public String getAdTitle() {
            return adTitle;
        }

        /**
         *
         * @param adTitle
         * The AdTitle
         */
        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        /**
         *
         * @return
         * The customURL
         */
        public String getCustomURL() {
            return customURL;
        }

        /**
         *
         * @param customURL
         * The CustomURL
         */
        public void setCustomURL(String customURL) {
            this.customURL = customURL;
        }

        /**
         *
         * @return
         * The identifier
         */
        public String getIdentifier() {
            return identifier;
        }

        /**
         *
         * @param identifier
         * The Identifier
         */
        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        /**
         *
         * @return
         * The referenceID
         */
        public String getReferenceID() {
            return referenceID;
        }

        /**
         *
         * @param referenceID
         * The ReferenceID
         */
        public void setReferenceID(String referenceID) {
            this.referenceID = referenceID;
        }

        /**
         *
         * @return
         * The shareMessage
         */
        public String getShareMessage() {
            return shareMessage;
        }

        /**
         *
         * @param shareMessage
         * The ShareMessage
         */
        public void setShareMessage(String shareMessage) {
            this.shareMessage = shareMessage;
        }

    }

    /**
     * Another non-static inner class mapping the keys RelationID and RelationName. No field of
     * PojoDefineRelationship holds one in this class.
     */
    public class Relationship {

        /**
         * Both relation values are Strings. The ID is not parsed as a number.
         */
        @SerializedName("RelationID")
        @Expose
        private String relationID;
        @SerializedName("RelationName")
        @Expose
        private String relationName;

        /**
         *
         * @return
         * The relationID
         */
        public String getRelationID() {
            return relationID;
        }

        /**
         *
         * @param relationID
         * The RelationID
         */
        public void setRelationID(String relationID) {
            this.relationID = relationID;
        }

        /**
         *
         * @return
         * The relationName
         */
        public String getRelationName() {
            return relationName;
        }

        /**
         *
         * @param relationName
         * The RelationName
         */
        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

    }
}

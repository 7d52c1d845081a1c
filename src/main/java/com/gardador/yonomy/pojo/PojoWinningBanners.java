/*
 * Gson maps a JSON reply into a boxed result flag, a success text and a Data object whose
 * WinningBanners list holds WinningBanner entries, each a set of strings: ABID, image, title,
 * custom URL, identifier, reference id and share message. Callers go from getData() to
 * getWinningBanners() and then to each entry's getters; nothing here is validated or derived.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoWinningBanners {

    /**
     * Null when the reply lacks a data key.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public Data getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Returns a boxed Boolean despite the is prefix; if the key was absent it is null, and using
     * it directly in an if statement throws NullPointerException on unboxing, while
     * Boolean.TRUE.equals(isResultFlag()) treats null as false.
     */
    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public class Data {

        /**
         * Starts null rather than empty, so a Data without WinningBanners gives null from
         * getWinningBanners(); check before looping.
         */
        @SerializedName("WinningBanners")
        @Expose
        private List<WinningBanner> winningBanners = null;

        public List<WinningBanner> getWinningBanners() {
            return winningBanners;
        }

        public void setWinningBanners(List<WinningBanner> winningBanners) {
            this.winningBanners = winningBanners;
        }
    }

    /**
     * Inner class of the outer response, not of Data, though only Data's list holds it; a
     * hand-built entry needs a PojoWinningBanners instance as its outer object.
     */
    public class WinningBanner {

        @SerializedName("ABID")
        @Expose
        private String aBID;
        @SerializedName("AdBannerImage")
        @Expose
        private String adBannerImage;
        @SerializedName("AdTitle")
        @Expose
        private String adTitle;
        @SerializedName("CustomURL")
        @Expose
        private String customURL;
        /**
         * Identifier and ReferenceID are plain strings; nothing here checks or interprets their
         * values.
         */
        @SerializedName("Identifier")
        @Expose
        private String identifier;
        @SerializedName("ReferenceID")
        @Expose
        private String referenceID;
        @SerializedName("ShareMessage")
        @Expose
        private String shareMessage;

        public String getABID() {
            return aBID;
        }

        public String getAdBannerImage() {
            return adBannerImage;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public String getCustomURL() {
            return customURL;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getReferenceID() {
            return referenceID;
        }

        public String getShareMessage() {
            return shareMessage;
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

        public void setCustomURL(String customURL) {
            this.customURL = customURL;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setReferenceID(String referenceID) {
            this.referenceID = referenceID;
        }

        public void setShareMessage(String shareMessage) {
            this.shareMessage = shareMessage;
        }
    }

}

/*
 * Holds the parsed reply of a request for earning options. It carries a success flag, a success
 * message and one HowToEarn block. That block groups channel entries, an untyped series list and
 * two kinds of banner lists. Gson fills the fields by the JSON keys named in each @SerializedName,
 * and callers read them back through the getters; nothing here checks or transforms the values.
 * Every nested type is a non-static inner class, so code that builds one by hand needs an
 * enclosing instance, as in howToEarn.new AdBanner().
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoHowToEarn {

    /**
     * Maps the capitalised JSON key HowToEarn. It stays null when the reply has no such key, so
     * check it before reading any of the lists.
     */
    @SerializedName("HowToEarn")
    @Expose
    private HowToEarn howToEarn;
    /**
     * Primitive boolean, so a reply without resultFlag reads as false, the same as an explicit
     * false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public HowToEarn getHowToEarn() {
        return howToEarn;
    }

    public void setHowToEarn(HowToEarn howToEarn) {
        this.howToEarn = howToEarn;
    }

    public boolean isResultFlag() {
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

    /**
     * Groups the four lists of the reply. Each list is null until Gson or a setter fills it,
     * because the = null initialisers only restate the default.
     */
    public class HowToEarn {

        @SerializedName("EarningChannels")
        @Expose
        private List<EarningChannel> earningChannels = null;
        /**
         * Declared as List<Object>, so Gson gives each element its generic shape: a map for an
         * object, a list for an array, a string, a Double for any number, or a Boolean. Callers
         * must cast or convert an element before use.
         */
        @SerializedName("EarningSeries")
        @Expose
        private List<Object> earningSeries = null;
        /**
         * AdBanners and WinningBanners, the next list, use two classes with the same seven keys.
         * Elements of one list cannot go into the other without copying fields across.
         */
        @SerializedName("AdBanners")
        @Expose
        private List<AdBanner> adBanners = null;


        @SerializedName("WinningBanners")
        @Expose
        private List<WinningBanner> winningBanners = null;

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this object.
         */
        public List<AdBanner> getAdBanners() {
            return adBanners;
        }

        public List<EarningChannel> getEarningChannels() {
            return earningChannels;
        }

        public List<Object> getEarningSeries() {
            return earningSeries;
        }

        public List<WinningBanner> getWinningBanners() {
            return winningBanners;
        }

        public void setAdBanners(List<AdBanner> adBanners) {
            this.adBanners = adBanners;
        }

        public void setEarningChannels(List<EarningChannel> earningChannels) {
            this.earningChannels = earningChannels;
        }

        public void setEarningSeries(List<Object> earningSeries) {
            this.earningSeries = earningSeries;
        }

        public void setWinningBanners(List<WinningBanner> winningBanners) {
            this.winningBanners = winningBanners;
        }

        /**
         * One entry of EarningChannels. All seven values, ChannelID and CommingSoon included, are
         * kept as strings, so callers compare text rather than numbers or booleans.
         */
        public class EarningChannel {

            @SerializedName("ChannelIdentifier")
            @Expose
            private String channelIdentifier;
            @SerializedName("ChannelTagline")
            @Expose
            private String channelTagline;
            @SerializedName("ChannelImage")
            @Expose
            private String channelImage;
            /**
             * Bound to the JSON key spelt exactly CommingSoon. Changing the key string breaks
             * parsing of this value, while renaming the field alone does not.
             */
            @SerializedName("CommingSoon")
            @Expose
            private String commingSoon;
            /**
             * Read on its own, apart from commingSoon; nothing in this class ties the two values
             * together.
             */
            @SerializedName("CSMessage")
            @Expose
            private String csMessage;
            @SerializedName("ChannelID")
            @Expose
            private String channelID;
            @SerializedName("ChannelName")
            @Expose
            private String channelName;

            public String getChannelID() {
                return channelID;
            }

            public String getChannelIdentifier() {
                return channelIdentifier;
            }

            public String getChannelImage() {
                return channelImage;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getChannelTagline() {
                return channelTagline;
            }

            public String getCommingSoon() {
                return commingSoon;
            }

            public String getCsMessage() {
                return csMessage;
            }

            public void setChannelID(String channelID) {
                this.channelID = channelID;
            }

            public void setChannelIdentifier(String channelIdentifier) {
                this.channelIdentifier = channelIdentifier;
            }

            public void setChannelImage(String channelImage) {
                this.channelImage = channelImage;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setChannelTagline(String channelTagline) {
                this.channelTagline = channelTagline;
            }

            public void setCommingSoon(String commingSoon) {
                this.commingSoon = commingSoon;
            }

            public void setCsMessage(String csMessage) {
                this.csMessage = csMessage;
            }
        }

        /**
         * One entry of WinningBanners, field for field the same as AdBanner. That includes the key
         * ABID, bound to the field aBID with the accessors getABID and setABID.
         */
        public class WinningBanner {

            @SerializedName("ReferenceID")
            @Expose
            private String referenceID;
            @SerializedName("AdTitle")
            @Expose
            private String adTitle;
            @SerializedName("AdBannerImage")
            @Expose
            private String adBannerImage;
            @SerializedName("Identifier")
            @Expose
            private String identifier;
            /**
             * Gson reads and writes the field directly rather than going through getABID or
             * setABID, so only the ABID key string matters for parsing.
             */
            @SerializedName("ABID")
            @Expose
            private String aBID;
            @SerializedName("ShareMessage")
            @Expose
            private String shareMessage;
            /**
             * Kept as a raw string; nothing here checks that it is a well-formed URL or that it is
             * non-empty.
             */
            @SerializedName("CustomURL")
            @Expose
            private String customURL;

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

        /**
         * One entry of AdBanners. Its keys and types match WinningBanner, so a change to the reply
         * shape must be made in both classes to keep them parsing alike.
         */
        public class AdBanner {

            @SerializedName("ReferenceID")
            @Expose
            private String referenceID;
            @SerializedName("AdTitle")
            @Expose
            private String adTitle;
            @SerializedName("AdBannerImage")
            @Expose
            private String adBannerImage;
            @SerializedName("Identifier")
            @Expose
            private String identifier;
            @SerializedName("ABID")
            @Expose
            private String aBID;
            @SerializedName("ShareMessage")
            @Expose
            private String shareMessage;
            @SerializedName("CustomURL")
            @Expose
            private String customURL;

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

}

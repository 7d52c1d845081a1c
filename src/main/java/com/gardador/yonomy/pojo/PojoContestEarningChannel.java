/*
 * Holds the parsed form of a reply listing earning channels and banners. Gson fills the outer
 * object from resultFlag, successMessage and data. It fills Data from three arrays:
 * EarningChannels as EarningChannel objects, WinningBanners as WinningBanner objects, and
 * AdBanners as untyped values. After parsing, callers read through the getters. The one field
 * without @SerializedName, EarningChannel.isActive, starts false and changes through setActive.
 * Every method only stores or returns one field, so no call order is required.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no errorMessage field, so an errorMessage key in the reply is dropped under Gson's
 * default of ignoring unknown keys. Only resultFlag and successMessage carry status here.
 */
public class PojoContestEarningChannel {

    /**
     * A primitive, so a reply without resultFlag reads as false, the same as an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Null when the reply omits data or sends null; check it before reaching the lists inside.
     */
    @SerializedName("data")
    @Expose
    private Data data;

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
     * The data
     */
    public Data getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * All three lists start null. A reply missing any one of them leaves that getter returning
     * null rather than an empty list, so each must be checked before iterating.
     */
    public class Data {

        @SerializedName("EarningChannels")
        @Expose
        private List<EarningChannel> earningChannels = null;
        /**
         * Typed as Object, so Gson fills it with its generic forms: objects become maps, arrays
         * become lists, and numbers become Double. For example, an element {"x":1} arrives as a
         * map whose "x" entry is 1.0, so callers must cast each element before use.
         */
        @SerializedName("AdBanners")
        @Expose
        private List<Object> adBanners = null;
        /**
         * Each element becomes one WinningBanner; the list is null when the key is missing.
         */
        @SerializedName("WinningBanners")
        @Expose
        private List<WinningBanner> winningBanners = null;

        /**
         *
         * @return
         * The earningChannels
         */
        public List<EarningChannel> getEarningChannels() {
            // Returns the stored list itself, so changes made through it alter this object's
            // contents.
            return earningChannels;
        }

        /**
         *
         * @param earningChannels
         * The EarningChannels
         */
        public void setEarningChannels(List<EarningChannel> earningChannels) {
            this.earningChannels = earningChannels;
        }

        /**
         *
         * @return
         * The adBanners
         */
        public List<Object> getAdBanners() {
            return adBanners;
        }

        /**
         *
         * @param adBanners
         * The AdBanners
         */
        public void setAdBanners(List<Object> adBanners) {
            this.adBanners = adBanners;
        }

        /**
         *
         * @return
         * The winningBanners
         */
        public List<WinningBanner> getWinningBanners() {
            return winningBanners;
        }

        /**
         *
         * @param winningBanners
         * The WinningBanners
         */
        public void setWinningBanners(List<WinningBanner> winningBanners) {
            this.winningBanners = winningBanners;
        }

        /**
         * One entry per element of EarningChannels. It holds two image strings, ChannelImage and
         * ChannelActiveImage, both kept as given, plus an isActive value that the reply does not
         * name in any annotation.
         */
        public class EarningChannel {

            @SerializedName("ChannelName")
            @Expose
            private String channelName;
            @SerializedName("ChannelImage")
            @Expose
            private String channelImage;
            @SerializedName("ChannelActiveImage")
            @Expose
            private String channelActiveImage;
            @SerializedName("ChannelID")
            @Expose
            private String channelID;
            @SerializedName("ChannelDescription")
            @Expose
            private String channelDescription;
            /**
             * Held as a String rather than a boolean, so callers compare its text. The
             * accompanying comingSoonMessage is a separate key with no check linking the two.
             */
            @SerializedName("isComingSoon")
            @Expose
            private String isComingSoon;

            private boolean isActive=false;

            /**
             * Kept as the raw string from the reply; no set of allowed values is checked here.
             */
            @SerializedName("Orientation")
            @Expose
            private String orientation;
            @SerializedName("comingSoonMessage")
            @Expose
            private String comingSoonMessage;

            /**
             *
             * @return
             * The channelName
             */
            public String getChannelName() {
                return channelName;
            }

            /**
             *
             * @param channelName
             * The ChannelName
             */
            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            /**
             *
             * @return
             * The channelImage
             */
            public String getChannelImage() {
                return channelImage;
            }

            /**
             *
             * @param channelImage
             * The ChannelImage
             */
            public void setChannelImage(String channelImage) {
                this.channelImage = channelImage;
            }

            /**
             *
             * @return
             * The channelActiveImage
             */
            public String getChannelActiveImage() {
                return channelActiveImage;
            }

            /**
             *
             * @param channelActiveImage
             * The ChannelActiveImage
             */
            public void setChannelActiveImage(String channelActiveImage) {
                this.channelActiveImage = channelActiveImage;
            }

            /**
             *
             * @return
             * The channelID
             */
            public String getChannelID() {
                return channelID;
            }

            /**
             *
             * @param channelID
             * The ChannelID
             */
            public void setChannelID(String channelID) {
                this.channelID = channelID;
            }

            /**
             *
             * @return
             * The channelDescription
             */
            public String getChannelDescription() {
                return channelDescription;
            }

            /**
             *
             * @param channelDescription
             * The ChannelDescription
             */
            public void setChannelDescription(String channelDescription) {
                this.channelDescription = channelDescription;
            }

            /**
             *
             * @return
             * The isComingSoon
             */
            public String getIsComingSoon() {
                return isComingSoon;
            }

            /**
             *
             * @param isComingSoon
             * The isComingSoon
             */
            public void setIsComingSoon(String isComingSoon) {
                this.isComingSoon = isComingSoon;
            }

            /**
             *
             * @return
             * The orientation
             */
            public String getOrientation() {
                return orientation;
            }

            /**
             *
             * @param orientation
             * The Orientation
             */
            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            /**
             *
             * @return
             * The comingSoonMessage
             */
            public String getComingSoonMessage() {
                return comingSoonMessage;
            }

            /**
             *
             * @param comingSoonMessage
             * The comingSoonMessage
             */
            public void setComingSoonMessage(String comingSoonMessage) {
                this.comingSoonMessage = comingSoonMessage;
            }

            /**
             * Reads the isActive field through bean-style naming for a boolean, so the accessor
             * pair is isActive and setActive.
             */
            public boolean isActive() {
                return isActive;
            }

            /**
             * Overwrites the flag rather than toggling it; passing the current value changes
             * nothing.
             */
            public void setActive(boolean active) {
                isActive = active;
            }
        }

        /**
         * One entry per element of WinningBanners. Its seven keys are mixed-case strings (AdTitle,
         * ABID, ShareMessage and so on), each bound by its own annotation, and none are parsed or
         * checked here.
         */
        public class WinningBanner {

            @SerializedName("AdTitle")
            @Expose
            private String adTitle;
            @SerializedName("AdBannerImage")
            @Expose
            private String adBannerImage;
            @SerializedName("CustomURL")
            @Expose
            private String customURL;
            @SerializedName("Identifier")
            @Expose
            private String identifier;
            /**
             * Bound to the upper-case key "ABID"; the field and accessors use the same letters, as
             * getABID and setABID.
             */
            @SerializedName("ABID")
            @Expose
            private String aBID;
            @SerializedName("ReferenceID")
            @Expose
            private String referenceID;
            /**
             * Stored as received; any text formatting of the share message is left to the reader.
             */
            @SerializedName("ShareMessage")
            @Expose
            private String shareMessage;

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
    }
}

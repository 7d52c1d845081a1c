/*
 * Describes a Gson-parsed list of contest cards together with the reply's result flag and message.
 * Each Card carries its own ids, names, image, spot counts and two nested lists, SPONSOR and
 * ADBANNERS, which Gson fills with Sponsor and AdBanner objects from each card's JSON. Parsing
 * goes through the fields and their @SerializedName keys, not through the accessors. No method
 * here derives or checks anything, so the counts and flags stay as the server sent them.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Three levels of nesting hold the data: the reply holds Cards, and each Card holds its own
 * Sponsor and AdBanner lists.
 */
public class PojoMyContestLiveCards {

    /**
     * Null when the reply has no "data" key, so callers must guard before iterating. Each element
     * becomes one Card.
     */
    @SerializedName("data")
    @Expose
    private List<Card> data = null;

    /**
     * A boxed Boolean, so isResultFlag returns null rather than false when the key is missing, and
     * unboxing it in a condition throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<Card> getData() {
        return data;
    }

    public void setData(List<Card> data) {
        this.data = data;
    }

    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * An inner class, so creating a Card with new outside this class needs an enclosing
     * PojoMyContestLiveCards instance. The same holds one level down for Sponsor and AdBanner
     * inside a Card.
     */
    public class Card {


        @SerializedName("CARD_ID")
        @Expose
        private String cARDID;

        @SerializedName("CARD_NAME")
        @Expose
        private String cARDNAME;
        @SerializedName("CATEGORY_ID")
        @Expose
        private String cATEGORYID;
        @SerializedName("CATEGORY_TITLE")
        @Expose
        private String cATEGORYTITLE;
        @SerializedName("CONTEST_ID")
        @Expose
        private String cONTESTID;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String cONTESTNAME;
        @SerializedName("IMAGE")
        @Expose
        private String iMAGE;
        /**
         * The spot counts are text. Comparing NUMBER_OF_SPOTS with NUMBER_OF_SPOTS_JOIN, for
         * example to find free spots, means parsing both first, with null allowed for either one.
         */
        @SerializedName("NUMBER_OF_SPOTS")
        @Expose
        private String nUMBEROFSPOTS;
        @SerializedName("NUMBER_OF_SPOTS_JOIN")
        @Expose
        private String nUMBEROFSPOTSJOIN;
        @SerializedName("NUMBER_OF_SPOTS_TEXT")
        @Expose
        private String nUMBEROFSPOTSTEXT;
        /**
         * Both lists stay null when a card's JSON has no SPONSOR or ADBANNERS key. An empty JSON
         * array gives an empty list instead.
         */
        @SerializedName("SPONSOR")
        @Expose
        private List<Sponsor> sPONSOR = null;
        @SerializedName("ADBANNERS")
        @Expose
        private List<AdBanner> aDBANNERS = null;

        /**
         * The accessor names for the two lists use mixed case that differs from the field names.
         * Gson ignores accessors, so this does not affect parsing.
         */
        public List<AdBanner> getAdBanners() {
            return aDBANNERS;
        }

        public String getCARDID() {
            return cARDID;
        }

        public String getCARDNAME() {
            return cARDNAME;
        }

        public String getCATEGORYID() {
            return cATEGORYID;
        }

        public String getCATEGORYTITLE() {
            return cATEGORYTITLE;
        }

        public String getCONTESTID() {
            return cONTESTID;
        }

        public String getCONTESTNAME() {
            return cONTESTNAME;
        }

        public String getIMAGE() {
            return iMAGE;
        }

        public String getNUMBEROFSPOTS() {
            return nUMBEROFSPOTS;
        }

        public String getNUMBEROFSPOTSJOIN() {
            return nUMBEROFSPOTSJOIN;
        }

        public List<Sponsor> getSponsor() {
            return sPONSOR;
        }

        public String getnUMBEROFSPOTSTEXT() {
            return nUMBEROFSPOTSTEXT;
        }

        public void setAdBanners(List<AdBanner> aDBANNERS) {
            this.aDBANNERS = aDBANNERS;
        }

        public void setCARDID(String cARDID) {
            this.cARDID = cARDID;
        }

        public void setCARDNAME(String cARDNAME) {
            this.cARDNAME = cARDNAME;
        }

        public void setCATEGORYID(String cATEGORYID) {
            this.cATEGORYID = cATEGORYID;
        }

        public void setCATEGORYTITLE(String cATEGORYTITLE) {
            this.cATEGORYTITLE = cATEGORYTITLE;
        }

        public void setCONTESTID(String cONTESTID) {
            this.cONTESTID = cONTESTID;
        }

        public void setCONTESTNAME(String cONTESTNAME) {
            this.cONTESTNAME = cONTESTNAME;
        }

        public void setIMAGE(String iMAGE) {
            this.iMAGE = iMAGE;
        }

        public void setNUMBEROFSPOTS(String nUMBEROFSPOTS) {
            this.nUMBEROFSPOTS = nUMBEROFSPOTS;
        }

        public void setNUMBEROFSPOTSJOIN(String nUMBEROFSPOTSJOIN) {
            this.nUMBEROFSPOTSJOIN = nUMBEROFSPOTSJOIN;
        }

        public void setSponsor(List<Sponsor> sPONSOR) {
            this.sPONSOR = sPONSOR;
        }

        public void setnUMBEROFSPOTSTEXT(String nUMBEROFSPOTSTEXT) {
            this.nUMBEROFSPOTSTEXT = nUMBEROFSPOTSTEXT;
        }

        /**
         * One element of a card's SPONSOR array. Unlike the Card fields, the JSON keys here are
         * mixed case, and each annotation must match the server's key exactly, character for
         * character.
         */
        public class Sponsor {

            @SerializedName("ApplicationURL")
            @Expose
            private String applicationURL;
            @SerializedName("SponsorID")
            @Expose
            private String sponsorID;
            @SerializedName("SponsorImage")
            @Expose
            private String sponsorImage;
            @SerializedName("SponsorName")
            @Expose
            private String sponsorName;
            /**
             * The annotation string "WesiteURL" is matched exactly as written. Changing it would
             * leave this field null unless the server's key changed in the same way.
             */
            @SerializedName("WesiteURL")
            @Expose
            private String wesiteURL;

            public String getApplicationURL() {
                return applicationURL;
            }

            public String getSponsorID() {
                return sponsorID;
            }

            public String getSponsorImage() {
                return sponsorImage;
            }

            public String getSponsorName() {
                return sponsorName;
            }

            public String getWesiteURL() {
                return wesiteURL;
            }

            public void setApplicationURL(String applicationURL) {
                this.applicationURL = applicationURL;
            }

            public void setSponsorID(String sponsorID) {
                this.sponsorID = sponsorID;
            }

            public void setSponsorImage(String sponsorImage) {
                this.sponsorImage = sponsorImage;
            }

            public void setSponsorName(String sponsorName) {
                this.sponsorName = sponsorName;
            }

            public void setWesiteURL(String wesiteURL) {
                this.wesiteURL = wesiteURL;
            }
        }

        /**
         * One element of a card's ADBANNERS array. Every value is kept as a string, including the
         * ABID and ReferenceID ids, and any key absent from the JSON stays null.
         */
        public class AdBanner {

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
}

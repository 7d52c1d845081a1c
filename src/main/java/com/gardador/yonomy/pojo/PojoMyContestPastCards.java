/*
 * Maps a JSON response about past contest cards onto plain Java objects with Gson, which fills
 * each private field from the JSON key named in its @SerializedName. The top level holds a list of
 * cards, a result flag and a message. Each card carries contest and category details, spot counts
 * kept as text, and two nested lists of sponsors and ad banners. Each method only reads or writes
 * one field, so the field types and key strings are where the shape rules live. A field whose key
 * is absent from the JSON stays null.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoMyContestPastCards {

    /**
     * Null when the JSON has no data key and empty when it sends an empty array, so callers must
     * handle both before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Card> data;
    /**
     * Boxed rather than primitive, so a missing resultFlag key leaves it null instead of false.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    /**
     * Copied verbatim from the successMessage key; nothing here ties it to resultFlag.
     */
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<Card> getData() {
        return data;
    }

    public void setData(List<Card> data) {
        this.data = data;
    }

    /**
     * Returns the boxed value as is; if (response.isResultFlag()) unboxes it and throws
     * NullPointerException when the key was missing, while
     * Boolean.TRUE.equals(response.isResultFlag()) treats null as false.
     */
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
     * One entry of data. As a non-static inner class, building one by hand needs an enclosing
     * response, as in response.new Card(), and Sponsor and AdBanner in turn need a Card instance.
     */
    public class Card {

        /**
         * Gson binds by this exact uppercase key and not by the Java field name, so the key
         * strings below must match the JSON spelling character for character.
         */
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
         * Counts stay as strings; arithmetic needs Integer.parseInt, which throws
         * NumberFormatException on null, empty or non-digit text.
         */
        @SerializedName("NUMBER_OF_SPOTS")
        @Expose
        private String nUMBEROFSPOTS;
        /**
         * Stored in the same text form as NUMBER_OF_SPOTS, so parse both before comparing; as
         * strings, "9" sorts after "10" because '9' is greater than '1'.
         */
        @SerializedName("NUMBER_OF_SPOTS_JOIN")
        @Expose
        private String nUMBEROFSPOTSJOIN;
        /**
         * Its accessors are getnUMBEROFSPOTSTEXT and setnUMBEROFSPOTSTEXT, spelled unlike the
         * other getters, so search for that exact name when renaming.
         */
        @SerializedName("NUMBER_OF_SPOTS_TEXT")
        @Expose
        private String nUMBEROFSPOTSTEXT;
        /**
         * The = null initializer matches the default; the list stays null when SPONSOR is absent,
         * so check for null before looping.
         */
        @SerializedName("SPONSOR")
        @Expose
        private List<Sponsor> sPONSOR = null;
        /**
         * Same null rule as SPONSOR; an empty ADBANNERS array gives an empty list rather than
         * null.
         */
        @SerializedName("ADBANNERS")
        @Expose
        private List<AdBanner> aDBANNERS = null;

        public String getCARDID() {
            return cARDID;
        }

        public void setCARDID(String cARDID) {
            this.cARDID = cARDID;
        }

        public String getCARDNAME() {
            return cARDNAME;
        }

        public void setCARDNAME(String cARDNAME) {
            this.cARDNAME = cARDNAME;
        }

        public String getCATEGORYID() {
            return cATEGORYID;
        }

        public void setCATEGORYID(String cATEGORYID) {
            this.cATEGORYID = cATEGORYID;
        }

        public String getCATEGORYTITLE() {
            return cATEGORYTITLE;
        }

        public void setCATEGORYTITLE(String cATEGORYTITLE) {
            this.cATEGORYTITLE = cATEGORYTITLE;
        }

        public String getCONTESTID() {
            return cONTESTID;
        }

        public void setCONTESTID(String cONTESTID) {
            this.cONTESTID = cONTESTID;
        }

        public String getCONTESTNAME() {
            return cONTESTNAME;
        }

        public void setCONTESTNAME(String cONTESTNAME) {
            this.cONTESTNAME = cONTESTNAME;
        }

        public String getIMAGE() {
            return iMAGE;
        }

        public void setIMAGE(String iMAGE) {
            this.iMAGE = iMAGE;
        }

        public String getNUMBEROFSPOTS() {
            return nUMBEROFSPOTS;
        }

        public void setNUMBEROFSPOTS(String nUMBEROFSPOTS) {
            this.nUMBEROFSPOTS = nUMBEROFSPOTS;
        }

        public String getNUMBEROFSPOTSJOIN() {
            return nUMBEROFSPOTSJOIN;
        }

        public void setNUMBEROFSPOTSJOIN(String nUMBEROFSPOTSJOIN) {
            this.nUMBEROFSPOTSJOIN = nUMBEROFSPOTSJOIN;
        }

        /**
         * Named getSponsor while the field and JSON key are SPONSOR, so the accessor name and the
         * key differ.
         */
        public List<Sponsor> getSponsor() {
            return sPONSOR;
        }

        public void setSponsor(List<Sponsor> sPONSOR) {
            this.sPONSOR = sPONSOR;
        }

        public List<AdBanner> getAdBanners() {
            return aDBANNERS;
        }

        public void setAdBanners(List<AdBanner> aDBANNERS) {
            this.aDBANNERS = aDBANNERS;
        }

        public String getnUMBEROFSPOTSTEXT() {
            return nUMBEROFSPOTSTEXT;
        }

        public void setnUMBEROFSPOTSTEXT(String nUMBEROFSPOTSTEXT) {
            this.nUMBEROFSPOTSTEXT = nUMBEROFSPOTSTEXT;
        }

        /**
         * Element type of ADBANNERS; each field is a string copied straight from its key, with no
         * parsing or validation.
         */
        public class AdBanner {

            /**
             * These keys use mixed case, unlike the card keys, and must still match the JSON
             * exactly.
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

            public void setABID(String aBID) {
                this.aBID = aBID;
            }

            public String getAdBannerImage() {
                return adBannerImage;
            }

            public void setAdBannerImage(String adBannerImage) {
                this.adBannerImage = adBannerImage;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public String getCustomURL() {
                return customURL;
            }

            public void setCustomURL(String customURL) {
                this.customURL = customURL;
            }

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getReferenceID() {
                return referenceID;
            }

            public void setReferenceID(String referenceID) {
                this.referenceID = referenceID;
            }

            public String getShareMessage() {
                return shareMessage;
            }

            public void setShareMessage(String shareMessage) {
                this.shareMessage = shareMessage;
            }

        }

        /**
         * Element type of SPONSOR; like AdBanner, each field is a raw string filled only when its
         * key is present.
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
             * The key is spelled WesiteURL and Gson matches it literally, so changing this string
             * stops the field from binding to the incoming key.
             */
            @SerializedName("WesiteURL")
            @Expose
            private String wesiteURL;

            public String getApplicationURL() {
                return applicationURL;
            }

            public void setApplicationURL(String applicationURL) {
                this.applicationURL = applicationURL;
            }

            public String getSponsorID() {
                return sponsorID;
            }

            public void setSponsorID(String sponsorID) {
                this.sponsorID = sponsorID;
            }

            public String getSponsorImage() {
                return sponsorImage;
            }

            public void setSponsorImage(String sponsorImage) {
                this.sponsorImage = sponsorImage;
            }

            public String getSponsorName() {
                return sponsorName;
            }

            public void setSponsorName(String sponsorName) {
                this.sponsorName = sponsorName;
            }

            public String getWesiteURL() {
                return wesiteURL;
            }

            public void setWesiteURL(String wesiteURL) {
                this.wesiteURL = wesiteURL;
            }

        }
    }
}

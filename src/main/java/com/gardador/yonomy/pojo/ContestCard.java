/*
 * Maps one contest card from a JSON response onto Java fields through Gson, with each
 * @SerializedName giving the exact JSON key, including upper-case keys such as RIBBON_TEXT. The
 * card holds plain string details plus two lists: sponsors, built from the inner Sponsor class,
 * and ad banners, built from PojoHomeMain.Data.SMALLBANNER. Callers read values through the
 * getters after parsing; the class keeps no state beyond these fields and runs no checks.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every value, including EarningPool, is kept as the raw JSON string; nothing here converts or
 * validates it, so any numeric or flag meaning is left to callers.
 */
public class ContestCard {


    @SerializedName("CardDescription")
    @Expose
    private String cardDescription;
    @SerializedName("CardID")
    @Expose
    private String cardID;
    @SerializedName("CardName")
    @Expose
    private String cardName;
    @SerializedName("EarningPool")
    @Expose
    private String earningPool;
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * The mapping follows the annotation value, so renaming the field leaves the RIBBON_TEXT key
     * unchanged.
     */
    @SerializedName("RIBBON_TEXT")
    @Expose
    private String ribbonText;
    /**
     * Kept as a string rather than a boolean, so whatever text the JSON sends is stored unchanged.
     */
    @SerializedName("RIBBON_SHOW")
    @Expose
    private String showRibbon;
    /**
     * Public, unlike the other fields, so it can be read directly as well as through getSponsor;
     * it stays null when the JSON has no Sponsor key or the card is built in code without setting
     * it.
     */
    @SerializedName("Sponsor")
    @Expose
    public List<Sponsor> sponsor = null;
    /**
     * The element type comes from PojoHomeMain's nested SMALLBANNER class, so changes to that
     * class change how these entries parse; null until parsed or set.
     */
    @SerializedName("AdBanners")
    @Expose
    public List<PojoHomeMain.Data.SMALLBANNER> adBanners = null;

    public String getCardDescription() {
        return cardDescription;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getEarningPool() {
        return earningPool;
    }

    public void setEarningPool(String earningPool) {
        this.earningPool = earningPool;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRibbonText() {
        return ribbonText;
    }

    public void setRibbonText(String ribbonText) {
        this.ribbonText = ribbonText;
    }

    public String getShowRibbon() {
        return showRibbon;
    }

    public void setShowRibbon(String showRibbon) {
        this.showRibbon = showRibbon;
    }

    /**
     * Returns the stored list itself, so edits made by callers show up in this card.
     */
    public List<Sponsor> getSponsor() {
        return sponsor;
    }

    public void setSponsor(List<Sponsor> sponsor) {
        this.sponsor = sponsor;
    }

    public List<PojoHomeMain.Data.SMALLBANNER> getAdBanners() {
        return adBanners;
    }

    public void setAdBanners(List<PojoHomeMain.Data.SMALLBANNER> adBanners) {
        this.adBanners = adBanners;
    }

    /**
     * Model to Set Data For sponsor List
     */
    public class Sponsor{

        /**
         * Sponsor is a non-static inner class, so creating one in code needs an enclosing card, as
         * in card.new Sponsor().
         */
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
         * The JSON key is spelled WesiteURL and must match the server exactly; the field and
         * accessors carry the same spelling.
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


    /**
     * Small Ad Banner List
     */
    public class AdBanner {

        /**
         * AdBanner is also a non-static inner class; each of its fields maps one-to-one to a JSON
         * key and is stored as a string.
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
}

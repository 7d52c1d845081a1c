/*
 * Models the JSON reply that lists deal categories. Gson fills the outer object with a result
 * flag, a success message and a Data block; Data holds the list of Categories, and each Categories
 * entry holds its own list of Cards with the display, pricing, contest and ribbon values for one
 * card. Each field is bound to its JSON key by @SerializedName, and Gson reads and writes fields
 * directly, so the getters and setters only pass values through and their names do not affect
 * parsing.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoEarnDealCategories {

    /**
     * Stays null when the reply has no "data" key, so callers must check it before asking for
     * categories.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * A primitive boolean, so a reply that omits "resultFlag" or sends null for it leaves this
     * false, and that reads the same as an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;
    /**
     * Only the "successMessage" key has a field here; Gson drops keys with no matching field, so
     * any error text in the reply is not kept.
     */
    @SerializedName("successMessage")
    @Expose
    private String successmessage;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public String getSuccessmessage() {
        return successmessage;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    /**
     * Static nested, so Gson can create it through its no-argument constructor without an outer
     * instance; it only wraps the categories list.
     */
    public static class Data {

        /**
         * Null when the key is missing and an empty list when the reply sends an empty array, so
         * code that loops over it has to handle both.
         */
        @SerializedName("categories")
        @Expose
        private List<Categories> categories;

        public List<Categories> getCategories() {
            return categories;
        }

        public void setCategories(List<Categories> categories) {
            this.categories = categories;
        }

        public static class Categories {

            @SerializedName("CategoryID")
            @Expose
            private String categoryid;
            @SerializedName("CategoryTitle")
            @Expose
            private String categorytitle;
            @SerializedName("cards")
            @Expose
            private List<Cards> cards;
            private boolean isSelected = false;

            public List<Cards> getCards() {
                return cards;
            }

            public void setCards(List<Cards> cards) {
                this.cards = cards;
            }

            public String getCategoryid() {
                return categoryid;
            }

            public void setCategoryid(String categoryid) {
                this.categoryid = categoryid;
            }

            public String getCategorytitle() {
                return categorytitle;
            }

            public void setCategorytitle(String categorytitle) {
                this.categorytitle = categorytitle;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * The flag is held only in this object, so parsing the reply again produces new
             * categories that start back at false.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }

        /**
         * One card of a category; every price, count and amount here is a String copied as sent,
         * so any arithmetic or comparison needs the caller to parse it first, and a blank or
         * non-numeric value would fail that parse.
         */
        public static class Cards {

            @SerializedName("CardID")
            @Expose
            private String cardid;
            @SerializedName("CardName")
            @Expose
            private String cardname;
            @SerializedName("CardDescription")
            @Expose
            private String carddescription;
            @SerializedName("Image")
            @Expose
            private String image;
            @SerializedName("NoOfDeals")
            @Expose
            private String noofdeals;
            /**
             * Public and typed as PojoHomeMain.Data.SMALLBANNER, so each object in "AdBanners" is
             * parsed with that type's fields; it can be read directly as well as through
             * getAdbanners.
             */
            @SerializedName("AdBanners")
            @Expose
            public List<PojoHomeMain.Data.SMALLBANNER> adBanners = null;
            @SerializedName("Sponsor")
            @Expose
            private List<ContestCard.Sponsor> sponsor;
            @SerializedName("CardDealPrice")
            @Expose
            private String carddealprice;
            @SerializedName("EarningPool")
            @Expose
            private String earningpool;
            @SerializedName("DealcontestPrice")
            @Expose
            private String dealcontestprice;
            @SerializedName("DealcontestPriceDiscount")
            @Expose
            private String dealcontestpricediscount;
            @SerializedName("JOIN_CONTEST_POOL_ID")
            @Expose
            private String JOIN_CONTEST_POOL_ID;
            /**
             * Gson builds this static class with its no-argument constructor, which runs this
             * initialiser, so a reply without "IS_CARD_FOR_FREE_CONTEST" keeps "0", while one that
             * sends the key overwrites it with the string it carries.
             */
            @SerializedName("IS_CARD_FOR_FREE_CONTEST")
            @Expose
            private String isContestFree = "0";
            /**
             * Both ribbon values stay raw strings; nothing in this class links ribbonText to
             * ribbonShow or interprets either one.
             */
            @SerializedName("RIBBON_SHOW")
            @Expose
            private String ribbonShow;
            @SerializedName("RIBBON_TEXT")
            @Expose
            private String ribbonText;

            public String getCardid() {
                return cardid;
            }

            public void setCardid(String cardid) {
                this.cardid = cardid;
            }

            public String getCardname() {
                return cardname;
            }

            public void setCardname(String cardname) {
                this.cardname = cardname;
            }

            public String getCarddescription() {
                return carddescription;
            }

            public void setCarddescription(String carddescription) {
                this.carddescription = carddescription;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public List<PojoHomeMain.Data.SMALLBANNER> getAdbanners() {
                return adBanners;
            }

            public void setAdbanners(List<PojoHomeMain.Data.SMALLBANNER> adBanners) {
                this.adBanners = adBanners;
            }

            /**
             * Static nested inside Cards, so it can be created as Cards.Adbanners without a Cards
             * instance; each String mirrors one key of a banner object.
             */
            public static class Adbanners {

                @SerializedName("AdTitle")
                @Expose
                private String adtitle;
                @SerializedName("ShareMessage")
                @Expose
                private String sharemessage;
                @SerializedName("Identifier")
                @Expose
                private String identifier;
                @SerializedName("ReferenceID")
                @Expose
                private String referenceid;
                @SerializedName("CustomURL")
                @Expose
                private String customurl;
                @SerializedName("ABID")
                @Expose
                private String abid;
                @SerializedName("AdBannerImage")
                @Expose
                private String adbannerimage;

                public String getAdtitle() {
                    return adtitle;
                }

                public void setAdtitle(String adtitle) {
                    this.adtitle = adtitle;
                }

                public String getSharemessage() {
                    return sharemessage;
                }

                public void setSharemessage(String sharemessage) {
                    this.sharemessage = sharemessage;
                }

                public String getIdentifier() {
                    return identifier;
                }

                public void setIdentifier(String identifier) {
                    this.identifier = identifier;
                }

                public String getReferenceid() {
                    return referenceid;
                }

                public void setReferenceid(String referenceid) {
                    this.referenceid = referenceid;
                }

                public String getCustomurl() {
                    return customurl;
                }

                public void setCustomurl(String customurl) {
                    this.customurl = customurl;
                }

                public String getAbid() {
                    return abid;
                }

                public void setAbid(String abid) {
                    this.abid = abid;
                }

                public String getAdbannerimage() {
                    return adbannerimage;
                }

                public void setAdbannerimage(String adbannerimage) {
                    this.adbannerimage = adbannerimage;
                }

            }
            public String getNoofdeals() {
                return noofdeals;
            }

            public void setNoofdeals(String noofdeals) {
                this.noofdeals = noofdeals;
            }

            public String getCarddealprice() {
                return carddealprice;
            }

            public void setCarddealprice(String carddealprice) {
                this.carddealprice = carddealprice;
            }

            public String getDealcontestpricediscount() {
                return dealcontestpricediscount;
            }

            public void setDealcontestpricediscount(String dealcontestpricediscount) {
                this.dealcontestpricediscount = dealcontestpricediscount;
            }

            public String getDealcontestprice() {
                return dealcontestprice;
            }

            public void setDealcontestprice(String dealcontestprice) {
                this.dealcontestprice = dealcontestprice;
            }

            public String getJOIN_CONTEST_POOL_ID() {
                return JOIN_CONTEST_POOL_ID;
            }

            public void setJOIN_CONTEST_POOL_ID(String JOIN_CONTEST_POOL_ID) {
                this.JOIN_CONTEST_POOL_ID = JOIN_CONTEST_POOL_ID;
            }

            /**
             * Returns the string as stored, "0" unless the reply or setIsContestFree changed it;
             * it is not turned into a boolean here.
             */
            public String getIsContestFree() {
                return isContestFree;
            }

            public void setIsContestFree(String isContestFree) {
                this.isContestFree = isContestFree;
            }

            public String getEarningpool() {
                return earningpool;
            }

            public void setEarningpool(String earningpool) {
                this.earningpool = earningpool;
            }

            public String getRibbonShow() {
                return ribbonShow;
            }

            public void setRibbonShow(String ribbonShow) {
                this.ribbonShow = ribbonShow;
            }

            public String getRibbonText() {
                return ribbonText;
            }

            public void setRibbonText(String ribbonText) {
                this.ribbonText = ribbonText;
            }

            /**
             * Typed with ContestCard.Sponsor, so the sponsor objects are read with that class's
             * keys; null when the reply omits "Sponsor".
             */
            public List<ContestCard.Sponsor> getSponsor() {
                return sponsor;
            }

            public void setSponsor(List<ContestCard.Sponsor> sponsor) {
                this.sponsor = sponsor;
            }
        }

    }
}

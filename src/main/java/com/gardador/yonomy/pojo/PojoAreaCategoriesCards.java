/*
 * Models a nested listing reply parsed by Gson: the top object carries a result flag, a message
 * and one Data block for a channel, which holds a list of areas. Each area holds a list of
 * categories, and each category holds a list of cards with their sponsors and ad banners. Data,
 * Area, Category, Card, AdBanner and Sponsor are non-static inner classes nested in that order, so
 * code that creates one with new needs an instance of the class that encloses it. Apart from
 * Category's selection flag, every field carries a JSON key and every method is a plain getter or
 * setter.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoAreaCategoriesCards {
    /**
     * Primitive, so a missing or null "resultFlag" leaves it false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * A single object, not a list: the reply holds one channel, and getData() returns null when
     * the key is absent.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Inner class, so a Data built with outerInstance.new Data() keeps a reference to that
     * PojoAreaCategoriesCards; the field defaults here equal Java's own defaults, so nothing
     * depends on whether an initializer runs.
     */
    public class Data {

        /**
         * This and the other IDs in this file are kept as strings exactly as sent, so any numeric
         * comparison needs parsing by the caller.
         */
        @SerializedName("ChannelID")
        @Expose
        private String channelID;
        @SerializedName("ChannelName")
        @Expose
        private String channelName;
        /**
         * Null when "areas" is absent; the getter returns this same list object, so changes a
         * caller makes to it are seen by every other holder of this Data.
         */
        @SerializedName("areas")
        @Expose
        private List<Area> areas = null;

        public List<Area> getAreas() {
            return areas;
        }

        public String getChannelID() {
            return channelID;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setAreas(List<Area> areas) {
            this.areas = areas;
        }

        public void setChannelID(String channelID) {
            this.channelID = channelID;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        /**
         * One entry of Data.areas, owning the categories listed under it.
         */
        public class Area {

            @SerializedName("AreaID")
            @Expose
            private String areaID;
            @SerializedName("AreaName")
            @Expose
            private String areaName;
            /**
             * Like areas, this is null when absent and is returned by reference from
             * getCategories().
             */
            @SerializedName("categories")
            @Expose
            private List<Category> categories = null;

            public String getAreaID() {
                return areaID;
            }

            public String getAreaName() {
                return areaName;
            }

            public List<Category> getCategories() {
                return categories;
            }

            public void setAreaID(String areaID) {
                this.areaID = areaID;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setCategories(List<Category> categories) {
                this.categories = categories;
            }

            public class Category {

                @SerializedName("CategoryID")
                @Expose
                private String categoryID;
                @SerializedName("CategoryTitle")
                @Expose
                private String categoryTitle;
                @SerializedName("cards")
                @Expose
                private List<Card> cards = null;
                private boolean isSelected = false;

                public List<Card> getCards() {
                    return cards;
                }

                public String getCategoryID() {
                    return categoryID;
                }

                public String getCategoryTitle() {
                    return categoryTitle;
                }

                public boolean isSelected() {
                    return isSelected;
                }

                public void setCards(List<Card> cards) {
                    this.cards = cards;
                }

                public void setCategoryID(String categoryID) {
                    this.categoryID = categoryID;
                }

                public void setCategoryTitle(String categoryTitle) {
                    this.categoryTitle = categoryTitle;
                }

                /**
                 * The parameter is named selected, so the unqualified isSelected being assigned is
                 * the field. No other category is cleared, so keeping a single selection across a
                 * list is left to the caller.
                 */
                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                /**
                 * One entry of Category.cards, holding the card text, image and earning pool plus
                 * its sponsor and ad-banner lists.
                 */
                public class Card {

                    @SerializedName("CardID")
                    @Expose
                    private String cardID;
                    @SerializedName("CardName")
                    @Expose
                    private String cardName;
                    @SerializedName("CardDescription")
                    @Expose
                    private String cardDescription;
                    /**
                     * Kept as the raw string from "EarningPool"; any arithmetic on it requires
                     * parsing first, and a non-numeric value would fail at that point rather than
                     * during JSON parsing.
                     */
                    @SerializedName("EarningPool")
                    @Expose
                    private String earningPool;
                    @SerializedName("Image")
                    @Expose
                    private String image;
                    /**
                     * Public as well as reachable through getSponsor and setSponsor, so code can
                     * replace the list directly without the setter; null when "Sponsor" is absent.
                     */
                    @SerializedName("Sponsor")
                    @Expose
                    public List<Sponsor> sponsor = null;
                    /**
                     * Same as sponsor: public, null when "AdBanners" is absent, and getAdBanners
                     * returns the field itself.
                     */
                    @SerializedName("AdBanners")
                    @Expose
                    public List<AdBanner> adBanners = null;

                    public List<AdBanner> getAdBanners() {
                        return adBanners;
                    }

                    public String getCardDescription() {
                        return cardDescription;
                    }

                    public String getCardID() {
                        return cardID;
                    }

                    public String getCardName() {
                        return cardName;
                    }

                    public String getEarningPool() {
                        return earningPool;
                    }

                    public String getImage() {
                        return image;
                    }

                    public List<Sponsor> getSponsor() {
                        return sponsor;
                    }

                    public void setAdBanners(List<AdBanner> adBanners) {
                        this.adBanners = adBanners;
                    }

                    public void setCardDescription(String cardDescription) {
                        this.cardDescription = cardDescription;
                    }

                    public void setCardID(String cardID) {
                        this.cardID = cardID;
                    }

                    public void setCardName(String cardName) {
                        this.cardName = cardName;
                    }

                    public void setEarningPool(String earningPool) {
                        this.earningPool = earningPool;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public void setSponsor(List<Sponsor> sponsor) {
                        this.sponsor = sponsor;
                    }

                    /**
                     * One banner attached to a card; each value is stored as sent, with null for
                     * an absent key, and no field is checked against another.
                     */
                    public class AdBanner {
                        /**
                         * The key "ABID" maps to aBID, whose accessors are getABID and setABID;
                         * renaming the field is harmless, but changing the key is not.
                         */
                        @SerializedName("ABID")
                        @Expose
                        private String aBID;
                        @SerializedName("AdBannerImage")
                        @Expose
                        private String adBannerImage;
                        @SerializedName("Identifier")
                        @Expose
                        private String identifier;
                        @SerializedName("ReferenceID")
                        @Expose
                        private String referenceID;
                        @SerializedName("CustomURL")
                        @Expose
                        private String customURL;
                        @SerializedName("AdTitle")
                        @Expose
                        private String adTitle;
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

                    /**
                     * One sponsor of a card; its five values are kept as plain strings with no
                     * format check.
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
                         * The JSON key is matched exactly as spelled, "WesiteURL", and the field
                         * and accessors use the same spelling; changing the annotation to any
                         * other spelling stops the value from being read.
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
                }
            }
        }
    }
}

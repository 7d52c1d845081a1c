/*
 * Holds a parsed response of a result flag, a success message, a list of ad banners and a list of
 * card groups. Each card group pairs a category (id and title) with two card lists: the user's own
 * cards under MyCard and discovered cards under DiscoveredCards. Each list element is its own
 * inner class with its own key mapping. Every nested type is a non-static inner class, so building
 * one in code needs an enclosing instance. Getters return the stored lists themselves, and setters
 * swap them out whole.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoFilteredCards {

    /**
     * Boxed Boolean, null when the key is absent, so unboxing it, as in if (getResultFlag()), then
     * throws a NullPointerException. Boolean.TRUE.equals(getResultFlag()) reads null as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * The key Cards holds card groups, not single cards; each element is a Card with its own
     * category and two card lists.
     */
    @SerializedName("Cards")
    @Expose
    private List<Card> cards = new ArrayList<>();
    /**
     * Starts as an empty list under the default constructor, so a response without AdBanners
     * leaves it empty rather than null.
     */
    @SerializedName("AdBanners")
    @Expose
    private List<AdBanner> adBanners = new ArrayList<>();

    /**
     *
     * @return
     * The adBanners
     */
    public List<AdBanner> getAdBanners() {
        // Returns the stored list, not a copy, so edits made by the caller change this response.
        return adBanners;
    }

    /**
     *
     * @return
     * The cards
     */
    public List<Card> getCards() {
        // Returns the group list itself; each Card inside holds both of its own card lists.
        return cards;
    }

    /**
     *
     * @return
     * The resultFlag
     */
    public Boolean getResultFlag() {
        return resultFlag;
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
     * @param adBanners
     * The AdBanners
     */
    public void setAdBanners(List<AdBanner> adBanners) {
        // Replaces the list reference outright; a list obtained earlier through getAdBanners still
        // points at the old one.
        this.adBanners = adBanners;
    }

    /**
     *
     * @param cards
     * The Cards
     */
    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    /**
     *
     * @param resultFlag
     * The resultFlag
     */
    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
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
     * One advertising banner: an id, an image string, a title, a custom URL, an identifier, a
     * reference id and a share message. Each is a plain String copied from its matching key, with
     * no parsing or checks.
     */
    public class AdBanner {

        /**
         * The field aBID maps the key ABID and is reached through getABID and setABID; the field
         * name and the key differ only in case.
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
         * Kept as a raw String with no URL parsing, so an empty or malformed value reaches callers
         * unchanged.
         */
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
         * @return
         * The adBannerImage
         */
        public String getAdBannerImage() {
            return adBannerImage;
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
         * @return
         * The customURL
         */
        public String getCustomURL() {
            return customURL;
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
         * @return
         * The referenceID
         */
        public String getReferenceID() {
            return referenceID;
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
         * @param aBID
         * The ABID
         */
        public void setABID(String aBID) {
            this.aBID = aBID;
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
         * @param adTitle
         * The AdTitle
         */
        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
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
         * @param identifier
         * The Identifier
         */
        public void setIdentifier(String identifier) {
            this.identifier = identifier;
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
         * @param shareMessage
         * The ShareMessage
         */
        public void setShareMessage(String shareMessage) {
            this.shareMessage = shareMessage;
        }

    }

    /**
     * One card group from the Cards list. The JSON object under CategoryName is parsed into the
     * inner CategoryName class rather than a string. The two card lists use separate element
     * classes because MyCard carries extra fields, such as lock state and timing, that
     * DiscoveredCards lacks.
     */
    public class Card {

        @SerializedName("CategoryName")
        @Expose
        private CategoryName categoryName;
        @SerializedName("MyCard")
        @Expose
        private List<MyCard> myCard = new ArrayList<>();
        /**
         * The field cards maps the key DiscoveredCards, and getCards and setCards reach it, so
         * cards on a Card means discovered cards, not the user's own.
         */
        @SerializedName("DiscoveredCards")
        @Expose
        private List<DiscoveredCards> cards = new ArrayList<>();

        /**
         *
         * @return
         * The Discovered cards
         */
        public List<DiscoveredCards> getCards() {
            // Returns the discovered-cards list itself; getMyCard gives the other list.
            return cards;
        }

        /**
         *
         * @return
         * The categoryName
         */
        public CategoryName getCategoryName() {
            return categoryName;
        }

        /**
         *
         * @return
         * The myCard
         */
        public List<MyCard> getMyCard() {
            return myCard;
        }

        /**
         *
         * @param cards
         * The Discovered cards
         */
        public void setCards(List<DiscoveredCards> cards) {
            // Replaces only the discovered list; the MyCard list is untouched.
            this.cards = cards;
        }

        /**
         *
         * @param categoryName
         * The CategoryName
         */
        public void setCategoryName(CategoryName categoryName) {
            this.categoryName = categoryName;
        }

        /**
         *
         * @param myCard
         * The MyCard
         */
        public void setMyCard(List<MyCard> myCard) {
            this.myCard = myCard;
        }

        /**
         * A card from DiscoveredCards with an id, an image, a name and a Selected value, all kept
         * as the strings sent.
         */
        public class DiscoveredCards {

            @SerializedName("CardID")
            @Expose
            private String cardID;
            @SerializedName("CardImage")
            @Expose
            private String cardImage;
            @SerializedName("CardName")
            @Expose
            private String cardName;
            /**
             * Selected is a String here, not a boolean, so a check must compare text rather than
             * test a flag.
             */
            @SerializedName("Selected")
            @Expose
            private String selected;

            /**
             *
             * @return
             * The cardID
             */
            public String getCardID() {
                return cardID;
            }

            /**
             *
             * @return
             * The cardImage
             */
            public String getCardImage() {
                return cardImage;
            }

            /**
             *
             * @return
             * The cardName
             */
            public String getCardName() {
                return cardName;
            }

            /**
             *
             * @return
             * The selected
             */
            public String getSelected() {
                return selected;
            }

            /**
             *
             * @param cardID
             * The CardID
             */
            public void setCardID(String cardID) {
                this.cardID = cardID;
            }

            /**
             *
             * @param cardImage
             * The CardImage
             */
            public void setCardImage(String cardImage) {
                this.cardImage = cardImage;
            }

            /**
             *
             * @param cardName
             * The CardName
             */
            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            /**
             *
             * @param selected
             * The Selected
             */
            public void setSelected(String selected) {
                this.selected = selected;
            }
        }

        /**
         * A card the user owns, from MyCard. It has the same id, image, name and Selected fields
         * as DiscoveredCards, plus type, lock, play, remaining-time and unlock fields.
         */
        public class MyCard {

            @SerializedName("CardID")
            @Expose
            private String cardID;
            @SerializedName("CardImage")
            @Expose
            private String cardImage;
            @SerializedName("CardName")
            @Expose
            private String cardName;
            @SerializedName("CardType")
            @Expose
            private String cardType;
            /**
             * The only non-String field in MyCard. It is read as a JSON boolean, defaults to
             * false, and is reached through isLocked and setIsLocked.
             */
            @SerializedName("IsLocked")
            @Expose
            private boolean isLocked;
            /**
             * Unlike IsLocked, IsPlayed is kept as a String, so it is compared as text.
             */
            @SerializedName("IsPlayed")
            @Expose
            private String isPlayed;
            /**
             * RemainingTime and UnlockedOn stay raw strings; this class does not parse them into a
             * time or a date.
             */
            @SerializedName("RemainingTime")
            @Expose
            private String remainingTime;
            @SerializedName("Selected")
            @Expose
            private String selected;
            @SerializedName("UnlockedOn")
            @Expose
            private String unlockedOn;


            /**
             * Fills only id, name, image and Selected, leaving cardType, isPlayed, remainingTime
             * and unlockedOn null and isLocked false. The argument order (id, name, image,
             * selected) differs from the field order (id, image, name), so passing name and image
             * swapped still compiles.
             */
            public MyCard(String cardID, String cardName, String cardImage, String selected) {
                this.cardID = cardID;
                this.cardName = cardName;
                this.cardImage = cardImage;
                this.selected = selected;
            }

            /**
             *
             * @return
             * The cardID
             */
            public String getCardID() {
                return cardID;
            }

            /**
             *
             * @return
             * The cardImage
             */
            public String getCardImage() {
                return cardImage;
            }

            /**
             *
             * @return
             * The cardName
             */
            public String getCardName() {
                return cardName;
            }

            /**
             *
             * @return
             * The cardType
             */
            public String getCardType() {
                return cardType;
            }

            /**
             *
             * @return
             * The isLocked
             */
            public boolean isLocked() {
                return isLocked;
            }

            /**
             *
             * @return
             * The isPlayed
             */
            public String getIsPlayed() {
                return isPlayed;
            }

            /**
             *
             * @return
             * The remainingTime
             */
            public String getRemainingTime() {
                return remainingTime;
            }

            /**
             *
             * @return
             * The selected
             */
            public String getSelected() {
                return selected;
            }

            /**
             *
             * @return
             * The unlockedOn
             */
            public String getUnlockedOn() {
                return unlockedOn;
            }

            /**
             *
             * @param cardID
             * The CardID
             */
            public void setCardID(String cardID) {
                this.cardID = cardID;
            }

            /**
             *
             * @param cardImage
             * The CardImage
             */
            public void setCardImage(String cardImage) {
                this.cardImage = cardImage;
            }

            /**
             *
             * @param CardName
             * The CardName
             */
            public void setCardName(String CardName) {
                this.cardName = CardName;
            }

            /**
             *
             * @param cardType
             * The CardType
             */
            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            /**
             *
             * @param isLocked
             * The IsLocked
             */
            public void setIsLocked(boolean isLocked) {
                this.isLocked = isLocked;
            }

            /**
             *
             * @param isPlayed
             * The IsPlayed
             */
            public void setIsPlayed(String isPlayed) {
                this.isPlayed = isPlayed;
            }

            /**
             *
             * @param remainingTime
             * The RemainingTime
             */
            public void setRemainingTime(String remainingTime) {
                this.remainingTime = remainingTime;
            }

            /**
             *
             * @param selected
             * The Selected
             */
            public void setSelected(String selected) {
                this.selected = selected;
            }

            /**
             *
             * @param unlockedOn
             * The UnlockedOn
             */
            public void setUnlockedOn(String unlockedOn) {
                this.unlockedOn = unlockedOn;
            }
        }

        /**
         * The category of a card group, nested as an object under the CategoryName key, with
         * CategoryID and CategoryTitle as strings.
         */
        public class CategoryName {

            @SerializedName("CategoryID")
            @Expose
            private String categoryID;
            @SerializedName("CategoryTitle")
            @Expose
            private String categoryTitle;

            /**
             *
             * @return
             * The categoryID
             */
            public String getCategoryID() {
                return categoryID;
            }

            /**
             *
             * @return
             * The categoryTitle
             */
            public String getCategoryTitle() {
                return categoryTitle;
            }

            /**
             *
             * @param categoryID
             * The CategoryID
             */
            public void setCategoryID(String categoryID) {
                this.categoryID = categoryID;
            }

            /**
             *
             * @param categoryTitle
             * The CategoryTitle
             */
            public void setCategoryTitle(String categoryTitle) {
                this.categoryTitle = categoryTitle;
            }

        }

    }

}

/*
 * Holds a parsed card catalogue grouped by category: the response carries a result flag and
 * messages plus a list of categories, and each category carries its cards and a CategoryName
 * object with ID and title. Gson fills each level from the key in its annotation, so reading a
 * card means walking getCategories(), then getCards() on a category, then the card getters. Every
 * value below the top level is stored as a string, including the Selected marker.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoAllCards {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so it reads false when the resultFlag key is absent.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Starts as an empty list when the class is built through its no-arg constructor, so a reply
     * without a categories key yields an empty list rather than null; setCategories can still
     * store null.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> categories = new ArrayList<Category>();

    /**
     * 
     * @return
     *     The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 
     * @param errorMessage
     *     The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * 
     * @return
     *     The resultFlag
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * 
     * @param resultFlag
     *     The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * 
     * @return
     *     The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * 
     * @param successMessage
     *     The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * 
     * @return
     *     The categories
     */
    public List<Category> getCategories() {
        // Returns the stored list itself, so changes made through it alter this response.
        return categories;
    }

    /**
     * 
     * @param categories
     *     The categories
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * Category is a non-static inner class, as are Card and CategoryName inside it; creating them
     * in code needs an enclosing instance.
     */
    public class Category {

        /**
         * The key is capitalized Cards; the list starts empty when a Category is built with its
         * constructor.
         */
        @SerializedName("Cards")
        @Expose
        private List<Card> cards = new ArrayList<Card>();
        /**
         * CategoryName is an object with its own ID and title, not a string, so the JSON must
         * supply a nested object under this key.
         */
        @SerializedName("CategoryName")
        @Expose
        private CategoryName categoryName;

        /**
         * 
         * @return
         *     The cards
         */
        public List<Card> getCards() {
            return cards;
        }

        /**
         * 
         * @param cards
         *     The Cards
         */
        public void setCards(List<Card> cards) {
            this.cards = cards;
        }

        /**
         * 
         * @return
         *     The categoryName
         */
        public CategoryName getCategoryName() {
            return categoryName;
        }

        /**
         * 
         * @param categoryName
         *     The CategoryName
         */
        public void setCategoryName(CategoryName categoryName) {
            this.categoryName = categoryName;
        }

        public class Card {

            /**
             * Card fields map one-to-one to capitalized JSON keys and are stored exactly as sent.
             */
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
             * Selected is text, not a boolean; whatever value the JSON sends is kept as is, and
             * callers decide how to read it.
             */
            @SerializedName("Selected")
            @Expose
            private String selected;

            /**
             * 
             * @return
             *     The cardID
             */
            public String getCardID() {
                return cardID;
            }

            /**
             * 
             * @param cardID
             *     The CardID
             */
            public void setCardID(String cardID) {
                this.cardID = cardID;
            }

            /**
             * 
             * @return
             *     The cardImage
             */
            public String getCardImage() {
                return cardImage;
            }

            /**
             * 
             * @param cardImage
             *     The CardImage
             */
            public void setCardImage(String cardImage) {
                this.cardImage = cardImage;
            }

            /**
             * 
             * @return
             *     The cardName
             */
            public String getCardName() {
                return cardName;
            }

            /**
             * 
             * @param cardName
             *     The CardName
             */
            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            /**
             * 
             * @return
             *     The selected
             */
            public String getSelected() {
                // Returns the raw Selected string, which is null when the key was absent.
                return selected;
            }

            /**
             * 
             * @param selected
             *     The Selected
             */
            public void setSelected(String selected) {
                this.selected = selected;
            }

        }

        public class CategoryName {

            /**
             * CategoryID is a string; compare it with equals, since two equal IDs can be separate
             * String objects.
             */
            @SerializedName("CategoryID")
            @Expose
            private String categoryID;
            @SerializedName("CategoryTitle")
            @Expose
            private String categoryTitle;

            /**
             * 
             * @return
             *     The categoryID
             */
            public String getCategoryID() {
                return categoryID;
            }

            /**
             * 
             * @param categoryID
             *     The CategoryID
             */
            public void setCategoryID(String categoryID) {
                this.categoryID = categoryID;
            }

            /**
             * 
             * @return
             *     The categoryTitle
             */
            public String getCategoryTitle() {
                // Null when the nested object had no CategoryTitle key.
                return categoryTitle;
            }

            /**
             * 
             * @param categoryTitle
             *     The CategoryTitle
             */
            public void setCategoryTitle(String categoryTitle) {
                this.categoryTitle = categoryTitle;
            }

        }
    }
}

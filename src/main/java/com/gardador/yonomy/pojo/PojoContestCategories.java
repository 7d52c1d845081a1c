/*
 * Holds a contest-categories response parsed by Gson: a result flag, a success message, and a Data
 * object with a list of categories. Each category has a title, an ID and its own list of
 * ContestCard values. Each Category also carries an unannotated isSelected flag that is not part
 * of the JSON mapping and changes only through setSelected. Nested lists default to null, not
 * empty.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoContestCategories {

    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * Stays null if the response has no "data" object.
     */
    @SerializedName("data")
    @Expose
    private Data data;


    /**
     * @return The resultFlag
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
        this.data = data;
    }

    //==========================================================DATA CLASS============================================================================================
    public class Data {

        /**
         * Explicitly null, so a response without "categories" makes getCategories() return null
         * and needs a check before iterating.
         */
        @SerializedName("categories")
        @Expose
        private List<Category> categories = null;

        /**
         * @return The categories
         */
        public List<Category> getCategories() {
            return categories;
        }

        /**
         * @param categories The categories
         */
        public void setCategories(List<Category> categories) {
            this.categories = categories;
        }

        //==================================================CATEGORY CLASS=================================================================================================
        public class Category {

            /**
             * Each category owns its own card list. It is null when the category object has no
             * "cards" key.
             */
            @SerializedName("cards")
            @Expose
            private List<ContestCard> cards = null;
            @SerializedName("CategoryTitle")
            @Expose
            private String categoryTitle;
            @SerializedName("CategoryID")
            @Expose
            private String categoryID;

            /**
             * Has no Gson annotations and starts false. Under excludeFieldsWithoutExposeAnnotation
             * it is neither read from nor written to JSON, so it holds only what setSelected
             * stores.
             */
            private boolean isSelected = false;

            /**
             * @return The cards
             */
            public List<ContestCard> getCards() {
                return cards;
            }

            /**
             * @param cards The cards
             */
            public void setCards(List<ContestCard> cards) {
                this.cards = cards;
            }

            /**
             * @return The categoryTitle
             */
            public String getCategoryTitle() {
                return categoryTitle;
            }

            /**
             * @param categoryTitle The CategoryTitle
             */
            public void setCategoryTitle(String categoryTitle) {
                this.categoryTitle = categoryTitle;
            }

            /**
             * @return The categoryID
             */
            public String getCategoryID() {
                return categoryID;
            }

            /**
             * @param categoryID The CategoryID
             */
            public void setCategoryID(String categoryID) {
                this.categoryID = categoryID;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * The parameter name differs from the field name, so the assignment needs no "this.".
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}

/*
 * Holds a parsed list of categories: the response carries a result flag with error and success
 * text, and a flat list of categories, each with a description, ID, image and title. Gson fills
 * each field from the key named in its annotation, and callers read the list through getCategory()
 * after checking the flag.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoAllCategory {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boxed Boolean, null when the key is absent; unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * The key is the singular category; the list starts empty when built with the no-arg
     * constructor, so a reply lacking this key gives an empty list, not null.
     */
    @SerializedName("category")
    @Expose
    private List<Category> category = new ArrayList<Category>();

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
    public Boolean getResultFlag() {
        return resultFlag;
    }

    /**
     * 
     * @param resultFlag
     *     The resultFlag
     */
    public void setResultFlag(Boolean resultFlag) {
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
     *     The category
     */
    public List<Category> getCategory() {
        // Returns the stored list itself, not a copy, so callers that edit it change this
        // response.
        return category;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(List<Category> category) {
        this.category = category;
    }

    /**
     * Category is a non-static inner class; building one in code needs an enclosing response, as
     * in response.new Category().
     */
    public class Category {

        @SerializedName("CategoryDescription")
        @Expose
        private String categoryDescription;
        @SerializedName("CategoryID")
        @Expose
        private String categoryID;
        /**
         * CategoryImage is kept as the raw string from JSON; nothing here checks or resolves it.
         */
        @SerializedName("CategoryImage")
        @Expose
        private String categoryImage;
        @SerializedName("CategoryTitle")
        @Expose
        private String categoryTitle;

        /**
         * 
         * @return
         *     The categoryDescription
         */
        public String getCategoryDescription() {
            return categoryDescription;
        }

        /**
         * 
         * @param categoryDescription
         *     The CategoryDescription
         */
        public void setCategoryDescription(String categoryDescription) {
            this.categoryDescription = categoryDescription;
        }

        /**
         * 
         * @return
         *     The categoryID
         */
        public String getCategoryID() {
            // Returns the ID as a string, null when the CategoryID key was absent.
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
         *     The categoryImage
         */
        public String getCategoryImage() {
            return categoryImage;
        }

        /**
         * 
         * @param categoryImage
         *     The CategoryImage
         */
        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        /**
         * 
         * @return
         *     The categoryTitle
         */
        public String getCategoryTitle() {
            return categoryTitle;
        }

        /**
         * 
         * @param categoryTitle
         *     The CategoryTitle
         */
        public void setCategoryTitle(String categoryTitle) {
            // Stores the title as given, null included.
            this.categoryTitle = categoryTitle;
        }

    }
}

/*
 * Holds the Gson-mapped response for a list of category entries. The top level carries a boxed
 * success flag, a message and a list of Data items. Each Data item carries its category fields
 * plus a nested list of landing-page items typed from PojoNewEarningBasedOnChannel. Gson fills
 * fields by the keys in @SerializedName, so Java field names can change but the annotation strings
 * must match the payload exactly. Nothing here validates or converts values, and every field is a
 * reference type, so any key missing from the JSON leaves its field null.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoYupeeCardsChannelAreaData {
    /**
     * Data is a non-static inner class, so code that builds one by hand needs an enclosing
     * instance, as in outer.new Data(). The data list below is the only place the outer class
     * refers to it.
     */
    public class Data {

        @SerializedName("CategoryID")
        @Expose
        private String categoryID;
        @SerializedName("CategoryImage")
        @Expose
        private String categoryImage;
        @SerializedName("CategoryTitle")
        @Expose
        private String categoryTitle;
        /**
         * Kept as a String rather than a boolean, so callers compare against the text the server
         * sends. The key CommingSoon must keep this spelling for Gson to match it.
         */
        @SerializedName("CommingSoon")
        @Expose
        private String commingSoon;
        /**
         * Also a String flag. Its value is passed through unparsed, so any check on it happens in
         * the caller.
         */
        @SerializedName("HasChild")
        @Expose
        private String hasChild;
        @SerializedName("CSMessage")
        @Expose
        private String cSMessage;
        @SerializedName("Type")
        @Expose
        private String type;
        /**
         * Reuses the landing-page item type from PojoNewEarningBasedOnChannel, so a change to that
         * class changes how this nested list is parsed. It is null when the key is absent, so
         * callers check it before iterating.
         */
        @SerializedName("CategoryCard")
        @Expose
        private List<PojoNewEarningBasedOnChannel.LandingPageDatum> categoryCard = null;

        public String getCSMessage() {
            return cSMessage;
        }

        public void setCSMessage(String cSMessage) {
            this.cSMessage = cSMessage;
        }

        public List<PojoNewEarningBasedOnChannel.LandingPageDatum> getCategoryCard() {
            return categoryCard;
        }

        public void setCategoryCard(List<PojoNewEarningBasedOnChannel.LandingPageDatum> categoryCard) {
            this.categoryCard = categoryCard;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }

        public String getCommingSoon() {
            return commingSoon;
        }

        public void setCommingSoon(String commingSoon) {
            this.commingSoon = commingSoon;
        }

        public String getHasChild() {
            return hasChild;
        }

        public void setHasChild(String hasChild) {
            this.hasChild = hasChild;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * Null, not empty, when the key is missing. An empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    /**
     * Boxed Boolean, so it is null when resultFlag is missing from the JSON. Unboxing it then, as
     * in if (isResultFlag()), throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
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

}

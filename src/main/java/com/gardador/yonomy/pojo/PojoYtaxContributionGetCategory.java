/*
 * Models a category-list response: error and success messages, a Boolean result flag and a list of
 * YtaxCategory entries with name, image and id. Gson fills it from the keys named in
 * @SerializedName. Its YtaxCategory reads the same three keys as the one in
 * PojoYtaxAreaOfContribution but carries no amount or percentage. The two are separate types, so
 * neither can be passed where the other is expected.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoYtaxContributionGetCategory {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Boxed Boolean, so it is null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Null until the YtaxCategory key or setYtaxCategory supplies a list.
     */
    @SerializedName("YtaxCategory")
    @Expose
    private List<YtaxCategory> ytaxCategory = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public List<YtaxCategory> getYtaxCategory() {
        return ytaxCategory;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setYtaxCategory(List<YtaxCategory> ytaxCategory) {
        this.ytaxCategory = ytaxCategory;
    }

    public class YtaxCategory {

        @SerializedName("YtaxCategoryName")
        @Expose
        private String ytaxCategoryName;
        @SerializedName("YtaxCategoryImage")
        @Expose
        private String ytaxCategoryImage;
        /**
         * The category id is a string, so it is compared as text, not as a number.
         */
        @SerializedName("YtaxCategoryID")
        @Expose
        private String ytaxCategoryID;

        public String getYtaxCategoryID() {
            return ytaxCategoryID;
        }

        public String getYtaxCategoryImage() {
            return ytaxCategoryImage;
        }

        public String getYtaxCategoryName() {
            return ytaxCategoryName;
        }

        public void setYtaxCategoryID(String ytaxCategoryID) {
            this.ytaxCategoryID = ytaxCategoryID;
        }

        public void setYtaxCategoryImage(String ytaxCategoryImage) {
            this.ytaxCategoryImage = ytaxCategoryImage;
        }

        public void setYtaxCategoryName(String ytaxCategoryName) {
            this.ytaxCategoryName = ytaxCategoryName;
        }

    }
}

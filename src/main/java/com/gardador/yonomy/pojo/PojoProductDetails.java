/*
 * Gson binding for a product detail reply: an envelope with resultFlag and messages, plus a "data"
 * object. That object carries a list of image strings, technical-details text, terms text and a
 * physical-product flag kept as a string. Accessors pass references in and out without checks.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoProductDetails {

    /**
     * Null when "data" is missing or JSON null, so guard it before reading product details.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so a missing "resultFlag" reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public Data getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public static class Data {
        /**
         * Null when the key is missing and empty for an empty array. The getter returns the stored
         * list itself, so changes a caller makes to it also change this object.
         */
        @SerializedName("DEAL_PRODUCT_IMAGES")
        @Expose
        private List<String> DEAL_PRODUCT_IMAGES;
        @SerializedName("DEAL_TECHNICAL_DETAILS")
        @Expose
        private String DEAL_TECHNICAL_DETAILS;
        @SerializedName("DEAL_TERMS_CONDITION")
        @Expose
        private String DEAL_TERMS_CONDITION;
        /**
         * IS_PHYSICAL_PRODUCT is text, so a check on it must compare strings and allow null.
         */
        @SerializedName("IS_PHYSICAL_PRODUCT")
        @Expose
        private String isPhysicalProduct;

        public List<String> getDEAL_PRODUCT_IMAGES() {
            return DEAL_PRODUCT_IMAGES;
        }

        public String getDEAL_TECHNICAL_DETAILS() {
            return DEAL_TECHNICAL_DETAILS;
        }

        public String getDEAL_TERMS_CONDITION() {
            return DEAL_TERMS_CONDITION;
        }

        public String getIsPhysicalProduct() {
            return isPhysicalProduct;
        }

        public void setDEAL_PRODUCT_IMAGES(List<String> dealProductImages) {
            DEAL_PRODUCT_IMAGES = dealProductImages;
        }

        public void setDEAL_TECHNICAL_DETAILS(String dealTechnicalDetails) {
            DEAL_TECHNICAL_DETAILS = dealTechnicalDetails;
        }

        public void setDEAL_TERMS_CONDITION(String dealTermsCondition) {
            DEAL_TERMS_CONDITION = dealTermsCondition;
        }

        public void setIsPhysicalProduct(String isPhysicalProduct) {
            this.isPhysicalProduct = isPhysicalProduct;
        }
    }
}

/*
 * Models a JSON reply listing offer categories, filled by Gson from the @SerializedName keys.
 * Besides the result flag and the messages, it holds a list of OffersCategory entries. Each entry
 * has an id, a name and a default-active marker, all kept as strings.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoOffersCategories {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Null until set or filled from "OffersCategories"; a reply without that key leaves it null,
     * so check before iterating.
     */
    @SerializedName("OffersCategories")
    @Expose
    private List<OffersCategory> offersCategories = null;
    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<OffersCategory> getOffersCategories() {
        return offersCategories;
    }

    public void setOffersCategories(List<OffersCategory> offersCategories) {
        this.offersCategories = offersCategories;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public class OffersCategory {

        @SerializedName("id")
        @Expose
        private String id;
        /**
         * A string rather than a boolean, so choosing which category starts active means comparing
         * this text; its value is not checked here.
         */
        @SerializedName("isDefaultActive")
        @Expose
        private String isDefaultActive;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsDefaultActive() {
            return isDefaultActive;
        }

        public void setIsDefaultActive(String isDefaultActive) {
            this.isDefaultActive = isDefaultActive;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}

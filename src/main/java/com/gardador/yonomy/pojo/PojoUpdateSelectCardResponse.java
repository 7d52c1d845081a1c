/*
 * Decodes a reply to a card selection update into a categories flag, a result flag, and success
 * and error texts, each bound by Gson to the JSON key in its @SerializedName.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoUpdateSelectCardResponse {
    /**
     * Boolean wrappers rather than primitives, so a missing key leaves null, and unboxing
     * getCategories or getResultFlag in a condition then throws NullPointerException.
     */
    @SerializedName("categories")
    @Expose
    private Boolean categories;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public Boolean getCategories() {
        return categories;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setCategories(Boolean categories) {
        this.categories = categories;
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
}

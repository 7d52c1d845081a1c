/*
 * Holds a rating reply that Gson fills from JSON: a rating ID, a result flag, a Boolean
 * successMessage and error text. It is not Parcelable, and callers read the fields through plain
 * getters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PojoUserRating {

    /**
     * Null when the response has no RatingID key.
     */
    @SerializedName("RatingID")
    @Expose
    private String ratingID;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    /**
     * Mapped to a Boolean here, while PojoUserEarning keeps its successMessage as text.
     */
    @SerializedName("successMessage")
    @Expose
    private Boolean successMessage;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRatingID() {
        return ratingID;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public Boolean getSuccessMessage() {
        return successMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setRatingID(String ratingID) {
        this.ratingID = ratingID;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(Boolean successMessage) {
        this.successMessage = successMessage;
    }
}

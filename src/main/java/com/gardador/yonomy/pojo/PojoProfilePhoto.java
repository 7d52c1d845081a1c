/*
 * Holds the JSON reply to a profile photo request. Gson fills each field from the key named in its
 * @SerializedName, and the accessors only read and write those fields.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoProfilePhoto {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The JSON key is "ImageURL", while the field is camel case. Gson matches only the annotation
     * string, so that string must follow the server's key exactly.
     */
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    /**
     * This is a Boolean wrapper, so it stays null when the key is absent. Unboxing it in a plain
     * if would then throw a NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     *
     * @return
     * The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     *
     * @param errorMessage
     * The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     *
     * @return
     * The imageURL
     */
    public String getImageURL() {
        return imageURL;
    }

    /**
     *
     * @param imageURL
     * The ImageURL
     */
    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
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
     * @param resultFlag
     * The resultFlag
     */
    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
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
     * @param successMessage
     * The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

}

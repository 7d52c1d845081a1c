/*
 * Maps a reply that returns a challenge ID alongside resultFlag and success and error text. Gson
 * fills each field by its @SerializedName key and leaves missing values null or false.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoGenerateChallenge {
    /**
     * The JSON key is challengeID with a capital D, while the field and its accessors use
     * challengeId; the annotation keeps the two linked, so renaming either side alone breaks the
     * mapping.
     */
    @SerializedName("challengeID")
    @Expose
    private String challengeId;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive, so an absent key reads as false; the getter is isResultFlag.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getChallengeId() {
        return challengeId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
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
}

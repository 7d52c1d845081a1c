/*
 * Carries the reply to ignoring a connection request: error and success text, a result flag and a
 * rejection flag, each filled by Gson from its named key.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoIgnoreConnectRequest {
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The JSON key contains a space, Request Rejected, and must be matched exactly. As a Boolean
     * object it is null when the key is absent, and unboxing it into a boolean would then throw.
     */
    @SerializedName("Request Rejected")
    @Expose
    private Boolean requestRejected;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getRequestRejected() {
        return requestRejected;
    }

    public void setRequestRejected(Boolean requestRejected) {
        this.requestRejected = requestRejected;
    }

    public Boolean getResultFlag() {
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

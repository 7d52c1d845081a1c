/*
 * Holds the reply to sending an invitation: error and success text, a result flag and a referral
 * campaign code, each filled by Gson from its named key.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoInvitationSend {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("ReferralCampaignCode")
    @Expose
    private String referralCampaignCode;
    /**
     * A Boolean object rather than a primitive, so it is null when the key is missing. Unboxing it
     * into a boolean would then throw a NullPointerException.
     */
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

    public String getReferralCampaignCode() {
        return referralCampaignCode;
    }

    public void setReferralCampaignCode(String referralCampaignCode) {
        this.referralCampaignCode = referralCampaignCode;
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

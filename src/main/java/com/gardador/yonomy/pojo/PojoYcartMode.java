/*
 * Maps a response carrying three mode strings, YCartMode, YOfferMode and YRewardMode, together
 * with the errorMessage, resultFlag and successMessage status fields. Gson fills each field from
 * the key in its @SerializedName. The class only stores and returns the values and never checks
 * them.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 *  Pojo to handle the 3 Modes.
 */
public class PojoYcartMode {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so a missing resultFlag key yields false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * The accessor spellings differ: getYCartMode/setYCartMode for this field, but getyOfferMode
     * and getyRewardMode for the other two, so callers must use each exactly as spelled.
     */
    @SerializedName("YCartMode")
    @Expose
    private String yCartMode;
    @SerializedName("YOfferMode")
    @Expose
    private String yOfferMode;
    @SerializedName("YRewardMode")
    @Expose
    private String yRewardMode;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getYCartMode() {
        return yCartMode;
    }

    public String getyOfferMode() {
        return yOfferMode;
    }

    public String getyRewardMode() {
        return yRewardMode;
    }

    public boolean isResultFlag() {
        return resultFlag;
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

    public void setYCartMode(String yCartMode) {
        this.yCartMode = yCartMode;
    }

    public void setyOfferMode(String yOfferMode) {
        this.yOfferMode = yOfferMode;
    }

    public void setyRewardMode(String yRewardMode) {
        this.yRewardMode = yRewardMode;
    }
}

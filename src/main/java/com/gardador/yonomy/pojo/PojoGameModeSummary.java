/*
 * Maps a JSON envelope whose QuizResponse key carries a PojoCommonLearningSummary, next to
 * resultFlag and success and error text; Gson fills the fields by their @SerializedName keys.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoGameModeSummary {
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The JSON key is capitalised QuizResponse while the field is quizResponse; the annotation
     * joins the two, and the field stays null when the key is absent.
     */
    @SerializedName("QuizResponse")
    @Expose
    private PojoCommonLearningSummary quizResponse;
    /**
     * Primitive, so a missing key reads as false; its getter is named isResultFlag rather than
     * get-style.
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

    public PojoCommonLearningSummary getQuizResponse() {
        return quizResponse;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setQuizResponse(PojoCommonLearningSummary quizResponse) {
        this.quizResponse = quizResponse;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}

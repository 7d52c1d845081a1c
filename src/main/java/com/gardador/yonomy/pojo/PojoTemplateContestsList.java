/*
 * Holds one page of a list reply that Gson parses. The data list reuses
 * PojoContestsList.Datum.CONTEST as its element type, alongside a category title, paging fields, a
 * result flag and messages. Fields bind to JSON keys through @SerializedName and carry no logic.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoTemplateContestsList {

    /**
     * Null until parsed, and it stays null when data is missing, so check it before iterating; the
     * element type is defined in PojoContestsList.
     */
    @SerializedName("data")
    @Expose
    private List<PojoContestsList.Datum.CONTEST> data = null;


    /**
     * Key CategoryTitle fills categorydTitle, and the accessors keep that Java spelling.
     */
    @SerializedName("CategoryTitle")
    @Expose
    private String categorydTitle;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("pageInterval")
    @Expose
    private String pageInterval;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Paging values arrive as Strings, so a JSON 25 becomes "25" and must be parsed before any
     * arithmetic.
     */
    @SerializedName("totalCount")
    @Expose
    private String totalCount;

    public String getCategorydTitle() {
        return categorydTitle;
    }

    public void setCategorydTitle(String categorydTitle) {
        this.categorydTitle = categorydTitle;
    }

    public List<PojoContestsList.Datum.CONTEST> getData() {
        return data;
    }

    public void setData(List<PojoContestsList.Datum.CONTEST> data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPageInterval() {
        return pageInterval;
    }

    public void setPageInterval(String pageInterval) {
        this.pageInterval = pageInterval;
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

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

}

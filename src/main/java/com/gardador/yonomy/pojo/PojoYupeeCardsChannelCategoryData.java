/*
 * Holds the Gson-mapped response whose data is a list of LandingPageDatum items.
 * PojoYupeeCardsChannelAreaData.Data nests the same element type under CategoryCard, so items from
 * either response are the same Java type.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoYupeeCardsChannelCategoryData {


    @SerializedName("data")
    @Expose
    private List<PojoNewEarningBasedOnChannel.LandingPageDatum> data = null;
    /**
     * Null when absent, like the other Boolean flags in these card responses.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<PojoNewEarningBasedOnChannel.LandingPageDatum> getData() {
        return data;
    }

    public void setData(List<PojoNewEarningBasedOnChannel.LandingPageDatum> data) {
        this.data = data;
    }

    public Boolean isResultFlag() {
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

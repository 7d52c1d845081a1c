/*
 * Holds the Gson-mapped response whose data is a flat list of CategoryCard items, the type nested
 * under PojoNewEarningBasedOnChannel.LandingPageDatum. It pairs that list with the same resultFlag
 * and successMessage fields as the other card responses and has no logic beyond getters and
 * setters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoYupeeCardsChannelCardData {



    @SerializedName("data")
    @Expose
    private List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard> data = null;
    /**
     * Boxed, so it is null rather than false when the key is absent. Check it for null before
     * unboxing.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard> getData() {
        return data;
    }

    public void setData(List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard> data) {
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

/*
 * Maps a three-key JSON reply onto Gson-bound fields: the two booleans read as false when their
 * keys are missing, and successMessage as null.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoRewardsToUserWishList {

    /**
     * Matched only on the key IsLiked, with a capital I, as Gson compares keys case-sensitively.
     */
    @SerializedName("IsLiked")
    @Expose
    private boolean isLiked;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;


    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isIsLiked() {
        return isLiked;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}

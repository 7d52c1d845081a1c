/*
 * Holds a reply that Gson parses into a text body, a result flag and a success message, with
 * nothing beyond accessors.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoTermsAndCondition {

    /**
     * The key is the capitalised Content, unlike the camelCase status keys.
     */
    @SerializedName("Content")
    @Expose
    private String content;
    /**
     * Primitive, so a reply without resultFlag reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getContent() {
        return content;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


}

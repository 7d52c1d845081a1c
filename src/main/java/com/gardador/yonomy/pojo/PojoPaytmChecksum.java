/*
 * Models a JSON reply carrying a checksum string, a result flag and a success message, filled by
 * Gson from the @SerializedName keys.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoPaytmChecksum {

    /**
     * Stored as received; nothing here computes or verifies it.
     */
    @SerializedName("Checksum")
    @Expose
    private String checksum;
    /**
     * Primitive boolean: an absent "resultFlag" reads as false, the same as an explicit false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getChecksum() {
        return checksum;
    }


    public void setChecksum(String checksum) {
        this.checksum = checksum;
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


}

/*
 * Holds the parsed reply after saving a shipping address for vouchers: the new ShippingID, a
 * result flag and error or success text.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoAddAddressForVouchers {

    /**
     * Primitive int, so a missing ShippingID key leaves 0, which reads the same as an explicit 0.
     */
    @SerializedName("ShippingID")
    @Expose
    private int shippingID;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean defaults to false when the key is absent, so a missing flag reads as
     * failure.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public int getShippingID() {
        return shippingID;
    }

    public void setShippingID(int shippingID) {
        this.shippingID = shippingID;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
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

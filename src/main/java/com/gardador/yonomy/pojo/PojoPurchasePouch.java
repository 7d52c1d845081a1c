/*
 * Carries the JSON reply to a pouch purchase, which Gson reads through the key in each field's
 * @SerializedName. It holds bronze and silver amounts, a result flag and two messages, with no
 * logic beyond plain accessors.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoPurchasePouch {

    /**
     * Amounts arrive as Strings, so callers must parse them. For example, Integer.parseInt on "25"
     * gives 25, while a non-numeric or null value throws at that call rather than during parsing.
     */
    @SerializedName("BronzeYupees")
    @Expose
    private String bronzeYupees;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Unlike the Boolean resultFlag in the other two reply classes here, this field is a
     * primitive. A missing key therefore reads as false and cannot be told apart from an explicit
     * false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("SilverYupees")
    @Expose
    private String silverYupees;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * @return The bronzeYupees
     */
    public String getBronzeYupees() {
        return bronzeYupees;
    }

    /**
     * @param bronzeYupees The BronzeYupees
     */
    public void setBronzeYupees(String bronzeYupees) {
        this.bronzeYupees = bronzeYupees;
    }

    /**
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The resultFlag
     */
    public boolean isResultFlag() {
        return resultFlag;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    /**
     * @return The silverYupees
     */
    public String getSilverYupees() {
        return silverYupees;
    }

    /**
     * @param silverYupees The SilverYupees
     */
    public void setSilverYupees(String silverYupees) {
        this.silverYupees = silverYupees;
    }

    /**
     * @return The successMessage
     */
    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * @param successMessage The successMessage
     */
    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

}

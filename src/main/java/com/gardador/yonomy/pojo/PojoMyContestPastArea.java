/*
 * Wraps a Gson-parsed list of areas with the reply's result flag and message, in the same shape as
 * PojoMyContestLiveArea. Each Data also keeps a local selected flag that the JSON does not set.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoMyContestPastArea {
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns null, not false, when "resultFlag" is missing, because the field is a boxed Boolean.
     */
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

    /**
     * An inner class, so creating a Data with new needs an enclosing PojoMyContestPastArea
     * instance.
     */
    public class Data {

        @SerializedName("AREA_ID")
        @Expose
        private String aREAID;
        @SerializedName("AREA_NAME")
        @Expose
        private String aREANAME;

        private boolean isSelected = false;
        public String getAREAID() {
            return aREAID;
        }

        public String getAREANAME() {
            return aREANAME;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAREAID(String aREAID) {
            this.aREAID = aREAID;
        }

        public void setAREANAME(String aREANAME) {
            this.aREANAME = aREANAME;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}

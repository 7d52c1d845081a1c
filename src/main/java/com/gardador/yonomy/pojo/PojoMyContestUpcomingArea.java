/*
 * Maps a JSON response listing areas onto Java objects with Gson: a data list of area entries, a
 * boxed result flag and a message, each left null when its key is absent.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoMyContestUpcomingArea {

    @SerializedName("data")
    @Expose
    private List<Data> data;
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
     * Boxed, so a missing resultFlag returns null, and unboxing it in a condition throws
     * NullPointerException.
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

        public void setAREAID(String aREAID) {
            this.aREAID = aREAID;
        }

        public String getAREANAME() {
            return aREANAME;
        }

        public void setAREANAME(String aREANAME) {
            this.aREANAME = aREANAME;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}

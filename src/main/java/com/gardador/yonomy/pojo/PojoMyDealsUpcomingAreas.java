/*
 * Holds the parsed JSON response that lists areas, along with a header message, the result flag
 * and the message strings; Gson maps each key through @SerializedName and builds one Data for each
 * array element. Each Data also carries an isSelected flag with no annotations, so a Gson built
 * with excludeFieldsWithoutExposeAnnotation skips it and it stays false after parsing, serving as
 * per-item state held in memory.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoMyDealsUpcomingAreas {

    /**
     * Has no initializer, unlike the list in PojoMyDealPastList, so getData() returns null when
     * the payload lacks "data".
     */
    @SerializedName("data")
    @Expose
    private List<PojoMyDealsUpcomingAreas.Data> data;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("headerMessage")
    @Expose
    private String headerMessage;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * @return The data
     */
    public List<PojoMyDealsUpcomingAreas.Data> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(List<PojoMyDealsUpcomingAreas.Data> data) {
        this.data = data;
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
     * @return The headerMessage
     */
    public String getHeaderMessage() {
        return headerMessage;
    }

    /**
     * @param headerMessage The headerMessage
     */
    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    /**
     * @return The resultFlag
     */
    public boolean getResultFlag() {
        return resultFlag;
    }

    /**
     * @param resultFlag The resultFlag
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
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


    /**
     * Static nested, so new PojoMyDealsUpcomingAreas.Data() works without an enclosing instance.
     */
    public static class Data {

        @SerializedName("AREA_ID")
        @Expose
        private int AREA_ID;
        @SerializedName("AREA_NAME")
        @Expose
        private String AREA_NAME;

        private boolean isSelected = false;

        /**
         * @return The AREA_ID
         */
        public String getAREA_ID() {
            // Converts the stored int to text on each call, so the getter yields a String while
            // the setter takes an int; a missing AREA_ID gives "0", never null.
            return String.valueOf(AREA_ID);
        }

        /**
         * @param AREA_ID The AREA_ID
         */
        public void setAREA_ID(int AREA_ID) {
            this.AREA_ID = AREA_ID;
        }

        /**
         * @return The AREA_NAME
         */
        public String getAREA_NAME() {
            return AREA_NAME;
        }

        /**
         * @param AREA_NAME The AREA_NAME
         */
        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }


        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Changes only this in-memory flag; nothing in this class resets it when the list is
         * replaced.
         */
        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

}

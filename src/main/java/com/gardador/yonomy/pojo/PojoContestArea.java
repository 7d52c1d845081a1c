/*
 * Holds a contest-area response parsed by Gson: a result flag, a success message, and a Data
 * object with a channel name, channel ID and a list of Area entries. The nesting follows the JSON,
 * top-level object, then "data", then "areas", then each area's ID and name. Accessors only read
 * and replace fields. Unlike the list fields in the quiz and connection classes, data and areas
 * have no empty default and stay null when their keys are missing.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoContestArea {

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    /**
     * Stays null if the response has no "data" object, so getData() needs a null check before
     * getAreas() or getChannelName().
     */
    @SerializedName("data")
    @Expose
    private Data data;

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
     * @return The data
     */
    public Data getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
        this.data = data;
    }

//==========================================================DATA CLASS============================================================================================
    public class Data {

        @SerializedName("ChannelName")
        @Expose
        private String channelName;
        @SerializedName("ChannelID")
        @Expose
        private String channelID;
        /**
         * Explicitly null rather than an empty list, so a response without "areas" leaves
         * getAreas() returning null.
         */
        @SerializedName("areas")
        @Expose
        private List<Area> areas = null;

        /**
         * @return The channelName
         */
        public String getChannelName() {
            return channelName;
        }

        /**
         * @param channelName The ChannelName
         */
        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        /**
         * @return The channelID
         */
        public String getChannelID() {
            return channelID;
        }

        /**
         * @param channelID The ChannelID
         */
        public void setChannelID(String channelID) {
            this.channelID = channelID;
        }

        /**
         * @return The areas
         */
        public List<Area> getAreas() {
            return areas;
        }

        /**
         * @param areas The areas
         */
        public void setAreas(List<Area> areas) {
            // Stores the reference given, null included.
            this.areas = areas;
        }

//======================================================AREA CLASS================================================================================================
        public class Area {

            /**
             * One area, its ID and name, both kept as strings. It is nested two levels deep, so
             * code outside names it as PojoContestArea.Data.Area.
             */
            @SerializedName("AreaID")
            @Expose
            private String areaID;
            @SerializedName("AreaName")
            @Expose
            private String areaName;

            /**
             * @return The areaID
             */
            public String getAreaID() {
                return areaID;
            }

            /**
             * @param areaID The AreaID
             */
            public void setAreaID(String areaID) {
                this.areaID = areaID;
            }

            /**
             * @return The areaName
             */
            public String getAreaName() {
                return areaName;
            }

            /**
             * @param areaName The AreaName
             */
            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}

/*
 * Holds a parsed area list in three nested levels: the response with its flag and success text, a
 * data object, and the list of areas, each with a name and ID. Callers walk getData().getAreas()
 * and then read each Area's fields.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoAllAreaCategories {

    /**
     * Null when the response has no data key, so check it before calling getAreas.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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

    /**
     * Data and Area are non-static inner classes; building them in code needs an enclosing
     * instance, as in response.new Data().
     */
    public class Data {

        @SerializedName("areas")
        @Expose
        private List<Area> areas = null;

        public List<Area> getAreas() {
            return areas;
        }

        public void setAreas(List<Area> areas) {
            this.areas = areas;
        }

        public class Area {

            @SerializedName("AreaName")
            @Expose
            private String areaName;
            /**
             * AreaID is held as a string, so compare IDs with equals, not ==.
             */
            @SerializedName("AreaID")
            @Expose
            private String areaID;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAreaID() {
                return areaID;
            }

            public void setAreaID(String areaID) {
                this.areaID = areaID;
            }

        }
    }


}

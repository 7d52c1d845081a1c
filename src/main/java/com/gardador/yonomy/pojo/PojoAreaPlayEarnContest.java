/*
 * Holds a Gson-parsed reply listing areas, each with its default-active marker and the contest
 * entries under it, alongside the result flag and success or error message.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoAreaPlayEarnContest {

/**
 * The key is "resultFlag" while the field and accessors use resultflag; as a primitive, it is
 * false when the key is missing.
 */
@SerializedName("resultFlag")
@Expose
private boolean resultflag;

@SerializedName("successMessage")
@Expose
private String successmessage;

@SerializedName("errorMessage")
@Expose
private String errorMessage;

/**
 * A list with one Data entry per area; null when "data" is absent.
 */
@SerializedName("data")
@Expose
private List<Data> data;

public List<Data> getData() {
return data;
}

public String getErrorMessage() {
return errorMessage;
}

public boolean getResultflag() {
return resultflag;
}

public String getSuccessmessage() {
return successmessage;
}

public void setData(List<Data> data){
this.data = data;
}

public void setErrorMessage(String errorMessage){
this.errorMessage = errorMessage;
}

public void setResultflag(boolean resultflag){
this.resultflag = resultflag;
}

public void setSuccessmessage(String successmessage){
this.successmessage = successmessage;
}

    public static class Data{


        @SerializedName("AREA_ID")
        @Expose
        private String areaId;

        @SerializedName("AREA_NAME")
        @Expose
        private String areaName;

        /**
         * Primitive int, so a reply without "IS_DEFAULT_ACTIVE" reads as 0; the number is stored
         * as given and not limited to 0 or 1.
         */
        @SerializedName("IS_DEFAULT_ACTIVE")
        @Expose
        private int isDefaultActive;

        /**
         * Contest entries arrive as plain strings, not objects, and the list is null when
         * "CONTESTS" is absent.
         */
        @SerializedName("CONTESTS")
        @Expose
        private List<String> contests = null;
        public String getAreaId(){
            return areaId;
        }

        public String getAreaName(){
            return areaName;
        }

        public List<String> getContests(){
            return contests;
        }

        public int getIsDefaultActive(){
            return isDefaultActive;
        }

        public void setAreaId(String areaId){
            this.areaId = areaId;
        }

        public void setAreaName(String areaName){
            this.areaName = areaName;
        }

        public void setContests(List<String> contests){
            this.contests = contests;
        }

        public void setIsDefaultActive(int isDefaultActive){
            this.isDefaultActive = isDefaultActive;
        }
    }



}

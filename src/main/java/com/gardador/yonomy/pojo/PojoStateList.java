package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response body of /Registration/getallstates: the states offered as suggestions in the state
 * fields.
 */
public class PojoStateList {

    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public boolean isResultFlag() {
        return resultFlag;
    }

    public List<Datum> getData() {
        return data;
    }

    public class Datum {

        @SerializedName("StateId")
        @Expose
        private String stateId;
        @SerializedName("StateName")
        @Expose
        private String stateName;

        public String getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }
    }
}

/*
 * Holds one page of users who joined a contest, parsed by Gson from JSON whose "data" key holds an
 * array of user objects, with pageInterval and totalCount sent alongside. Each accessor reads or
 * writes a single field.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoContestJoinUsers {

    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * pageInterval and totalCount are strings, so a caller needing numbers must parse them, e.g.
     * Integer.parseInt("20") gives 20; a missing key leaves them null.
     */
    @SerializedName("pageInterval")
    @Expose
    private String pageInterval;
    @SerializedName("totalCount")
    @Expose
    private String totalCount;
    /**
     * Starts as null and stays null when the reply has no data key, so check before iterating;
     * getData returns this same list, so changing it changes the response.
     */
    @SerializedName("data")
    @Expose
    private List<User> data = null;

    public List<User> getData() {
        return data;
    }

    public String getPageInterval() {
        return pageInterval;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(List<User> data) {
        this.data = data;
    }

    public void setPageInterval(String pageInterval) {
        this.pageInterval = pageInterval;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * User is a non-static inner class, so creating one in Java needs an enclosing instance, as in
     * users.new User().
     */
    public class User {

        @SerializedName("FULL_NAME")
        @Expose
        private String fULLNAME;
        @SerializedName("USER_ID")
        @Expose
        private String uSERID;
        @SerializedName("USER_NAME")
        @Expose
        private String uSERNAME;
        @SerializedName("PROFILE_PIC")
        @Expose
        private String pROFILEPIC;

        public String getFULLNAME() {
            return fULLNAME;
        }

        public String getPROFILEPIC() {
            return pROFILEPIC;
        }

        public String getUSERID() {
            return uSERID;
        }

        public String getUSERNAME() {
            return uSERNAME;
        }

        public void setFULLNAME(String fULLNAME) {
            this.fULLNAME = fULLNAME;
        }

        public void setPROFILEPIC(String pROFILEPIC) {
            this.pROFILEPIC = pROFILEPIC;
        }

        public void setUSERID(String uSERID) {
            this.uSERID = uSERID;
        }

        public void setUSERNAME(String uSERNAME) {
            this.uSERNAME = uSERNAME;
        }

    }
}

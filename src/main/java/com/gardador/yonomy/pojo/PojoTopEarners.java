/*
 * Holds a paged reply that Gson parses into a list of Data rows, each with earning, profile
 * picture, rank, user id and user name, plus paging strings, a result flag and a success message.
 * Several Java names are lower-cased forms of their keys (pageinterval for pageInterval), and the
 * accessors follow the Java names, for example getResultflag. The classes have nothing beyond
 * accessors.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoTopEarners {

    /**
     * Null when data is absent, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    /**
     * Public and without an accessor, so code reads the field directly; it is a String, so any
     * flag it carries is compared as text.
     */
    @SerializedName("show_top_earner_yupee")
    @Expose
    public String showTopEarnerYupee;
    @SerializedName("pageInterval")
    @Expose
    private String pageinterval;

    /**
     * Primitive, so a reply without resultFlag leaves it false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;

    @SerializedName("successMessage")
    @Expose
    private String successmessage;
    @SerializedName("totalCount")
    @Expose
    private String totalcount;

    public List<Data> getData() {
        return data;
    }

    public String getPageinterval() {
        return pageinterval;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public String getSuccessmessage() {
        return successmessage;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setPageinterval(String pageinterval) {
        this.pageinterval = pageinterval;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public static class Data {

        @SerializedName("EARNING")
        @Expose
        private String earning;
        @SerializedName("PROFILE_PIC")
        @Expose
        private String profilePic;
        /**
         * Rank kept as text: sorted as Strings, "10" comes before "9", so parse it first when
         * order matters.
         */
        @SerializedName("RANK")
        @Expose
        private String rank;
        @SerializedName("USER_ID")
        @Expose
        private String userId;
        @SerializedName("USER_NAME")
        @Expose
        private String userName;

        public String getEarning() {
            return earning;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public String getRank() {
            return rank;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setEarning(String earning) {
            this.earning = earning;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}

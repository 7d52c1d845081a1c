/*
 * Holds a Gson-deserialized leaderboard response: three status fields plus a YtaxContribution that
 * groups PojoCommonLeaderboard entries into connections, local and global lists. @SerializedName
 * binds each field to its JSON key, so renaming a Java field keeps the mapping but editing an
 * annotation string breaks it. Neither class has logic. Getters return the stored references, so a
 * caller that changes a returned list changes this object.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoYTaxLeaderboard {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean, so a response without the resultFlag key reads as false rather than null.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * The JSON key starts with a capital Y and the field does not; only the annotation links them,
     * and Gson matches keys case-sensitively.
     */
    @SerializedName("YtaxContribution")
    @Expose
    private YtaxContribution ytaxContribution;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public YtaxContribution getYtaxContribution() {
        return ytaxContribution;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setYtaxContribution(YtaxContribution ytaxContribution) {
        this.ytaxContribution = ytaxContribution;
    }

    /**
     * Non-static inner class, so code outside a PojoYTaxLeaderboard instance must create it as
     * outer.new YtaxContribution().
     */
    public class YtaxContribution {

        /**
         * Each list starts empty when the object is built with new, so the getters return an empty
         * list rather than null until a setter replaces it; a null passed to a setter is stored as
         * is.
         */
        @SerializedName("Connections")
        @Expose
        private List<PojoCommonLeaderboard> connections = new ArrayList<>();
        @SerializedName("Local")
        @Expose
        private List<PojoCommonLeaderboard> local = new ArrayList<>();
        @SerializedName("Global")
        @Expose
        private List<PojoCommonLeaderboard> global = new ArrayList<>();

        public List<PojoCommonLeaderboard> getConnections() {
            return connections;
        }

        public List<PojoCommonLeaderboard> getGlobal() {
            return global;
        }

        public List<PojoCommonLeaderboard> getLocal() {
            return local;
        }

        public void setConnections(List<PojoCommonLeaderboard> connections) {
            this.connections = connections;
        }

        public void setGlobal(List<PojoCommonLeaderboard> global) {
            this.global = global;
        }

        public void setLocal(List<PojoCommonLeaderboard> local) {
            this.local = local;
        }

    }
}

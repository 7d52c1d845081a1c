/*
 * Holds a leaderboard reply: a visibility flag and message, a result flag, error and success text,
 * and one block of three ranked lists. The lists are connections, local and global, each made of
 * PojoCommonLeaderboard entries. Gson fills the fields by the keys in each @SerializedName;
 * nothing here sorts, filters or merges the lists.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoLeaderboard {

    /**
     * Primitive boolean, so a reply without this key reads as false.
     */
    @SerializedName("leaderboardVisibility")
    @Expose
    private boolean leaderboardVisibility;
    @SerializedName("leaderboardMessage")
    @Expose
    private String leaderboardMessage;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * The JSON key is TotalYXp, while the field and its type are named ytaxContribution and
     * YtaxContribution. Only the key string decides what Gson reads, and the field stays null when
     * that key is absent.
     */
    @SerializedName("TotalYXp")
    @Expose
    private YtaxContribution ytaxContribution;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLeaderboardMessage() {
        return leaderboardMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public YtaxContribution getYtaxContribution() {
        return ytaxContribution;
    }

    public boolean isLeaderboardVisibility() {
        return leaderboardVisibility;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLeaderboardMessage(String leaderboardMessage) {
        this.leaderboardMessage = leaderboardMessage;
    }

    public void setLeaderboardVisibility(boolean leaderboardVisibility) {
        this.leaderboardVisibility = leaderboardVisibility;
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
     * Each list starts empty when the object is made with new, so adding entries needs no null
     * check. The getters return the live lists, and the setters replace them outright.
     */
    public class YtaxContribution {

        @SerializedName("Connections")
        @Expose
        private List<PojoCommonLeaderboard> connections = new ArrayList<PojoCommonLeaderboard>();
        @SerializedName("Local")
        @Expose
        private List<PojoCommonLeaderboard> local = new ArrayList<PojoCommonLeaderboard>();
        @SerializedName("Global")
        @Expose
        private List<PojoCommonLeaderboard> global = new ArrayList<PojoCommonLeaderboard>();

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

/*
 * Holds a dashboard response parsed by Gson: status fields at the top, and a dashboarddata list
 * whose Dashboarddatum entries each hold a user XP string, a tax contribution number and three
 * lists of monthly ranking rows, hall-of-fame badges and challenge records. Callers go from
 * getDashboarddata() into those lists. Every list field starts as an empty ArrayList instead of
 * null. Flags and numbers use wrapper types (Boolean, Integer, Double), so a missing value comes
 * back as null, not as false or zero.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class has an implicit no-argument constructor, so Gson can use it and the field
 * initialisers run; a key absent from the response then leaves its empty list in place.
 */
public class PojoDashboard {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * A Boolean wrapper: it is null when the key is missing, and using getResultFlag() directly in
     * an if then throws NullPointerException on unboxing; Boolean.TRUE.equals(getResultFlag())
     * avoids that.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Starts empty so callers can iterate without a null check when the key is missing; a setter
     * call with null still replaces it.
     */
    @SerializedName("dashboarddata")
    @Expose
    private List<Dashboarddatum> dashboarddata = new ArrayList<>();

    public List<Dashboarddatum> getDashboarddata() {
        return dashboarddata;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setDashboarddata(List<Dashboarddatum> dashboarddata) {
        this.dashboarddata = dashboarddata;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * Inner class, so code creating one needs an enclosing PojoDashboard. Wins, Lost and Tie are
     * Doubles, so a count of 3 arrives as 3.0 and needs a null check and intValue() before integer
     * display.
     */
    public class ChallengeRecord {

        @SerializedName("Lost")
        @Expose
        private Double lost;
        @SerializedName("Tie")
        @Expose
        private Double tie;
        @SerializedName("Wins")
        @Expose
        private Double wins;
        public Double getLost() {
            return lost;
        }

        public Double getTie() {
            return tie;
        }

        public Double getWins() {
            return wins;
        }

        public void setLost(Double lost) {
            this.lost = lost;
        }

        public void setTie(Double tie) {
            this.tie = tie;
        }

        public void setWins(Double wins) {
            this.wins = wins;
        }

    }

    /**
     * Inner class like the others here; building one in code takes dashboard.new Dashboarddatum().
     */
    public class Dashboarddatum {

        /**
         * Bound to the key "UserYXp" and kept as a string, as TotalYXp is in MonthlyRankung, so
         * comparing XP values means parsing both.
         */
        @SerializedName("UserYXp")
        @Expose
        private String userYxp;
        /**
         * An Integer, so a missing YTaxContribution gives null rather than 0.
         */
        @SerializedName("YTaxContribution")
        @Expose
        private Integer yTaxContribution;
        /**
         * The key is spelled "MonthlyRankung"; the annotation must keep that exact spelling to
         * match the response.
         */
        @SerializedName("MonthlyRankung")
        @Expose
        private List<MonthlyRankung> monthlyRankung = new ArrayList<>();
        @SerializedName("HallOfFame")
        @Expose
        private List<HallOfFame> hallOfFame = new ArrayList<>();
        @SerializedName("ChallengeRecords")
        @Expose
        private List<ChallengeRecord> challengeRecords = new ArrayList<>();

        public List<ChallengeRecord> getChallengeRecords() {
            return challengeRecords;
        }

        public List<HallOfFame> getHallOfFame() {
            return hallOfFame;
        }

        public List<MonthlyRankung> getMonthlyRankung() {
            return monthlyRankung;
        }

        public String getUserYxp() {
            return userYxp;
        }

        public Integer getYTaxContribution() {
            return yTaxContribution;
        }

        public void setChallengeRecords(List<ChallengeRecord> challengeRecords) {
            this.challengeRecords = challengeRecords;
        }

        public void setHallOfFame(List<HallOfFame> hallOfFame) {
            this.hallOfFame = hallOfFame;
        }

        public void setMonthlyRankung(List<MonthlyRankung> monthlyRankung) {
            this.monthlyRankung = monthlyRankung;
        }

        public void setUserYxp(String userYxp) {
            this.userYxp = userYxp;
        }

        public void setYTaxContribution(Integer yTaxContribution) {
            this.yTaxContribution = yTaxContribution;
        }

    }

    /**
     * Each badge row carries two image strings, ColorImage and SimpleImage, with Completions kept
     * as text; choosing between the images is left to the caller.
     */
    public class HallOfFame {

        @SerializedName("BadgeName")
        @Expose
        private String badgeName;
        @SerializedName("ColorImage")
        @Expose
        private String colorImage;
        @SerializedName("Completions")
        @Expose
        private String completions;
        @SerializedName("SimpleImage")
        @Expose
        private String simpleImage;
        public String getBadgeName() {
            return badgeName;
        }

        public String getColorImage() {
            return colorImage;
        }

        public String getCompletions() {
            return completions;
        }

        public String getSimpleImage() {
            return simpleImage;
        }

        public void setBadgeName(String badgeName) {
            this.badgeName = badgeName;
        }

        public void setColorImage(String colorImage) {
            this.colorImage = colorImage;
        }

        public void setCompletions(String completions) {
            this.completions = completions;
        }

        public void setSimpleImage(String simpleImage) {
            this.simpleImage = simpleImage;
        }

    }

    /**
     * A ranking row; Rank is an Integer and can be null when the key is missing, which makes a
     * Comparator on getRank() throw NullPointerException unless nulls are handled.
     */
    public class MonthlyRankung {

        @SerializedName("ProfilePic")
        @Expose
        private String profilePic;
        @SerializedName("Rank")
        @Expose
        private Integer rank;
        /**
         * TotalYXp is text, so sorting on it directly puts "1200" before "900"; parse it to a
         * number first.
         */
        @SerializedName("TotalYXp")
        @Expose
        private String totalYXp;
        @SerializedName("UserID")
        @Expose
        private String userID;
        @SerializedName("UserName")
        @Expose
        private String userName;

        public String getProfilePic() {
            return profilePic;
        }

        public Integer getRank() {
            return rank;
        }

        public String getTotalYXp() {
            return totalYXp;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setTotalYXp(String totalYXp) {
            this.totalYXp = totalYXp;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }

}

/*
 * Maps one leaderboard entry from JSON through Gson: profile picture, rank, two running totals,
 * user id and user name. Every JSON key is capitalised and matched exactly, and apart from rank
 * every value is kept as a String.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoCommonLeaderboard {

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    /**
     * Returns an Integer that is null when the reply had no "Rank", so unboxing it to int would
     * then throw a NullPointerException.
     */
    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Totals stay as Strings, so sorting or adding them needs parsing first.
     */
    public String getTotalYtaxYupees() {
        return totalYtaxYupees;
    }

    public void setTotalYtaxYupees(String totalYtaxYupees) {
        this.totalYtaxYupees = totalYtaxYupees;
    }

    public String getTotalYxp() {
        return totalYxp;
    }

    public void setTotalYxp(String totalYxp) {
        this.totalYxp = totalYxp;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Expose
 @SerializedName("ProfilePic")
    private String profilePic;
    @Expose
 @SerializedName("Rank")
    private Integer rank;
    @Expose
 @SerializedName("TotalYtaxYupees")
    private String totalYtaxYupees;
    /**
     * The JSON key is "TotalYXp" with a capital X, while the field and its accessors spell it
     * totalYxp.
     */
    @Expose
 @SerializedName("TotalYXp")
    private String totalYxp;

    /**
     * The blank line between the annotations has no effect, and both still apply to userID.
     */
    @Expose

    @SerializedName("UserID")
    private String userID;

    @Expose

    @SerializedName("UserName")
    private String userName;

}

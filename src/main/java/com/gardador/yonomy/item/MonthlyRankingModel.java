/*
 * Carries one user's monthly ranking entry: id, name, profile picture, a total kept as a string,
 * and an int rank. It implements Parcelable, writing the four strings and then the rank. CREATOR
 * and readFromParcel read them back in the same order.
 */
package com.gardador.yonomy.item;

import android.os.Parcel;
import android.os.Parcelable;

public class MonthlyRankingModel implements Parcelable {
    String userId, userName, profilePic, totalYXp;
    /**
     * rank is the only int, and it goes last in the parcel, after the four strings.
     */
    int rank;

    public MonthlyRankingModel(String userId, String userName, String profilePic, String totalYXp, int rank) {
        this.userId = userId;
        this.userName = userName;
        this.profilePic = profilePic;
        this.totalYXp = totalYXp;
        this.rank = rank;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public int getRank() {
        return rank;
    }

    public String getTotalYXp() {
        return totalYXp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTotalYXp(String totalYXp) {
        this.totalYXp = totalYXp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userId);
        parcel.writeString(userName);
        parcel.writeString(profilePic);
        parcel.writeString(totalYXp);
        // The rank is written last with writeInt, so readFromParcel must call readInt at the same
        // point or the value is misread.
        parcel.writeInt(rank);
    }

    public static final Parcelable.Creator<MonthlyRankingModel> CREATOR = new Parcelable.Creator<MonthlyRankingModel>() {
        @Override
        public MonthlyRankingModel createFromParcel(Parcel in) {
            return new MonthlyRankingModel(in);
        }

        @Override
        public MonthlyRankingModel[] newArray(int size) {
            return new MonthlyRankingModel[size];
        }
    };

    /**
     * Called by CREATOR; it delegates to readFromParcel.
     */
    protected MonthlyRankingModel(Parcel in) {
        readFromParcel(in);
    }

    /**
     * This is public, so it can also refill an existing instance from a parcel positioned at the
     * start of this record.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        profilePic = in.readString();
        totalYXp = in.readString();
        rank = in.readInt();
    }
}

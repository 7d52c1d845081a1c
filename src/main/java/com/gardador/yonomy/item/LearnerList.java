/*
 * Holds one learner's user id, name and image path, and implements Parcelable so instances can
 * travel in an Intent or Bundle. writeToParcel writes the three strings in order, and
 * readFromParcel reads them back in that same order through CREATOR.
 */
package com.gardador.yonomy.item;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnerList implements Parcelable{
    String learnerUserID, lernerUserName, learnerImagePath;

    public LearnerList(String learnerUserID, String lernerUserName, String learnerImagePath) {
        this.learnerUserID = learnerUserID;
        this.lernerUserName = lernerUserName;
        this.learnerImagePath = learnerImagePath;
    }

    public String getLearnerImagePath() {
        return learnerImagePath;
    }

    public String getLearnerUserID() {
        return learnerUserID;
    }

    public String getLernerUserName() {
        return lernerUserName;
    }

    public void setLearnerImagePath(String learnerImagePath) {
        this.learnerImagePath = learnerImagePath;
    }

    public void setLearnerUserID(String learnerUserID) {
        this.learnerUserID = learnerUserID;
    }

    public void setLernerUserName(String lernerUserName) {
        this.lernerUserName = lernerUserName;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(learnerUserID);
        parcel.writeString(lernerUserName);
        parcel.writeString(learnerImagePath);
    }

    public static final Parcelable.Creator<LearnerList> CREATOR = new Parcelable.Creator<LearnerList>() {
        @Override
        public LearnerList createFromParcel(Parcel in) {
            return new LearnerList(in);
        }

        @Override
        public LearnerList[] newArray(int size) {
            return new LearnerList[size];
        }
    };

    /**
     * Called by CREATOR; it fills the fields through readFromParcel, so the read order lives in
     * one place.
     */
    protected LearnerList(Parcel in) {
        readFromParcel(in);
    }

    /**
     * This must read id, name and image path in the order writeToParcel writes them. Swapping
     * either side silently mixes up the fields.
     */
    public void readFromParcel(Parcel parcel) {
        learnerUserID = parcel.readString();
        lernerUserName = parcel.readString();
        learnerImagePath = parcel.readString();
    }
}

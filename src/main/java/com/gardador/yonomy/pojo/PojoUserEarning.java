/*
 * Holds a user earnings response that Gson fills from JSON, and lets the whole object tree travel
 * through an Android Parcel. The top-level object carries a result flag, a message and a Data
 * payload. Data holds one SELF entry plus two ranked lists whose elements are WINNER and REST.
 * Parceling nests: writeToParcel here writes Data with writeValue, which runs Data.writeToParcel,
 * which in turn writes SELF and every list element. Reading goes the other way through each
 * class's CREATOR, so every Parcel constructor must read values in exactly the order its
 * writeToParcel writes them.
 */
package com.gardador.yonomy.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response: Gson maps the three JSON keys to fields by their SerializedName, and the
 * Parcel constructor and writeToParcel copy the same three fields for parceling.
 */
@SuppressWarnings("unused")
public class PojoUserEarning implements Parcelable {

    /**
     * Boxed, so a missing resultFlag key leaves null rather than false.
     */
    @Expose
    @SerializedName("resultFlag")
    private Boolean resultFlag;
    @Expose
    @SerializedName("successMessage")
    private String successMessage;
    /**
     * Null when the JSON has no data object; writeValue then writes a null marker, and the Parcel
     * constructor reads null back.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * Returns the boxed flag as is, so the result may be null, and unboxing it in a condition
     * without a check throws NullPointerException.
     */
    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    /**
     * Payload with a single SELF entry and the WINNERS and REST lists, parceled as one nested
     * value inside PojoUserEarning in the order self, winners, rest.
     */
    public static class Data implements Parcelable {

        /**
         * An absent WINNERS key leaves this null rather than an empty list, so callers need a null
         * check before iterating.
         */
        @Expose
        @SerializedName("WINNERS")
        private List<WINNER> winners = null;
        @Expose
        @SerializedName("REST")
        private List<REST> rest = null;
        /**
         * Unlike the list element types, SELF carries no deal name or deal image.
         */
        @Expose
        @SerializedName("SELF")
        private SELF self;

        /**
         * A Parcel stores no field names, only values in sequence, so this read order must match
         * writeToParcel's write order (self, winners, rest) or each field picks up another field's
         * value.
         */
        protected Data(Parcel in) {
            // readValue reads the type tag that writeValue wrote, and for a Parcelable it uses
            // this class loader to find SELF.CREATOR; a null written earlier comes back as null.
            self = (SELF) in.readValue(SELF.class.getClassLoader());
            // readArrayList reads the count and then each element through readValue, returning a
            // new ArrayList; a list written as null (count -1) comes back as null.
            winners = in.readArrayList(WINNER.class.getClassLoader());
            rest = in.readArrayList(REST.class.getClassLoader());
        }

        /**
         * Empty constructor used for direct construction and by Gson; all three fields start null.
         */
        public Data() {}

        /**
         * Android looks up this public static field named CREATOR to rebuild a Data, including
         * when PojoUserEarning reads it through readValue.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * Returns the stored list itself, so changes made by a caller show up in this object.
         */
        public List<REST> getREST() {
            return rest;
        }

        public SELF getSELF() {
            return self;
        }

        public List<WINNER> getWINNERS() {
            return winners;
        }

        public void setREST(List<REST> rest) {
            this.rest = rest;
        }

        public void setSELF(SELF self) {
            this.self = self;
        }

        public void setWINNERS(List<WINNER> winners) {
            this.winners = winners;
        }

        /**
         * Writes self, winners, rest in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // For a Parcelable, writeValue writes a type tag and the class name, then calls SELF's
            // own writeToParcel.
            dest.writeValue(self);
            // writeList writes the size, or -1 for a null list, then each element with writeValue,
            // which calls each WINNER's writeToParcel.
            dest.writeList(winners);
            dest.writeList(rest);
        }

        /**
         * No file descriptors are in the parceled contents, so 0 is returned.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }


    //-----------------------------------------------------------------------------------//


    public static class SELF implements Parcelable {

        /**
         * SELF holds eleven string fields, the same eleven that WINNER and REST start with. RANK
         * and the reward values are also kept as strings, so any numeric use needs parsing. Gson
         * stores a numeric JSON value as its text, so 3 becomes "3".
         */
        @Expose
        @SerializedName("RANK")
        private String rank;
        @Expose
        @SerializedName("USER_ID")
        private String userId;
        @Expose
        @SerializedName("USER_NAME")
        private String userName;
        @Expose
        @SerializedName("PRIMARY_REWARD_TYPE_NAME")
        private String primaryRewardTypeName;
        @Expose
        @SerializedName("PRIMARY_REWARD_VALUE")
        private String primaryRewardValue;
        @Expose
        @SerializedName("PRIMARY_REWARD_IMAGE")
        private String primaryRewardImage;
        @Expose
        @SerializedName("SECONDARY_REWARD_TYPE_NAME")
        private String secondaryRewardTypeName;
        @Expose
        @SerializedName("SECONDARY_REWARD_VALUE")
        private String secondaryRewardValue;
        @Expose
        @SerializedName("SECONDARY_REWARD_IMAGE")
        private String secondaryRewardImage;
        @Expose
        @SerializedName("PROFILE_PIC")
        private String profilePic;
        /**
         * Stored as whatever text the server sends, not as a Boolean, so callers compare strings.
         */
        @Expose
        @SerializedName("IS_INSURANCE_BUY")
        private String isInsuranceBuy;

        /**
         * Reads the eleven strings in exactly writeToParcel's order. Each value goes through
         * readValue, so nulls written by writeValue survive the round trip.
         */
        protected SELF(Parcel in) {
            // String is a built-in Parcel type, so decoding it does not use the class loader.
            rank = (String) in.readValue(String.class.getClassLoader());
            userId = (String) in.readValue(String.class.getClassLoader());
            userName = (String) in.readValue(String.class.getClassLoader());
            primaryRewardTypeName = (String) in.readValue(String.class.getClassLoader());
            primaryRewardValue = (String) in.readValue(String.class.getClassLoader());
            primaryRewardImage = (String) in.readValue(String.class.getClassLoader());
            secondaryRewardTypeName = (String) in.readValue(String.class.getClassLoader());
            secondaryRewardValue = (String) in.readValue(String.class.getClassLoader());
            secondaryRewardImage = (String) in.readValue(String.class.getClassLoader());
            profilePic = (String) in.readValue(String.class.getClassLoader());
            isInsuranceBuy = (String) in.readValue(String.class.getClassLoader());
        }

        /**
         * Empty constructor for Gson and for direct construction; every field starts null.
         */
        public SELF() {}

        /**
         * Android finds this CREATOR when Data's Parcel constructor reads a SELF through
         * readValue.
         */
        public static final Creator<SELF> CREATOR = new Creator<SELF>() {
            @Override
            public SELF createFromParcel(Parcel in) {
                return new SELF(in);
            }

            @Override
            public SELF[] newArray(int size) {
                return new SELF[size];
            }
        };

        /**
         * Returns the text exactly as received; nothing converts it to a boolean.
         */
        public String getISINSURANCEBUY() {
            return isInsuranceBuy;
        }

        public String getPRIMARYREWARDIMAGE() {
            return primaryRewardImage;
        }

        public String getPRIMARYREWARDTYPENAME() {
            return primaryRewardTypeName;
        }

        public String getPRIMARYREWARDVALUE() {
            return primaryRewardValue;
        }

        public String getPROFILEPIC() {
            return profilePic;
        }

        public String getRANK() {
            return rank;
        }

        public String getSECONDARYREWARDIMAGE() {
            return secondaryRewardImage;
        }

        public String getSECONDARYREWARDTYPENAME() {
            return secondaryRewardTypeName;
        }

        public String getSECONDARYREWARDVALUE() {
            return secondaryRewardValue;
        }

        public String getUSERID() {
            return userId;
        }

        public String getUSERNAME() {
            return userName;
        }

        public void setISINSURANCEBUY(String isInsuranceBuy) {
            this.isInsuranceBuy = isInsuranceBuy;
        }

        public void setPRIMARYREWARDIMAGE(String primaryRewardImage) {
            this.primaryRewardImage = primaryRewardImage;
        }

        public void setPRIMARYREWARDTYPENAME(String primaryRewardTypeName) {
            this.primaryRewardTypeName = primaryRewardTypeName;
        }

        public void setPRIMARYREWARDVALUE(String primaryRewardValue) {
            this.primaryRewardValue = primaryRewardValue;
        }

        public void setPROFILEPIC(String profilePic) {
            this.profilePic = profilePic;
        }

        public void setRANK(String rank) {
            this.rank = rank;
        }

        public void setSECONDARYREWARDIMAGE(String secondaryRewardImage) {
            this.secondaryRewardImage = secondaryRewardImage;
        }

        public void setSECONDARYREWARDTYPENAME(String secondaryRewardTypeName) {
            this.secondaryRewardTypeName = secondaryRewardTypeName;
        }

        public void setSECONDARYREWARDVALUE(String secondaryRewardValue) {
            this.secondaryRewardValue = secondaryRewardValue;
        }

        public void setUSERID(String userId) {
            this.userId = userId;
        }

        public void setUSERNAME(String userName) {
            this.userName = userName;
        }

        /**
         * Must stay identical in order to the Parcel constructor above. A new field has to be
         * added at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(rank);
            dest.writeValue(userId);
            dest.writeValue(userName);
            dest.writeValue(primaryRewardTypeName);
            dest.writeValue(primaryRewardValue);
            dest.writeValue(primaryRewardImage);
            dest.writeValue(secondaryRewardTypeName);
            dest.writeValue(secondaryRewardValue);
            dest.writeValue(secondaryRewardImage);
            dest.writeValue(profilePic);
            dest.writeValue(isInsuranceBuy);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    //-----------------------------------------------------------------------------------//


    public static class WINNER implements Parcelable {

        /**
         * Element of the WINNERS list: SELF's eleven fields plus DEAL_NAME and DEAL_IMAGE,
         * thirteen strings in all. Its fields and parcel layout match REST field for field, but
         * they are separate classes, so one cannot be passed where the other is expected.
         */
        @Expose
        @SerializedName("RANK")
        private String rank;
        @Expose
        @SerializedName("USER_ID")
        private String userId;
        @Expose
        @SerializedName("USER_NAME")
        private String userName;
        @Expose
        @SerializedName("PRIMARY_REWARD_TYPE_NAME")
        private String primaryRewardTypeName;
        @Expose
        @SerializedName("PRIMARY_REWARD_VALUE")
        private String primaryRewardValue;
        @Expose
        @SerializedName("PRIMARY_REWARD_IMAGE")
        private String primaryRewardImage;
        @Expose
        @SerializedName("SECONDARY_REWARD_TYPE_NAME")
        private String secondaryRewardTypeName;
        @Expose
        @SerializedName("SECONDARY_REWARD_VALUE")
        private String secondaryRewardValue;
        @Expose
        @SerializedName("SECONDARY_REWARD_IMAGE")
        private String secondaryRewardImage;
        @Expose
        @SerializedName("PROFILE_PIC")
        private String profilePic;
        @Expose
        @SerializedName("IS_INSURANCE_BUY")
        private String isInsuranceBuy;
        /**
         * Only WINNER and REST have the two deal fields; SELF has neither.
         */
        @Expose
        @SerializedName("DEAL_NAME")
        private String dealName;
        @Expose
        @SerializedName("DEAL_IMAGE")
        private String dealImage;

        /**
         * Reads thirteen strings in writeToParcel's order. dealName and dealImage come last, after
         * the eleven shared fields, just as they are written.
         */
        protected WINNER(Parcel in) {
            rank = (String) in.readValue(String.class.getClassLoader());
            userId = (String) in.readValue(String.class.getClassLoader());
            userName = (String) in.readValue(String.class.getClassLoader());
            primaryRewardTypeName = (String) in.readValue(String.class.getClassLoader());
            primaryRewardValue = (String) in.readValue(String.class.getClassLoader());
            primaryRewardImage = (String) in.readValue(String.class.getClassLoader());
            secondaryRewardTypeName = (String) in.readValue(String.class.getClassLoader());
            secondaryRewardValue = (String) in.readValue(String.class.getClassLoader());
            secondaryRewardImage = (String) in.readValue(String.class.getClassLoader());
            profilePic = (String) in.readValue(String.class.getClassLoader());
            isInsuranceBuy = (String) in.readValue(String.class.getClassLoader());
            dealName = (String) in.readValue(String.class.getClassLoader());
            dealImage = (String) in.readValue(String.class.getClassLoader());
        }

        public WINNER() {}

        /**
         * Used when Data's readArrayList rebuilds each element. Because writeValue stored the
         * class name, an element comes back as the class it was written as.
         */
        public static final Creator<WINNER> CREATOR = new Creator<WINNER>() {
            @Override
            public WINNER createFromParcel(Parcel in) {
                return new WINNER(in);
            }

            @Override
            public WINNER[] newArray(int size) {
                return new WINNER[size];
            }
        };

        /**
         * Returns the raw DEAL_IMAGE string, which is null if the key was missing.
         */
        public String getDealImage() {
            return dealImage;
        }

        public String getDealName() {
            return dealName;
        }

        public String getISINSURANCEBUY() {
            return isInsuranceBuy;
        }

        public String getPRIMARYREWARDIMAGE() {
            return primaryRewardImage;
        }

        public String getPRIMARYREWARDTYPENAME() {
            return primaryRewardTypeName;
        }

        public String getPRIMARYREWARDVALUE() {
            return primaryRewardValue;
        }

        public String getPROFILEPIC() {
            return profilePic;
        }

        public String getRANK() {
            return rank;
        }

        public String getSECONDARYREWARDIMAGE() {
            return secondaryRewardImage;
        }

        public String getSECONDARYREWARDTYPENAME() {
            return secondaryRewardTypeName;
        }

        public String getSECONDARYREWARDVALUE() {
            return secondaryRewardValue;
        }

        public String getUSERID() {
            return userId;
        }

        public String getUSERNAME() {
            return userName;
        }

        public void setDealImage(String dealImage) {
            this.dealImage = dealImage;
        }

        public void setDealName(String dealName) {
            this.dealName = dealName;
        }

        public void setISINSURANCEBUY(String isInsuranceBuy) {
            this.isInsuranceBuy = isInsuranceBuy;
        }

        public void setPRIMARYREWARDIMAGE(String primaryRewardImage) {
            this.primaryRewardImage = primaryRewardImage;
        }

        public void setPRIMARYREWARDTYPENAME(String primaryRewardTypeName) {
            this.primaryRewardTypeName = primaryRewardTypeName;
        }

        public void setPRIMARYREWARDVALUE(String primaryRewardValue) {
            this.primaryRewardValue = primaryRewardValue;
        }

        public void setPROFILEPIC(String profilePic) {
            this.profilePic = profilePic;
        }

        public void setRANK(String rank) {
            this.rank = rank;
        }

        public void setSECONDARYREWARDIMAGE(String secondaryRewardImage) {
            this.secondaryRewardImage = secondaryRewardImage;
        }

        public void setSECONDARYREWARDTYPENAME(String secondaryRewardTypeName) {
            this.secondaryRewardTypeName = secondaryRewardTypeName;
        }

        public void setSECONDARYREWARDVALUE(String secondaryRewardValue) {
            this.secondaryRewardValue = secondaryRewardValue;
        }

        public void setUSERID(String userId) {
            this.userId = userId;
        }

        public void setUSERNAME(String userName) {
            this.userName = userName;
        }

        /**
         * Writes the eleven shared fields in SELF's order, then dealName and dealImage; the
         * constructor above must read the same thirteen values in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(rank);
            dest.writeValue(userId);
            dest.writeValue(userName);
            dest.writeValue(primaryRewardTypeName);
            dest.writeValue(primaryRewardValue);
            dest.writeValue(primaryRewardImage);
            dest.writeValue(secondaryRewardTypeName);
            dest.writeValue(secondaryRewardValue);
            dest.writeValue(secondaryRewardImage);
            dest.writeValue(profilePic);
            dest.writeValue(isInsuranceBuy);
            dest.writeValue(dealName);
            dest.writeValue(dealImage);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    //-----------------------------------------------------------------------------------//


    public static class REST implements Parcelable {

        /**
         * Element of the REST list, with the same thirteen string fields and the same parcel order
         * as WINNER.
         */
        @Expose
        @SerializedName("RANK")
        private String rank;

        @Expose
        @SerializedName("USER_ID")
        private String userId;

        @Expose
        @SerializedName("USER_NAME")
        private String userName;

        @Expose
        @SerializedName("PRIMARY_REWARD_TYPE_NAME")
        private String primaryRewardTypeName;

        @Expose
        @SerializedName("PRIMARY_REWARD_VALUE")
        private String primaryRewardValue;

        @Expose
        @SerializedName("PRIMARY_REWARD_IMAGE")
        private String primaryRewardImage;

        @Expose
        @SerializedName("SECONDARY_REWARD_TYPE_NAME")
        private String secondaryRewardTypeName;

        @Expose
        @SerializedName("SECONDARY_REWARD_VALUE")
        private String secondaryRewardValue;

        @Expose
        @SerializedName("SECONDARY_REWARD_IMAGE")
        private String secondaryRewardImage;

        @Expose
        @SerializedName("PROFILE_PIC")
        private String profilePic;

        @Expose
        @SerializedName("IS_INSURANCE_BUY")
        private String isInsuranceBuy;

        @Expose
        @SerializedName("DEAL_NAME")
        private String dealName;

        @Expose
        @SerializedName("DEAL_IMAGE")
        private String dealImage;

        /**
         * Same read order as WINNER's constructor. Each readValue takes exactly one tagged value,
         * so one skipped or added read shifts every later field.
         */
        protected REST(Parcel in) {
            rank = (String) in.readValue(String.class.getClassLoader());
            userId = (String) in.readValue(String.class.getClassLoader());
            userName = (String) in.readValue(String.class.getClassLoader());
            primaryRewardTypeName = (String) in.readValue(String.class.getClassLoader());
            primaryRewardValue = (String) in.readValue(String.class.getClassLoader());
            primaryRewardImage = (String) in.readValue(String.class.getClassLoader());
            secondaryRewardTypeName = (String) in.readValue(String.class.getClassLoader());
            secondaryRewardValue = (String) in.readValue(String.class.getClassLoader());
            secondaryRewardImage = (String) in.readValue(String.class.getClassLoader());
            profilePic = (String) in.readValue(String.class.getClassLoader());
            isInsuranceBuy = (String) in.readValue(String.class.getClassLoader());
            dealName = (String) in.readValue(String.class.getClassLoader());
            dealImage = (String) in.readValue(String.class.getClassLoader());
        }

        public REST() {}

        /**
         * Android uses this CREATOR when Data's readArrayList rebuilds each REST element from its
         * written class name.
         */
        public static final Creator<REST> CREATOR = new Creator<REST>() {
            @Override
            public REST createFromParcel(Parcel in) {
                return new REST(in);
            }

            @Override
            public REST[] newArray(int size) {
                return new REST[size];
            }
        };

        public String getDealImage() {
            return dealImage;
        }

        public String getDealName() {
            return dealName;
        }

        public String getISINSURANCEBUY() {
            return isInsuranceBuy;
        }

        public String getPRIMARYREWARDIMAGE() {
            return primaryRewardImage;
        }

        public String getPRIMARYREWARDTYPENAME() {
            return primaryRewardTypeName;
        }

        public String getPRIMARYREWARDVALUE() {
            return primaryRewardValue;
        }

        public String getPROFILEPIC() {
            return profilePic;
        }

        public String getRANK() {
            return rank;
        }

        public String getSECONDARYREWARDIMAGE() {
            return secondaryRewardImage;
        }

        public String getSECONDARYREWARDTYPENAME() {
            return secondaryRewardTypeName;
        }

        public String getSECONDARYREWARDVALUE() {
            return secondaryRewardValue;
        }

        public String getUSERID() {
            return userId;
        }

        public String getUSERNAME() {
            return userName;
        }

        public void setDealImage(String dealImage) {
            this.dealImage = dealImage;
        }

        public void setDealName(String dealName) {
            this.dealName = dealName;
        }

        public void setISINSURANCEBUY(String isInsuranceBuy) {
            this.isInsuranceBuy = isInsuranceBuy;
        }

        public void setPRIMARYREWARDIMAGE(String primaryRewardImage) {
            this.primaryRewardImage = primaryRewardImage;
        }

        public void setPRIMARYREWARDTYPENAME(String primaryRewardTypeName) {
            this.primaryRewardTypeName = primaryRewardTypeName;
        }

        public void setPRIMARYREWARDVALUE(String primaryRewardValue) {
            this.primaryRewardValue = primaryRewardValue;
        }

        public void setPROFILEPIC(String profilePic) {
            this.profilePic = profilePic;
        }

        public void setRANK(String rank) {
            this.rank = rank;
        }

        public void setSECONDARYREWARDIMAGE(String secondaryRewardImage) {
            this.secondaryRewardImage = secondaryRewardImage;
        }

        public void setSECONDARYREWARDTYPENAME(String secondaryRewardTypeName) {
            this.secondaryRewardTypeName = secondaryRewardTypeName;
        }

        public void setSECONDARYREWARDVALUE(String secondaryRewardValue) {
            this.secondaryRewardValue = secondaryRewardValue;
        }

        public void setUSERID(String userId) {
            this.userId = userId;
        }

        public void setUSERNAME(String userName) {
            this.userName = userName;
        }

        /**
         * Must match the REST Parcel constructor value for value. If one side adds or reorders a
         * field without the other, reads fail with ClassCastException or return shifted data.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(rank);
            dest.writeValue(userId);
            dest.writeValue(userName);
            dest.writeValue(primaryRewardTypeName);
            dest.writeValue(primaryRewardValue);
            dest.writeValue(primaryRewardImage);
            dest.writeValue(secondaryRewardTypeName);
            dest.writeValue(secondaryRewardValue);
            dest.writeValue(secondaryRewardImage);
            dest.writeValue(profilePic);
            dest.writeValue(isInsuranceBuy);
            dest.writeValue(dealName);
            dest.writeValue(dealImage);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    //-----------------------------------------------------------------------------------//



    protected PojoUserEarning(Parcel in) {
        // Reads resultFlag, successMessage, then data, the order writeToParcel writes them; any
        // field written as null comes back null.
        resultFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        successMessage = (String) in.readValue(String.class.getClassLoader());
        // Reading data goes through Data's CREATOR, which reads SELF and both lists, so this one
        // call rebuilds the whole tree.
        data = (Data) in.readValue(Data.class.getClassLoader());
    }

    /**
     * Empty constructor used by Gson and by code that builds the object directly; every field
     * stays null until it is set.
     */
    public PojoUserEarning() {}

    /**
     * Android finds this field by name when it reads a PojoUserEarning from a Parcel.
     */
    public static final Creator<PojoUserEarning> CREATOR = new Creator<PojoUserEarning>() {
        @Override
        public PojoUserEarning createFromParcel(Parcel in) {
            return new PojoUserEarning(in);
        }

        @Override
        public PojoUserEarning[] newArray(int size) {
            return new PojoUserEarning[size];
        }
    };

    /**
     * Nothing in the tree parcels file descriptors, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultFlag);
        dest.writeValue(successMessage);
        // For a non-null Data, this writes a Parcelable tag and the class name, then runs
        // Data.writeToParcel, which writes SELF and every WINNER and REST element in turn.
        dest.writeValue(data);
    }
}

/*
 * Holds the parsed form of a deal leaderboard response, with the same outer resultFlag,
 * successMessage and data keys as the plain leaderboard result. Its Data is shaped differently: it
 * carries RANK and MESSAGE at its own level and maps both SELF and OTHERS onto the nested Others
 * type. Others adds bid details (BID_AMOUNT, IS_UNIQUE, IS_INSURANCE_BID) to the rank, picture,
 * user id and full name. The OTHER and SELF classes declared here have the same five keys as their
 * counterparts in PojoLeaderboardResult. Every method is a plain field accessor.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoLeaderboardResultForDeal {
    /**
     * A boxed Boolean: it is null when the key is missing, and unboxing that null in a condition
     * throws NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Null when data is absent. Guard against that before calling getSelf(), getOthers() or
     * getRank() on it.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * A row with PROFILE_PIC, RANK, TOTAL_YXP, USER_ID and USER_NAME keys. Data in this class
     * types its SELF and OTHERS fields as Others, so a decoded deal response fills Others entries,
     * not instances of this type.
     */
    public class OTHER {

        @SerializedName("PROFILE_PIC")
        @Expose
        private String pROFILEPIC;
        /**
         * Rank and the YXP total are stored as text; parse them before doing numeric ordering or
         * arithmetic.
         */
        @SerializedName("RANK")
        @Expose
        private String rANK;
        @SerializedName("TOTAL_YXP")
        @Expose
        private String tOTALYXP;
        @SerializedName("USER_ID")
        @Expose
        private String uSERID;
        @SerializedName("USER_NAME")
        @Expose
        private String uSERNAME;

        public String getPROFILEPIC() {
            return pROFILEPIC;
        }

        public void setPROFILEPIC(String pROFILEPIC) {
            this.pROFILEPIC = pROFILEPIC;
        }

        public String getRANK() {
            return rANK;
        }

        public void setRANK(String rANK) {
            this.rANK = rANK;
        }

        public String getTOTALYXP() {
            return tOTALYXP;
        }

        public void setTOTALYXP(String tOTALYXP) {
            this.tOTALYXP = tOTALYXP;
        }

        public String getUSERID() {
            return uSERID;
        }

        public void setUSERID(String uSERID) {
            this.uSERID = uSERID;
        }

        public String getUSERNAME() {
            return uSERNAME;
        }

        public void setUSERNAME(String uSERNAME) {
            this.uSERNAME = uSERNAME;
        }

    }


    /**
     * Has the same key set as OTHER under a distinct type with no shared supertype. Code written
     * against one does not accept the other.
     */
    public class SELF {

        @SerializedName("PROFILE_PIC")
        @Expose
        private String pROFILEPIC;
        @SerializedName("RANK")
        @Expose
        private String rANK;
        @SerializedName("TOTAL_YXP")
        @Expose
        private String tOTALYXP;
        @SerializedName("USER_ID")
        @Expose
        private String uSERID;
        @SerializedName("USER_NAME")
        @Expose
        private String uSERNAME;

        public String getPROFILEPIC() {
            return pROFILEPIC;
        }

        public void setPROFILEPIC(String pROFILEPIC) {
            this.pROFILEPIC = pROFILEPIC;
        }

        public String getRANK() {
            return rANK;
        }

        public void setRANK(String rANK) {
            this.rANK = rANK;
        }

        public String getTOTALYXP() {
            return tOTALYXP;
        }

        public void setTOTALYXP(String tOTALYXP) {
            this.tOTALYXP = tOTALYXP;
        }

        public String getUSERID() {
            return uSERID;
        }

        public void setUSERID(String uSERID) {
            this.uSERID = uSERID;
        }

        public String getUSERNAME() {
            return uSERNAME;
        }

        public void setUSERNAME(String uSERNAME) {
            this.uSERNAME = uSERNAME;
        }

    }


    /**
     * The payload under data for a deal board: a rank and a message at this level, then the user's
     * own row and the other rows.
     */
    public class Data {

        /**
         * Maps the RANK key found directly under data. It is a different JSON value from the RANK
         * inside each Others entry, even though both getters are named getRank.
         */
        @SerializedName("RANK")
        @Expose
        private String rank;
        @SerializedName("MESSAGE")
        @Expose
        private String message;
        /**
         * SELF decodes into Others, the same type as each element of OTHERS. The user's own row
         * therefore exposes the same bid fields and getters as everyone else's.
         */
        @SerializedName("SELF")
        @Expose
        private Others self;
        /**
         * The field initialiser gives an empty ArrayList when Data is created with new. setOthers
         * can still store null, so callers of getOthers() should not assume a non-null list.
         */
        @SerializedName("OTHERS")
        @Expose
        private List<Others> others = new ArrayList<>();

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<Others> getOthers() {
            return others;
        }

        public void setOthers(List<Others> others) {
            this.others = others;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public Others getSelf() {
            return self;
        }

        public void setSelf(Others self) {
            this.self = self;
        }


        /**
         * A per-user row on a deal board. Its Java field names are camel-case forms of the keys,
         * unlike the upper-case style in OTHER and SELF.
         */
        public class Others {
            @Expose
            @SerializedName("RANK")
            private String rank;
            @Expose
            @SerializedName("PROFILE_PIC")
            private String profilePic;
            @Expose
            @SerializedName("USER_ID")
            private String userId;
            /**
             * BID_AMOUNT, IS_UNIQUE and IS_INSURANCE_BID are all kept as strings. The amount must
             * be parsed before any sum or comparison, and the two flags must be compared as text,
             * because they cannot be used directly in a condition. The getters return exactly the
             * text the server sent.
             */
            @Expose
            @SerializedName("BID_AMOUNT")
            private String bidAmount;
            @Expose
            @SerializedName("FULL_NAME")
            private String fullName;
            @Expose
            @SerializedName("IS_UNIQUE")
            private String isUnique;
            @Expose
            @SerializedName("IS_INSURANCE_BID")
            private String isInsuranceBid;

            public String getBidAmount() {
                return bidAmount;
            }

            public String getFullName() {
                return fullName;
            }

            public String getIsInsuranceBid() {
                return isInsuranceBid;
            }

            public String getIsUnique() {
                return isUnique;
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

            public void setBidAmount(String bidAmount) {
                this.bidAmount = bidAmount;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setIsInsuranceBid(String isInsuranceBid) {
                this.isInsuranceBid = isInsuranceBid;
            }

            public void setIsUnique(String isUnique) {
                this.isUnique = isUnique;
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
        }

    }
}

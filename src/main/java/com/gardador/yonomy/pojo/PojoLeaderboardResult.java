/*
 * Holds the parsed form of a leaderboard response. Gson maps the top-level resultFlag,
 * successMessage and data keys onto this object, data onto Data, and inside that SELF onto one
 * SELF entry and OTHERS onto a list of OTHER entries. No logic runs here: every method reads or
 * replaces exactly one field. The nested types are inner (non-static) classes, so code that builds
 * one by hand needs an enclosing instance, as in result.new Data().
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoLeaderboardResult {
    /**
     * A boxed Boolean, so a response without resultFlag leaves it null. Using isResultFlag()
     * directly in an if or with ! then unboxes null and throws NullPointerException;
     * Boolean.TRUE.equals(isResultFlag()) reads a missing flag as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Null when the response carries no data key, so getData() needs a null check before anything
     * reaches SELF or OTHERS.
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
     * One row for another user on the board. The Java field names differ from the upper-case wire
     * keys, so renaming a field changes nothing on the wire, but editing a SerializedName value
     * stops that key from matching.
     */
    public class OTHER {

        @SerializedName("PROFILE_PIC")
        @Expose
        private String pROFILEPIC;
        /**
         * RANK and TOTAL_YXP arrive as text. Sorting them as strings puts "10" before "9", so
         * parse them before comparing; Integer.parseInt throws NumberFormatException on an empty
         * or non-numeric value.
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
     * Declares the same five keys as OTHER but is a separate type for the requesting user's own
     * entry. A List<OTHER> cannot hold it, so moving data between the two means copying each
     * field.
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
     * The payload under data: a status string, the contest name, the user's own row and the rows
     * of the other users.
     */
    public class Data {

        @SerializedName("RESULT_STATUS")
        @Expose
        private String resultStatus;
        @SerializedName("CONTEST_NAME")
        @Expose
        private String contestName;
        @SerializedName("SELF")
        @Expose
        private SELF sELF;
        /**
         * Initialised to null and left null when OTHERS is absent, so getOTHERS() can return null
         * rather than an empty list; check it before iterating.
         */
        @SerializedName("OTHERS")
        @Expose
        private List<OTHER> oTHERS = null;

        public String getContestName() {
            return contestName;
        }

        public void setContestName(String contestName) {
            this.contestName = contestName;
        }

        public List<OTHER> getOTHERS() {
            return oTHERS;
        }

        public void setOTHERS(List<OTHER> oTHERS) {
            this.oTHERS = oTHERS;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public SELF getSELF() {
            return sELF;
        }

        public void setSELF(SELF sELF) {
            this.sELF = sELF;
        }

    }
}

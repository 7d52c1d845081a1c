/*
 * Holds a parsed JSON reply whose "data" object carries a NOTES string and two lists, WINNING and
 * REFUND, made of title/value string pairs, next to the top-level successMessage and resultFlag.
 * Gson fills each field by the name in its @SerializedName annotation, so Java field names can
 * change freely but the annotation strings must match the JSON keys exactly.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoRupeeDetails {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Boxed Boolean, so it stays null when the reply has no resultFlag key, and unboxing the
     * result of isResultFlag() into a boolean then throws a NullPointerException.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;

    public Data getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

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
     * One row of either list; both fields are plain strings, so any number in VALUE reaches
     * callers as text and is never parsed here.
     */
    public class ITEM {

        @SerializedName("TITAL")
        @Expose
        private String tITAL;
        @SerializedName("VALUE")
        @Expose
        private String vALUE;

        public String getTITAL() {
            return tITAL;
        }

        public String getVALUE() {
            return vALUE;
        }

        public void setTITAL(String tITAL) {
            this.tITAL = tITAL;
        }

        public void setVALUE(String vALUE) {
            this.vALUE = vALUE;
        }

    }

    public class Data {

        @SerializedName("NOTES")
        @Expose
        private String nOTES;
        /**
         * Explicitly null rather than empty, so a reply without this key leaves the getter
         * returning null and callers must check before iterating; REFUND behaves the same way.
         */
        @SerializedName("WINNING")
        @Expose
        private List<ITEM> wINNING = null;
        @SerializedName("REFUND")
        @Expose
        private List<ITEM> rEFUND = null;


        public String getNOTES() {
            return nOTES;
        }

        public List<ITEM> getREFUND() {
            return rEFUND;
        }


        public List<ITEM> getWINNING() {
            return wINNING;
        }


        public void setNOTES(String nOTES) {
            this.nOTES = nOTES;
        }

        public void setREFUND(List<ITEM> rEFUND) {
            this.rEFUND = rEFUND;
        }

        public void setWINNING(List<ITEM> wINNING) {
            this.wINNING = wINNING;
        }

    }

}

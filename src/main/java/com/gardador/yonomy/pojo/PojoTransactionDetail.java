/*
 * Holds a reply that Gson parses into one transaction id and a list of DETAIL rows, each a TITLE
 * and VALUE string pair, plus a boxed result flag and a success message. Data and DETAIL are
 * non-static inner classes, so creating them in code needs an enclosing PojoTransactionDetail
 * instance.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoTransactionDetail {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Boxed Boolean: null when resultFlag is absent, and isResultFlag() then returns null, which
     * throws NullPointerException if unboxed in an if.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public PojoTransactionDetail() {
    }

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

    public class Data {

        @SerializedName("USER_TRANSACTION_ID")
        @Expose
        private String uSERTRANSACTIONID;
        /**
         * Starts null. Each array element becomes one DETAIL, which is declared beside Data rather
         * than inside it, so its type is PojoTransactionDetail.DETAIL.
         */
        @SerializedName("DETAILS")
        @Expose
        private List<DETAIL> dETAILS = null;

        public List<DETAIL> getDETAILS() {
            return dETAILS;
        }

        public String getUSERTRANSACTIONID() {
            return uSERTRANSACTIONID;
        }

        public void setDETAILS(List<DETAIL> dETAILS) {
            this.dETAILS = dETAILS;
        }

        public void setUSERTRANSACTIONID(String uSERTRANSACTIONID) {
            this.uSERTRANSACTIONID = uSERTRANSACTIONID;
        }
    }

    public class DETAIL {

        @SerializedName("TITLE")
        @Expose
        private String tITLE;
        @SerializedName("VALUE")
        @Expose
        private String vALUE;

        public String getTITLE() {
            return tITLE;
        }

        public String getVALUE() {
            return vALUE;
        }

        public void setTITLE(String tITLE) {
            this.tITLE = tITLE;
        }

        public void setVALUE(String vALUE) {
            this.vALUE = vALUE;
        }
    }

}

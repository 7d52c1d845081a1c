/*
 * Models a JSON response for bonus transaction details: a result flag, success and error messages,
 * and a list of YupeeTransaction entries. Compared with the list in PojoBonusTransaction, these
 * entries add channel id, id, image, name and yupees type fields. Both classes read the same
 * "yupee_transaction" key but declare separate inner types, so an entry from one cannot be passed
 * where the other is expected.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoBonusTransactionDetails {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive, so a response without "resultFlag" reads back as false.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    /**
     * Null by default, so an absent key reaches callers as null rather than as an empty list.
     */
    @SerializedName("yupee_transaction")
    @Expose
    private List<YupeeTransaction> yupeeTransaction = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public List<YupeeTransaction> getYupeeTransaction() {
        return yupeeTransaction;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setYupeeTransaction(List<YupeeTransaction> yupeeTransaction) {
        this.yupeeTransaction = yupeeTransaction;
    }

    /**
     * Inner class. Every value is a String, including id, yupees_earned and has_yupee_details, so
     * any numeric or boolean handling is left to callers, and an absent key yields null.
     */
    public class YupeeTransaction {

        @SerializedName("channel_id")
        @Expose
        private String channelId;
        @SerializedName("has_yupee_details")
        @Expose
        private String hasYupeeDetails;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("yupees_earned")
        @Expose
        private String yupeesEarned;
        @SerializedName("yupees_type")
        @Expose
        private String yupeesType;

        public String getChannelId() {
            return channelId;
        }

        public String getHasYupeeDetails() {
            return hasYupeeDetails;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getYupeesEarned() {
            return yupeesEarned;
        }

        public String getYupeesType() {
            return yupeesType;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setHasYupeeDetails(String hasYupeeDetails) {
            this.hasYupeeDetails = hasYupeeDetails;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setYupeesEarned(String yupeesEarned) {
            this.yupeesEarned = yupeesEarned;
        }

        public void setYupeesType(String yupeesType) {
            this.yupeesType = yupeesType;
        }
    }
}

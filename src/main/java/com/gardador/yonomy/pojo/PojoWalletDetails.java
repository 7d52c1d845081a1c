/*
 * Gson maps a JSON reply into a primitive result flag, a success text and one Data object holding
 * three strings under the keys bonze_balance, rupee_winning and silver_balance. Callers read
 * getData() and then its three getters; nothing here is computed or checked.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoWalletDetails {

    /**
     * Null when the reply has no data key, so check it before calling its getters.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Primitive boolean, so a missing resultFlag key reads as false rather than null.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public Data getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public class Data {

        /**
         * The key bonze_balance is read into bonzeBalance; key, field and getter must stay in step
         * with the reply. All three values are text and need parsing, such as new
         * BigDecimal(getSilverBalance()), before any arithmetic.
         */
        @SerializedName("bonze_balance")
        @Expose
        private String bonzeBalance;
        @SerializedName("rupee_winning")
        @Expose
        private String rupeeWinning;
        @SerializedName("silver_balance")
        @Expose
        private String silverBalance;

        public String getBonzeBalance() {
            return bonzeBalance;
        }

        public String getRupeeWinning() {
            return rupeeWinning;
        }

        public String getSilverBalance() {
            return silverBalance;
        }

        public void setBonzeBalance(String bonzeBalance) {
            this.bonzeBalance = bonzeBalance;
        }

        public void setRupeeWinning(String rupeeWinning) {
            this.rupeeWinning = rupeeWinning;
        }

        public void setSilverBalance(String silverBalance) {
            this.silverBalance = silverBalance;
        }
    }
}

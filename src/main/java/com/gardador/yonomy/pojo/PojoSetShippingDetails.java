/*
 * Maps a JSON payload that carries only the common envelope: a result flag plus error and success
 * message texts, filled by Gson from the keys resultFlag, errorMessage and successMessage.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoSetShippingDetails {

        @Expose
        @SerializedName("errorMessage")
        private String errorMessage;
        @Expose
        @SerializedName("successMessage")
        private String successMessage;
        /**
         * Primitive, so a payload without resultFlag yields false, the same as an explicit false.
         */
        @Expose
        @SerializedName("resultFlag")
        private boolean resultFlag;

    public String getErrorMessage() {
            return errorMessage;
        }

        public String getSuccessMessage() {
            return successMessage;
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

}

/*
 * Maps a JSON response holding a list of templates into Java objects through Gson, which fills
 * each field from its @SerializedName key by reflection. Each element of the data array becomes
 * one Template, and the envelope carries the result flag and the two message strings beside it.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoMyActiveTemplates {

    /**
     * Null when "data" is absent or null, so check it before looping.
     */
    @SerializedName("data")
    @Expose
    private List<Template> data = null;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;

    public List<Template> getData() {
        return data;
    }

    public void setData(List<Template> data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }


    public class Template {



        @SerializedName("TEMPLATE_ID")
        @Expose
        private String tEMPLATEID;

        @SerializedName("TEMPLATE_NAME")
        @Expose
        private String tEMPLATENAME;

        /**
         * A primitive int, so an absent key or a JSON null leaves it at 0.
         */
        @SerializedName("IS_DEFAULT_ACTIVE")
        @Expose
        private int iSDEFAULTACTIVE;


        public String getTEMPLATEID() {
            return tEMPLATEID;
        }

        public void setTEMPLATEID(String tEMPLATEID) {
            this.tEMPLATEID = tEMPLATEID;
        }

        public String getTEMPLATENAME() {
            return tEMPLATENAME;
        }

        public void setTEMPLATENAME(String tEMPLATENAME) {
            this.tEMPLATENAME = tEMPLATENAME;
        }


        /**
         * Not named like a getter, and paired with setDEFAULTACTIVE. Gson ignores both methods and
         * works on the field directly.
         */
        public int iSDEFAULTACTIVE() {
            return iSDEFAULTACTIVE;
        }

        public void setDEFAULTACTIVE(int iSDEFAULTACTIVE) {
            this.iSDEFAULTACTIVE = iSDEFAULTACTIVE;
        }





    }
}

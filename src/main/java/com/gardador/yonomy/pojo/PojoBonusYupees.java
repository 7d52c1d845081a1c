/*
 * Gson model for a bonus summary response: a result flag, success and error messages, and a list
 * of BonusYupee entries. Each entry pairs a bonus name with a total that is kept as a string. The
 * accessors only read and write the fields.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PojoBonusYupees {

    @SerializedName("BonusYupees")
    @Expose
    private List<PojoBonusYupees.BonusYupee> bonusYupees = new ArrayList<>();
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public List<PojoBonusYupees.BonusYupee> getBonusYupees() {
        return bonusYupees;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setBonusYupees(List<PojoBonusYupees.BonusYupee> bonusYupees) {
        this.bonusYupees = bonusYupees;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    /**
     * Non-static inner class, so building one in code needs an outer instance. TotalYupees is a
     * String and must be parsed before it can be summed or compared numerically.
     */
    public class BonusYupee {

        @SerializedName("OnBonusName")
        @Expose
        private String onBonusName;
        @SerializedName("TotalYupees")
        @Expose
        private String totalYupees;

        public String getOnBonusName() {
            return onBonusName;
        }

        public String getTotalYupees() {
            return totalYupees;
        }

        public void setOnBonusName(String onBonusName) {
            this.onBonusName = onBonusName;
        }

        public void setTotalYupees(String totalYupees) {
            this.totalYupees = totalYupees;
        }
    }
}

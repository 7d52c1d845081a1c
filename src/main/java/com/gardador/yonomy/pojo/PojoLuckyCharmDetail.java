/*
 * Holds a parsed JSON reply about one lucky charm: a status flag, success and error messages, the
 * reward title and image, the result-declared text and a list of booked voucher codes. Each field
 * is bound to a JSON key by @SerializedName, so the annotation strings, not the Java names, must
 * match the payload. @Expose only matters when Gson is built to exclude unannotated fields. The
 * accessors read and write the fields with no checks or conversion.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoLuckyCharmDetail {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The JSON key is spelled differently from the field. Mapping follows the annotation string,
     * so renaming the field is harmless, but editing the string changes which key is read.
     */
    @SerializedName("isCotestRelatedLuckyCharm")
    @Expose
    private String isContestRelatedLuckyCharm;
    @SerializedName("resultDeclaredOn")
    @Expose
    private String resultDeclaredOn;
    /**
     * A primitive, so a reply without this key leaves it false, the same as an explicit failure.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultFlag;
    @SerializedName("rewardImage")
    @Expose
    private String rewardImage;
    @SerializedName("rewardTitle")
    @Expose
    private String rewardTitle;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;
    @SerializedName("voucherCodes")
    @Expose
    private List<VoucherCode> voucherCodes = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getIsContestRelatedLuckyCharm() {
        return isContestRelatedLuckyCharm;
    }

    public String getResultDeclaredOn() {
        return resultDeclaredOn;
    }

    public String getRewardImage() {
        return rewardImage;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public List<VoucherCode> getVoucherCodes() {
        return voucherCodes;
    }

    public boolean isResultFlag() {
        return resultFlag;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setIsContestRelatedLuckyCharm(String isContestRelatedLuckyCharm) {
        this.isContestRelatedLuckyCharm = isContestRelatedLuckyCharm;
    }

    public void setResultDeclaredOn(String resultDeclaredOn) {
        this.resultDeclaredOn = resultDeclaredOn;
    }

    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setRewardImage(String rewardImage) {
        this.rewardImage = rewardImage;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setVoucherCodes(List<VoucherCode> voucherCodes) {
        this.voucherCodes = voucherCodes;
    }

    /**
     * One entry of voucherCodes. Both values stay as the unparsed strings from the reply.
     */
    public class VoucherCode {

        @SerializedName("bookedOn")
        @Expose
        private String bookedOn;
        @SerializedName("code")
        @Expose
        private String code;

        public String getBookedOn() {
            return bookedOn;
        }

        public String getCode() {
            return code;
        }

        public void setBookedOn(String bookedOn) {
            this.bookedOn = bookedOn;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

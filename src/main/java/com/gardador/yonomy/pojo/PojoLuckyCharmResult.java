/*
 * Holds a parsed JSON reply giving the outcome of a lucky charm: a status flag, a won marker,
 * general, success and error messages, reward title and image, and the voucher codes involved.
 * Each voucher carries its own won marker, reward image and worth, so a single reply can mix
 * winning and non-winning codes. Keys are bound through @SerializedName, and @Expose only counts
 * when Gson excludes unannotated fields. Accessors only copy values in and out.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PojoLuckyCharmResult {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("isWon")
    @Expose
    private String isWon;
    @SerializedName("message")
    @Expose
    private String message;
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

    public String getIsWon() {
        return isWon;
    }

    public String getMessage() {
        return message;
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

    public void setIsWon(String isWon) {
        this.isWon = isWon;
    }

    public void setMessage(String message) {
        this.message = message;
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
     * Differs from the VoucherCode in the detail reply by adding won state, image and worth. The
     * two types are separate nested classes and cannot be swapped.
     */
    public class VoucherCode {

        @SerializedName("bookedOn")
        @Expose
        private String bookedOn;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("isVoucherCodeWon")
        @Expose
        private String isVoucherCodeWon;
        @SerializedName("rewardImage")
        @Expose
        private String rewardImage;
        @SerializedName("rewardWorth")
        @Expose
        private String rewardWorth;

        public String getBookedOn() {
            return bookedOn;
        }

        public String getCode() {
            return code;
        }

        public String getIsVoucherCodeWon() {
            return isVoucherCodeWon;
        }

        public String getRewardImage() {
            return rewardImage;
        }

        public String getRewardWorth() {
            return rewardWorth;
        }

        public void setBookedOn(String bookedOn) {
            this.bookedOn = bookedOn;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIsVoucherCodeWon(String isVoucherCodeWon) {
            this.isVoucherCodeWon = isVoucherCodeWon;
        }

        public void setRewardImage(String rewardImage) {
            this.rewardImage = rewardImage;
        }

        public void setRewardWorth(String rewardWorth) {
            this.rewardWorth = rewardWorth;
        }
    }
}

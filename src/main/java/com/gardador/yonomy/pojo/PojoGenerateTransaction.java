/*
 * Holds the reply to a transaction-generation request as Gson maps it from JSON. The reply carries
 * a status flag, a success or error message, and a nested Rewardetails object with voucher,
 * product, redirect and deep-link strings. Each field is tied to its JSON key by @SerializedName,
 * so renaming a Java field has no effect on parsing, but changing an annotation string breaks the
 * mapping for that key. No method checks one field against another, so a reply whose resultFlag is
 * false can still carry details, and the reverse.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoGenerateTransaction {

    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Primitive boolean: a reply without the resultFlag key leaves it at false rather than null,
     * so a missing flag reads the same as an explicit failure.
     */
    @Expose
    @SerializedName("resultFlag")
    private boolean resultFlag;
    @Expose
    @SerializedName("successMessage")
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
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

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * The JSON key is capitalised, and the field has the same name as the nested type. Gson
     * matches the annotation string, not the field name.
     */
    @Expose
    @SerializedName("Rewardetails")
    private Rewardetails Rewardetails;

    public Rewardetails getRewardetails() {
        return Rewardetails;
    }

    public void setRewardetails(PojoGenerateTransaction.Rewardetails rewardetails) {
        // This assigns the field: a simple name used as a value resolves to the variable ahead of
        // the type with the same name.
        Rewardetails = rewardetails;
    }


    /**
     * This is an inner (non-static) class, so each instance is tied to an enclosing
     * PojoGenerateTransaction. Building one with new needs an outer instance, as in outer.new
     * Rewardetails().
     */
    public class Rewardetails {


        @Expose
        @SerializedName("api_key")
        private String apiKey;
        @Expose
        @SerializedName("email_id")
        private String emailId;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("product_name")
        private String productName;
        @Expose
        @SerializedName("redirect_url")
        private String redirectUrl;
        @Expose
        @SerializedName("reward_redemption_message")
        private String rewardRedemptionMessage;
        @Expose
        @SerializedName("salt")
        private String salt;
        @Expose
        @SerializedName("transaction_id")
        private String transactionId;
        @Expose
        @SerializedName("voucher_code")
        private String voucherCode;
        /**
         * The key is written deeplink_url, while the accessors are spelled DeepLinkUrl. The
         * mapping follows the annotation, so renaming the accessors changes nothing in parsing.
         */
        @Expose
        @SerializedName("deeplink_url")
        private String deeplinkUrl;

        public String getApiKey() {
            return apiKey;
        }

        public String getDeepLinkUrl() {
            return deeplinkUrl;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getProductName() {
            return productName;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getRewardRedemptionMessage() {
            return rewardRedemptionMessage;
        }

        public String getSalt() {
            return salt;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public void setDeepLinkUrl(String deeplinkUrl) {
            this.deeplinkUrl = deeplinkUrl;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public void setRewardRedemptionMessage(String rewardRedemptionMessage) {
            this.rewardRedemptionMessage = rewardRedemptionMessage;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }
    }
}

/*
 * Gson binding for a popup response: an envelope with resultFlag, error and success messages, and
 * a single "data" object for one popup. That object carries the message, button text, redirect
 * settings, screen id, publish and unpublish dates, and an analytics id. The accessors only read
 * and write fields, so whether and how to show the popup or follow its redirect is left to the
 * caller reading resultflag and the Data values.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoPopUp {

    /**
     * A single object, not a list. It is null when "data" is missing or JSON null, so check it
     * before reading any popup field.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * Primitive boolean filled from "resultFlag", so a missing key gives false. The Java name uses
     * a lowercase flag, and getResultflag and setResultflag follow that spelling.
     */
    @SerializedName("resultFlag")
    @Expose
    private boolean resultflag;
    /**
     * Filled from "successMessage"; the field and its accessors spell it in lowercase as
     * successmessage.
     */
    @SerializedName("successMessage")
    @Expose
    private String successmessage;

    public Data getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getResultflag() {
        return resultflag;
    }

    public String getSuccessmessage() {
        return successmessage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultflag(boolean resultflag) {
        this.resultflag = resultflag;
    }

    public void setSuccessmessage(String successmessage) {
        this.successmessage = successmessage;
    }


    /**
     * Static nested class, so it can be created without a PojoPopUp instance, as in new
     * PojoPopUp.Data().
     */
    public static class Data {

        @SerializedName("BUTTON_TEXT")
        @Expose
        private String buttonText;
        @SerializedName("CONTEST_TYPE_ID")
        @Expose
        private String contestTypeId;
        @SerializedName("CREATED_DATE")
        @Expose
        private String createdDate;
        /**
         * EXTRA_FIELDS stays one raw string; any structure in it must be parsed by the caller.
         */
        @SerializedName("EXTRA_FIELDS")
        @Expose
        private String extraFields;
        /**
         * IS_ACTIVE, IS_DELETED, IS_POPUP_REDIRECT and PIN_TO_TOP are all strings, not booleans,
         * so any test on them must compare text and treat null as absent.
         */
        @SerializedName("IS_ACTIVE")
        @Expose
        private String isActive;
        @SerializedName("IS_DELETED")
        @Expose
        private String isDeleted;
        @SerializedName("IS_POPUP_REDIRECT")
        @Expose
        private String isPopupRedirect;
        @SerializedName("PIN_TO_TOP")
        @Expose
        private String pinToTop;
        /**
         * The only int in Data, so a missing POPUP_ANALYTICS_ID reads as 0 rather than null.
         */
        @SerializedName("POPUP_ANALYTICS_ID")
        @Expose
        private int popupAnalyticsId;
        @SerializedName("POPUP_ID")
        @Expose
        private String popupId;
        @SerializedName("POPUP_MESSAGE")
        @Expose
        private String popupMessage;
        @SerializedName("POPUP_NAME")
        @Expose
        private String popupName;
        /**
         * POPUP_REDIRECT_TYPE and REDIRECTION_LINK are independent raw strings; no rule here ties
         * them to IS_POPUP_REDIRECT, so the caller must check the link for null before using it.
         */
        @SerializedName("POPUP_REDIRECT_TYPE")
        @Expose
        private String popupRedirectType;
        /**
         * PUBLISHED_DATE and UNPUBLISHED_DATE stay as text; comparing them with the current time
         * requires parsing them, and no format is fixed in this class.
         */
        @SerializedName("PUBLISHED_DATE")
        @Expose
        private String publishedDate;
        @SerializedName("REDIRECTION_LINK")
        @Expose
        private String redirectionLink;
        @SerializedName("SCREEN_ID")
        @Expose
        private String screenId;
        @SerializedName("UNPUBLISHED_DATE")
        @Expose
        private String unpublishedDate;
        @SerializedName("UPDATED_DATE")
        @Expose
        private String updatedDate;

        public String getButtonText() {
            return buttonText;
        }

        public String getContestTypeId() {
            return contestTypeId;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getExtraFields() {
            return extraFields;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getIsPopupRedirect() {
            return isPopupRedirect;
        }

        public String getPinToTop() {
            return pinToTop;
        }

        public int getPopupAnalyticsId() {
            return popupAnalyticsId;
        }

        public String getPopupId() {
            return popupId;
        }

        public String getPopupMessage() {
            return popupMessage;
        }

        public String getPopupName() {
            return popupName;
        }

        public String getPopupRedirectType() {
            return popupRedirectType;
        }

        public String getPublishedDate() {
            return publishedDate;
        }

        public String getRedirectionLink() {
            return redirectionLink;
        }

        public String getScreenId() {
            return screenId;
        }

        public String getUnpublishedDate() {
            return unpublishedDate;
        }

        public String getUpdatedDate() {
            return updatedDate;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setContestTypeId(String contestTypeId) {
            this.contestTypeId = contestTypeId;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setExtraFields(String extraFields) {
            this.extraFields = extraFields;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsPopupRedirect(String isPopupRedirect) {
            this.isPopupRedirect = isPopupRedirect;
        }

        public void setPinToTop(String pinToTop) {
            this.pinToTop = pinToTop;
        }

        public void setPopupAnalyticsId(int popupAnalyticsId) {
            this.popupAnalyticsId = popupAnalyticsId;
        }

        public void setPopupId(String popupId) {
            this.popupId = popupId;
        }

        public void setPopupMessage(String popupMessage) {
            this.popupMessage = popupMessage;
        }

        public void setPopupName(String popupName) {
            this.popupName = popupName;
        }

        public void setPopupRedirectType(String popupRedirectType) {
            this.popupRedirectType = popupRedirectType;
        }

        public void setPublishedDate(String publishedDate) {
            this.publishedDate = publishedDate;
        }

        public void setRedirectionLink(String redirectionLink) {
            this.redirectionLink = redirectionLink;
        }

        public void setScreenId(String screenId) {
            this.screenId = screenId;
        }

        public void setUnpublishedDate(String unpublishedDate) {
            this.unpublishedDate = unpublishedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.updatedDate = updatedDate;
        }

    }

}

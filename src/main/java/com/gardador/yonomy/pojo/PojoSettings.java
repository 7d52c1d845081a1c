/*
 * Maps a JSON payload of account settings. The common envelope, a result flag with error and
 * success texts, wraps one SettingData object holding four setting values as strings. Gson fills
 * the fields by their @SerializedName keys and callers read them through the getters.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoSettings {

        @Expose
        @SerializedName("errorMessage")
        private String errorMessage;
        /**
         * A single object rather than a list. It stays null when the SettingData key is absent, so
         * callers must check getSettingData() before reading its fields.
         */
        @Expose
        @SerializedName("SettingData")
        private SettingData settingData;
        @Expose
        @SerializedName("successMessage")
        private String successMessage;
        /**
         * Primitive, so it defaults to false when the key is missing.
         */
        @Expose
        @SerializedName("resultFlag")
        private boolean resultFlag;

    public String getErrorMessage() {
        return errorMessage;
    }

    public SettingData getSettingData() {
        return settingData;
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

    public void setSettingData(SettingData settingData) {
        this.settingData = settingData;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }


    /**
     * Inner, non-static class, so building one in code needs an enclosing PojoSettings instance.
     */
    public class SettingData {

        /**
         * All four values are stored as strings, including the sync and notification settings, so
         * callers compare or parse their text rather than reading booleans.
         */
        @Expose
        @SerializedName("LastUpdatePassword")
        private String lastUpdatePassword;
        @Expose
        @SerializedName("SyncGoogle")
        private String syncGoogle;
        @Expose
        @SerializedName("SyncFacebook")
        private String syncFacebook;
        @Expose
        @SerializedName("Notification")
        private String notification;

        public String getLastUpdatePassword() {
            return lastUpdatePassword;
        }

        public String getNotification() {
            return notification;
        }

        public String getSyncFacebook() {
            return syncFacebook;
        }

        public String getSyncGoogle() {
            return syncGoogle;
        }

        public void setLastUpdatePassword(String lastUpdatePassword) {
            this.lastUpdatePassword = lastUpdatePassword;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public void setSyncFacebook(String syncFacebook) {
            this.syncFacebook = syncFacebook;
        }

        public void setSyncGoogle(String syncGoogle) {
            this.syncGoogle = syncGoogle;
        }

    }
}

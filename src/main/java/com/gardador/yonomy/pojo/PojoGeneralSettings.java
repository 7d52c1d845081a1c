/*
 * Maps a settings reply: resultFlag, success and error text and a SettingData object holding
 * BackgroundMusic and SoundEffect as Strings. Gson fills both levels by their @SerializedName
 * keys.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoGeneralSettings {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * A Boolean wrapper, not a primitive, so an absent key leaves null; unboxing getResultFlag()
     * in a condition then throws NullPointerException, so compare with Boolean.TRUE.equals
     * instead.
     */
    @SerializedName("resultFlag")
    @Expose
    private Boolean resultFlag;
    @SerializedName("SettingData")
    @Expose
    private SettingData settingData;
    @SerializedName("successMessage")
    @Expose
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getResultFlag() {
        return resultFlag;
    }

    public PojoGeneralSettings.SettingData getSettingData() {
        return settingData;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResultFlag(Boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setSettingData(PojoGeneralSettings.SettingData settingData) {
        this.settingData = settingData;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    /**
     * A non-static inner class, so code outside needs an enclosing PojoGeneralSettings instance to
     * create one, e.g. settings.new SettingData(). Both values stay Strings, null when their keys
     * are absent.
     */
    public class SettingData {

        @SerializedName("BackgroundMusic")
        @Expose
        private String backgroundMusic;
        @SerializedName("SoundEffect")
        @Expose
        private String soundEffect;

        public String getBackgroundMusic() {
            return backgroundMusic;
        }

        public String getSoundEffect() {
            return soundEffect;
        }

        public void setBackgroundMusic(String backgroundMusic) {
            this.backgroundMusic = backgroundMusic;
        }

        public void setSoundEffect(String soundEffect) {
            this.soundEffect = soundEffect;
        }
    }
}

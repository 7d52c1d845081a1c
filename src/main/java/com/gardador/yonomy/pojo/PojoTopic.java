/*
 * Holds one topic. Gson fills the lock state, lock message, image, title, required amount and id
 * from capitalised keys. lockedMode, earning and unlockedAt carry no annotations and start as
 * empty strings for code to set.
 */
package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PojoTopic {

    /**
     * Boxed Boolean, so it is null when IsLocked is absent; unboxing getLocked() in a condition
     * then throws NullPointerException, so test it for null first.
     */
    @SerializedName("IsLocked")
    @Expose
    private Boolean isLocked;
    @SerializedName("LockedMessage")
    @Expose
    private String lockedMessage;
    @SerializedName("TopicImage")
    @Expose
    private String topicImage;
    private String lockedMode = "";
    @SerializedName("TopicTitle")
    @Expose
    private String topicTitle;
    @SerializedName("YupeesRequired")
    @Expose
    private String yupeesRequired;
    @SerializedName("TopicID")
    @Expose
    private String topicID;
    /**
     * Like lockedMode, earning and unlockedAt are unannotated and default to the empty string.
     */
    private String earning = "";
    private String unlockedAt = "";

    public String getEarning() {
        return earning;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public String getLockedMessage() {
        return lockedMessage;
    }

    public String getLockedMode() {
        return lockedMode;
    }

    public String getTopicID() {
        return topicID;
    }

    public String getTopicImage() {
        return topicImage;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getUnlockedAt() {
        return unlockedAt;
    }

    public String getYupeesRequired() {
        return yupeesRequired;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setLockedMessage(String lockedMessage) {
        this.lockedMessage = lockedMessage;
    }

    public void setLockedMode(String lockedMode) {
        this.lockedMode = lockedMode;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public void setTopicImage(String topicImage) {
        this.topicImage = topicImage;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setUnlockedAt(String unlockedAt) {
        this.unlockedAt = unlockedAt;
    }

    public void setYupeesRequired(String yupeesRequired) {
        this.yupeesRequired = yupeesRequired;
    }
}

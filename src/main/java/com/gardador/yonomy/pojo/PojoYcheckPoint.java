/*
 * Plain value holder for one checkpoint record: locked topic id, locked mode, earning, lock
 * duration and unlock time, all kept as strings. It has no Gson annotations and a single
 * constructor that takes all five values.
 */
package com.gardador.yonomy.pojo;

public class PojoYcheckPoint {
    /**
     * These empty-string initializers are overwritten by the only constructor, so a constructed
     * object holds whatever was passed, null included.
     */
    private String lockedTopicId = "";
    private String lockedMode = "";
    private String earning = "";
    private String lockDuration = "";
    private String unlockedAt = "";

    /**
     * All five parameters are Strings, so swapping two of them still compiles; the order is topic
     * id, mode, earning, duration, unlock time.
     */
    public PojoYcheckPoint(String lockedTopicId, String lockedMode, String earning, String lockDuration, String unlockedAt) {
        this.lockedTopicId = lockedTopicId;
        this.lockedMode = lockedMode;
        this.earning = earning;
        this.lockDuration = lockDuration;
        this.unlockedAt = unlockedAt;
    }

    public String getEarning() {
        return earning;
    }

    public String getLockDuration() {
        return lockDuration;
    }

    public String getLockedMode() {
        return lockedMode;
    }

    public String getLockedTopicId() {
        return lockedTopicId;
    }

    public String getUnlockedAt() {
        return unlockedAt;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public void setLockDuration(String lockDuration) {
        this.lockDuration = lockDuration;
    }

    public void setLockedMode(String lockedMode) {
        this.lockedMode = lockedMode;
    }

    public void setLockedTopicId(String lockedTopicId) {
        this.lockedTopicId = lockedTopicId;
    }

    public void setUnlockedAt(String unlockedAt) {
        this.unlockedAt = unlockedAt;
    }
}

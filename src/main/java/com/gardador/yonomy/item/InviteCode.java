/*
 * Holds one invite code's record as strings: the code, uiid, sent and registered states,
 * registered user id, registration date and expiry.
 */
package com.gardador.yonomy.item;

public class InviteCode {

    /**
     * Only inviteCode and isRegistered are package-private; the rest are private and reached
     * through the accessors.
     */
    private String uiid;
    String inviteCode;
    /**
     * The states and dates are strings, so no format or parsing is applied here.
     */
    private String isSent;
    String isRegistered;
    private String registeredUserID;
    private String registrationDate;
    private String expiredOn;

    /**
     * The parameters put inviteCode and isRegistered first, then uiid and isSent, which differs
     * from the field order. Callers must match this sequence, since all seven parameters are
     * strings and a swap would not be caught.
     */
    public InviteCode(String inviteCode, String isRegistered, String uiid, String isSent, String registeredUserID, String registrationDate, String expiredOn) {
        this.inviteCode = inviteCode;
        this.isRegistered = isRegistered;
        this.uiid = uiid;
        this.isSent = isSent;
        this.registeredUserID = registeredUserID;
        this.registrationDate = registrationDate;
        this.expiredOn = expiredOn;
    }

    public String getExpiredOn() {
        return expiredOn;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public String getIsSent() {
        return isSent;
    }

    public String getRegisteredUserID() {
        return registeredUserID;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getUiid() {
        return uiid;
    }

    public void setExpiredOn(String expiredOn) {
        this.expiredOn = expiredOn;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setIsSent(String isSent) {
        this.isSent = isSent;
    }

    public void setRegisteredUserID(String registeredUserID) {
        this.registeredUserID = registeredUserID;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setUiid(String uiid) {
        this.uiid = uiid;
    }
}

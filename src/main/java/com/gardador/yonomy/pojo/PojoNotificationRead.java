/*
 * Holds three string values, a panel id, a notification id and a notification type, which are set
 * together by the only constructor and can be changed later through setters.
 */
package com.gardador.yonomy.pojo;

public class PojoNotificationRead {

    String panelId = "";
    String notificationId = "";
    String notificationType = "";


    /**
     * Stores the arguments as given with no checks, so a null argument replaces the empty-string
     * default with null.
     */
    public PojoNotificationRead(String panelId, String notificationId, String notificationType) {
        this.panelId = panelId;
        this.notificationId = notificationId;
        this.notificationType = notificationType;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getPanelId() {
        return panelId;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }

}

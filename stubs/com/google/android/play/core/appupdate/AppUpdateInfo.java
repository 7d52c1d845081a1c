// A stand-in for Play Core's AppUpdateInfo, which isn't served here: always tells that no update is available and none is being installed.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    /** UpdateAvailability.UPDATE_NOT_AVAILABLE */
    private static final int UPDATE_NOT_AVAILABLE = 1;
    /** InstallStatus.UNKNOWN */
    private static final int UNKNOWN = 0;

    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    public int installStatus() {
        return UNKNOWN;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo{updateAvailability=" + updateAvailability() + ", installStatus=" + installStatus() + "}";
    }
}

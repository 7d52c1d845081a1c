/*
 * Callback handed to the popup-hit post request from AdminControlPopUp. onResult discards both the
 * status and the message, so the hit's outcome never affects the popup.
 */
package com.gardador.yonomy.dialog;

import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Ignore result for PopupHit service call
 */

class PopupHitResponseListener implements PostApiRequest.ResponseCallback {
    final AdminControlPopUp popUp;

    PopupHitResponseListener(AdminControlPopUp popUp) {
        this.popUp = popUp;
    }

    @Override
    public void onResult(boolean status, String message) {
        // Do nothing
    }
}

/*
 * Passes a successful reply to the connection activity with the stored view and the
 * accepted-request message. An ordinary failure shows a generic error, and an unauthorized reply
 * hides the loader, validates the security hash and registers a listener built from this callback.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

/**
 * Handles the reply to accepting a connection request. It keeps the view and connection id given at
 * construction.
 */
class ConnectionAcceptCallback implements PostApiRequest.ResponseCallback {
    final ActivityConnection owner;
    final View view;
    /**
     * onResult never reads connectionId; this object only carries it.
     */
    final String connectionId;

    ConnectionAcceptCallback(ActivityConnection owner, View view, String connectionId) {
        this.owner = owner;
        this.view = view;
        this.connectionId = connectionId;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        if (isResultOk) {
            owner.onAcceptResponse(responseData, view, owner.getString(R.string.response_request_accepted));
        } else {
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new SubmitTaskCallback(this));
            } else {
                owner.showSomethingWrongMessage();
            }
        }
    }
}

/*
 * Handles the reply to the cart mode request. A successful reply with its result flag set is
 * applied to the cart fragment. An unflagged reply with a message shows that message. An
 * unauthorized status revalidates the security hash and registers a retry listener. Every other
 * outcome shows the fragment's error.
 */
package com.gardador.yonomy.fragments;

import android.text.TextUtils;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoYcartMode;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

// handle response to load mode query
class YcartResponseCallback implements PostApiRequest.ResponseCallback {
    final YCartFragment owner;

    YcartResponseCallback(YCartFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccessful, String response) {
        if (isSuccessful) {
            PojoYcartMode responseData = new Gson().fromJson(response, PojoYcartMode.class);
            // A null parse result, for example from an empty body, is treated the same as a failed
            // request.
            if (responseData != null) {
                if (responseData.isResultFlag()) {
                    try {
                        // Failures while applying the mode are logged and shown as an error.
                        owner.applyMode(responseData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        owner.showError();
                    }
                } else if (!TextUtils.isEmpty(responseData.getErrorMessage())) {
                    // The server's message is shown in a snackbar and the loader is hidden, but
                    // showError is not called on this path.
                    AppUtils.showSnackbar(owner.frameLayout, responseData.getErrorMessage());
                    owner.appController.hideLoader();
                } else {
                    owner.showError();
                }
            } else {
                owner.showError();
            }
        } else {
            // On failure the response string carries a status code, and only the unauthorized code
            // is retried after revalidation.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new AppCallback(this));
            } else {
                owner.showError();
            }
        }
    }
}

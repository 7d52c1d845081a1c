/*
 * Handles the active deal templates response: it stores the parse on the activity and shows a
 * quit-challenge dialog or a generic error on failure, while the unauthorized code triggers
 * security-hash revalidation with a UI refresh listener.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.utils.PostApiRequest;

class RefreshHost implements PostApiRequest.ResponseCallback {
    final ActivityMyDealActiveList activity;

    RefreshHost(ActivityMyDealActiveList activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            activity.appController.hideLoader();
            try {
                // The parse replaces activity.activeTemplates even when it is null or flagged
                // false.
                activity.activeTemplates = new Gson().fromJson(message, PojoMyActiveTemplates.class);
                if (activity.activeTemplates == null || !activity.activeTemplates.isResultFlag()) {
                    // A false flag with a non-empty error message shows that message and returns,
                    // while a null response or an empty message falls to showErrorMessage; a true
                    // flag does nothing more here.
                    if (activity.activeTemplates != null && !activity.activeTemplates.isResultFlag()) {
                        if (!TextUtils.isEmpty(activity.activeTemplates.getErrorMessage())) {
                            activity.showQuitChallengeDialog(activity.activeTemplates.getErrorMessage());
                            return;
                        }
                    }
                    activity.showErrorMessage();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new RefreshUiCallback(this));
            } else {
                activity.showErrorMessage();
            }
        }
    }
}

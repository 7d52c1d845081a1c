/*
 * Handles the reply to the profile update sent from the home page and keeps the two strings that
 * update carried. On success it parses the reply, hides the loader, and reruns initOnStart for a
 * restored activity. It then either stores the names and shows the success toast, or toasts the
 * server's error or a generic one. A null parse, or a failure other than unauthorized, calls
 * showErrorMessage.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PutApiRequest;

class RegistrationResponseHandler implements PutApiRequest.ResponseCallback {
    final ActivityHomePage activity;
    /**
     * mobile and email hold the two values sent with the update. On success they become the
     * session's first and last name, and NoOpRetryCallback reuses them when it resends the update.
     */
    final String mobile;
    final String email;

    RegistrationResponseHandler(ActivityHomePage activityHomePage, String strMobileNo, String strEmail) {
        this.activity = activityHomePage;
        mobile = strMobileNo;
        email = strEmail;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            PojoRegistration data = new Gson().fromJson(response, PojoRegistration.class);
            activity.appController.hideLoader();
            // initOnStart runs only when isRestoredState is set. It runs before any check on the
            // reply, so it also runs for replies whose flag is false.
            if (activity.isRestoredState) activity.initOnStart();
            if (data != null) {
                if (data.isResultFlag()) {
                    // If the flag is true but the success message is empty, nothing is shown or
                    // stored.
                    if (!TextUtils.isEmpty(data.getSuccessMessage())) {
                        AppUtils.showToast(activity, data.getSuccessMessage());
                        // Both values go through AppUtils.capitalize before they are stored in the
                        // session.
                        activity.session.setFirstName(AppUtils.capitalize(mobile));
                        activity.session.setLastName(AppUtils.capitalize(email));
                        // The name text is read back from the session and joins first and last
                        // name with one space, so "A" and "B" give "A B".
                        activity.nameText.setText(activity.session.getFirstName() + " " + activity.session.getLastName());
                    }
                } else {
                    if (!TextUtils.isEmpty(data.getErrorMessage())) {
                        AppUtils.showToast(activity, data.getErrorMessage());
                    } else {
                        AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_something_wrong));
                    }
                }
            } else {
                activity.showErrorMessage();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                // After revalidation, NoOpRetryCallback sends this profile update again.
                activity.appController.setListener(new NoOpRetryCallback(this));
            } else {
                activity.showErrorMessage();
            }
        }
    }
}

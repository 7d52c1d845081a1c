/*
 * Click listener on a connection row. When the network is available it opens a user search for the
 * row's user id; otherwise it shows a no-internet toast.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.util.NoInternetToast;

class ConnectionJoinClickListener implements View.OnClickListener {
    private final ActivityConnection activity;
    private final String userId;

    ConnectionJoinClickListener(ActivityConnection activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        if (activity.appController.isNetworkAvailable()) {

            // The search is skipped when the id equals the signed-in user's own id, so tapping
            // your own row does nothing.
            if (!activity.session.getUserId().equals(userId)) {
                activity.appController.searchUser(activity.activity, userId, false);
            }
        } else {
            NoInternetToast.show(activity.activity);
        }
    }
}

/*
 * Failure listener for a Google Play services task that holds an ActivityChangeMobileNoStep2 and
 * ignores the exception it receives.
 */
package com.gardador.yonomy.activities;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class ChangeMobileFailureListener implements OnFailureListener {
    ChangeMobileFailureListener(ActivityChangeMobileNoStep2 activityChangeMobileNoStep2) {
        activity = activityChangeMobileNoStep2;
    }

    final ActivityChangeMobileNoStep2 activity;

    @Override
    public void onFailure(@NonNull Exception exception) {
    }
}

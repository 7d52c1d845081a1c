/*
 * Serves as the failure callback of a Google Play services task for ActivityChangeMobileNoStep1,
 * holding the activity without reading it.
 */
package com.gardador.yonomy.activities;

import android.support.annotation.NonNull;

class ChangeMobileFailureListener2 implements com.google.android.gms.tasks.OnFailureListener {
    final ActivityChangeMobileNoStep1 activity;

    ChangeMobileFailureListener2(ActivityChangeMobileNoStep1 activityChangeMobileNoStep1) {
        activity = activityChangeMobileNoStep1;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        // Failures are ignored.
    }
}

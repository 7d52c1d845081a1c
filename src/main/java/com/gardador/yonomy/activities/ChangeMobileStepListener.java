/*
 * Success callback for a Google Play services Task that has no result value; it keeps the
 * ActivityChangeMobileNoStep1 that created it in owner.
 */
package com.gardador.yonomy.activities;

class ChangeMobileStepListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final  ActivityChangeMobileNoStep1 owner;

    ChangeMobileStepListener(ActivityChangeMobileNoStep1 activityChangeMobileNoStep1) {
        this.owner = activityChangeMobileNoStep1;
    }

    @Override
    public void onSuccess(Void unused) {
        // Nothing to do on success.
    }
}

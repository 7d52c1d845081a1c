/*
 * Success listener for a Play services task with no result value. Its onSuccess takes no action.
 */
package com.gardador.yonomy.activities;

class VoidSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final ActivitySignUpWithMobile activity;

    VoidSuccessListener(ActivitySignUpWithMobile activitySignUpWithMobile) {
        this.activity = activitySignUpWithMobile;
    }

    @Override
    public void onSuccess(Void aVoid) {
    }
}

package com.gardador.yonomy.activities;

/**
 * Success listener of the task that starts SMS listening on the second step; nothing to do then.
 */
class ChangeMobileNoSuccessCallback implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final ActivityChangeMobileNoStep2 activity;

    ChangeMobileNoSuccessCallback(ActivityChangeMobileNoStep2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void unused) {
    }
}

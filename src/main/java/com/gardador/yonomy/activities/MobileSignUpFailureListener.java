/*
 * Failure listener for a Google Play services task during mobile sign-up. Its callback body is
 * empty, so a failure produces no action here.
 */
package com.gardador.yonomy.activities;

import android.support.annotation.NonNull;

class MobileSignUpFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final ActivitySignUpWithMobile activity;

    MobileSignUpFailureListener(ActivitySignUpWithMobile activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
    }
}

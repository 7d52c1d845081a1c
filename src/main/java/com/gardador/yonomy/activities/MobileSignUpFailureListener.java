package com.gardador.yonomy.activities;

import android.support.annotation.NonNull;

class MobileSignUpFailureListener implements b.e.b.a.g.d_2 {
    final ActivitySignUpWithMobile activity;

    MobileSignUpFailureListener(ActivitySignUpWithMobile activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull Exception e) {
    }
}

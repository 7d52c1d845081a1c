package com.gardador.yonomy.activities;

class VoidSuccessListener implements b.e.b.a.g.e_2<Void> {
    final ActivitySignUpWithMobile activity;

    VoidSuccessListener(ActivitySignUpWithMobile activitySignUpWithMobile) {
        this.activity = activitySignUpWithMobile;
    }

    /**
     * This success callback carries no result value and takes no action.
     */
    @Override
    public void onSuccess(Void aVoid) {
    }
}

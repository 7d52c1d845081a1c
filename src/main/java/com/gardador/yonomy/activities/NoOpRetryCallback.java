package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Registered through setListener after security-hash revalidation; onResult sends the profile
 * update again with the same names.
 */
class NoOpRetryCallback implements AppController.ResultListener {
    final RegistrationResponseHandler owner;

    NoOpRetryCallback(RegistrationResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.activity.updateProfileBonus(owner.mobile, owner.email);
    }
}

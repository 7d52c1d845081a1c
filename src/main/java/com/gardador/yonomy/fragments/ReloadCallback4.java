/*
 * When AppController reports a result, invokes onReportClicked on the registration fragment held
 * by the owning RegistrationCallback2.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class ReloadCallback4 implements AppController.ResultListener {
    final RegistrationCallback2 owner;

    ReloadCallback4(RegistrationCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.registrationFragment.onReportClicked();
    }
}

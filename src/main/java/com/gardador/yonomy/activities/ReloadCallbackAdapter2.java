/*
 * When AppController reports a result, calls submitPasswordChange on the object in the password
 * field of the wrapped ChangePasswordCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ReloadCallbackAdapter2 implements AppController.ResultListener {
    final ChangePasswordCallback callback;

    ReloadCallbackAdapter2(ChangePasswordCallback changePasswordCallback) {
        this.callback = changePasswordCallback;
    }

    @Override
    public void onResult() {
        callback.password.submitPasswordChange();
    }
}

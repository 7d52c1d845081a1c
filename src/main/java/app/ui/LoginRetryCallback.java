/*
 * After the controller reports a result, reruns the learning-enabled check on the
 * CardTopicsAdapter2 that owns its handler.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class LoginRetryCallback implements AppController.ResultListener {
    final LoginResultHandler owner;

    LoginRetryCallback(LoginResultHandler loginResultHandler) {
        this.owner = loginResultHandler;
    }

    @Override
    public void onResult() {
        this.owner.owner.checkLearningEnabled();
    }
}

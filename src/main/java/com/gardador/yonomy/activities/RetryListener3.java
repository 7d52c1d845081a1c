/*
 * Retry hook for LoginResponseCallback: its onResult runs the social account check again on the
 * login screen the callback holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryListener3 implements AppController.ResultListener {
            final LoginResponseCallback callback;

            RetryListener3(LoginResponseCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onResult() {
                callback.login.checkSocialAccount();
            }
        }

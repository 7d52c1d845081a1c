/*
 * AppController result listener that, when called back, reruns loadSignUpOptions on the activity
 * held by the outer response callback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ActivityDisplayCallback implements AppController.ResultListener {
    final SignUpOptionsResponseCallback2 outer;

    ActivityDisplayCallback(SignUpOptionsResponseCallback2 callback) {
        outer = callback;
    }

    @Override
    public void onResult() {
        outer.activity.loadSignUpOptions();
    }
}

/*
 * When the app controller reports a result, calls postFeedback on the parent's activity.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ResumeCallback4 implements AppController.ResultListener {
    final ResumeHost parent;

    ResumeCallback4(ResumeHost host) {
        parent = host;
    }

    @Override
    public void onResult() {
        parent.activity.postFeedback();
    }
}

/*
 * ResultListener for QuizAndEarnResponseCallback whose onResult does nothing. It only keeps a
 * reference to the callback that created it.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class NoOpCallback3 implements AppController.ResultListener {

    final QuizAndEarnResponseCallback owner;

    NoOpCallback3(QuizAndEarnResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
    }
}

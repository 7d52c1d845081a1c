package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ResumeCallback3 implements AppController.ResultListener {
    private final ResumeResponseHandler host;

    ResumeCallback3(ResumeResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.activity.resumeRequest();
    }
}

package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController.ResultListener;

/**
 * Retry after security hash revalidation. Reloads all questions with the holder's learning mode.
 */
class FetchCallback implements ResultListener {
    final LearningAdCallback2 holder;

    FetchCallback(LearningAdCallback2 holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        this.holder.activity.loadAllQuestions(this.holder.learningMode);
    }
}

/*
 * Retry hook for FeedbackResponseCallback: its onResult fetches the questions again on the card
 * the callback holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryListener2 implements AppController.ResultListener {
        final FeedbackResponseCallback callback;

        RetryListener2(FeedbackResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult() {
            callback.card.fetchQuestions();
        }
    }

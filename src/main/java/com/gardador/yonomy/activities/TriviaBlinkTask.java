/*
 * Timer task for the cash trivia screen that posts a resize runnable on each run and cancels the
 * screen's timer after the sixth run.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import java.util.TimerTask;

class TriviaBlinkTask extends TimerTask {
        final ActivityGameModeCashTrivia trivia;
        private int tickCount = 0;
        final View view;

        TriviaBlinkTask(ActivityGameModeCashTrivia trivia, View view) {
            this.trivia = trivia;
            this.view = view;
        }

        @Override
        public void run() {

            // A TimerTask runs on the timer's own thread, so the UI work goes through the handler.
            trivia.handler.post(new TriviaLayoutResizeRunnable(this));
            tickCount++;
            if (tickCount == 6) {
                trivia.timer.cancel();
            }
        }

    }

/*
 * Counts down a cash trivia round: each tick records elapsed time and shows remaining time as
 * progress, and the finish locks the options, stops music and reports time-up.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.utils.CountdownTimer;

class CashTriviaTimer extends CountdownTimer {
    private final ActivityGameModeCashTrivia trivia;
    private final String timeLimit;

    CashTriviaTimer(ActivityGameModeCashTrivia trivia, long milliSecondToCount, long interval, boolean autoStart, String timeLimit) {
        super(milliSecondToCount, interval, autoStart);
        this.trivia = trivia;
        this.timeLimit = timeLimit;
    }

    @Override
    public void onTick(long millisecond) {
        // Elapsed time is the limit minus the time left: limit "30" with 12000 ms left gives 30000
        // - 12000 = 18000 ms.
        trivia.timeTaken = (int) millisecond;
        int seconds = Integer.parseInt(timeLimit);
        int max = seconds * 1000;
        trivia.timeTaken = max - trivia.timeTaken;
        trivia.progressBar.setVisibility(View.VISIBLE);
        trivia.progressBar.setProgress((int) millisecond);
    }

    @Override
    public void onFinish() {
        trivia.setOptionsClickable(false);
        trivia.stopBackgroundMusic();
        trivia.onTimeUp();
    }
}

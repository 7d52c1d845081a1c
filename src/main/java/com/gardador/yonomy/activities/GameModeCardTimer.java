/*
 * Card timer for the game mode screen: each tick marks the timer active in the session, copies the
 * stored start and end into the active fields, and shows and stores the remaining h:m:s. On finish
 * it clears those fields, shows zero and opens the time-up dialog unless the activity is
 * finishing.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

class GameModeCardTimer extends CountDownTimer {
    final ActivityGameMode mode;

    GameModeCardTimer(ActivityGameMode mode, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
    }

    @Override
    public void onFinish() {
        this.mode.session.setCardTimerActive(false);
        this.mode.session.setActiveCardTimerStart("");
        this.mode.session.setActiveCardTimerEnd("");
        this.mode.timerText.setText("Card Timer : 0: 0: 0");
        this.mode.session.setCardTimerValue("0:0:0");
        if (!this.mode.isFinishing()) {
            this.mode.showTimeUpDialog();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.mode.session.setCardTimerActive(true);
        this.mode.session.setActiveCardTimerStart(this.mode.session.getCardTimerStart());
        this.mode.session.setActiveCardTimerEnd(this.mode.session.getCardTimerEnd());
        this.mode.timerText.setVisibility(View.VISIBLE);
        // E.g. 3,725,000 ms gives 1 hour, 62 total minutes minus 60 = 2, and 3,725 seconds minus
        // 3,720 = 5; %2d pads with spaces, giving " 1: 2: 5".
        this.mode.timerText.setText("Card Timer : " + String.format("%2d:%2d:%2d",
                new Object[]{
                        Long.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        Long.valueOf(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))),
                        Long.valueOf(
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                }));
        long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        // The session copy uses the same values without padding, e.g. "1:2:5".
        this.mode.session.setCardTimerValue(String.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished) + ":" + min + ":" + sec));
    }
}

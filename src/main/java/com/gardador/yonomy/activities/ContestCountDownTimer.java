/*
 * Android CountDownTimer that mirrors the card countdown into a text view on the solo-result
 * activity and into the user session. Each tick marks the countdown active, stores the card name,
 * shows the timer text and saves an unpadded "h:m:s" string. Finishing clears the active flag,
 * title and card name and writes fixed zero values.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

class ContestCountDownTimer extends CountDownTimer {
    final ActivityGameModeSoloResult activity;

    ContestCountDownTimer(ActivityGameModeSoloResult activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.userSession.setCountdownActive(false);
        activity.userSession.setTimerTitle("");
        activity.userSession.setCardName("");
        // The finished text and stored value are fixed strings rather than output of the tick
        // formatter.
        activity.timerText.setText("Card Timer : 0: 0: 0");
        activity.userSession.setCountdownValue("0:0:0");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.userSession.setCountdownActive(true);
        // Writes back the title already stored, so the session title stays as it was on each tick.
        activity.userSession.setTimerTitle(activity.userSession.getTimerTitle());
        activity.userSession.setCardName(activity.cardName);
        activity.timerText.setVisibility(View.VISIBLE);
        // %2d pads each part with spaces to two characters; for 125000 ms, hours is 0, minutes is
        // 2 - 0 = 2 and seconds is 125 - 120 = 5, shown as "Card Timer :  0: 2: 5".
        activity.timerText.setText("Card Timer : " + String.format("%2d:%2d:%2d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

        long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        long hr = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        // Uses the same parts without padding, so the 125000 ms example is stored as "0:2:5".
        activity.userSession.setCountdownValue(hr + ":" + min + ":" + sec);
    }
}

/*
 * Counts down a card's remaining time on the card details screen. On each tick it shows the timer
 * text and writes the hours, minutes and seconds left into the user session. On finish it writes
 * zeros to both.
 */
package com.gardador.yonomy.activities;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

class CardCountDownTimer extends CountDownTimer {

    /**
     * millisInFuture is the total time left, and countDownInterval is the gap between onTick
     * calls, as the platform CountDownTimer defines them.
     */
    CardCountDownTimer(ActivityCardDetails cardDetails, long millisInFuture,
                              long countDownInterval) {
        super(millisInFuture, countDownInterval);
        cardDetailsActivity = cardDetails;
    }

    final ActivityCardDetails cardDetailsActivity;

    @Override
    public void onFinish() {
        // The text and the session value are set to zero explicitly, because the last tick can
        // come before the time fully runs out.
        cardDetailsActivity.timerText.setText(("Card Timer : 0: 0: 0"));
            cardDetailsActivity.userSession.setCardTimer("0:0:0");
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("DefaultLocale")
    @Override
    public void onTick(long millisUntilFinished) {
        // The view is made visible on every tick, so the timer appears as soon as counting starts.
        cardDetailsActivity.timerText.setVisibility(View.VISIBLE);
        // Each field is padded to width 2 with spaces. For example, 125000 ms gives 0 hours, 2
        // minutes and 125 - 120 = 5 seconds, shown as "Card Timer :  0: 2: 5".
        @SuppressLint("DefaultLocale")
        String text  = "Card Timer : " + String.format("%2d:%2d:%2d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                ,TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))
                ,TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        cardDetailsActivity.timerText.setText(text);
        // This is the seconds left within the current minute: total seconds minus whole minutes in
        // seconds. For 125000 ms that is 125 - 120 = 5.
        long secondsReallyLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        long minutesReallyLeft = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            // The session keeps an unpadded "h:m:s" form. For 125000 ms it stores "0:2:5".
            cardDetailsActivity.userSession.setCardTimer(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)+":"+minutesReallyLeft+":"+secondsReallyLeft);

    }
}

/*
 * Counts down to a deal's end, rewriting a TextView as "Ends In HH:MM:SS" on each tick. At the end
 * it shows 00:00:00 and hides both the text and its container.
 */
package com.gardador.yonomy.fragments;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.utils.MessageLogger;

import java.util.concurrent.TimeUnit;

class ContestCountdownTimer extends CountDownTimer{
    private final HomeFragment.DealsPagerAdapter holder;
    private final TextView timerText;
    private final LinearLayout timerContainer;

    ContestCountdownTimer(HomeFragment.DealsPagerAdapter holder, long millisInFuture, long countdownInterval, TextView timerText, LinearLayout timerContainer) {
        super(millisInFuture, countdownInterval);
        this.holder=holder;
        this.timerText=timerText;
        this.timerContainer=timerContainer;
    }

    @Override
    public void onFinish() {
        MessageLogger.log("okhttp===", "===on finish called==");
        this.timerText.setText("00:00:00");
        this.timerText.setVisibility(View.INVISIBLE);
        this.timerContainer.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds subtract the whole hours and minutes already counted. For example,
        // 3,723,000 ms gives 1 h, 62 − 60 = 2 min and 3723 − 3720 = 3 s, so the text reads "Ends
        // In 01:02:03". Hours are not wrapped at 24, so 90,000,000 ms shows 25:00:00.
        this.timerText.setText("Ends In " + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }
    }

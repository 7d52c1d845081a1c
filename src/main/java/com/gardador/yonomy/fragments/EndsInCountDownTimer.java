/*
 * Shows a live "Ends In HH:MM:SS" countdown in a text view. When time runs out, it hides both that
 * text and the layout around it. The pager adapter that creates it supplies the duration, the tick
 * interval and both views, and the timer only writes to those views.
 */
package com.gardador.yonomy.fragments;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.utils.MessageLogger;

import java.util.concurrent.TimeUnit;

class EndsInCountDownTimer extends CountDownTimer {
    final TextView timerText;
    final HomeFragment.PlayEarnPagerAdapter parent;
    final LinearLayout container;

    EndsInCountDownTimer(HomeFragment.PlayEarnPagerAdapter parent, long millisInFuture, long countDownInterval, TextView timerText, LinearLayout container) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
        this.timerText = timerText;
        this.container = container;
    }

    @Override
    public void onFinish() {
        MessageLogger.log("okhttp===", "===on finish called==");
        // The text is reset to zeros before it is hidden, so the last tick's value is not left in
        // the view.
        timerText.setText("00:00:00");
        timerText.setVisibility(View.INVISIBLE);
        container.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each field is the remainder within its larger unit: 3,723,000 ms gives 1 hour, 62 - 60 =
        // 2 minutes and 3723 - 3720 = 3 seconds, shown as "Ends In 01:02:03". Hours are not
        // wrapped, so 90,000,000 ms shows 25:00:00.
        timerText.setText("Ends In " + String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        ));
    }

}

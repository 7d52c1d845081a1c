/*
 * Drives the bid countdown on ActivityBidCenter. Each tick writes the time left into the
 * activity's timer text as HH:MM:SS. It then reads that same text back to decide whether to play a
 * tick sound, flash the timer or open a feedback dialog. On finish it writes zeros, disables the
 * place-bid button and hides the insurance button. All the state it touches lives on the activity
 * and is reached through the activity's fields and methods.
 */
package com.gardador.yonomy.activities;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;

import java.util.concurrent.TimeUnit;

class BidCountdownTimer extends CountDownTimer {

    final ActivityBidCenter activity;

    BidCountdownTimer(ActivityBidCenter activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timerText.setText("00:00:00");
        activity.countDownTimer.cancel();
        activity.placeBidButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        activity.placeBidButton.setClickable(false);
        activity.placeBidButton.setEnabled(false);
        activity.insuranceButton.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Formats whole hours, then the minutes and seconds left over; e.g. 3,725,000 ms gives 1
        // h, 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, shown as "01:02:05".
        activity.timerText.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.
                        toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.
                                toMinutes(millisUntilFinished))));

        // The checks compare the displayed text, so a mark such as "00:04:00" matches only on a
        // tick whose remaining time falls in [240,000, 241,000) ms.
        if (activity.timerText.getText().toString().equals("00:04:00")
                || activity.timerText.getText().toString().equals("00:03:00")
                || activity.timerText.getText().toString().equals("00:02:00")
                || activity.timerText.getText().toString().equals("00:01:00")
                || activity.timerText.getText().toString().equals("00:00:10")) {

            // The tick-tock sound plays only when isAppInBackground returns false.
            if (!activity.isAppInBackground(activity)) {
                activity.playTickTockSound();
            }

            try {
                // At ten seconds left the timer also flashes, and any exception thrown by that is
                // only printed.
                if (activity.timerText.getText().toString().equals("00:00:10")) {
                    activity.flashTimer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The dialog opens only when both the feedback link and the end message are non-empty;
        // onFinish writes "00:00:00" but never opens it.
        if (activity.timerText.getText().toString().equals("00:00:00")
                && !TextUtils.isEmpty(activity.dealModule.getData().getDealFeedBackLink())
                && !TextUtils.isEmpty(activity.dealModule.getData().getBiddingTimeEndMessage())) {
            activity.showFeedbackDialog(
                    activity.dealModule.getData().getBiddingTimeEndMessage(),
                    activity.dealModule.getData().getDealFeedBackLink()
            );
        }
    }
}

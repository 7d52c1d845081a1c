/*
 * Drives the card countdown on the game mode screen and mirrors its state into the activity's
 * session. Each tick marks the timer active, shows the time left as hours, minutes and seconds,
 * and stores the same value as an unpadded string. On finish it clears the timer state and shows
 * zeros. It then opens a dialog that cannot be cancelled, whose two buttons each get a listener
 * built from this timer and the dialog.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gardador.yonomy.R;

import java.util.concurrent.TimeUnit;

class CardCountdownTimer2 extends CountDownTimer {

    final ActivityGameSelectMode activity;

    CardCountdownTimer2(ActivityGameSelectMode activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * CountDownTimer calls this once when the countdown reaches zero, and not after cancel(). The
     * session flag is reset before any UI work.
     */
    @Override
    public void onFinish() {
        activity.session.setCardTimerActive(false);
        activity.session.setHoursText("");
        activity.session.setMinutesText("");
        activity.timerText.setText("Card Timer : " + "0" + ": " + "0" + ": " + "0");
        final Dialog earningTimeDialog = new Dialog(activity.activity, R.style.appCompatDialogWithoutTitle);
        earningTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        earningTimeDialog.setContentView(R.layout.dialog_earning_time_up);
        // Touches outside the dialog and the back key are both ignored, so only its two buttons
        // can close it.
        earningTimeDialog.setCanceledOnTouchOutside(false);
        earningTimeDialog.setCancelable(false);
        earningTimeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView headerTextView = (TextView) earningTimeDialog.findViewById(R.id.textview_earning_time_up);
        TextView completeButton = (TextView) earningTimeDialog.findViewById(R.id.textview_cool);
        TextView notNowButton = (TextView) earningTimeDialog.findViewById(R.id.textview_not_now);
        headerTextView.setTypeface(activity.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity.activity));
        completeButton.setTypeface(activity.appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity.activity));
        notNowButton.setTypeface(activity.appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity.activity));
        notNowButton.setOnClickListener(new DismissAndFinishListener(this, earningTimeDialog));
        completeButton.setOnClickListener(new DismissAndFinishClickListener2(this, earningTimeDialog));
        earningTimeDialog.show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.session.setCardTimerActive(true);
        activity.session.setHoursText(activity.session.getHoursText());
        activity.session.setMinutesText(activity.session.getMinutesText());
        activity.timerText.setVisibility(View.VISIBLE);
        // Minutes subtract hours times 60 and seconds subtract total minutes times 60, leaving the
        // part within the hour and the minute. %2d pads each field to two characters with a space,
        // e.g. 3,725,000 ms shows " 1: 2: 5".
        activity.timerText.setText("" + "Card Timer : " + String.format("%2d:%2d:%2d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        ));
        // Same split as the display, here for storage, e.g. 3,725,000 ms gives 3725 - 62*60 = 5
        // seconds.
        long secondsLeftTillFinished = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                .toMinutes(millisUntilFinished));
        // E.g. 3,725,000 ms gives 62 total minutes minus 1 hour times 60 = 2.
        long minutesLeftTillFinished = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                .toHours(millisUntilFinished));
        // Unpadded, so 3,725,000 ms is stored as "1:2:5".
        String timerValue = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) + ":" + minutesLeftTillFinished + ":" + secondsLeftTillFinished;
        activity.session.setCardTimerValue(timerValue);
    }
}

/*
 * Countdown that drives the game mode timer. Each tick updates the activity's elapsed seconds and
 * progress bar. On finish it shows the time-up layout and logs a Flurry time-up event with user
 * and game details from the session. It then locks the game and, three seconds later, posts
 * GameTimeUpRunnable on a Handler.
 */
package com.gardador.yonomy.activities;

import android.os.Handler;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CountdownTimer;
import com.gardador.yonomy.util.TimeFormatter;

import java.util.HashMap;
import java.util.Map;

class GameModeCountDownTimer extends CountdownTimer {
    final ActivityGameMode activity;

    GameModeCountDownTimer(ActivityGameMode activity, long millisInFuture, long countDownInterval, boolean start){
        // The super call must come first in Java, so activity is still null inside the superclass
        // constructor; any start it makes there must not reach onTick before this field is set.
        super(millisInFuture, countDownInterval, start);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The int cast is exact only while the remaining time fits in an int, roughly 24.8 days.
        int millisLeft = (int) millisUntilFinished;
        // Integer division drops the sub-second part, e.g. 45,500 ms left becomes 45 seconds.
        activity.elapsedSeconds = millisLeft / 1000;
        // Elapsed time is the required time minus the whole seconds left: with timeRequired "60"
        // and 45 seconds left, elapsedSeconds is 15. parseInt throws if timeRequired is not a
        // decimal integer.
        activity.elapsedSeconds = Integer.parseInt(activity.timeRequired) - activity.elapsedSeconds;
        int time = millisLeft;
        activity.gameProgress.setVisibility(View.VISIBLE);
        // The progress value is the raw milliseconds remaining, so the bar's maximum has to be set
        // in milliseconds for it to fill correctly.
        activity.gameProgress.setProgress(time);
    }

    @Override
    public void onFinish() {


        activity.timeUpLayout.setVisibility(View.VISIBLE);

        // The keys come from string resources, and the values come from the activity fields and
        // session getters.
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_game_mode), activity. gameType);
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_topic_small), activity.session.getTopicName());
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_topic_id), activity.session.getTopicId());
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_location_small), activity.session.getLocation());
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_format_type), activity. questionType);
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity.activity));
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_gender), activity.session.getGender());
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The user name value is first and last name joined by one space.
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_user_name), activity.session.getFirstName() + " " + activity.session.getLastName());
        articleParams.put(activity.activity.getResources().getString(R.string.flurry_key_user_id), activity.session.getUserId());
        FlurryAgent.logEvent(activity.activity.getResources().getString(R.string.flurry_key_time_up), articleParams);

        // The animation is skipped when the activity is already finishing, but the lock and the
        // delayed runnable still run.
        if(!activity.isFinishing()) {
            activity.showTimeUpAnimation();
        }
        activity.isLocked = true;

        // new Handler() binds to the looper of the thread running onFinish, and the runnable fires
        // after 3000 ms.
        new Handler().postDelayed(new GameTimeUpRunnable(this),3000L);
    }
}

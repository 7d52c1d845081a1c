/*
 * Shows the latest and best yupees and YXP, the remaining retries and the contest's end time from
 * the summary extra. When the reply gives that time in milliseconds, it also counts it down. Any
 * click closes the screen; the leaderboard click first opens the pool's leaderboard with the same
 * contest_pool_id.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;
import com.google.gson.Gson;

/**
 * The summary after a colour game (Confused Colors, Color Palette, Color Count): extra "summary"
 * holds the reply's SUMMARY as JSON, extra "contest_pool_id" the pool whose leaderboard
 * (ActivityLeaderBoardDetailConfusedColor) it opens. The contest's time left counts down.
 */
public class ActivityGameSummaryConfusedColor extends AppCompatActivity implements View.OnClickListener {

    TextView contestEndsIn;
    CountDownTimer timer;
    private View leaderboardButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_summary_confused_color);
        contestEndsIn = (TextView) findViewById(R.id.textview_contest_ends_in);
        leaderboardButton = findViewById(R.id.textview_leaderboard);
        leaderboardButton.setOnClickListener(this);
        findViewById(R.id.imageview_back).setOnClickListener(this);
        // A missing extra parses to null, which leaves every field as the layout sets it.
        PojoGameConfusedColor.SUMMARY summary = new Gson().fromJson(getIntent().getStringExtra("summary"), PojoGameConfusedColor.SUMMARY.class);
        if (summary != null) {
            ((TextView) findViewById(R.id.textview_latest_yupees)).setText(summary.getLATEST_YUPEES_EARNED());
            ((TextView) findViewById(R.id.textview_latest_yxp)).setText(summary.getLATEST_YXP_EARNED());
            ((TextView) findViewById(R.id.textview_best_yupees)).setText(summary.getBEST_YUPEES_EARNED());
            ((TextView) findViewById(R.id.textview_best_yxp)).setText(summary.getBEST_YXP_EARNED());
            ((TextView) findViewById(R.id.textview_remaining_retry)).setText(summary.getREMAINING_RETRY());
            contestEndsIn.setText(summary.getTIME_REMAINING());
            // isDigitsOnly rejects signs and decimals, so only a whole, non-negative millisecond
            // count starts the timer. Otherwise the TIME_REMAINING text stays as it is.
            if (!TextUtils.isEmpty(summary.getTimeRemainingInMs()) && TextUtils.isDigitsOnly(summary.getTimeRemainingInMs())) {
                timer = new GameSummaryCountdownTimer(this, Long.parseLong(summary.getTimeRemainingInMs()), 1000L).start();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Both the back arrow and the leaderboard finish this screen; only the leaderboard opens
        // another screen first.
        if (view == leaderboardButton) {
            startActivity(new Intent(this, ActivityLeaderBoardDetailConfusedColor.class)
                    .putExtra("contest_pool_id", getIntent().getStringExtra("contest_pool_id")));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is null when no usable millisecond count was given.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}

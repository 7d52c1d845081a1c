package com.gardador.yonomy.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.gardador.yonomy.R;

import app.session.AppPreferences;

/**
 * The bonus round splash between the mode screen and the bonus learning item: shows the topic
 * while SplashRunnable waits, then SplashRunnable opens ActivityLearningAd.
 */
public class ActivityBonusRoundSplash extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_round_splash);
        context = this;
        ((TextView) findViewById(R.id.textview_topic_name)).setText(new AppPreferences(this).getTopicName());
        new Thread(new SplashRunnable(this)).start();
    }
}

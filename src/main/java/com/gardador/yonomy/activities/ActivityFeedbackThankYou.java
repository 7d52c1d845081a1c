package com.gardador.yonomy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gardador.yonomy.R;

/**
 * Thanks the user once the feedback is posted; its button goes back to learning on the home page.
 */
public class ActivityFeedbackThankYou extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_thank_you);
        findViewById(R.id.btn_continue_learning).setOnClickListener(new FeedbackContinueClickListener(this));
    }

    final void countinueLearning() {
        startActivity(new Intent(this, ActivityHomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}

/*
 * Opens the challenge notification screen from the challenge result screen and finishes the result
 * screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

class ChallengeNotificationClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {

        resultActivity.startActivity(new Intent(resultActivity, ActivityChallengeNotification.class));
        // Finishing removes the result screen, so going back does not return to it.
        resultActivity.finish();

    }

    ChallengeNotificationClickListener(ActivityGameModeChallengeResult activity) {
        resultActivity = activity;
    }

    final ActivityGameModeChallengeResult resultActivity;
}

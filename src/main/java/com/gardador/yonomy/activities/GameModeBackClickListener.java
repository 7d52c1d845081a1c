/*
 * Handles the back button on the solo game mode screen, either showing the challenge prompt or
 * ending the game and moving to the solo result screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

class GameModeBackClickListener implements View.OnClickListener {

    final ActivityGameMode activity;

    GameModeBackClickListener(ActivityGameMode activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the app-wide tipsAvailable flag is "1", the challenge prompt is shown instead of leaving.
        if (((AppController) activity.getApplicationContext()).tipsAvailable.equals("1")) {
            activity.showYtipChallenge();
        } else {
            // The solo timer is cancelled, if present, before leaving; the online flag is
            // forwarded under the mode bundle key.
            if (activity.soloTimer != null) activity.soloTimer.cancel();
            activity.startActivity(new Intent(activity.getApplicationContext(), ActivityGameModeSoloResult.class).putExtra(activity.getString(R.string.bundle_typeofmodeline), activity.isOnline));
            activity.finish();
        }
    }
}

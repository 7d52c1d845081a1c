package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

/**
 * Click handler for the challenge action on ActivityGameMode.
 */
class GameModeChallengeClickListener implements View.OnClickListener {

    final ActivityGameMode mode;

    GameModeChallengeClickListener(ActivityGameMode mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // When app.tipsAvailable is "1" the result is shown in place; any other value opens the challenge
        // result screen and finishes this one.
        if (mode.app.tipsAvailable.equals("1")) {
            mode.showYtipResult();
        } else {
            // The challenge user id is copied from this screen's own intent, so the result screen
            // gets null when it was never passed in.
            mode.startActivity(new Intent(mode, ActivityGameModeChallengeResult.class)
                    .putExtra(mode.getString(R.string.bundleChallengeUserId), mode.getIntent().getStringExtra(mode.getString(R.string.bundleChallengeUserId)))
                    .putExtra(mode.getString(R.string.bundle_typeofmodeline), mode.isOnline)
                    .putExtra(mode.getString(R.string.quit_challenge), mode.getString(R.string.countinue_challenge)));
            // Finishing after the start keeps Back on the result screen from returning to this
            // game screen.
            mode.finish();
        }
    }
}

/*
 * Opens the challenge result screen and finishes the game mode activity. It forwards the challenge
 * user id from the current intent, the isOnline flag, and the countinue_challenge string under the
 * quit_challenge key, with every extra key taken from string resources.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class GameModeChallengeClickListener2 implements View.OnClickListener {
    final ActivityGameMode mode;

    GameModeChallengeClickListener2(ActivityGameMode mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        this.mode.startActivity(new Intent(this.mode, ActivityGameModeChallengeResult.class).putExtra(this.mode.getString(R.string.bundleChallengeUserId), this.mode.getIntent().getStringExtra(this.mode.getString(R.string.bundleChallengeUserId))).putExtra(this.mode.getString(R.string.bundle_typeofmodeline), this.mode.isOnline).putExtra(this.mode.getString(R.string.quit_challenge), this.mode.getString(R.string.countinue_challenge)));
        mode.finish();
    }
}

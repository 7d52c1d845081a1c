package com.gardador.yonomy.activities;

import android.view.View;

/**
 * "Keep learning" under a badge unlocked in a challenge: a level-up comes next when the summary
 * holds one, else the Ytip or the challenge result (GameModeChallengeClickListener).
 */
class ChallengeKeepLearningBadgeClickListener implements View.OnClickListener {
    final ActivityGameMode mode;
    final String updateLevel;

    ChallengeKeepLearningBadgeClickListener(ActivityGameMode mode, String updateLevel) {
        this.mode = mode;
        this.updateLevel = updateLevel;
    }

    @Override
    public void onClick(View view) {
        if (!updateLevel.equals("0")) {
            mode.showLevelUpChallenge();
        } else {
            new GameModeChallengeClickListener(mode).onClick(view);
        }
    }
}

/*
 * Animation listener that, when an animation ends, removes the last child of the game-mode layout,
 * starts the rotate animation on the challenge icon and shows player one's current score.
 */
package com.gardador.yonomy.activities;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.gardador.yonomy.R;

class RotateAnimationListener implements Animation.AnimationListener{
    final ActivityGameMode mode;

    RotateAnimationListener(ActivityGameMode mode) {
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Needs at least one child in the layout; the most recently added view is the one removed.
        mode.gameModeLayout.removeViewAt(mode.gameModeLayout.getChildCount() - 1);
        mode.challengeYupeeIcon.startAnimation(AnimationUtils.loadAnimation(mode.activity, R.anim.rotate));
        mode.playerOneScore.setText(String.valueOf(mode.playerOneYupees));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

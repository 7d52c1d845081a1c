/*
 * Animation listener for the game mode screen that, when the animation ends, removes the last
 * child of the game layout, spins a coin header icon and counts that coin's score up.
 */
package com.gardador.yonomy.activities;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.gardador.yonomy.R;
import com.gardador.yonomy.views.CountAnimationTextView;

 class CountAnimationListener implements Animation.AnimationListener {

    final ActivityGameMode mode;
    final int startValue;
    final int increment;

    CountAnimationListener(ActivityGameMode mode, int startValue, int increment){
        this.mode = mode;
        this.startValue = startValue;
        this.increment = increment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Relies on the animated view still being the final child of gameModeLayout when the
        // animation ends.
        mode.gameModeLayout.removeViewAt(mode.gameModeLayout.getChildCount() - 1);

        Animation rotation = AnimationUtils.loadAnimation(mode.activity, R.anim.rotate);
        // The coin type comes from the learning-ad setting when the game source matches the
        // learning_ad string, and from the game setting otherwise.
        String modeName = mode.app.gameSource.equals(mode.getString(R.string.learning_ad)) ? mode.session.getLearningAdCoinType() : mode.session.getGameCoinType();
        // A case-insensitive match with the silver constant drives the silver icon and score;
        // every other type goes to bronze. Example: startValue 40 with increment 10 counts from 40
        // to 50 over 300 ms.
        if(modeName.equalsIgnoreCase(mode.getResources().getString(R.string.text_silver_constant))){
            mode.silverHeaderIcon.startAnimation(rotation);
            CountAnimationTextView scoreView = mode.silverScoreView.setDuration(300L);
            scoreView.animateCount(startValue, startValue + increment);
        }else{
            mode.bronzeHeaderIcon.startAnimation(rotation);
            CountAnimationTextView scoreView = mode.bronzeScoreView.setDuration(300L);
            scoreView.animateCount(startValue, startValue + increment);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

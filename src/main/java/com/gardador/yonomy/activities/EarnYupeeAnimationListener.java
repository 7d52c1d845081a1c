/*
 * Animation listener that calls animateChannelBar on the earn home page once an animation ends;
 * start and repeat events are ignored.
 */
package com.gardador.yonomy.activities;

import android.view.animation.Animation;

class EarnYupeeAnimationListener implements Animation.AnimationListener {
    final ActivityEarnYupeeHomePage page;

    EarnYupeeAnimationListener(ActivityEarnYupeeHomePage page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Called when the animation ends rather than on each repeat, so a repeating animation
        // triggers it only when it finally stops.
        page.animateChannelBar();
    }
}

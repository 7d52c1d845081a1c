package com.gardador.yonomy.activities;

import android.view.animation.Animation;

/**
 * Starts the channel bar animation when the watched animation ends. Start and repeat events are
 * ignored.
 */
class EarnYupeeAnimationListener implements Animation.AnimationListener {
    final ActivityEarnYupeeHomePage page;

    EarnYupeeAnimationListener(ActivityEarnYupeeHomePage page) {
        this.page = page;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        page.animateChannelBar();
    }
}

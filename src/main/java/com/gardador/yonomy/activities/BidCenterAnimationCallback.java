/*
 * Animation callback for the bid center screen. When the animation library calls it, the
 * activity's animation layout is set to GONE, so it also stops taking layout space.
 */
package com.gardador.yonomy.activities;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

class BidCenterAnimationCallback implements YoYo.AnimatorCallback {

    final ActivityBidCenter activity;

    BidCenterAnimationCallback(ActivityBidCenter activity) {
        this.activity = activity;
    }

    @Override
    public void call(Animator animator) {
        // hide the animation layout once the animation ends
        activity.animationLayout.setVisibility(View.GONE);
    }
}

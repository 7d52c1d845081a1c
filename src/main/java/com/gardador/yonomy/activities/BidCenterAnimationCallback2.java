/*
 * Animation callback for ActivityBidCenter that sets the page's animation layout to GONE, so it
 * takes no space once the YoYo animation calls back.
 */
package com.gardador.yonomy.activities;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

class BidCenterAnimationCallback2 implements YoYo.AnimatorCallback {
	final ActivityBidCenter center;
	BidCenterAnimationCallback2(ActivityBidCenter center) {
		this.center = center;
	}
	@Override
	public void call(Animator animator) {
		center.animationLayout.setVisibility(View.GONE);
	}
}

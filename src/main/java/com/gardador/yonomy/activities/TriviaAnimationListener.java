/*
 * When an animation ends in the cash trivia game, this listener removes the last subheader child
 * and spins the bronze image. It then counts the bronze total up from index to index + step and
 * allows going back.
 */
package com.gardador.yonomy.activities;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.gardador.yonomy.R;
import com.gardador.yonomy.views.CountAnimationTextView;

class TriviaAnimationListener implements Animation.AnimationListener {

	final ActivityGameModeCashTrivia activity;
	final int index;
	final int step;

	TriviaAnimationListener(ActivityGameModeCashTrivia activity, int index, int step) {
		this.activity = activity;
		this.index = index;
		this.step = step;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.subheaderLayout.removeViewAt(activity.subheaderLayout.getChildCount() - 1);

		activity.bronzeImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate));

		CountAnimationTextView bronzeText = activity.bronzeCountText.setDuration(300);
		// For example, index 10 and step 5 count the text from 10 to 15 over 300 ms.
		bronzeText.animateCount(index, index + step);

		// Going back is allowed only from here, after the animation has ended.
		activity.canGoBack = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

/*
 * Scroll listener on the connection screen that swaps the invite-users layout for a floating
 * add-user button once the view is scrolled down.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.view.ViewTreeObserver;

import com.nineoldandroids.view.ViewPropertyAnimator;

class ScrollChangedAnimationListener implements ViewTreeObserver.OnScrollChangedListener {

	final ActivityConnection activity;

	ScrollChangedAnimationListener(ActivityConnection activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChanged() {
		// Cancelling first stops any running animation before a fresh 200 ms scale back to full
		// size starts, which happens on every scroll event.
		ViewPropertyAnimator.animate(activity.addUserButton).cancel();
		ViewPropertyAnimator.animate(activity.addUserButton).scaleX(1F).scaleY(1F).setDuration(200).start();
		// At scroll position 0 the invite layout returns, and the button is hidden and made
		// unclickable.
		if (activity.scrollView.getScrollY() > 0) {
			activity.inviteUsersLayout.setVisibility(View.GONE);
			activity.addUserButton.setVisibility(View.VISIBLE);
			activity.addUserButton.setClickable(true);
		} else {
			activity.inviteUsersLayout.setVisibility(View.VISIBLE);
			activity.addUserButton.setVisibility(View.GONE);
			activity.addUserButton.setClickable(false);
		}
	}
}

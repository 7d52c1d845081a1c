/*
 * Click handler on the Ytax contribution screen that branches on the contribution amount string
 * and, for a zero amount, on whether tips are available.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class YtaxContributionClickListener implements View.OnClickListener {
	final ActivityYtaxContribution contribution;
	final String amount;
	YtaxContributionClickListener(ActivityYtaxContribution contribution, String amount) {
		this.contribution = contribution;
		this.amount = amount;
	}
	@Override
	public void onClick(View v) {
		// Any amount other than the exact string "0" shows the level-unlocked view, so "0.0" or "
		// 0" count as non-zero.
		if (!amount.equals("0")) {
			contribution.showChallengeLevelUnlocked();
		} else {
			// A tipsAvailable of "1" shows the Ytip image instead of moving on to the challenge result.
			if (contribution.app.tipsAvailable.equals("1")) {
				contribution.showChallengeYtipImage();
			} else {
				// Opens the challenge result screen with the challenge user ID copied from this
				// screen's intent, the mode line and the continue-challenge marker, then finishes
				// this screen.
				contribution.startActivity(new Intent(contribution, ActivityGameModeChallengeResult.class)
						.putExtra(contribution.getString(R.string.bundleChallengeUserId), contribution.getIntent().getStringExtra(contribution.getString(R.string.bundleChallengeUserId)))
						.putExtra(contribution.getString(R.string.bundle_typeofmodeline), contribution.typeOfModeLine)
						.putExtra(contribution.getString(R.string.quit_challenge), contribution.getString(R.string.countinue_challenge)));
				contribution.finish();
			}
		}
	}
}

/*
 * Click listener on the ActivityYtaxContribution screen. When the app's tipsAvailable is "1", it
 * shows the Ytip image. Otherwise it opens the solo result screen with the mode-line extra and
 * finishes this activity.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class YtaxContributionClickListener2 implements View.OnClickListener {

	final ActivityYtaxContribution activity;

	YtaxContributionClickListener2(ActivityYtaxContribution activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Any value other than exactly "1" takes the else branch.
		if (activity.app.tipsAvailable.equals("1")) {
			activity.showYtipImage();
		} else {
			activity.startActivity(new Intent(activity.getApplicationContext(), ActivityGameModeSoloResult.class).putExtra(activity.getString(R.string.bundle_typeofmodeline), activity.typeOfModeLine));
			activity.finish();
		}
	}
}

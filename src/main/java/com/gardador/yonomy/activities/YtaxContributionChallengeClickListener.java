/*
 * Click handler that opens the challenge result screen from the contribution screen and then
 * finishes the contribution screen.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class YtaxContributionChallengeClickListener implements View.OnClickListener {
    final ActivityYtaxContribution contribution;

    YtaxContributionChallengeClickListener(ActivityYtaxContribution contribution) {
        this.contribution = contribution;
    }

    @Override
    public void onClick(View view) {
        Activity activity = contribution;
        // Forwards the challenge user id from this screen's own intent, the line mode, and the
        // continue-challenge string under the quit-challenge key. Every extra key is read from
        // string resources, so sender and receiver must use the same resources.
        activity.startActivity(new Intent(activity, ActivityGameModeChallengeResult.class).putExtra(contribution.getString(R.string.bundleChallengeUserId), contribution.getIntent().getStringExtra(contribution.getString(R.string.bundleChallengeUserId))).putExtra(contribution.getString(R.string.bundle_typeofmodeline), contribution.typeOfModeLine).putExtra(contribution.getString(R.string.quit_challenge), contribution.getString(R.string.countinue_challenge)));
        contribution.finish();
    }
}

/*
 * Handles the continue tap on the contribution screen: when tips are available it shows the tip
 * image; otherwise it opens the challenge result screen and closes this one.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class ContributionClickListener2 implements View.OnClickListener {
        final ActivityYtaxContribution contribution;

        ContributionClickListener2(ActivityYtaxContribution contribution) {
            this.contribution = contribution;
        }

        @Override
        public void onClick(View v) {
            // Only the exact string "1" counts as tips being available; any other value takes the
            // result path.
            if (contribution.app.tipsAvailable.equals("1"))
                contribution.showChallengeYtipImage();
            else {
                // The challenge user id is passed through unchanged from this screen's own intent,
                // along with the mode line and the continue-challenge marker.
                contribution.startActivity(new Intent(contribution, ActivityGameModeChallengeResult.class)
                        .putExtra(contribution.getString(R.string.bundleChallengeUserId),
                                contribution.getIntent().getStringExtra(contribution.getString(R.string.bundleChallengeUserId)))
                        .putExtra(contribution.getString(R.string.bundle_typeofmodeline), contribution.typeOfModeLine)
                        .putExtra(contribution.getString(R.string.quit_challenge), contribution.getString(R.string.countinue_challenge)));
                contribution.finish();
            }

        }
    }

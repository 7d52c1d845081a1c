/*
 * Picks the screen that follows a contribution in ActivityYtaxContribution. A new level other than
 * "0" shows the unlocked-level view. Otherwise, an app tips flag of "1" shows the tip image. In
 * every other case the solo result screen opens with the mode-line extra, and this activity
 * finishes.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class ContributionClickListener implements View.OnClickListener {
    final ActivityYtaxContribution contribution;
    final String newLevel;

    ContributionClickListener(ActivityYtaxContribution activityYtaxContribution, String newLevel) {
        this.contribution = activityYtaxContribution;
        this.newLevel = newLevel;
    }

    @Override
    public void onClick(View v) {
        if (!newLevel.equals("0")) {
            contribution.showLevelUnlocked();
        } else {
            if(contribution.app.tipsAvailable.equals("1")) {
                contribution.showYtipImage();
            } else {
                contribution.startActivity(new Intent(contribution.getApplicationContext(), ActivityGameModeSoloResult.class).putExtra(contribution.getString(R.string.bundle_typeofmodeline), contribution.typeOfModeLine));
                contribution.finish();
            }
        }
    }
}

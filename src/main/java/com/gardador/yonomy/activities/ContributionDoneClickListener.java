/*
 * On click, opens ActivityGameModeSoloResult with the activity's typeOfModeLine under the
 * bundle_typeofmodeline key. It then finishes ActivityYtaxContribution so that screen leaves the
 * back stack.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class ContributionDoneClickListener implements View.OnClickListener {

    final ActivityYtaxContribution activity;

    ContributionDoneClickListener(ActivityYtaxContribution activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivityGameModeSoloResult.class)
                .putExtra(activity.getString(R.string.bundle_typeofmodeline), activity.typeOfModeLine));
        activity.finish();
    }
}

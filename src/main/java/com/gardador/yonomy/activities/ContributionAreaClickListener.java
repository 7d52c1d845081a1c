/*
 * Submits the chosen contribution categories when the view is clicked, guarded by a selection
 * count, network availability and the activity's canProceed flag.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.Toast;

class ContributionAreaClickListener implements View.OnClickListener {
    final ActivityYtaxContribution.CategoryAdapter holder;

    ContributionAreaClickListener(ActivityYtaxContribution.CategoryAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // Proceeds only when selectedIndex equals exactly 3; any other count, lower or higher,
        // shows the toast.
        if (holder.activity.selectedIndex == 3) {
            // The three selected areas are sent as one comma-separated value
            holder.activity.quitFlag = holder.activity.status + "," + holder.activity.challengeId + "," + holder.activity.selectedCategoryId;
            if (holder.activity.app.isNetworkAvailable()) {
                if (holder.activity.canProceed) {
                    holder.activity.requestUserCategories(holder.activity.quitFlag);
                    // Clearing canProceed after sending blocks a second request from repeated
                    // taps; nothing here sets it back.
                    holder.activity.canProceed = false;
                }
            } else {
                holder.activity.showNoInternetDialog();
            }
        } else {
            Toast.makeText(holder.activity, "Please select atleast 3 areas", Toast.LENGTH_SHORT).show();
        }
    }
}

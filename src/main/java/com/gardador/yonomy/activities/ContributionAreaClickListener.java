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

        if (holder.owner.selectedIndex == 3) {
            // The three selected areas are sent as one comma-separated value
            holder.owner.quitFlag = holder.owner.status + "," + holder.owner.challengeId + "," + holder.owner.selectedCategoryId;
            if (holder.owner.app.isNetworkAvailable()) {
                if (holder.owner.canProceed) {
                    holder.owner.requestUserCategories(holder.owner.quitFlag);
                    holder.owner.canProceed = false;
                }
            } else {
                holder.owner.showNoInternetDialog();
            }
        } else {
            Toast.makeText(holder.activity, "Please select atleast 3 areas", Toast.LENGTH_SHORT).show();
        }
    }
}

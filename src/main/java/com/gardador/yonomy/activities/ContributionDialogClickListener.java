/*
 * Handles the confirm button of the contribution-area dialog. It proceeds only when selectedIndex
 * equals 3; otherwise it shows a toast. With network available, it requests user categories once;
 * without network, it shows the no-internet dialog.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;
import android.widget.Toast;

class ContributionDialogClickListener implements DialogInterface.OnClickListener {

    final ActivityYtaxContribution activityYtaxContribution;

    ContributionDialogClickListener(ActivityYtaxContribution activityYtaxContribution) {
        this.activityYtaxContribution = activityYtaxContribution;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activityYtaxContribution.selectedIndex == 3) {
            if (activityYtaxContribution.app.isNetworkAvailable()) {

                // canProceed is cleared after the request, so further taps send nothing until the
                // activity sets the flag again.
                if (activityYtaxContribution.canProceed) {
                    activityYtaxContribution.requestUserCategories(activityYtaxContribution.quitFlag);
                    activityYtaxContribution.canProceed = false;
                }
            } else {
                activityYtaxContribution.showNoInternetDialog();
            }
        } else {
            Toast.makeText(activityYtaxContribution, "Please select atleast 3 areas", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles a dialog button that buys a pouch with bronze yupees when the session balance covers the
 * amount the activity requires. Otherwise it shows a snackbar saying there are not enough yupees.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class ConfirmPouchClickListener implements View.OnClickListener {
    final ActivityLearningAd activity;
    final Dialog dialog;

    ConfirmPouchClickListener(ActivityLearningAd activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            // Both the balance and the requirement are stored as strings. If either one is not an
            // integer, the catch below prints the error and nothing is bought.
            int r = Integer.parseInt(activity.session.getBronzeYupees());
            int bronzeNeeded = Integer.parseInt(activity.bronzeRequiredForPouch);
            // An equal balance is enough: 5 held with 5 required buys the pouch.
            if (r >= bronzeNeeded) {
                activity.purchasePouch("");
            } else {
                AppUtils.showSnackbar(activity.learningAdView,
                        activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}

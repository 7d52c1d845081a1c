/*
 * Click listener for a dialog on the solo result screen. It dismisses the dialog if it is showing,
 * then, when the learning summary has a card ID, logs an analytics event and changes the card's
 * status through the activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class SoloResultDialogClickListener implements View.OnClickListener {
    final ActivityGameModeSoloResult activity;
    final Dialog dialog;

    SoloResultDialogClickListener(ActivityGameModeSoloResult activityGameModeSoloResult, Dialog dialog) {
        this.activity = activityGameModeSoloResult;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the card work, so it is gone even if changeCardStatus throws.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // TextUtils.isEmpty treats a null card ID like an empty one, so either case skips both the
        // event and the status change.
        if (!TextUtils.isEmpty(this.activity.learningSummary.getCardID())) {
            AppUtils.logEvent(this.activity.context, this.activity.context.getResources().getString(R.string.flurry_event_card_added_fav_proactive_popup));
            this.activity.changeCardStatus();
        }
    }
}

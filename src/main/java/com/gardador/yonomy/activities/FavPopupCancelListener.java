/*
 * Cancels the proactive favourite popup on the solo result screen. The dialog is dismissed if it
 * is showing. Only when the learning summary has a card id, null and empty ids excluded, is the
 * cancellation logged as an analytics event and rejectLikeOnOccasion called.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class FavPopupCancelListener implements View.OnClickListener {
    final ActivityGameModeSoloResult result;
    final Dialog dialog;

    FavPopupCancelListener(ActivityGameModeSoloResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (!TextUtils.isEmpty(result.learningSummary.getCardID())) {
            AppUtils.logEvent(result.context, result.context.getResources()
                    .getString(R.string.flurry_event_proactive_fav_popup_cancelled));
            result.rejectLikeOnOccasion();
        }
    }
}

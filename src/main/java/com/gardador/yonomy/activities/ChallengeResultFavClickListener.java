/*
 * Click handler for the favourite popup on the challenge result screen: it closes the dialog if
 * showing, then, only when the shared learning summary has a card ID, logs an analytics event and
 * calls changeCardStatus.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class ChallengeResultFavClickListener implements View.OnClickListener {
    final ActivityGameModeChallengeResult result;
    final Dialog dialog;

    ChallengeResultFavClickListener(ActivityGameModeChallengeResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        // A null or empty card ID skips both the event and the status change, though the dialog
        // still closes.
        if (!TextUtils.isEmpty(result.app.commonLearningSummary.getCardID())) {
            AppUtils.logEvent(result.activity, 
                    result.activity.getResources().getString(R.string.flurry_event_card_added_fav_proactive_popup));
            result.changeCardStatus();
        }
    }
}

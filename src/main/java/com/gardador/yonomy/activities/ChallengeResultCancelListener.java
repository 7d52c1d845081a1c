/*
 * Handles a click on the cancel button of a dialog on the challenge result screen. It closes the
 * dialog if it is open and, only when the learning summary has a card ID, logs the cancel event
 * and calls rejectLikeOnOccasion.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class ChallengeResultCancelListener implements View.OnClickListener {
    final ActivityGameModeChallengeResult result;
    final Dialog dialog;

    ChallengeResultCancelListener(ActivityGameModeChallengeResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        // An empty or null card ID makes the click a plain dismiss, since TextUtils.isEmpty treats
        // both the same way.
        if (!TextUtils.isEmpty(result.app.commonLearningSummary.getCardID())) {
            //log event of cancel click in fav ques
            AppUtils.logEvent(result.activity, result.activity.getResources().getString(R.string.flurry_event_proactive_fav_popup_cancelled));
            result.rejectLikeOnOccasion();
        }
    }
}

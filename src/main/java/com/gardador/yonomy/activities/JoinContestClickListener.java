/*
 * Click handler on the contest details dialog that sets silver as the payment option and joins the
 * contest with the current details and pool id.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import app.config.ContestConstants;

class JoinContestClickListener implements View.OnClickListener
{
    final ActivityContestDetails activity;
    final Dialog dialog;

    JoinContestClickListener(ActivityContestDetails activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View v)
    {
        // Both branches join the same way; only when the button text is not "Join" is the dialog
        // also dismissed, and only if it is showing.
        if (activity.buyWebsiteText.getText().equals("Join"))
        {
            activity.paymentOption = ContestConstants.PayoutMode.SILVER.label;
            activity.joinContest(activity.contestDetails.getData(), activity.contestPoolId);
        }
        else
        {
            activity.paymentOption = ContestConstants.PayoutMode.SILVER.label;
            activity.joinContest(activity.contestDetails.getData(), activity.contestPoolId);

            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
    }
}

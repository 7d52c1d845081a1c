/*
 * On tap, closes the dialog if it exists and is showing, opens ActivityCardDetails with the
 * learning summary's card id as the card_id extra, and then finishes the solo result screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class SoloResultCardClickListener implements android.view.View.OnClickListener
{

    final ActivityGameModeSoloResult activity;
    final Dialog dialog;

    SoloResultCardClickListener(ActivityGameModeSoloResult soloResult, Dialog dialog)
    {
        activity = soloResult;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        activity.startActivity((new Intent(activity.getApplicationContext(), ActivityCardDetails.class)).putExtra("card_id", activity.learningSummary.getCardID()));
        activity.finish();
    }
}

/*
 * Handles a dialog button on the contest details screen. It closes the dialog and, if the screen
 * was opened with a card id, opens the contests list for that card and finishes itself.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

class ContestDetailsClickListener implements View.OnClickListener {
    final ActivityContestDetails details;
    final Dialog dialog;

    ContestDetailsClickListener(ActivityContestDetails details,
                                       Dialog dialog) {
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        //open contest page
        Bundle bundle = details.getIntent().getExtras();
        // With no extras, or with an empty card id, the dialog just closes and this screen stays
        // open.
        if (bundle != null) {
            String cardId = bundle.getString("card_id");
            String cardName = bundle.getString("card_name");

            if(!TextUtils.isEmpty(cardId)){
                // card_name is forwarded exactly as received, even when it is absent.
                details.startActivity(new Intent(details, ActivityContests.class).
                        putExtra("card_id", cardId).
                        putExtra("card_name",cardName));
                details.finish();
            }
        }
    }
}

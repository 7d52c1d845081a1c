/*
 * Click handler that dismisses the dialog, then finishes the details activity only when its launch
 * extras carry a non-empty card_id and an is_from_card_page key.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

class ConfusedColorsCloseListener implements View.OnClickListener {
    final ActivityGameConfusedColorsDetails activity;
    final Dialog dialog;

    ConfusedColorsCloseListener(ActivityGameConfusedColorsDetails activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            String cardId = extras.getString("card_id");
            String title = extras.getString("card_name");
            // Both conditions must hold, or the activity stays open after the dialog closes;
            // hasExtra checks only presence, so any value under that key counts.
            if (!TextUtils.isEmpty(cardId) && activity.getIntent().hasExtra("is_from_card_page")) {
                activity.finish();
            }
        }
    }
}

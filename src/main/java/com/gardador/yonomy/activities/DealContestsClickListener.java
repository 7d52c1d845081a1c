/*
 * Click handler on the deal details screen. It first dismisses the given dialog if that dialog is
 * showing, then reads card_id and card_name from the launching intent. With a non-empty card id
 * the screen always finishes. When it was not opened with the is_from_card_page extra, it first
 * starts the deal contests screen for that card.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

class DealContestsClickListener implements View.OnClickListener {
    final ActivityDealDetails activity;
    final Dialog dialog;

    DealContestsClickListener(ActivityDealDetails activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The null check lets this listener run without any dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Bundle bundle = activity.getIntent().getExtras();

        if (bundle != null) {
            String id = bundle.getString("card_id");
            String name = bundle.getString("card_name");
            if (!TextUtils.isEmpty(id)) {
                if (activity.getIntent().hasExtra("is_from_card_page"))
                    activity.finish();
                else {
                    activity.startActivity(new Intent(activity, ActivityDealContests.class).putExtra("card_id", id).putExtra("card_name", name));
                    activity.finish();
                }
            }
        }
    }
}

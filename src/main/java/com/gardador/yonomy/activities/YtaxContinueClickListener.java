/*
 * Handles the continue button on ActivityYtaxContribution and picks the exit from the launching
 * intent's user_from extra; the dialog is closed after every branch.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.app.AppController;

class YtaxContinueClickListener implements View.OnClickListener{
    final Dialog dialog;
    final  ActivityYtaxContribution owner;
    YtaxContinueClickListener(ActivityYtaxContribution activityYtaxContribution,Dialog dialog) {
        this.owner = activityYtaxContribution;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no user_from extra, game mode is disabled with "0" through the application's
        // AppController before finishing.
        if (!owner.getIntent().hasExtra("user_from")) {
            ((AppController) owner.getApplicationContext()).disableGameMode("0");
            owner.finish();
        } else if (owner.getIntent().getStringExtra("user_from").equals("game_mode")) {
            Intent intent = new Intent(owner, ActivityContestSummry.class);
            intent.putExtra("contest_pool_id", owner.getIntent().getStringExtra("contest_pool_id"));
            intent.putExtra("contest_id", owner.getIntent().getStringExtra("contest_id"));
            if (owner.getIntent().hasExtra("contest_timed_out")) {
                intent.putExtra("contest_timed_out", "1");
            }
            owner.startActivity(intent);
            owner.finish();
        } else {
            owner.finish();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Decides where the user goes when the congratulations dialog is closed, using the launching
 * intent's user_from extra. Without that extra, game mode is disabled on the application
 * controller and the activity finishes. With game_mode, the contest summary screen opens with the
 * pool id and contest id copied over. Any other value just finishes.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.app.AppController;

class CongratsDismissClickListener implements View.OnClickListener {
    final ActivityYtaxContributionCongrats activity;
    final Dialog dialog;

    CongratsDismissClickListener(ActivityYtaxContributionCongrats activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.getIntent().hasExtra("user_from")) {
            ((AppController) this.activity.getApplicationContext()).disableGameMode("0");
            this.activity.finish();
        } else if (this.activity.getIntent().getStringExtra("user_from").equals("game_mode")) {
            Intent intent = new Intent(this.activity, ActivityContestSummry.class);
            intent.putExtra("contest_pool_id", this.activity.getIntent().getStringExtra("contest_pool_id"));
            intent.putExtra("contest_id", this.activity.getIntent().getStringExtra("contest_id"));
            // Only the presence of contest_timed_out is checked; the summary always receives 1,
            // whatever value was sent.
            if (this.activity.getIntent().hasExtra("contest_timed_out")) {
                intent.putExtra("contest_timed_out", "1");
            }
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.finish();
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}

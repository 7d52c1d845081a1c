/*
 * Dialog button handler on ActivityYtaxContributionCongrats. When the network is available, it
 * opens ActivityYtaxContribution with the game type, challenge user id and mode line copied from
 * the incoming intent, then finishes itself. Otherwise it shows the no-internet dialog.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

class CongratsContinueListener implements DialogInterface.OnClickListener {
    final ActivityYtaxContributionCongrats activity;

    CongratsContinueListener(ActivityYtaxContributionCongrats activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The application context is cast to AppController, so the app's Application class must be
        // AppController or this line throws ClassCastException.
        if (((AppController) this.activity.getApplicationContext()).isNetworkAvailable()) {
            Intent gameMode = new Intent(this.activity, ActivityYtaxContribution.class);
            gameMode.putExtra(this.activity.getString(R.string.bundle_typeofgame), this.activity.getIntent().getStringExtra(this.activity.getString(R.string.bundle_typeofgame)));
            gameMode.putExtra(this.activity.getString(R.string.bundleChallengeUserId), this.activity.getIntent().getStringExtra(this.activity.getString(R.string.bundleChallengeUserId)));
            gameMode.putExtra(this.activity.getString(R.string.bundle_typeofmodeline), this.activity.getIntent().getStringExtra(this.activity.getString(R.string.bundle_typeofmodeline)));
            // The value under the quit_challenge key is the countinue_challenge string, not a
            // value copied from the incoming intent.
            gameMode.putExtra(this.activity.getString(R.string.quit_challenge), this.activity.getString(R.string.countinue_challenge));
            this.activity.startActivity(gameMode);
            // Finishing removes the congrats screen from the back stack, so pressing back on the
            // new screen does not return here.
            this.activity.finish();
            return;
        }
        this.activity.showNoInternetDialog();
    }
}

package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * Broadcast receiver that shows or hides the home page's bottom bar from the clickable extra and,
 * while the bar is hidden, may show the welcome bonus dialog.
 */
class HomePageNetworkReceiver extends BroadcastReceiver {

    final ActivityHomePage activity;

    HomePageNetworkReceiver(ActivityHomePage activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or a missing extra counts as 0, so the bar is hidden.
        int networkStatus = (intent != null) ? intent.getIntExtra("clickable", 0) : 0;
        if(networkStatus == 1){
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.bottomLayout.setClickable(true);
        } else {
            activity.bottomLayout.setVisibility(View.GONE);
            activity.bottomLayout.setClickable(false);
            // This receiver only sets isRestoredState and never clears it, so a later broadcast
            // keeps it true.
            if(activity.session.shouldRestoreState()){
                activity.isRestoredState = true;
            }
            // The dialog is shown only when the session records neither the welcome nor the bonus
            // dialog; the flag passed is true when both bonusAmount and welcomeYupeeType are
            // non-empty.
            if(activity.isRestoredState && (TextUtils.isEmpty(activity.session.getShownWelcomeDialog())
                    && TextUtils.isEmpty(activity.session.getShownBonusDialog()))){
                if(!TextUtils.isEmpty(activity.bonusAmount) && !TextUtils.isEmpty(activity.welcomeYupeeType)) {
                    activity.showWelcomeBonusDialog(true);
                }else{
                    activity.showWelcomeBonusDialog(false);
                }
            }
        }

    }
}

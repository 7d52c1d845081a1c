/*
 * One click listener shared by the opponent-selection screen's buttons. It picks the action by
 * comparing the clicked view with the activity's fields: finish the screen, request a random
 * opponent, open the invite screen, or open connection search.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

class SelectOpponentClickListener implements View.OnClickListener {
    private final ActivityGameModeSelectOpponent activity;

    SelectOpponentClickListener(ActivityGameModeSelectOpponent activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // While requestInFlight is true, every click is ignored, including the finish button.
        if (!activity.requestInFlight) {

            if (v == activity.searchImage) {
                activity.finish();
            } else if (v == activity.findOpponentButton) {
                activity.logRandomChallengeEvent();
                activity.requestRandomOpponent();
            } else if (v == activity.inviteFriendButton) {

                // Only the invite path checks the network first; without a connection it shows the
                // internet dialog and opens nothing.
                if (activity.appController.isNetworkAvailable()) {
                    activity.startActivity(new Intent(activity.context, ActivityDefineRelationshipForEnabler.class));
                } else {
                    activity.appController.showInternetDialog(activity);
                }

            } else if (v == activity.searchFriendButton) {
                // The search path starts its screen without a network check and then records
                // "ActivityConnection" as the session's navigation source.
                activity.startActivity(new Intent(activity.context, ActivitySearchConnection.class));
                activity.userSession.setNavigationSource("ActivityConnection");
            }
        }
    }
}

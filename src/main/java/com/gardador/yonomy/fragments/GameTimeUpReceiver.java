/*
 * Reacts to the game time-up broadcast by closing any open enlarge dialog or showcase overlay,
 * then replacing the image-match layout with the correct-answer layout. It also hides the four
 * question containers and saves an empty answer scored "0". Five seconds later a
 * GameTimeUpBroadcastRunnable sends the reverse time-up broadcast, but only if the fragment is
 * still attached.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

// Keeps a reference to the 'this' field of the outer class
// 'com.gardador.yonomy.fragments.ImageMatchFragment'
class GameTimeUpReceiver extends BroadcastReceiver {
    final ImageMatchFragment owner;

    // Constructor
    GameTimeUpReceiver(ImageMatchFragment imageMatchFragment)
    {
        owner = imageMatchFragment;
    }

    // Instance methods

    @Override
    public void onReceive(Context context, Intent intent) {

        // Both overlays are checked for null and showing state, since either may never have been
        // created.
        if (owner.enlargeDialog != null && owner.enlargeDialog.isShowing()) {
            owner.enlargeDialog.dismiss();
        }
        if (owner.showcaseView != null && owner.showcaseView.isShowing()) {
            owner.showcaseView.hide();
        }

        owner.imageMatchLayout.setVisibility(View.GONE);
        owner.correctLayout.setVisibility(View.VISIBLE);
        owner.questionContainerOne.setVisibility(View.GONE);
        owner.questionContainerTwo.setVisibility(View.GONE);
        owner.questionContainerThree.setVisibility(View.GONE);
        owner.questionContainerFour.setVisibility(View.GONE);

        // Records the timed-out question as an empty answer with value "0" through the game
        // activity.
        owner.gameModeActivity.saveAnswer("", "0");

        // Notify the rest of the app after a short delay
        new Handler().postDelayed(new GameTimeUpBroadcastRunnable(this), 5000);
    }
}

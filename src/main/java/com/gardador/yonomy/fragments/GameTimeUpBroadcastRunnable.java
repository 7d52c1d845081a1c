package com.gardador.yonomy.fragments;

import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.GameTimeUpReceiver'
class GameTimeUpBroadcastRunnable implements Runnable {
    final GameTimeUpReceiver owner;

    // Instance constructor
    GameTimeUpBroadcastRunnable(GameTimeUpReceiver gameTimeUpReceiver)
    {
        owner = gameTimeUpReceiver;
    }

    // Instance methods

    @Override
    public void run()
    {
        // This runs 5 seconds after time-up, when the fragment may already be detached. The
        // broadcast is sent only while it is still added to an activity.
        if(owner.owner.isAdded() && owner.owner.getActivity() != null) {
            ((AppController) owner.owner.getActivity().getApplicationContext()).getBroadcastManager().sendBroadcast(new Intent(owner.owner.gameModeActivity.getResources().getString(R.string.broadcastGameTimeUpReverse)));
        }
    }
}

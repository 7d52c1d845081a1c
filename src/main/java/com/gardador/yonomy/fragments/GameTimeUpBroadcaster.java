/*
 * Runnable that sends a broadcast through the application's broadcast manager, with the action
 * taken from a string resource and the holder's fragment supplying the activity and context.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;

class GameTimeUpBroadcaster implements Runnable {
    final DelayedRefreshReceiver holder;

    GameTimeUpBroadcaster(DelayedRefreshReceiver holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Nothing is sent unless the fragment is attached and has an activity, because both the
        // cast and the resource lookup below need them.
        if (holder.fragment.isAdded() && holder.fragment.getActivity() != null) {
            ((AppController) holder.fragment.getActivity().getApplicationContext()).getBroadcastManager().sendBroadcast(new Intent(holder.fragment.context.getResources().getString(R.string.broadcastGameTimeUpReverse)));
        }
    }
}

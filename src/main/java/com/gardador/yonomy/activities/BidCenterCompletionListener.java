/*
 * Media player completion listener tied to a bid center activity; its completion callback leaves
 * both the player and the activity untouched.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class BidCenterCompletionListener implements MediaPlayer.OnCompletionListener {
    final ActivityBidCenter activity;

    BidCenterCompletionListener(ActivityBidCenter activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}

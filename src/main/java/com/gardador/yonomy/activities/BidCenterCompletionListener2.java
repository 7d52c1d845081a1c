/*
 * Media-player completion listener that takes no action when playback ends; it holds the
 * bid-center activity but never uses it.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class BidCenterCompletionListener2 implements MediaPlayer.OnCompletionListener {
    final ActivityBidCenter owner;

    BidCenterCompletionListener2(ActivityBidCenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // no action needed when playback ends
    }
}

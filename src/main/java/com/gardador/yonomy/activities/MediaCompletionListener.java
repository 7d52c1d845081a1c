/*
 * Completion listener held for ActivityBidCenter. Its callback body is empty, so finished playback
 * triggers no action here.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final ActivityBidCenter activity;

    MediaCompletionListener(ActivityBidCenter activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}

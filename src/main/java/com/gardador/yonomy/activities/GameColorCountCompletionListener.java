/*
 * Media-player completion listener for the color-count game that takes no action when playback
 * ends; its stored activity is never read.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GameColorCountCompletionListener implements MediaPlayer.OnCompletionListener {
    final ActivityGameColorCount owner;

    GameColorCountCompletionListener(ActivityGameColorCount owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // no action needed when playback ends
    }
}

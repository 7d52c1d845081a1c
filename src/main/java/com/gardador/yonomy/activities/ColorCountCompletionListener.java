/*
 * Media playback completion listener for the color-count game that keeps a reference to the
 * activity and takes no action when playback ends.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class ColorCountCompletionListener implements MediaPlayer.OnCompletionListener {
    final ActivityGameColorCount owner;

    ColorCountCompletionListener(ActivityGameColorCount colorCount) {
        owner=colorCount;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }
}

/*
 * Completion listener for a media player in the color palette game. Its onCompletion body is
 * empty, so the end of playback does nothing.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

    final ActivityGameColorPalette paletteActivity;

    SoundCompletionListener(ActivityGameColorPalette paletteActivity) {
        this.paletteActivity = paletteActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}

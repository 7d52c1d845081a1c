/*
 * MediaPlayer completion listener holding the color palette game activity; reaching the end of
 * playback runs no code here.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class CorrectCompletionListener implements MediaPlayer.OnCompletionListener{
    private final ActivityGameColorPalette palette;

    CorrectCompletionListener(ActivityGameColorPalette palette) {
        this.palette = palette;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}

/*
 * Plays the colour-palette game's countdown sound as soon as the media player is prepared. The
 * prepared player argument itself is ignored.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GamePalettePreparedListener implements MediaPlayer.OnPreparedListener {

    final ActivityGameColorPalette activityGameColorPalette;

    GamePalettePreparedListener(ActivityGameColorPalette activityGameColorPalette) {
        this.activityGameColorPalette = activityGameColorPalette;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activityGameColorPalette.playCountdownSound();
    }
}

/*
 * Media-prepared listener for the confused-color game that starts the countdown sound once the
 * player has finished preparing.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class ColorGamePreparedListener implements MediaPlayer.OnPreparedListener {

    final ActivityGameConfusedColor color;

    ColorGamePreparedListener(ActivityGameConfusedColor color){
        this.color = color;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        color.playCountdownSound();
    }
}

/*
 * Listener for the color count game that plays the countdown sound once the media player reports
 * that it is prepared.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GameMusicPreparedListener implements MediaPlayer.OnPreparedListener {

    final ActivityGameColorCount activity;

    GameMusicPreparedListener(ActivityGameColorCount activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        activity.playCountdownSound();
    }
}

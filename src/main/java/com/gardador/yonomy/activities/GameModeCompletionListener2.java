/*
 * Completion listener that calls playBackgroundMusic on the game mode screen whenever the attached
 * MediaPlayer finishes playback.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GameModeCompletionListener2 implements MediaPlayer.OnCompletionListener {
    final ActivityGameMode mode;

    GameModeCompletionListener2(ActivityGameMode mode) {
        this.mode = mode;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        this.mode.playBackgroundMusic();
    }
}

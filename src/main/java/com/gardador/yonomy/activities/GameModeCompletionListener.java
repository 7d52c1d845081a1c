/*
 * When the media player finishes a track, this listener asks the game mode activity to call
 * playBackgroundMusic again.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GameModeCompletionListener implements MediaPlayer.OnCompletionListener {
    private final ActivityGameMode activity;

    GameModeCompletionListener(ActivityGameMode activityGameMode) {
        activity = activityGameMode;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playBackgroundMusic();
    }
}

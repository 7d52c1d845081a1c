/*
 * Links the media player's prepared event to the game mode activity by calling playBackgroundMusic
 * on it, rather than acting on the passed player.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GameModePreparedListener implements MediaPlayer.OnPreparedListener{

    final ActivityGameMode activity;

    GameModePreparedListener(ActivityGameMode activity){

        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        // start playing music once prepared
        activity.playBackgroundMusic();
    }
}

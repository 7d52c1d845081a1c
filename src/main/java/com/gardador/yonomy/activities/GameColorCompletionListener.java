/*
 * Media completion listener bound to the confused-color game activity; its onCompletion receives
 * the player and does nothing with it.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GameColorCompletionListener implements MediaPlayer.OnCompletionListener{

    final ActivityGameConfusedColor activity;

    GameColorCompletionListener(ActivityGameConfusedColor activity){
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}

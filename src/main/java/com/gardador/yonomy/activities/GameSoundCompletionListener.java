/*
 * Completion listener for the confused-color game's media player; onCompletion has an empty body,
 * so the end of playback triggers nothing.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GameSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    final ActivityGameConfusedColor color;

    GameSoundCompletionListener(ActivityGameConfusedColor color){
        this.color = color;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}

/*
 * Completion listener for a MediaPlayer in ActivityGameColorCount; when playback ends,
 * onCompletion does nothing.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class GameColorCountCompletionListener2 implements MediaPlayer.OnCompletionListener{
    final   ActivityGameColorCount count;


    GameColorCountCompletionListener2(ActivityGameColorCount count) {
        this.count = count;
    }



    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }


}

/*
 * When a cash trivia sound finishes playing, this media player completion callback resumes the
 * activity's background music.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class TriviaCompletionListener implements MediaPlayer.OnCompletionListener {

    final ActivityGameModeCashTrivia triviaActivity;

    TriviaCompletionListener(ActivityGameModeCashTrivia triviaActivity) {
        this.triviaActivity = triviaActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        triviaActivity.resumeBackgroundMusic();
    }
}

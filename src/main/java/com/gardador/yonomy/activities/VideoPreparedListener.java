/*
 * Starts the media player as soon as it reports prepared, so the learning ad video plays without
 * further calls.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final ActivityLearningAd activity;

    VideoPreparedListener(ActivityLearningAd activityLearningAd) {
        activity = activityLearningAd;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}

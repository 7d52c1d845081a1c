/*
 * Resumes the cash-trivia screen's background music once the media player finishes preparing. The
 * prepared player argument is ignored; the activity's resumeBackgroundMusic does the work.
 */
package com.gardador.yonomy.activities;

import android.media.MediaPlayer;

class CashTriviaPreparedListener implements MediaPlayer.OnPreparedListener {

    final ActivityGameModeCashTrivia activityGameModeCashTrivia;

    CashTriviaPreparedListener(ActivityGameModeCashTrivia activityGameModeCashTrivia) {
        this.activityGameModeCashTrivia = activityGameModeCashTrivia;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        activityGameModeCashTrivia.resumeBackgroundMusic();
    }
}

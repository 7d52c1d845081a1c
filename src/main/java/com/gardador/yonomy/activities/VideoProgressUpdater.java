/*
 * Runnable that refreshes the learning ad's elapsed-time label and seek bar from the media player
 * and then posts itself again on the activity's handler. Once posted, it keeps repeating until it
 * is removed from that handler.
 */
package com.gardador.yonomy.activities;

class VideoProgressUpdater implements Runnable {

    final ActivityLearningAd activity;

    VideoProgressUpdater(ActivityLearningAd activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long currentDuration = this.activity.mediaPlayer.getCurrentPosition();
        this.activity.durationLabel.setText("" + this.activity.timeUtils.formatTime(currentDuration));

        // Updating progress bar
        int progress = this.activity.timeUtils.getProgress(currentDuration,
                this.activity.mediaPlayer.getDuration());
        this.activity.musicSeekBar.setProgress(progress);

        // Running this thread after 100 milliseconds
        this.activity.handler.postDelayed(this, 100);
    }
}

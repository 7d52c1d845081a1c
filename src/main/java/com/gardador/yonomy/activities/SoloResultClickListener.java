/*
 * Shared click handler for the solo result screen. It compares the clicked view by identity
 * against the activity's view fields and calls the matching activity method: continue learning,
 * leaderboard, learn, back, one of five feedback ratings, or proceed to card details.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class SoloResultClickListener implements View.OnClickListener {
    final ActivityGameModeSoloResult activity;

    SoloResultClickListener(ActivityGameModeSoloResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The comparison uses ==, so only these exact view instances match; a click on any other
        // view does nothing.
        if (v == activity.tv_continue_learning) {
            activity.showAdIfEnabled();
        } else if (v == activity.linear_learning_sum_learboard) {
            activity.onLeaderboardClicked();
        } else if (v == activity.linear_learning_sum_learnit) {
            activity.onLearnClicked();
        } else if (v == activity.imageview_learning_sum_back) {
            activity.handleBackNavigation();
        } else if (v == activity.imageview_amazing_imogi) {
            activity.selectAmazingFeedback();
        } else if (v == activity.imageview_interesting_imogi) {
            activity.selectInterestingFeedback();
        } else if (v == activity.imageview_average_imogi) {
            activity.selectAverageFeedback();
        } else if (v == activity.imageview_boring_imogi) {
            activity.selectBoringFeedback();
        } else if (v == activity.imageview_inappropriate_imogi) {
            activity.selectInappropriateFeedback();
        } else if (v == activity.textview_proceed) {
            activity.openCardDetails();
        }
    }
}

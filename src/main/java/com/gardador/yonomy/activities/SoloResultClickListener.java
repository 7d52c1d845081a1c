package com.gardador.yonomy.activities;

import android.view.View;

/**
 * One shared click handler for the solo result screen. It dispatches by comparing the clicked view
 * with the activity's fields.
 */
class SoloResultClickListener implements View.OnClickListener {
    final ActivityGameModeSoloResult activity;

    SoloResultClickListener(ActivityGameModeSoloResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The comparison is by reference, so any view not in this chain is ignored. Each new
        // button needs its own branch.
        if (v == activity.continueLearningButton) {
            activity.showAdIfEnabled();
        } else if (v == activity.learningBoardLayout) {
            activity.onLeaderboardClicked();
        } else if (v == activity.learnItLayout) {
            activity.onLearnClicked();
        } else if (v == activity.learningSumBackIcon) {
            activity.handleBackNavigation();
        } else if (v == activity.amazingIcon) {
            activity.selectAmazingFeedback();
        } else if (v == activity.interestingIcon) {
            activity.selectInterestingFeedback();
        } else if (v == activity.averageIcon) {
            activity.selectAverageFeedback();
        } else if (v == activity.boringIcon) {
            activity.selectBoringFeedback();
        } else if (v == activity.inappropriateIcon) {
            activity.selectInappropriateFeedback();
        } else if (v == activity.proceedButton) {
            activity.openCardDetails();
        }
    }
}

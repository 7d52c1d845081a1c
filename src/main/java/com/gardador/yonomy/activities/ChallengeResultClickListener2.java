/*
 * One click listener shared by the buttons on ActivityGameModeChallengeResult. It compares the
 * clicked view by reference against the activity's view fields and forwards to the matching
 * handler. A field that is still null never matches, so the activity must assign these fields
 * before clicks arrive.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class ChallengeResultClickListener2 implements View.OnClickListener {
    final ActivityGameModeChallengeResult activity;

    ChallengeResultClickListener2(ActivityGameModeChallengeResult activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first matching branch runs, and a view that matches none of the fields is
        // ignored.
        if (v == this.activity.rematchView) {
            this.activity.onRematchClicked();
        } else if (v == this.activity.changeOpponentView) {
            this.activity.onChangeOpponentClicked();
        } else if (v == this.activity.quitView) {
            this.activity.onQuitClicked();
        } else if (v == this.activity.learningSummaryView) {
            this.activity.onLearningSummaryClicked();
        } else if (v == this.activity.backButton) {
            this.activity.handleBack();
        } else if (v == this.activity.amazingEmoji) {
            // The five rating emojis map downward: amazing to five, interesting to four, average
            // to three, boring to two, inappropriate to one.
            this.activity.selectEmojiFive();
        } else if (v == this.activity.interestingEmoji) {
            this.activity.selectEmojiFour();
        } else if (v == this.activity.averageEmoji) {
            this.activity.selectEmojiThree();
        } else if (v == this.activity.boringEmoji) {
            this.activity.selectEmojiTwo();
        } else if (v == this.activity.inappropriateEmoji) {
            this.activity.selectEmojiOne();
        } else if (v == this.activity.proceedView) {
            this.activity.openCardDetails();
        }
    }
}

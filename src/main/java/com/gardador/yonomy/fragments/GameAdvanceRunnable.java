/*
 * Advances a trivia round after a question finishes, working directly on TriviaFragment fields and
 * its game activity. In opinion mode with the player poll flag set it switches the screen to the
 * poll instead; otherwise it ends the round on the last question, hands online challenge games to
 * submitOnlineChallenge, or moves both question indexes forward, unlocks input, prepares the next
 * question and restarts the timer.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.R;

class GameAdvanceRunnable implements Runnable {
    final TriviaFragment fragment;

    GameAdvanceRunnable(TriviaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.userSession.isOpinion()) {
            // The poll strip replaces the footer and the options become visible; the question
            // index is not advanced on this run.
            if (fragment.userSession.isShowPlayerPoll()) {
                fragment.bottomStripLayout.setVisibility(View.VISIBLE);
                fragment.footerLinearLayout.setVisibility(View.GONE);
                fragment.applyPlayerPoll();
                fragment.setOptionsVisibility(View.VISIBLE);
            } else {
                // currentIndex is zero-based: with 5 questions the round ends when currentIndex is
                // 4.
                if (fragment.currentIndex + 1 == fragment.questions.size()) {
                    fragment.gameActivity.finishRound();
                } else {
                    // Double dip spans two advances: from step 0 the first advance makes step 1
                    // and leaves options clickable, the second makes step 2, disables the options
                    // and turns the mode off.
                    if (fragment.doubleDipActive) {
                        fragment.doubleDipStep++;
                        fragment.setOptionsClickable(true);
                        if (fragment.doubleDipStep == 2) {
                            fragment.setOptionsClickable(false);
                            fragment.doubleDipActive = false;
                        }
                    }

                    // When the fragment is no longer attached nothing advances, since getString
                    // and the view updates need an activity.
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                        if (fragment.gameActivity.gameType.equalsIgnoreCase(fragment.getString(R.string.gametype_challenge)) && fragment.gameActivity.isOnline) {
                            fragment.gameActivity.submitOnlineChallenge();
                        } else {
                            fragment.currentIndex++;
                            fragment.gameActivity.questionIndex++;
                            fragment.gameActivity.isLocked = false;
                            fragment.prepareQuestion();
                            fragment.gameActivity.startQuestionTimer();
                        }
                    }
                }
            }
        } else {
            // Same end-of-round, double dip and advance rules as the opinion branch without a
            // poll.
            if (fragment.currentIndex + 1 == fragment.questions.size()) {
                fragment.gameActivity.finishRound();
            } else {
                if (fragment.doubleDipActive) {
                    fragment.doubleDipStep++;
                    fragment.setOptionsClickable(true);
                    if (fragment.doubleDipStep == 2) {
                        fragment.setOptionsClickable(false);
                        fragment.doubleDipActive = false;
                    }
                }

                if (fragment.isAdded() && fragment.getActivity() != null) {
                    if (fragment.gameActivity.gameType.equalsIgnoreCase(fragment.getString(R.string.gametype_challenge)) && fragment.gameActivity.isOnline) {
                        fragment.gameActivity.submitOnlineChallenge();
                    } else {
                        fragment.currentIndex++;
                        fragment.gameActivity.questionIndex++;
                        fragment.gameActivity.isLocked = false;
                        fragment.prepareQuestion();
                        fragment.gameActivity.startQuestionTimer();
                    }
                }
            }
        }
    }
}

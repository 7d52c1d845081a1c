/*
 * Advances the game once a question ends. On the last question it ends the round. Otherwise it
 * moves the fragment's round index and the activity's question index forward, resets the round and
 * restarts the question timer.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;

class NextQuestionRunnable implements Runnable {

    final FpioGameFragment fragment;

    NextQuestionRunnable(FpioGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Example: with 5 questions, a roundIndex of 4 finishes the round, while a roundIndex of 3
        // advances to 4.
        if (fragment.roundIndex + 1 == fragment.questions.size()) {
            ((ActivityGameMode) fragment.getActivity()).finishRound();
        } else if (((ActivityGameMode) fragment.getActivity()).gameType.equalsIgnoreCase(fragment.getString(R.string.gametype_challenge))) {
            // Online challenges hand off to submitOnlineChallenge and leave both indices unchanged
            // here.
            if (((ActivityGameMode) fragment.getActivity()).isOnline) {
                ((ActivityGameMode) fragment.getActivity()).submitOnlineChallenge();
            } else {
                fragment.roundIndex += 1;
                ((ActivityGameMode) fragment.getActivity()).questionIndex += 1;
                fragment.resetRound();
                ((ActivityGameMode) fragment.getActivity()).startQuestionTimer();
            }
        } else {
            fragment.roundIndex += 1;
            ((ActivityGameMode) fragment.getActivity()).questionIndex += 1;
            fragment.resetRound();
            ((ActivityGameMode) fragment.getActivity()).startQuestionTimer();
        }

    }
}

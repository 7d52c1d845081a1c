package com.gardador.yonomy.fragments;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityGameMode;

class NextQuestionTask implements Runnable {
    NextQuestionTask(TextMatchFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // questionIndex is zero-based. With 5 questions, index 4 is the last one and finishes the
        // round.
        if ((fragment.questionIndex+1) == fragment.questions.size()) {

            // If the current question is the last question, finish the round
            ((ActivityGameMode)fragment.getActivity()).finishRound();
        }
        else {

            // If the current question is not the last question and the game type is challenge
            if (((ActivityGameMode)fragment.getActivity()).gameType.equalsIgnoreCase(fragment.getString(R.string.gametype_challenge))) {
                // Online challenges submit instead of advancing. On that path neither index is
                // incremented.
                if (((ActivityGameMode)fragment.getActivity()).isOnline) {

                    ((ActivityGameMode)fragment.getActivity()).submitOnlineChallenge();
                }
                else {

                    // If not, load the next round
                    fragment.questionIndex++;
                    ((ActivityGameMode)fragment.getActivity()).questionIndex++;
                    // The fragment and activity indexes are incremented together so they stay in
                    // step before the question shows and the timer restarts.
                    fragment.showCurrentQuestion();
                    ((ActivityGameMode) fragment.getActivity()).startQuestionTimer();
                }
            }
            else {
                // If not, load the next round
                fragment.questionIndex++;
                ((ActivityGameMode)fragment.getActivity()).questionIndex++;
                // Same step as the challenge branch: both indexes move, then the question shows
                // and the timer restarts.
                fragment.showCurrentQuestion();
                ((ActivityGameMode) fragment.getActivity()).startQuestionTimer();

            }
        }

    }

    final TextMatchFragment fragment;
}

/*
 * Moves an image-match round to its next question when run. It hides the four result marks, resets
 * the answer colours and clears the placed answers, then either ends the round or sets up the next
 * question. The fragment's questionIndex and the activity's questionIndex are advanced together,
 * which keeps the two counters in step.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.R;

class AdvanceRunnable implements Runnable {

    final ImageMatchFragment fragment;

    AdvanceRunnable(ImageMatchFragment fragment){this.fragment = fragment;}

    @Override
    public void run() {
        fragment.resultOne.setVisibility(View.GONE);
        fragment.resultTwo.setVisibility(View.GONE);
        fragment.resultThree.setVisibility(View.GONE);
        fragment.resultFour.setVisibility(View.GONE);
        fragment.resetAnswerColors();
        fragment.placedAnswers.clear();
        // questionIndex is zero-based. With 5 questions, index 4 is the last one: 4 + 1 == 5, so
        // the round finishes instead of advancing.
        if(fragment.questionIndex + 1 == fragment.questions.size()){
            fragment.gameModeActivity.finishRound();
        } else{
            if(fragment.gameModeActivity.gameType.equalsIgnoreCase(fragment.getString(R.string.gametype_challenge))){
                // An online challenge hands off to the activity's submit and does not advance
                // locally. An offline challenge and every other game type take the same local
                // path.
                if(fragment.gameModeActivity.isOnline){
                    fragment.gameModeActivity.submitOnlineChallenge();
                }
                else{
                    fragment.moveAnswerView(false, fragment.questionContainerOne, fragment.questionViewOne);
                    fragment.moveAnswerView(false, fragment.questionContainerTwo, fragment.questionViewTwo);
                    fragment.moveAnswerView(false, fragment.questionContainerThree, fragment.questionViewThree);
                    fragment.moveAnswerView(false, fragment.questionContainerFour, fragment.questionViewFour);
                    // The index moves on only after the four answer views are moved. setupRound
                    // runs after both counters change, so it sees the new index, and the question
                    // timer restarts last.
                    fragment.questionIndex++;
                    fragment.gameModeActivity.questionIndex++;
                    fragment.setupRound();
                    fragment.gameModeActivity.startQuestionTimer();
                }
            } else{
                fragment.moveAnswerView(false, fragment.questionContainerOne, fragment.questionViewOne);
                fragment.moveAnswerView(false, fragment.questionContainerTwo, fragment.questionViewTwo);
                fragment.moveAnswerView(false, fragment.questionContainerThree, fragment.questionViewThree);
                fragment.moveAnswerView(false, fragment.questionContainerFour, fragment.questionViewFour);
                fragment.questionIndex++;
                fragment.gameModeActivity.questionIndex++;
                fragment.setupRound();
                fragment.gameModeActivity.startQuestionTimer();
            }
        }
    }
}

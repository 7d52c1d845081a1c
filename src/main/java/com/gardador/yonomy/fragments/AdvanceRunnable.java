package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.R;

/**
 * This runs after a round ends. Hints, round state and selected answers are cleared before
 * deciding what comes next.
 */
class AdvanceRunnable implements Runnable {

    final ImageMatchFragment fragment;

    AdvanceRunnable(ImageMatchFragment fragment){this.fragment = fragment;}

    @Override
    public void run() {
        fragment.hintOne.setVisibility(View.GONE);
        fragment.hintTwo.setVisibility(View.GONE);
        fragment.hintThree.setVisibility(View.GONE);
        fragment.hintFour.setVisibility(View.GONE);
        fragment.resetRound();
        fragment.selectedAnswers.clear();
        // For example, with 5 questions the contest finishes when questionIndex is 4.
        if(fragment.questionIndex + 1 == fragment.questions.size()){
            fragment.contest.finishContest();
        } else{
            if(fragment.contest.gameType.equalsIgnoreCase(fragment.getString(R.string.gametype_challenge))){
                // A remaining challenge replays the current question, and questionIndex is not
                // advanced.
                if(fragment.contest.hasMoreChallenges){
                    fragment.contest.retryChallenge();
                }
                else{
                    fragment.animateCard(false, fragment.cardA, fragment.containerA);
                    fragment.animateCard(false, fragment.cardB, fragment.containerB);
                    fragment.animateCard(false, fragment.cardC, fragment.containerC);
                    fragment.animateCard(false, fragment.cardD, fragment.containerD);
                    // questionIndex and roundCount always advance together, after all four cards
                    // are flipped back.
                    fragment.questionIndex++;
                    fragment.contest.roundCount++;
                    fragment.showNextQuestion();
                    fragment.contest.startNextRound();
                }
            } else{
                fragment.animateCard(false, fragment.cardA, fragment.containerA);
                fragment.animateCard(false, fragment.cardB, fragment.containerB);
                fragment.animateCard(false, fragment.cardC, fragment.containerC);
                fragment.animateCard(false, fragment.cardD, fragment.containerD);
                fragment.questionIndex++;
                fragment.contest.roundCount++;
                fragment.showNextQuestion();
                fragment.contest.startNextRound();
            }
        }
    }
}

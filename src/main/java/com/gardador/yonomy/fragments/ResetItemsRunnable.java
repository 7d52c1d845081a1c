/*
 * Runs after a wrong question and answer match to put both tiles back to their first unselected
 * state. When the third wrong attempt is reached it also records an empty answer and ends the
 * game.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import com.gardador.yonomy.activities.ActivityGameMode;
import com.gardador.yonomy.pojo.PojoTextMatchQues;

class ResetItemsRunnable implements Runnable {
    final TextMatchFragment fragment;
    final int position;

    ResetItemsRunnable(TextMatchFragment textMatchFragment, int position) {
        this.fragment = textMatchFragment;
        this.position = position;
    }

    @Override
    public void run() {

        ((PojoTextMatchQues) fragment.questionItems.get(fragment.selectedQuestionPosition)).setInitial(true);
        ((PojoTextMatchQues) fragment.questionItems.get(fragment.selectedQuestionPosition)).setSelected(false);
        fragment.questionAdapter.notifyItemChanged(fragment.selectedQuestionPosition);
        ((PojoTextMatchQues) fragment.answerItems.get(this.position)).setInitial(true);
        ((PojoTextMatchQues) fragment.answerItems.get(this.position)).setSelected(false);
        fragment.answerAdapter.notifyItemChanged(this.position);
        // Must come after both uses above, since the question tile is found through this index; -1
        // marks that no question is selected.
        fragment.selectedQuestionPosition = -1;

        // Fires only when the count is exactly 3; at that point an empty answer worth "0" is saved
        // and the time-up flow runs.
        if(fragment.wrongAttempts == 3) {
            ((ActivityGameMode)fragment.getActivity()).saveAnswer("","0");

            fragment.bottomStrip.setVisibility(View.VISIBLE);
            fragment.attemptsFooter.setVisibility(View.GONE);
            fragment.attemptsFooter.setVisibility(View.GONE);

            fragment.onGameTimeUp();

        }

        // The busy flag is cleared only while the fragment is still attached, so a detached
        // fragment leaves the activity untouched.
        if(fragment.isAdded() && fragment.getActivity() != null)
            ((ActivityGameMode)fragment.getActivity()).isBusy = false;

    }

}

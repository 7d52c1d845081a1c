/*
 * When a broadcast arrives, this finds the answer whose correctness is "1" and switches the quiz
 * fragment from the answer view back to the percent and options view. It clears the game
 * activity's busy and locked flags, resets the options and hides them. It then highlights the
 * correct option, or shows the player poll instead when an opinion question has the poll turned
 * on. It reads and writes the fragment's package-visible views and fields directly, so those must
 * be set before the receiver fires.
 */
package com.gardador.yonomy.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;

class CorrectAnswerReceiver extends BroadcastReceiver
{
    final TriviaFragment quizFragment;

    CorrectAnswerReceiver(TriviaFragment quizFragment)
    {
        this.quizFragment = quizFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // correctId stays 0 when the list is empty or no entry is "1", so option one is
        // highlighted in that case. For example, correctness values "0", "0", "1", "0" stop the
        // loop at index 2 and highlight optionThreeLayout.
        int correctId = 0;
        for(int i = 0; i < quizFragment.answers.size(); i++)
        {
            if(((PojoDatabaseAnswers)quizFragment.answers.get(i)).getCorrectness().equalsIgnoreCase("1"))
            {
                correctId = i;
                break;
            }
        }

        quizFragment.triviaPercentLayout.setVisibility(View.VISIBLE);
        quizFragment.answerLayout.setVisibility(View.GONE);
        quizFragment.optionsLayout.setVisibility(View.VISIBLE);

        quizFragment.gameActivity.isBusy = false;
        quizFragment.gameActivity.isLocked = false;
        quizFragment.resetOptions();
        quizFragment.setOptionsVisibility(View.GONE);
        // This runs only while the fragment is attached, so the icons are not set up after it has
        // been removed.
        if(quizFragment.isAdded()) quizFragment.setupPowerUpIcons();
        quizFragment.bottomStripLayout.setVisibility(View.VISIBLE);
        quizFragment.footerLinearLayout.setVisibility(View.GONE);
        if(!quizFragment.userSession.isOpinion())
        {
            // Only indexes 0 to 3 have a layout, so a correct answer at index 4 or later
            // highlights nothing.
            switch(correctId)
            {
                case 0:
                    quizFragment.optionOneLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                    break;
                case 1:
                    quizFragment.optionTwoLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                    break;
                case 2:
                    quizFragment.optionThreeLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                    break;
                case 3:
                    quizFragment.optionFourLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                    break;
            }
        }
        else
        {
            // In opinion mode the poll results replace the highlight, and the options are shown
            // again so the poll can be seen on them.
            if(quizFragment.userSession.isShowPlayerPoll())
            {
                quizFragment.applyPlayerPoll();
                quizFragment.setOptionsVisibility(View.VISIBLE);
            }
            else
            {
                switch(correctId)
                {
                    case 0:
                        quizFragment.optionOneLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                        break;
                    case 1:
                        quizFragment.optionTwoLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                        break;
                    case 2:
                        quizFragment.optionThreeLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                        break;
                    case 3:
                        quizFragment.optionFourLayout.setBackgroundResource(R.drawable.drawable_bordered_right_ans);
                        break;
                }
            }
        }
        // The dialog may never have been created, so it is checked for null before asking whether
        // it is showing.
        if(quizFragment.imageDialog != null && quizFragment.imageDialog.isShowing())
        {
            quizFragment.imageDialog.dismiss();
        }
    }
}

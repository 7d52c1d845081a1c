/*
 * Handles a tap on the pause control during a cash trivia game. The running question timer is
 * stopped; with a network the pause dialog is closed and sendAnswer(0, 0) is submitted, otherwise
 * the internet dialog is shown.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class CashTriviaPauseListener implements android.view.View.OnClickListener
{

    final ActivityGameModeCashTrivia activity;

    CashTriviaPauseListener(ActivityGameModeCashTrivia activityGameModeCashTrivia)
    {
        activity = activityGameModeCashTrivia;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.questionTimer != null && activity.questionTimer.isRunning())
        {
            activity.questionTimer.cancel();
        }
        if (activity.appController.isNetworkAvailable())
        {
            if (activity.pauseDialog.isShowing())
            {
                activity.pauseDialog.dismiss();
            }
            activity.sendAnswer(0, 0);
        } else
        {
            activity.appController.showInternetDialog(activity);
        }
        // The pause is logged in both cases, with contest name, template name and total question
        // count.
        ActivityGameModeCashTrivia.logFlurryEvent(activity, "Contest paused in between", activity.contest.getData().getCONTESTNAME(), "", activity.contest.getData().getTEMPLATENAME(), activity.contest.getData().getSUMMARY().getTOTALNOOFQUESTION());
    }
}

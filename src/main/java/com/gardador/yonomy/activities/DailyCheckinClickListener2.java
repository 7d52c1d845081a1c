/*
 * Handles a tap on the fourth daily check-in reward, at index 3 of the bonus data.
 * collectDailyBonus is called with that day's bonus id and day number only when its status equals
 * the tap-to-collect code.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;

class DailyCheckinClickListener2 implements android.view.View.OnClickListener
{

    final ActivityHomePage activity;

    DailyCheckinClickListener2(ActivityHomePage activityHomePage)
    {
        activity = activityHomePage;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.dailyCheckinBonus.getData().get(3).getRewardStatus().equals(ContestConstants.CollectStatus.TAPTOCOLLECT.code))
        {
            activity.collectDailyBonus(activity.dailyCheckinBonus.getData().get(3).getDailyEarningBonusId(), activity.dailyCheckinBonus.getData().get(3).getDayNumber());
        }
    }
}

/*
 * Click handler for a contest row in PlayEarnContestsAdapter that opens
 * ActivityGameConfusedColorsDetails for the row's pool. Nothing happens when the join button text
 * is empty or "Ended". Without a network, the internet dialog is shown. With one, the screen opens
 * only if the text is neither "INVITE" nor "CONTEST_FULL", the contest is unlocked and a pool id
 * exists.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.NetworkUtils;

class ContestJoinClickListener4 implements android.view.View.OnClickListener
{

    final PlayEarnContestsAdapter adapter;
    final PojoContestsList.Datum.CONTEST contest;

    @Override
    public void onClick(View view)
    {
        // "Ended" is matched ignoring case, but "INVITE" and "CONTEST_FULL" below must match
        // exactly.
        if (!TextUtils.isEmpty(contest.getJOININGBUTTONTEXT()) && !contest.getJOININGBUTTONTEXT().equalsIgnoreCase("Ended"))
            if (NetworkUtils.isNetworkAvailable(adapter.page))
            {
                if (!contest.getJOININGBUTTONTEXT().equals("INVITE") && !contest.getJOININGBUTTONTEXT().equals("CONTEST_FULL") && contest.getISLOCK() != 1 && !TextUtils.isEmpty(contest.getJOINCONTESTPOOLID()))
                    adapter.page.startActivity(new Intent(adapter.page, ActivityGameConfusedColorsDetails.class).putExtra("contest_pool_id", contest.getJOINCONTESTPOOLID()));
            } else
            {
                adapter.page.appController.showInternetDialog(adapter.page);
            }
    }

    ContestJoinClickListener4(PlayEarnContestsAdapter contestsAdapter, PojoContestsList.Datum.CONTEST joinContest)
    {
        super();
        adapter = contestsAdapter;
        contest = joinContest;
    }
}

/*
 * Opens the invite-friends screen for a contest row, but only when the row's button text is INVITE
 * in any letter case.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;

class ContestInviteClickListener implements View.OnClickListener {
    final UpcomingContestsAdapter adapter;
    final PojoMyActivePools.Contest contest;

    ContestInviteClickListener(UpcomingContestsAdapter adapter, PojoMyActivePools.Contest contest) {
        this.adapter = adapter;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        // The emptiness check runs first, so a null or empty label short-circuits to false before
        // equalsIgnoreCase is called on it.
        if (!TextUtils.isEmpty(contest.getBUTTONTEXT()) && contest.getBUTTONTEXT().equalsIgnoreCase("INVITE")) {
            Intent intent = new Intent(adapter.upcoming, ActivityContestInviteFriends.class);
            intent.putExtra("contest_id", contest.getCONTESTID());
            intent.putExtra("contest_set_id", contest.getCONTESTSETID());
            intent.putExtra("contest_pool_id", contest.getcONTESTPOOLID());
            // The click_from extra marks the launch source as "my contest".
            intent.putExtra("click_from", "my contest");
            adapter.upcoming.startActivity(intent);
        }
    }
}

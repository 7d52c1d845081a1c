/*
 * Handles a click on one contest row's join button, choosing an action by the button text. "JOIN"
 * and "JOIN_PLUS" open the contest details screen. "INVITE" opens the invite-friends screen with
 * the contest, set and pool ids. Any other text does nothing. Without a network connection, the
 * internet dialog is shown instead.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.NetworkUtils;

class ContestJoinClickListener5 implements View.OnClickListener {

    final PlayEarnContestsAdapter adapter;
    final PojoContestsList.Datum.CONTEST contest;

    ContestJoinClickListener5(PlayEarnContestsAdapter adapter, PojoContestsList.Datum.CONTEST contest) {
        this.adapter = adapter;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(adapter.page)) {
            // The button text must be non-null, because equals is called on it.
            if (contest.getJOININGBUTTONTEXT().equals("JOIN") || contest.getJOININGBUTTONTEXT().equals("JOIN_PLUS")) {
                if (contest.getJOININGBUTTONTEXT().equals("JOIN") || contest.getJOININGBUTTONTEXT().equals("JOIN_PLUS")) {
                    // A locked contest (ISLOCK equal to 1) ignores the click; any other value
                    // opens the details.
                    if (contest.getISLOCK() != 1) {
                        Intent intent = new Intent(adapter.page, ActivityGameConfusedColorsDetails.class);
                        intent.putExtra("contest_pool_id", contest.getJOINCONTESTPOOLID());
                        adapter.page.startActivity(intent);
                    }
                }
            } else if (contest.getJOININGBUTTONTEXT().equals("JOIN_PLUS_LIMIT")) {
                if (!TextUtils.isEmpty(contest.getMESSAGE())) {

                }
            } else if (contest.getJOININGBUTTONTEXT().equals("INVITE")) {

                Intent intent = new Intent(adapter.page, ActivityContestInviteFriends.class);
                intent.putExtra("contest_id", contest.getCONTESTID());
                intent.putExtra("contest_set_id", contest.getCONTESTSETID());
                intent.putExtra("contest_pool_id", contest.getJOINCONTESTPOOLID());
                // "click_from" records that the invite started from the contest list.
                intent.putExtra("click_from", "Contest list");
                adapter.page.startActivity(intent);
            }
        } else {
            // The dialog is shown on the adapter's page whenever no network is available, whatever
            // the button text.
            adapter.page.appController.showInternetDialog(adapter.page);
        }
    }
}

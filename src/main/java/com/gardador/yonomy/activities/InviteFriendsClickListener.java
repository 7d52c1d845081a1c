/*
 * Opens the invite friends screen for one upcoming deal row. The field named activity holds the
 * adapter, and its list member is the context used to build and start the intent.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

class InviteFriendsClickListener implements View.OnClickListener {
    final DealUpcomingAdapter activity;
    final PojoMyDealActiveList.Datum request;

    InviteFriendsClickListener(DealUpcomingAdapter activity, PojoMyDealActiveList.Datum request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        // The tap acts only when the button text is non-empty and equals "INVITE" ignoring case,
        // so "invite" also matches and any other label does nothing. The contest, set and pool ids
        // are sent along with click_from "my contest".
        if (!TextUtils.isEmpty(request.getBUTTONTEXT()) && request.getBUTTONTEXT().equalsIgnoreCase("INVITE")) {
            Intent intent = new Intent(activity.list, ActivityContestInviteFriendsMyDeal.class);
            intent.putExtra("contest_id", request.getCONTESTID());
            intent.putExtra("contest_set_id", request.getCONTESTSETID());
            intent.putExtra("contest_pool_id", request.getCONTESTPOOLID());
            intent.putExtra("click_from","my contest");
            activity.list.startActivity(intent);
        }
    }
}

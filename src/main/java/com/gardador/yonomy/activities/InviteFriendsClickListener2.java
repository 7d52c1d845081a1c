/*
 * Opens the invite-friends screen for a my-deal row when the row's button text is INVITE. It
 * passes the contest id, contest set id, pool id, and "my contest" as the click source.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

class InviteFriendsClickListener2 implements View.OnClickListener {
    final DealUpcomingAdapter activity;
    final PojoMyDealActiveList.Datum datum;

    InviteFriendsClickListener2(DealUpcomingAdapter activity, PojoMyDealActiveList.Datum datum) {
        this.activity = activity;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {
        // The emptiness check runs first, so null or blank text is ignored. The match ignores
        // case, so "invite" also counts. The adapter's list field is used as the launching
        // context.
        if (!TextUtils.isEmpty(datum.getBUTTONTEXT()) && datum.getBUTTONTEXT().equalsIgnoreCase("INVITE")) {
            Intent i = new Intent(activity.list, ActivityContestInviteFriendsMyDeal.class);
            i.putExtra("contest_id", datum.getCONTESTID());
            i.putExtra("contest_set_id", datum.getCONTESTSETID());
            i.putExtra("contest_pool_id", datum.getCONTESTPOOLID());
            i.putExtra("click_from", "my contest");
            activity.list.startActivity(i);
        }
    }
}

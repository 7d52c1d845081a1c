/*
 * Click handler for a past-contest row in ContestPoolAdapter: it opens ActivityMyEarning for the
 * row's contest, but only when the row's MYEARNING value is 1.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.AppUtils;

class MyDealClickListener implements View.OnClickListener {
    final PojoMyDealPastList.Datum datum;
    final ContestPoolAdapter owner;

    MyDealClickListener(ContestPoolAdapter pastDealsAdapter, PojoMyDealPastList.Datum datum) {
        this.owner = pastDealsAdapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {


        // Any other MYEARNING value makes the tap do nothing.
        if (datum.getMYEARNING() == 1) {
            AppUtils.logPromoClickEvent(owner.activityMyContestGeneric,"Play My earnings","my contest");
            // The pool id is kept on the activity and also sent as the contest_pool_id extra,
            // along with contest_name and contest_set_id.
            owner.activityMyContestGeneric.contestPoolId = datum.getCONTESTPOOLID();
            AppUtils.logEvent(owner.activityMyContestGeneric,"my Earning Dashboard viewed");
            owner.activityMyContestGeneric.startActivity(new Intent(owner.activityMyContestGeneric, ActivityMyEarning.class).putExtra("contest_pool_id",
                    owner.activityMyContestGeneric.contestPoolId).putExtra("contest_name", datum.getCONTESTNAME()).putExtra("contest_set_id", datum.getCONTESTSETID()));
        }

    }
}

package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.AppUtils;

class MyDealClickListener implements View.OnClickListener {
    final PojoMyDealPastList.Datum datum;
    final PastDealsAdapter2 owner;

    MyDealClickListener(PastDealsAdapter2 pastDealsAdapter, PojoMyDealPastList.Datum datum) {
        this.owner = pastDealsAdapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {


        // Only deals with MYEARNING equal to 1 open the earnings dashboard; any other value
        // ignores the tap.
        if (datum.getMYEARNING() == 1) {
            AppUtils.logPromoClickEvent(owner.activity,"Play My earnings","my contest");
            // Stored on the activity first, then read back as the contest_pool_id extra.
            owner.activity.contestPoolId = datum.getCONTESTPOOLID();
            AppUtils.logEvent(owner.activity,"my Earning Dashboard viewed");
            owner.activity.startActivity(new Intent(owner.activity, ActivityMyEarning.class).putExtra("contest_pool_id",
                    owner.activity.contestPoolId).putExtra("contest_name", datum.getCONTESTNAME()).putExtra("contest_set_id", datum.getCONTESTSETID()));
        }

    }
}

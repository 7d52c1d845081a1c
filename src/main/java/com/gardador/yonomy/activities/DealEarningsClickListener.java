/*
 * Opens the bid-and-earn earnings screen for a past deal, but only for rows whose MYEARNING value
 * is 1; other rows ignore the tap.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.AppUtils;

class DealEarningsClickListener implements View.OnClickListener {
    final PastDealAdapter adapter;
    final PojoMyDealPastList.Datum datum;

    DealEarningsClickListener(PastDealAdapter adapter, PojoMyDealPastList.Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {
        if (this.datum.getMYEARNING() == 1) {
            AppUtils.logPromoClickEvent(this.adapter.activity, "My Deal Earnings clicked", "my contest");
            // The pool id is stored on the activity before the screen starts and is read back from
            // that field for the contest_pool_id extra, alongside the row's name and set id.
            this.adapter.activity.contestPoolId = this.datum.getCONTESTPOOLID();
            this.adapter.activity.startActivity((new Intent(this.adapter.activity, ActivityMyEarningBidAndEarn.class)).putExtra("contest_pool_id", this.adapter.activity.contestPoolId).putExtra("contest_name", this.datum.getCONTESTNAME()).putExtra("contest_set_id", this.datum.getCONTESTSETID()));
        }

    }
}

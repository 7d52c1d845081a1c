/*
 * Click handler for a results row: it logs a promo click event on every click, then opens the
 * bid-and-earn earnings screen only when the row's MYEARNING is 1, passing pool ID, contest name
 * and set ID.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.utils.AppUtils;

class MyDealEarningClickListener2 implements View.OnClickListener {
    final ResultsAdapter adapter;
    final PojoResultsPerUserDeal.Datum datum;

    MyDealEarningClickListener2(ResultsAdapter adapter, PojoResultsPerUserDeal.Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logPromoClickEvent(adapter.activity, "My Deal Earnings clicked", "results");

        String poolId = datum.getCONTESTPOOLID();
        // Any other MYEARNING value, such as 0, leaves the click with just the logged event.
        if (datum.getMYEARNING() == 1) {
            adapter.activity.startActivity(new Intent(adapter.activity, ActivityMyEarningBidAndEarn.class)
                    .putExtra("contest_pool_id", poolId)
                    .putExtra("contest_name", datum.getCONTESTNAME())
                    .putExtra("contest_set_id", datum.getCONTESTSETID()));
        }
    }
}

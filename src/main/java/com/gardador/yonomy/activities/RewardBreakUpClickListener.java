/*
 * Handles a click that opens the reward break-up page for one deal-result row.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;

class RewardBreakUpClickListener implements View.OnClickListener {

    final DealResultsAdapter adapterHolder;
    final PojoResultsPerUserDeal.Datum datum;

    RewardBreakUpClickListener(DealResultsAdapter adapterHolder, PojoResultsPerUserDeal.Datum datum) {
        this.adapterHolder = adapterHolder;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        // An empty or null pool id is replaced by "0"; for example, a row whose id is "" opens the
        // page with "contest_pool_id" set to "0".
        adapterHolder.page.startActivity(
                new Intent(adapterHolder.page, ActivityActualRewardBreakUpPageDeal.class)
                        .putExtra("contest_pool_id", !TextUtils.isEmpty(datum.getCONTESTPOOLID()) ? datum.getCONTESTPOOLID() : "0")
        );
    }
}

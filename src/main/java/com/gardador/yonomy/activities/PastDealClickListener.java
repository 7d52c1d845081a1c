/*
 * Opens ActivityActualRewardBreakUpPageDeal for one past deal row, passing its contest pool id as
 * the "contest_pool_id" extra. A null or empty id is sent as "0".
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;

class PastDealClickListener implements View.OnClickListener {
    final PastDealAdapter adapter;
    final PojoMyDealPastList.Datum datum;

    PastDealClickListener(PastDealAdapter adapter, PojoMyDealPastList.Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startActivity(new Intent(adapter.activity, ActivityActualRewardBreakUpPageDeal.class)
                .putExtra("contest_pool_id", (!TextUtils.isEmpty(datum.getCONTESTPOOLID())) ? datum.getCONTESTPOOLID() : "0"));
    }
}

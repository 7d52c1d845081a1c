/*
 * Click handler that opens the deal reward break-up screen for one result row, passing that row's
 * contest pool id.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;

class DealRewardBreakUpClickListener implements View.OnClickListener {

    final DealResultsAdapter2 holder;
    final PojoResultsPerUserDeal.Datum datum;

    DealRewardBreakUpClickListener(DealResultsAdapter2 holder, PojoResultsPerUserDeal.Datum datum){
        this.holder = holder;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {

        // A null or empty pool id is sent as "0", so the extra is always present; for example, an
        // empty id becomes "0".
        holder.page.startActivity(new Intent(holder.page, ActivityActualRewardBreakUpPageDeal.class)
                .putExtra("contest_pool_id", !TextUtils.isEmpty(datum.getCONTESTPOOLID()) ? datum.getCONTESTPOOLID() : "0"));
    }
}

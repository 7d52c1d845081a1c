/*
 * Click handler for an upcoming deal row that opens the bid center for the row's contest pool.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

class ContestPoolClickListener2 implements View.OnClickListener {
    final DealUpcomingAdapter owner;
    final PojoMyDealActiveList.Datum datum;

    ContestPoolClickListener2(DealUpcomingAdapter owner, PojoMyDealActiveList.Datum datum){
        this.owner = owner;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty is true for both null and "", so a row without a pool id ignores the
        // click.
        if (!TextUtils.isEmpty(datum.getCONTESTPOOLID())) {
            owner.list.startActivity(new Intent(owner.list, ActivityBidCenter.class)
                    .putExtra("contest_pool_id", datum.getCONTESTPOOLID()));
        }
    }
}

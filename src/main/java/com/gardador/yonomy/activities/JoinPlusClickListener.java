/*
 * Click listener bound to one active-deal row, keeping the ActiveDealListAdapter and that row's
 * PojoMyDealActiveList.Datum for when that row's control is clicked.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

class JoinPlusClickListener implements View.OnClickListener {
    final PojoMyDealActiveList.Datum datum;
    final ActiveDealListAdapter adapter;

    JoinPlusClickListener(ActiveDealListAdapter adapter, PojoMyDealActiveList.Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(datum.getJOINPLUSPOOLID())) {

        } else {

        }
    }
}

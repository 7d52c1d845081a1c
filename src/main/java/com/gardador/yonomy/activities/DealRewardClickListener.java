/*
 * Opens ActivityRewardBreakUpPageDeal for a clicked active deal, passing the deal's contest set id
 * under "contest_set_id". A null or empty id is sent as "0", so the extra is always present.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

class DealRewardClickListener
    implements android.view.View.OnClickListener
{
    final ActiveDealListAdapter adapter;
    final PojoMyDealActiveList.Datum datum;

    @Override
    public void onClick(View view)
    {
        adapter.activity.startActivity((new Intent(adapter.activity, ActivityRewardBreakUpPageDeal.class)).putExtra("contest_set_id", !TextUtils.isEmpty(datum.getCONTESTSETID()) ? datum.getCONTESTSETID() : "0"));
    }

    DealRewardClickListener(ActiveDealListAdapter dealListAdapter, PojoMyDealActiveList.Datum dealDatum)
    {
        super();
        adapter = dealListAdapter;
        datum = dealDatum;
    }
}

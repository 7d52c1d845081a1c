/*
 * Click listener on an upcoming deal row. It opens the deal details screen for the row's join pool
 * id, carrying over the card name and id from the intent that started the list activity.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

class DealJoinClickListener2 implements View.OnClickListener {
    private final DealUpcomingAdapter host;
    private final PojoMyDealActiveList.Datum datum;

    DealJoinClickListener2(DealUpcomingAdapter host, PojoMyDealActiveList.Datum datum) {
        this.host = host;
        this.datum = datum;
    }

    @Override
    public void onClick(View view) {
        // Rows whose pool id is null or empty do nothing on click, because TextUtils.isEmpty
        // covers both cases.
        if (!TextUtils.isEmpty(datum.getJOINPLUSPOOLID())) {
            Intent intent = new Intent(host.list, ActivityDealDetails.class);
            intent.putExtra("card_name", host.list.getIntent().getStringExtra("card_name"));
            intent.putExtra("card_id", host.list.getIntent().getStringExtra("card_id"));
            intent.putExtra("contest_pool_id", datum.getJOINPLUSPOOLID());
            // The details screen receives fixed string extras marking that it was opened from a
            // card page and from this list.
            intent.putExtra("is_from_card_page", "1");
            intent.putExtra("clicked_from", "Deal Upcoming List");
            host.list.startActivity(intent);
        }
    }
}

/*
 * Opens deal details for a tapped active-deal row, passing along the card name and id from the
 * hosting activity's own intent.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealActiveList;

class DealClickListener2 implements View.OnClickListener {

  final ActiveDealListAdapter holder;
  final PojoMyDealActiveList.Datum datum;

  DealClickListener2(ActiveDealListAdapter holder, PojoMyDealActiveList.Datum datum) {
    this.holder = holder;
    this.datum = datum;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(holder.activity, ActivityDealDetails.class);
    intent.putExtra("card_name", holder.activity.getIntent().getStringExtra("card_name"));
    intent.putExtra("card_id", holder.activity.getIntent().getStringExtra("card_id"));
    // The pool id comes from the row's datum, while is_from_card_page and clicked_from are fixed
    // strings that mark where the tap came from.
    intent.putExtra("contest_pool_id", datum.getJOINPLUSPOOLID());
    intent.putExtra("is_from_card_page", "1");
    intent.putExtra("clicked_from", "Deal Active List");
    holder.activity.startActivity(intent);
  }
}

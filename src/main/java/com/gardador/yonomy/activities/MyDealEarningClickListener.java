/*
 * Click handler on a deal-result row that logs a promo click event. Only when the row's MYEARNING
 * value is 1 does it open the bid-and-earn earnings screen with the contest pool id, name and set
 * id.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoResultsPerUserDeal;
import com.gardador.yonomy.utils.AppUtils;

class MyDealEarningClickListener implements View.OnClickListener {
   final DealResultsAdapter2 adapter;
   final PojoResultsPerUserDeal.Datum datum;

   MyDealEarningClickListener(DealResultsAdapter2 adapter, PojoResultsPerUserDeal.Datum datum) {
      this.adapter = adapter;
      this.datum = datum;
   }

   @Override
   public void onClick(View view) {
      AppUtils.logPromoClickEvent(this.adapter.page, "My Deal Earnings clicked", "results");
      String contestPoolId = this.datum.getCONTESTPOOLID();
      // Any other MYEARNING value still logs the click but opens nothing.
      if(this.datum.getMYEARNING() == 1) {
         Activity page = this.adapter.page;
         page.startActivity(new Intent(page, ActivityMyEarningBidAndEarn.class)
               .putExtra("contest_pool_id", contestPoolId)
               .putExtra("contest_name", this.datum.getCONTESTNAME())
               .putExtra("contest_set_id", this.datum.getCONTESTSETID()));
      }

   }
}

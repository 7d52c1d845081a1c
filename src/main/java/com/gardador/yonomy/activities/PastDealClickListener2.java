/*
 * Opens the reward break-up page for a past deal row when it is tapped, passing the row's contest
 * pool id.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyDealPastList;

class PastDealClickListener2 implements View.OnClickListener {
            final ContestPoolAdapter parent;
            final PojoMyDealPastList.Datum datum;

            PastDealClickListener2(ContestPoolAdapter parent, PojoMyDealPastList.Datum datum) {
                this.parent = parent;
                this.datum = datum;
            }

            @Override
            public void onClick(View v) {
                // A null or empty pool id is sent as "0", so the extra is always present and
                // non-empty.
                parent.activityMyContestGeneric.startActivity(new Intent(parent.activityMyContestGeneric, ActivityActualRewardBreakUpPageDeal.class).putExtra("contest_pool_id",
                        !TextUtils.isEmpty(datum.getCONTESTPOOLID()) ? datum.getCONTESTPOOLID() : "0"));
            }
        }

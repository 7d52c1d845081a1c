/*
 * List adapter for past contest deals on the my-contests screen. For each row, the activity first
 * binds the row's views into its own label fields and fills them from the deal. Then one click
 * listener is attached per label, each holding this adapter and that row's deal. Because the
 * labels are activity fields, binding must come before the listeners are set.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.List;

class ContestPoolAdapter extends GenericListAdapter<PojoMyDealPastList.Datum> {

    final ActivityMyContestGeneric activityMyContestGeneric;

    ContestPoolAdapter(
            ActivityMyContestGeneric activityMyContestGeneric, Context context, List<PojoMyDealPastList.Datum> items, int layoutId) {
        super(context, items, layoutId);
        this.activityMyContestGeneric = activityMyContestGeneric;
    }

    @Override
    public void bindView(ViewHolder viewHolder, final PojoMyDealPastList.Datum pastDeal) {
        MessageLogger.log("okhttp==", "=======pojoMyActivePool=======7");
        // This must run before the label listeners below, since it points the activity's label
        // fields at this row's views.
        activityMyContestGeneric.bindPastContestHolder(viewHolder);

        MessageLogger.log("okhttp==", "=======pojoMyActivePool=======8");
        activityMyContestGeneric.bindPastDealCard(pastDeal);

        activityMyContestGeneric.pastWinningPoolLabel.setOnClickListener(new PastDealClickListener2(this, pastDeal));

        // The row's root gets a listener built from the adapter alone, without the deal.
        viewHolder.getRootView().setOnClickListener(new NoOpClickListener4(this));

        activityMyContestGeneric.pastLeaderboardLabel.setOnClickListener(new PastContestClickListener(this, pastDeal));

        activityMyContestGeneric.pastEarningsLabel.setOnClickListener(new MyDealClickListener(this, pastDeal));

        activityMyContestGeneric.pastClaimLabel.setOnClickListener(new DealClickListener3(this, pastDeal));

        activityMyContestGeneric.pastClaimNewLabel.setOnClickListener(new ContestPoolJoinClickListener(this, pastDeal));


        activityMyContestGeneric.pastDealsAdapter.notifyDataSetChanged();
    }
}

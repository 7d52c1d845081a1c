package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyDealPastList;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.List;

/**
 * Binds past deal rows. The labels that get listeners are fields on the activity, and each
 * listener captures this row's item.
 */
class ContestPoolAdapter extends GenericListAdapter<PojoMyDealPastList.Datum> {

    final ActivityMyContestGeneric activityMyContestGeneric;

    ContestPoolAdapter(
            ActivityMyContestGeneric activityMyContestGeneric, Context context, List<PojoMyDealPastList.Datum> items, int layoutId) {
        super(context, items, layoutId);
        this.activityMyContestGeneric = activityMyContestGeneric;
    }

    @Override
    public void bindView(ViewHolder vh, final PojoMyDealPastList.Datum pojoMyActivePool) {
        MessageLogger.log("okhttp==", "=======pojoMyActivePool=======7");
        // Runs first with this row's holder, before the activity's label fields are given
        // listeners below.
        activityMyContestGeneric.bindPastContestHolder(vh);

        MessageLogger.log("okhttp==", "=======pojoMyActivePool=======8");
        activityMyContestGeneric.bindPastDealCard(pojoMyActivePool);

        activityMyContestGeneric.pastWinningPoolLabel.setOnClickListener(new PastDealClickListener2(this, pojoMyActivePool));

        // The row root gets its own listener, separate from the listeners on the labels.
        vh.getRootView().setOnClickListener(new NoOpClickListener4(this));

        activityMyContestGeneric.pastLeaderboardLabel.setOnClickListener(new PastContestClickListener(this, pojoMyActivePool));

        activityMyContestGeneric.pastEarningsLabel.setOnClickListener(new MyDealClickListener(this, pojoMyActivePool));

        activityMyContestGeneric.pastClaimLabel.setOnClickListener(new DealClickListener3(this, pojoMyActivePool));

        activityMyContestGeneric.pastClaimNewLabel.setOnClickListener(new ContestPoolJoinClickListener(this, pojoMyActivePool));


        activityMyContestGeneric.pastDealsAdapter.notifyDataSetChanged();
    }
}

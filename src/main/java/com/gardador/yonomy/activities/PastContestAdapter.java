/*
 * List adapter for past contests that binds each row through the owning activity and attaches that
 * row's click listeners to the owner's view fields.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoMyActivePools;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class PastContestAdapter extends GenericListAdapter<PojoMyActivePools.Contest> {
  final ActivityMyContestPast owner;

  PastContestAdapter(ActivityMyContestPast owner, Context context,
    List<PojoMyActivePools.Contest> dataItems, int layoutId) {
    super(context, dataItems, layoutId);
    this.owner = owner;
  }

  @Override
  public void bindView(ViewHolder vh, final PojoMyActivePools.Contest data) {
    // The owner's view fields are read only after bindContestViews(vh) and bindContest(data), so
    // keep this order when adding listeners.
    owner.bindContestViews(vh);
    owner.bindContest(data);
    owner.winningPoolText.setOnClickListener(new EarningPoolClickListener(this, data));
    // The root view gets its own listener, so a tap outside the buttons goes to
    // EmptyClickListener.
    vh.getRootView().setOnClickListener(new EmptyClickListener(this));
    owner.viewLeaderboardButtonText.setOnClickListener(new ContestItemClickListener3(this, data));
    owner.myEarningButtonText.setOnClickListener(new ContestEarningClickListener(this, data));
    owner.claimButtonText.setOnClickListener(new ClaimTransactionClickListener(this, data));
    owner.contestAdapter.notifyDataSetChanged();
  }
}

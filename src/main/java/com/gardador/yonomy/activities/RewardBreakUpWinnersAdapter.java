/*
 * List adapter for the winners in a deal's reward break-up that leaves binding to
 * ActivityDealDetails. It binds the row view first and then the winner's reward.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;

import java.util.List;

class RewardBreakUpWinnersAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> {
	final ActivityDealDetails details;
	RewardBreakUpWinnersAdapter(ActivityDealDetails details, Context context, List<PojoRewardBreakUpDeal.Data.WINNER> data, int resource) {
		super(context, data, resource);
		this.details = details;
	}
	@Override
	public void bindView(ViewHolder viewHolder, PojoRewardBreakUpDeal.Data.WINNER dataRow) {
		details.bindWinnerRowView(viewHolder);
		// A failure while binding a reward is logged and swallowed, so one bad row does not stop
		// the list from drawing.
		try {
			details.bindWinnerReward(dataRow);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

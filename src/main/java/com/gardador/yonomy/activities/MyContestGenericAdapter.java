/*
 * Adapter for past instant-earn contests on the generic my-contest screen. For each row, the
 * activity binds the holder's views and then the model's data, and a ShareContestClickListener is
 * set on the claim label.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyContestInstantEarn;

import java.util.List;

class MyContestGenericAdapter extends GenericListAdapter<PojoMyContestInstantEarn.Data> {

	final ActivityMyContestGeneric activity;

	MyContestGenericAdapter(ActivityMyContestGeneric activity, Context context, List<PojoMyContestInstantEarn.Data> contests, int layoutId) {
		super(context, contests, layoutId);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolder holder, PojoMyContestInstantEarn.Data model) {
		activity.bindPastInstantHolder(holder);
		activity.bindPastInstantData(model);
		// The activity's pastInstantClaimLabel field is read after both bind calls, so the
		// listener goes on whatever label that field holds at this point.
		activity.pastInstantClaimLabel.setOnClickListener(new ShareContestClickListener(MyContestGenericAdapter.this, model));
	}
}

/*
 * Adapts the live instant-earn list for ActivityMyContestGeneric. Binding each row goes through
 * the activity: it binds the holder first, then fills in the item's data, then attaches a play
 * listener for that item.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoMyContestInstantEarn;

import java.util.List;

class LiveInstantAdapter extends GenericListAdapter<PojoMyContestInstantEarn.Data> {

    final ActivityMyContestGeneric activity;

    LiveInstantAdapter(ActivityMyContestGeneric activity,
                       Context context,
                       List<PojoMyContestInstantEarn.Data> itemList,
                       int resourceId) {
        super(context, itemList, resourceId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyContestInstantEarn.Data item) {
        // The holder is bound before livePlayButton is used, so the listener goes on whatever
        // button the activity's field refers to after this call.
        activity.bindLiveInstantHolder(holder);
        activity.bindLiveInstantData(item);
        activity.livePlayButton.setOnClickListener(new InstantEarnClickListener(this, item));
        activity.liveInstantAdapter.notifyDataSetChanged();

    }

}

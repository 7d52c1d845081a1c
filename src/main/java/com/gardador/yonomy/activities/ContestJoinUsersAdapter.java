package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoContestJoinUsers;

import java.util.List;

/**
 * Row binding is delegated to ActivityContestDetails. View lookup runs before the user data is
 * shown.
 */
class ContestJoinUsersAdapter extends GenericListAdapter<PojoContestJoinUsers.User> {

    final ActivityContestDetails activity;

    ContestJoinUsersAdapter(ActivityContestDetails activity, Context context, List<PojoContestJoinUsers.User> items, int resourceId) {
        super(context, items, resourceId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoContestJoinUsers.User item) {
        activity.bindJoinUserViews(holder);
        activity.showJoinUser(item);
    }
}

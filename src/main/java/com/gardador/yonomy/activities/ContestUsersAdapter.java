/*
 * Binds contest join users by delegating to the deal details activity, binding the row's views
 * first and then the user. It then calls notifyDataSetChanged on the activity's join users adapter
 * from inside bindView.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoContestJoinUsers;

import java.util.List;

class ContestUsersAdapter
  extends GenericListAdapter<PojoContestJoinUsers.User> {
  final ActivityDealDetails details;

  ContestUsersAdapter(
    ActivityDealDetails details,
    Context mContext,
    List<PojoContestJoinUsers.User> pojoList,
    int layoutId
  ) {
    super(mContext, pojoList, layoutId);
    this.details = details;
  }

  @Override
  public void bindView(
    ViewHolder holder,
    PojoContestJoinUsers.User item
  ) {
    details.bindJoinUserView(holder);
    details.bindJoinUser(item);
    details.joinUsersAdapter.notifyDataSetChanged();
  }
}

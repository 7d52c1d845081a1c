/*
 * Adapter for joined users on the confused-colors details screen. The activity binds each row,
 * first the row views from the holder and then the user object.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.gardador.yonomy.pojo.PojoContestJoinUsers;

import java.util.List;

class ConfusedColorsUserAdapter extends GenericListAdapter<PojoContestJoinUsers.User>{
    final ActivityGameConfusedColorsDetails details;

    ConfusedColorsUserAdapter(ActivityGameConfusedColorsDetails details, Context context, List items, int rowLayoutId) {
        super(context, items, rowLayoutId);
        this.details = details;
    }

    @Override
    public void bindView(ViewHolder holder, PojoContestJoinUsers.User object) {
        details.bindJoinUserRow(holder);
        // Order matters here: only the row call receives the holder, and this call receives the
        // user but no view.
        details.bindJoinUser(object);
        details.entriesAdapter.notifyDataSetChanged();
    }
}

/*
 * List adapter for instant-earn contest results that hands the binding of each row to the result
 * activity.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoMyContestInstantEarn;

import java.util.List;

class ResultGenericAdapter extends GenericListAdapter<PojoMyContestInstantEarn.Data> {
    final ActivityResultGeneric generic;

    ResultGenericAdapter(ActivityResultGeneric generic,
                         Context context, List<PojoMyContestInstantEarn.Data>
                                 notificationPojoItems, int resourceId) {
        super(context, notificationPojoItems, resourceId);

        this.generic = generic;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyContestInstantEarn.Data item) {
        // The holder's views are passed in first, because the item is bound in a separate call
        // that does not receive the holder.
        generic.bindPastViews(holder);
        generic.bindInstantEarnItem(item);

    }
}

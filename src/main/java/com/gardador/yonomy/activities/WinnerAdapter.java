/*
 * Binds reward break-up winner rows for ActivityGameConfusedColorsDetails. The activity binds the
 * row's views from the holder and then fills them from the winner item.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoRewardBreakUpDeal;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.List;

class WinnerAdapter extends GenericListAdapter<PojoRewardBreakUpDeal.Data.WINNER> {
    final ActivityGameConfusedColorsDetails details;

    WinnerAdapter(ActivityGameConfusedColorsDetails details, Context context,
                  List<PojoRewardBreakUpDeal.Data.WINNER> items, int layout) {
        super(context, items, layout);
        this.details = details;
    }

    @Override
    public void bindView(ViewHolder holder, final PojoRewardBreakUpDeal.Data.WINNER data) {
        details.bindRewardRow(holder);
        try {
            // Any exception while filling a row is printed and swallowed, so a bad item does not
            // abort binding of that row's view.
            details.bindRewardBreakup(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

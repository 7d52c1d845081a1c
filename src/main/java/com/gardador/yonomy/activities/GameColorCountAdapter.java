/*
 * Option list adapter for the color-count game: each bind has the activity set up the row's view
 * and the option's image, then attaches a touch listener that carries that option.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoGameConfusedColor;

import java.util.List;

class GameColorCountAdapter extends GenericListAdapter<PojoGameConfusedColor.OPTIONS> {
    final ActivityGameColorCount outer;

    GameColorCountAdapter(ActivityGameColorCount activity, Context context, List<PojoGameConfusedColor.OPTIONS> list, int itemLayout) {
        super(context, list, itemLayout);
        outer = activity;
    }

    @Override
    public void bindView(ViewHolder holder, PojoGameConfusedColor.OPTIONS model) {
        outer.bindYupeeView(holder);
        outer.setYupeeImage(model);
        holder.getRootView().setOnTouchListener(new ConfusedColorOptionClickListener(this, model));
    }
}

/*
 * Binds each learning card of the filter list to a row with a name and a check box. A tap anywhere
 * on the row goes to a LearningCardCheckListener, which is given this adapter, the row's box and
 * the card.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoFilterLearningCard;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

/**
 * The learning cards (brands) of the home page filter, each with a check box that
 * LearningCardCheckListener toggles.
 */
class FilterBrandAdapter extends GenericListAdapter<PojoFilterLearningCard.LearningCard> {
    final ActivityHomePageFilter filter;

    FilterBrandAdapter(ActivityHomePageFilter filter, Context context, List<PojoFilterLearningCard.LearningCard> items, int layoutId) {
        super(context, items, layoutId);
        this.filter = filter;
    }

    @Override
    public void bindView(ViewHolder holder, PojoFilterLearningCard.LearningCard card) {
        CheckBox checkBox = holder.findViewById(R.id.checkbox_filteritem_brand);
        // The box itself takes no clicks, so taps fall to the row listener set below.
        checkBox.setClickable(false);
        TextView nameView = holder.findViewById(R.id.textview_filteritem_brand);
        if (!TextUtils.isEmpty(card.getCardName()))
            nameView.setText(card.getCardName());
        else
            nameView.setText("");
        // The tick is set from the card's flag on every bind, so it always matches the card's
        // current selection.
        checkBox.setChecked(card.isCardSelected());
        holder.getRootView().setOnClickListener(new LearningCardCheckListener(this, checkBox, card));
    }
}

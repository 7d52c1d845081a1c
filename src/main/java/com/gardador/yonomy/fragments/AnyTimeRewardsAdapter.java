/*
 * Binds each reward product row of a generic list by delegating to the owning
 * AnyTimeRewardsFragment, then attaches a row-tap listener and a like-button listener that both
 * carry this row's product.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

import java.util.List;

class AnyTimeRewardsAdapter extends GenericListAdapter<PojoAnyTimeRewards.YRewards.Product> {
    final AnyTimeRewardsFragment owner;

    AnyTimeRewardsAdapter(AnyTimeRewardsFragment owner, Context context, List<PojoAnyTimeRewards.YRewards.Product> data, int rowLayout) {
        super(context, data, rowLayout);
        this.owner = owner;
    }

    @Override
    public void bindView(ViewHolder row, PojoAnyTimeRewards.YRewards.Product item) {
        owner.bindProductViews(row);
        owner.applyProductFonts();
        owner.bindProductItem(item);
        // owner.productLike is read after bindProductViews(row), so the like listener goes on
        // whichever view that call left in the shared field.
        row.getRootView().setOnClickListener(new RewardProductClickListener(this, item));
        owner.productLike.setOnClickListener(new RewardProductClickListener2(this, item));
    }
}

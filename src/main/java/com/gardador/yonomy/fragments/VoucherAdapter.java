/*
 * Binds each voucher row of LuckyCharmsFragment through the fragment's own binding methods. It
 * then wires the row click to open the details screen and the like icon to add the voucher to the
 * wishlist.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

import java.util.List;

class VoucherAdapter extends GenericListAdapter<PojoAnyTimeRewards.YRewards.Voucher> {
    VoucherAdapter(LuckyCharmsFragment fragment, Context context, List<PojoAnyTimeRewards.YRewards.Voucher> objects, int resourceId) {
        super(context, objects, resourceId);
        host=fragment;

    }

    @Override
    public void bindView(ViewHolder holder, PojoAnyTimeRewards.YRewards.Voucher item) {

        host.bindVoucherViewHolder(holder);
        host.applyTypefaces();
        host.bindVoucherItem(item);
        holder.getRootView().setOnClickListener(new VoucherClickListener(this,item));

        // likeIcon is read from the fragment after bindVoucherViewHolder has run, so it should
        // refer to this row's icon.
        host.likeIcon.setOnClickListener(new VoucherRedeemClickListener(this,item));
    }

    final LuckyCharmsFragment host;
}

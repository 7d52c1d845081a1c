/*
 * Binds each voucher row by handing the work to the parent anytime rewards fragment, then attaches
 * a row click listener and a listener on the like view.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

import java.util.List;

class VoucherAdapter2 extends GenericListAdapter<PojoAnyTimeRewards.YRewards.Voucher>
{
    final AnyTimeRewardsFragment parent;
    VoucherAdapter2(AnyTimeRewardsFragment parent, Context context, List list, int id)
    {
        super(context, list, id);
        this.parent = parent;
    }

    @Override
    public void bindView(ViewHolder holder, PojoAnyTimeRewards.YRewards.Voucher item) {
        // These three calls run in this order for every row, and the parent's voucherLike field is
        // read only after bindVoucherViews(holder) has run for this row.
        this.parent.bindVoucherViews(holder);
        this.parent.applyVoucherFonts();
        this.parent.bindVoucherItem(item);
        // New listeners capture this row's item, so a recycled row never acts on the voucher it
        // showed before.
        holder.getRootView().setOnClickListener(new VoucherClickListener2(this, item));
        this.parent.voucherLike.setOnClickListener(new VoucherRedeemClickListener2(this, item));
    }
}

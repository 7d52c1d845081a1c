/*
 * Turns the list of redeemed rewards into rows by delegating each bind to MyOffersFragment, which
 * keeps the row's views in its own fields. For every row, bindView first points those fields at
 * the row's views, then styles and fills them, then attaches the row and coupon-icon listeners.
 */
package com.gardador.yonomy.fragments;

import android.content.Context;
import android.view.View;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import com.gardador.yonomy.pojo.PojoMyOffers;

import java.util.List;

class VouchersAdapter extends GenericListAdapter<PojoMyOffers.RewardRedeemed> {

    final MyOffersFragment fragment;

    VouchersAdapter(MyOffersFragment fragment, Context context, List<PojoMyOffers.RewardRedeemed> redeemedList, int itemMyOffers) {
        super(context, redeemedList, itemMyOffers);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, PojoMyOffers.RewardRedeemed redeemed) {
        // The order matters: applyFonts and bindRedeemed use the fields that bindViewHolder has
        // just set for this row.
        fragment.bindViewHolder(holder);
        fragment.applyFonts();
        // Visibility is reset first, so a root view hidden by an earlier failed bind is shown
        // again.
        holder.getRootView().setVisibility(View.VISIBLE);
        try {
            fragment.bindRedeemed(redeemed);
        } catch (Exception e) {
            e.printStackTrace();
            // A row whose data fails to bind is hidden and gets no click listeners.
            holder.getRootView().setVisibility(View.INVISIBLE);
            return;
        }
        // handle item click
        holder.getRootView().setOnClickListener(new RewardRedeemedClickListener(this, redeemed));
        // on coupon icon click, copy to clipboard
        fragment.couponIcon.setOnClickListener(new CopyVoucherClickListener(this, redeemed));
    }
}

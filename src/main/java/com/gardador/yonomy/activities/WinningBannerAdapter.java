/*
 * Binds winning banner rows, delegating view setup and image loading to the controller and
 * attaching a click listener to each row.
 */
package com.gardador.yonomy.activities;

import android.content.Context;

import com.gardador.yonomy.pojo.PojoWinningBanners;

import java.util.List;

import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

class WinningBannerAdapter extends GenericListAdapter<PojoWinningBanners.WinningBanner> {
    final WinBannerHomeController owner;
    final List banners;

    /**
     * The list passed as banners goes to the base adapter, while banners2 is kept in the banners
     * field.
     */
    WinningBannerAdapter(WinBannerHomeController owner, Context context, List banners, int layoutResId, List banners2) {
        super(context, banners, layoutResId);
        this.owner = owner;
        this.banners = banners2;
    }

    @Override
    public void bindView(ViewHolder holder, PojoWinningBanners.WinningBanner winningBanners) {
        this.owner.bindViewHolder(holder);
        this.owner.loadBannerImage(winningBanners);

        holder.getRootView().setOnClickListener(new WinningBannerClickListener(this, winningBanners));
        // Because this runs on every bind, the controller's bannerAdapter is told its data changed
        // once per bound row.
        this.owner.bannerAdapter.notifyDataSetChanged();
    }
}

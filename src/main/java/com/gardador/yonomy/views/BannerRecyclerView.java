package com.gardador.yonomy.views;

import com.gardador.yonomy.pojo.PojoWinningBanners;

import app.ui.GenericListAdapter;

/**
 * The list of winning banners on the yupee earn home screen, as WinBannerHomeController fills it.
 */
public interface BannerRecyclerView {
    void setWinningBannerAdapter(GenericListAdapter<PojoWinningBanners.WinningBanner> adapter);

    void showResultEmptyView();

    void showError();
}

/*
 * Handles a click on one winning banner by passing the adapter's whole banner list and the clicked
 * banner to onBannerClicked on the adapter's owner.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoWinningBanners;

class WinningBannerClickListener implements View.OnClickListener {
    final WinningBannerAdapter owner;
    final PojoWinningBanners.WinningBanner banner;

    WinningBannerClickListener(WinningBannerAdapter owner,
                                      PojoWinningBanners.WinningBanner banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.onBannerClicked(owner.banners, banner);
    }
}

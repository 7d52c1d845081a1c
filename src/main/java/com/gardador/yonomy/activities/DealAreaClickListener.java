/*
 * Logs a "Deal Area clicked" event, then passes the area string chosen in the tabs to
 * selectDealArea on ActivityBidAndEarnHomePage.
 */
package com.gardador.yonomy.activities;

import app.ui.AreaTabsAdapter;

import com.gardador.yonomy.utils.AppUtils;

class DealAreaClickListener implements AreaTabsAdapter.OnAreaSelectedListener {
    final ActivityBidAndEarnHomePage activity;

    DealAreaClickListener(ActivityBidAndEarnHomePage activityBidAndEarnHomePage) {
        this.activity = activityBidAndEarnHomePage;
    }

    @Override
    public void onAreaSelected(String areaSelected) {
        AppUtils.logEvent(activity, "Deal Area clicked");
        activity.selectDealArea(areaSelected);
    }
}

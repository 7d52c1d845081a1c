package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.AppUtils;
import app.ui.AreaTabAdapter;

class AreaSelectionCallback implements AreaTabAdapter.OnAreaSelectedListener {
    final ActivityPlayEarnLandingPage activity;

    AreaSelectionCallback(ActivityPlayEarnLandingPage landingPage) {
        activity = landingPage;
    }

    @Override
    public void onAreaSelected(String areaId) {
        AppUtils.logEvent(activity, "Deal Area clicked");
        // Marks only the area whose id matches areaId as default-active and clears the rest. Contests
        // load for a match; with no match, every area ends up inactive.
        for (int i = 0; i < activity.areaList.size(); i++)
            if (activity.areaList.get(i).getAreaId().equals(areaId)) {
                activity.selectedAreaId = areaId;
                activity.loadContestsForArea(activity.selectedAreaId);
                activity.areaList.get(i).setIsDefaultActive(1);
            } else {
                activity.areaList.get(i).setIsDefaultActive(0);
            }

        activity.areaAdapter.notifyDataSetChanged();
    }
}

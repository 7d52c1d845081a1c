/*
 * Contest type selection callback for the results screen. It acts only when the activity's
 * selectedFlag equals "1". In that case it logs a promo click event named "Results Viewed" with
 * the channel name, then selects that channel.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.pojo.PojoResultsGenericContestType;
import com.gardador.yonomy.utils.AppUtils;

import app.ui.ContestTypeAdapter;

class VouchersViewedListener implements ContestTypeAdapter.ContestTypeSelectionCallback {
    private final ActivityResultGeneric activity;

    VouchersViewedListener(ActivityResultGeneric activityResultGeneric) {
        activity = activityResultGeneric;
    }

    public void onContestTypeSelected(PojoResultsGenericContestType.Data data) {
        if (activity.selectedFlag.equals("1")) {
            AppUtils.logPromoClickEvent(activity, "Results Viewed", data.getChannelName());
            activity.selectChannel(data);
        }
    }
}

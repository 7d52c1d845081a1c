/*
 * Handles a click on a landing page category for the area list adapter's screen. A hasChild value
 * of "0" selects the category and steps the back stack down. A value of "1" raises the area level
 * and opens a sub area. Other values do nothing.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.utils.AppUtils;

class LandingPageClickListener implements View.OnClickListener {

    final AreaListAdapter owner;
    final PojoNewEarningBasedOnChannel.LandingPageDatum datum;

    LandingPageClickListener(AreaListAdapter parent, PojoNewEarningBasedOnChannel.LandingPageDatum data) {
        owner = parent;
        datum = data;
    }

    @Override
    public void onClick(View view) {
        try {

            if (datum.getHasChild().equals("0")) {

                // For a leaf category, the selection is broadcast, the event is logged with the
                // current header text, and the back stack count is decremented.
                owner.area.broadcastSelection(datum);
                AppUtils.logAreaEvent(owner.area, "Category Clicked", 1, datum.getCategoryTitle(),
                        owner.area.headerText.getText().toString());
                owner.area.decrementBackStackCount();

            } else if (datum.getHasChild().equals("1")) {
                AppUtils.logAreaEvent(owner.area, "Area Clicked", 10, datum.getCategoryTitle(),
                        datum.getCategoryTitle());
                // The level is raised by one before the sub area opens. For example, level 2
                // becomes 3.
                owner.area.prefManager.setPrepAreaLevel(owner.area.prefManager.getPrepAreaLevel() + 1);
                owner.area.openSubArea(datum);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

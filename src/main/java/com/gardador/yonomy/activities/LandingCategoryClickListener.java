package com.gardador.yonomy.activities;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.utils.AppUtils;

/**
 * Click on a category tile in the area level list. It navigates according to the tile's flags.
 */
class LandingCategoryClickListener implements View.OnClickListener {

    final AreaLevelAdapter outer;

    final PojoNewEarningBasedOnChannel.LandingPageDatum datum;

    LandingCategoryClickListener(AreaLevelAdapter outer, PojoNewEarningBasedOnChannel.LandingPageDatum datum) {
        this.outer = outer;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        // Only at level 1 is the tapped id recorded as the category id.
        if (outer.level.session.getLevel() == 1) {
            outer.level.session.setCategoryId(datum.getCategoryID());
        }
        try {
            // A null coming-soon flag shows an error. A nonzero flag shows the linking dialog with
            // the tile's message.
            if (datum.getCommingSoon() != null) {
                if (datum.getCommingSoon() == 0) {
                    // Leaf tile: store it as the leaf category and broadcast "prep_and_earn". When
                    // deeper than level 1, step the level down by one and broadcast
                    // "clear_back_stack".
                    if (datum.getHasChild().equals("0")) {
                        outer.level.session.setLeafCategoryId(datum.getCategoryID());
                        LocalBroadcastManager.getInstance(outer.level).sendBroadcast(new Intent("prep_and_earn"));
                        AppUtils.logAreaEvent(outer.level, "Category Clicked", 1, datum.getCategoryTitle(), outer.level.headerText.getText().toString());
                        if (outer.level.session.getLevel() > 1) {
                            outer.level.session.setLevel(outer.level.session.getLevel() - 1);
                            LocalBroadcastManager.getInstance(outer.level).sendBroadcast(new Intent("clear_back_stack"));
                        }
                    } else if (datum.getHasChild().equals("1")) {
                        // The id is pushed and the level raised before the new area screen opens,
                        // so the level tracks depth. Values other than "0" and "1" do nothing.
                        outer.level.session.pushCategory(datum.getCategoryID());
                        outer.level.session.setLevel(outer.level.session.getLevel() + 1);
                        AppUtils.logAreaEvent(outer.level, "Area Clicked", 10, datum.getCategoryTitle(), datum.getCategoryTitle());
                        outer.level.startActivity(new Intent(outer.level, ActivityPrepAndEarnAreaLevel.class).putExtra("area_level_title", datum.getCategoryTitle()));
                    }
                } else {
                    outer.level.showLinkingDialog(datum.getCSMessage());
                }
            } else {
                outer.level.showError();
            }
        } catch (Exception e) {
            // Any exception, such as a null hasChild, is only logged.
            e.printStackTrace();
        }
    }
}

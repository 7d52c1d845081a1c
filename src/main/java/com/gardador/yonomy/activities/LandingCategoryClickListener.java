/*
 * Handles a tap on a category in the area level list, steering navigation by the category's flags
 * and the session's level. A leaf category is saved as the leaf id and announced by local
 * broadcast. A parent category is pushed onto the session and opens a deeper area level screen.
 * Coming-soon categories show a linking dialog with their message, and a missing coming-soon value
 * shows an error.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.utils.AppUtils;

class LandingCategoryClickListener implements View.OnClickListener {

    final AreaLevelAdapter outer;

    final PojoNewEarningBasedOnChannel.LandingPageDatum datum;

    LandingCategoryClickListener(AreaLevelAdapter outer, PojoNewEarningBasedOnChannel.LandingPageDatum datum) {
        this.outer = outer;
        this.datum = datum;
    }

    @Override
    public void onClick(View v) {
        // At level 1 the tapped category becomes the category id before any other check, even for
        // coming-soon items.
        if (outer.areaLevelActivity.session.getLevel() == 1) {
            outer.areaLevelActivity.session.setCategoryId(datum.getCategoryID());
        }
        try {
            if (datum.getCommingSoon() != null) {
                if (datum.getCommingSoon() == 0) {
                    // hasChild "0" marks a leaf; values other than "0" and "1" do nothing.
                    if (datum.getHasChild().equals("0")) {
                        outer.areaLevelActivity.session.setLeafCategoryId(datum.getCategoryID());
                        LocalBroadcastManager.getInstance(outer.areaLevelActivity).sendBroadcast(new Intent("prep_and_earn"));
                        AppUtils.logAreaEvent(outer.areaLevelActivity, "Category Clicked", 1, datum.getCategoryTitle(), outer.areaLevelActivity.headerText.getText().toString());
                        // Beyond level 1 the level drops by one and a clear_back_stack broadcast
                        // follows, e.g. level 3 becomes 2.
                        if (outer.areaLevelActivity.session.getLevel() > 1) {
                            outer.areaLevelActivity.session.setLevel(outer.areaLevelActivity.session.getLevel() - 1);
                            LocalBroadcastManager.getInstance(outer.areaLevelActivity).sendBroadcast(new Intent("clear_back_stack"));
                        }
                    } else if (datum.getHasChild().equals("1")) {
                        // Push and level increase go together, e.g. level 1 becomes 2 before the
                        // new screen opens with the category title.
                        outer.areaLevelActivity.session.pushCategory(datum.getCategoryID());
                        outer.areaLevelActivity.session.setLevel(outer.areaLevelActivity.session.getLevel() + 1);
                        AppUtils.logAreaEvent(outer.areaLevelActivity, "Area Clicked", 10, datum.getCategoryTitle(), datum.getCategoryTitle());
                        outer.areaLevelActivity.startActivity(new Intent(outer.areaLevelActivity, ActivityPrepAndEarnAreaLevel.class).putExtra("area_level_title", datum.getCategoryTitle()));
                    }
                } else {
                    outer.areaLevelActivity.showLinkingDialog(datum.getCSMessage());
                }
            } else {
                outer.areaLevelActivity.showError();
            }
        } catch (Exception e) {
            // Any exception, such as from a null hasChild, is printed and the tap goes no further.
            e.printStackTrace();
        }
    }
}

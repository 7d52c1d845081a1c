/*
 * Handles a tap on one landing-page category. Only when the datum's child flag is "1" does it show
 * the pre-earn area, open that area through the adapter's presenter and mark its category id
 * selected.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;

class CategoryClickListener implements View.OnClickListener {

    final LandingPageCategoryAdapter categoryOwner;
    final PojoNewEarningBasedOnChannel.LandingPageDatum pageDatum;

    CategoryClickListener(LandingPageCategoryAdapter categoryOwner, PojoNewEarningBasedOnChannel.LandingPageDatum pageDatum) {
        this.categoryOwner = categoryOwner;
        this.pageDatum = pageDatum;
    }

    @Override
    public void onClick(View v) {
        try {
            if (pageDatum.getHasChild().equals("1")) {
                categoryOwner.presenter.view.showPreEarnArea();
                categoryOwner.presenter.openArea(pageDatum);
                categoryOwner.presenter.setSelectedArea(pageDatum.getCategoryID());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}

/*
 * Handles the booked-areas response for the earn home page tab given by type. A success hides the
 * loader, passes the body and type to handleBookedAreasResponse and shows the my-contest section.
 * An unauthorized code revalidates the security hash and registers a listener. Other failures show
 * the error and refresh.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class EarnRupeeCallback implements PostApiRequest.ResponseCallback {
    final ActivityEarnRupeeHomePage page;
    final String type;

    EarnRupeeCallback(ActivityEarnRupeeHomePage activityEarnRupeeHomePage,
                             String type){
        page = activityEarnRupeeHomePage;
        this.type = type;
    }
    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            page.appController.hideLoader();

            // Bid contests and every other type make the same call, so the contest type id does
            // not change the handling.
            if (page.contestTypeId.equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                page.handleBookedAreasResponse(response, type);
            } else {
                page.handleBookedAreasResponse(response, type);
            }
            page.myContestParent.setVisibility(View.VISIBLE);
            
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                // After the security hash is revalidated, the registered listener asks again for
                // the booked areas of this tab.
                page.appController.setListener(new NoOpListener(this));
            } else {
                page.showErrorAndRefresh();
            }
        }
    }
}

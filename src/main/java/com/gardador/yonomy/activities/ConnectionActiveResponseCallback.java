/*
 * Handles one page of the active-connections request and updates ActivityConnection's paging state
 * before passing the raw response on. On success it clears isLoadingActive, parses the reply with
 * Gson, works out the page count and whether this page is the last, hands the response to
 * onActiveConnectionsResponse and advances currentPage. A false result flag hides the loader and
 * the active-connection label. The unauthorized code starts security-hash validation and registers
 * a RetryFetchCallback.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoConnectionActive;
import com.gardador.yonomy.utils.PostApiRequest;

class ConnectionActiveResponseCallback implements PostApiRequest.ResponseCallback {

    /**
     * The page this request asked for; it is compared with the computed page count to set
     * isPendingLoaded.
     */
    final int pageIndex;
    final ActivityConnection activity;

    ConnectionActiveResponseCallback(ActivityConnection activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {

        if (isSuccess) {
            activity.isLoadingActive = false;
            PojoConnectionActive pojoConnectionActive = new Gson().fromJson(response, PojoConnectionActive.class);
            if (pojoConnectionActive != null && pojoConnectionActive.isResultFlag()) {
                try {
                    // The page count is total divided by interval, rounded up. With a total of 25
                    // and an interval of 10 this gives 2, plus 1 for the remainder of 5, so 3
                    // pages. A pageIndex of 3 or more then marks loading as done.
                    activity.pageOffset = Integer.parseInt(pojoConnectionActive.getTotalCount()) / Integer.parseInt(pojoConnectionActive.getPageInterval());
                    int reminder = Integer.parseInt(pojoConnectionActive.getTotalCount()) % Integer.parseInt(pojoConnectionActive.getPageInterval());
                    if (reminder > 0) activity.pageOffset = activity.pageOffset + 1;
                    activity.isPendingLoaded = pageIndex >= activity.pageOffset;
                    activity.onActiveConnectionsResponse(response);
                    activity.currentPage++;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                activity.appController.hideLoader();
                activity.activeConnectionLabel.setVisibility(View.GONE);
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RetryFetchCallback(this));
        } else {
            activity.showSomethingWrongMessage();
        }
    }
}

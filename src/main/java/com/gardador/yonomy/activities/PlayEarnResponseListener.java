/*
 * Handles the area-list reply for ActivityPlayEarnLandingPage. A successful call is parsed into
 * PojoAreaPlayEarnContest. A true result flag hides emptyText and shows the areas. A false flag
 * puts the server's error message in emptyText, or hides emptyText when there is no message. An
 * unauthorized failure starts the security-hash check with ReloadCallback9 wrapping this listener.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoAreaPlayEarnContest;
import com.gardador.yonomy.utils.PostApiRequest;

class PlayEarnResponseListener implements PostApiRequest.ResponseCallback{
    final ActivityPlayEarnLandingPage owner;
    PlayEarnResponseListener(ActivityPlayEarnLandingPage activityPlayEarnLandingPage) {
        this.owner = activityPlayEarnLandingPage;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            // The loader is hidden before parsing, so it goes away even if the body is malformed.
            owner.appController.hideLoader();
            try {
                PojoAreaPlayEarnContest list = new Gson().fromJson(result, PojoAreaPlayEarnContest.class);
                if (list == null || !list.getResultflag()) {
                    // A null parse changes nothing on screen: emptyText keeps its previous state
                    // and no list is shown.
                    if (list != null) {
                        try {
                            // Example: a false flag with the message "No areas" shows that text,
                            // while a false flag with an empty message hides emptyText.
                            if (!TextUtils.isEmpty(list.getErrorMessage())) {
                               owner. emptyText.setText(list.getErrorMessage());
                                owner.emptyText.setVisibility(View.VISIBLE);
                            } else {
                                owner.emptyText.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // emptyText is hidden before showAreaList, so an earlier error text does
                        // not remain above the list.
                        owner.emptyText.setVisibility(View.GONE);
                        owner.showAreaList(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // Unauthorized refreshes the security hash and registers ReloadCallback9 with this
            // listener; other failures show the generic error.
            if (result.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
              owner.appController.setListener(new ReloadCallback9(this));
            } else {
                owner.showErrorMessage();
            }
        }
    }
}

/*
 * Handles the my-bids reply for the past-deals list. A successful reply is parsed into PojoMyBids.
 * When its flag is set, the bids are serialized back to JSON and passed to ActivityMyBid;
 * otherwise a toast shows the server's error message or a generic string. A null parse, or a
 * failure that is not unauthorized, shows the page error. An unauthorized failure revalidates the
 * security hash and registers DealPastReloadCallback, which calls loadMyBids again.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoMyBids;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class MyBidsResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityMyDealPastList activity;

    MyBidsResultCallback(ActivityMyDealPastList activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String results) {
        if (isSuccess) {
            this.activity.appController.hideLoader();
            try {
                Gson gson = new Gson();
                PojoMyBids myBids = gson.fromJson(results, PojoMyBids.class);
                if (myBids != null) {
                    if (myBids.isResultFlag()) {
                        // Re-serializing the parsed object passes on only the fields PojoMyBids
                        // knows, as a string extra that the next screen has to parse again.
                        this.activity.startActivity(new Intent(this.activity, ActivityMyBid.class)
                                .putExtra("pojoMyBids", gson.toJson(myBids)));
                    } else {
                        if (!TextUtils.isEmpty(myBids.getErrorMessage())) {
                            AppUtils.showToast(this.activity, myBids.getErrorMessage());
                        } else {
                            AppUtils.showToast(this.activity, this.activity.getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                        }
                    }
                } else {
                    this.activity.showError();
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else {
            if (results.equals(ContestConstants.unauthorizedCode)) {
                this.activity.appController.hideLoader();
                this.activity.appController.validateSecurityHash();
                this.activity.appController.setListener(new DealPastReloadCallback(this));
            } else {
                this.activity.showError();
            }
        }
    }
}

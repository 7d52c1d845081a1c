/*
 * Handles the my-bids API reply on the earn home page. A parse with the result flag set opens the
 * bids screen carrying the parsed object; a false flag shows the server's message or a generic
 * toast; a null or malformed result shows the refresh error. An unauthorized reply hides the
 * loader, revalidates the security hash and registers a forwarder wrapping this callback as the
 * AppController listener.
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

class EarnHomeBidsResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityEarnRupeeHomePage activity;

    EarnHomeBidsResponseCallback(ActivityEarnRupeeHomePage activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            this.activity.appController.hideLoader();
            try {
                PojoMyBids pojoMyBids = new Gson().fromJson(response, PojoMyBids.class);
                if (pojoMyBids != null) {
                    if (pojoMyBids.isResultFlag()) {
                        // The bids object travels re-serialized as a JSON string under the
                        // pojoMyBids extra, so reading it back needs the same PojoMyBids class.
                        this.activity.startActivity(new Intent(this.activity, ActivityMyBid.class)
                                .putExtra("pojoMyBids", new Gson().toJson(pojoMyBids)));
                    } else if (!TextUtils.isEmpty(pojoMyBids.getErrorMessage())) {
                        AppUtils.showToast(this.activity, pojoMyBids.getErrorMessage());
                    } else {
                        AppUtils.showToast(this.activity, this.activity.getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                    }
                } else {
                    this.activity.showErrorAndRefresh();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                this.activity.showErrorAndRefresh();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new CallbackForwarderQ(this));
        } else {
            this.activity.showErrorAndRefresh();
        }
    }
}

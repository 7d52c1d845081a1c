/*
 * Handles the reply for the user's bids on the bid and earn home page. A successful body is parsed
 * to PojoMyBids. A true result flag opens ActivityMyBid, and a false one shows the server error
 * message, or a generic message, as a toast. A null parse, a syntax error or a failure other than
 * unauthorized calls showError. An unauthorized code revalidates the security hash and registers
 * an ActivityRetryCallback built from this callback.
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

import app.config.ErrorCodes;

class MyBidsCallback implements PostApiRequest.ResponseCallback {
    final ActivityBidAndEarnHomePage page;

    MyBidsCallback(ActivityBidAndEarnHomePage page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean isSuccess, String responseBody) {
        if(isSuccess) {
            page.appController.hideLoader();
            try {
                PojoMyBids pojoMyBids = new Gson().fromJson(responseBody, PojoMyBids.class);
                if (pojoMyBids != null) {
                    if (pojoMyBids.isResultFlag()) {
                        // The parsed object is serialised back to JSON and passed as the string
                        // extra 'pojoMyBids', so the next screen gets the whole response.
                        page.startActivity(new Intent(page, ActivityMyBid.class).putExtra("pojoMyBids", new Gson().toJson(pojoMyBids)));
                    }else {
                        if(!TextUtils.isEmpty(pojoMyBids.getErrorMessage())){
                            AppUtils.showToast(page, pojoMyBids.getErrorMessage());
                        }else {
                            // Used when the server sends a false flag with no error message.
                            AppUtils.showToast(page,page.getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                        }
                    }
                } else {
                    page.showError();
                }
            }catch (JsonSyntaxException e) {
                e.printStackTrace();
                page.showError();
            }
        }else {
            if (responseBody.equals(ErrorCodes.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(new ActivityRetryCallback(this));
            } else {
                page.showError();
            }
        }
    }
}

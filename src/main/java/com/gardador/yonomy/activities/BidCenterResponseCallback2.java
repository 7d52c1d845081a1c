/*
 * Processes the place-bid response for the bid center. A successful body is parsed as an
 * invalid-bid detail. A set result flag opens the invalid-bid screen with the detail as JSON and
 * the bid value; otherwise the server's error text, or a generic message, is toasted. An
 * unauthorized failure revalidates the security hash and registers a retry listener built from
 * this callback, which keeps the bid value and deal id.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoInvalidBid;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class BidCenterResponseCallback2 implements PostApiRequest.ResponseCallback {
    final ActivityBidCenter center;
    final String bidValue;
    final String dealId;

    BidCenterResponseCallback2(ActivityBidCenter center, String bidValue, String dealId) {
        this.center = center;
        this.bidValue = bidValue;
        this.dealId = dealId;
    }

    @Override
    public void onResult(boolean result, String message) {

        if (result) {
            center.appController.hideLoader();

            try {
                // Gson returns null for an empty body, and that case falls through to the generic
                // app error toast.
                PojoInvalidBid invalidBidDetail = new Gson().fromJson(message, PojoInvalidBid.class);

                if (invalidBidDetail != null) {
                    if (invalidBidDetail.isResultFlag()) {
                        Intent intent = new Intent(center, ActivityInvalidBid.class);
                        // The detail travels as a JSON string extra, so the receiving screen must
                        // parse it back into the same type.
                        intent.putExtra("pojoInvalidBid", new Gson().toJson(invalidBidDetail));
                        intent.putExtra("bidValue", bidValue);
                        center.startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(invalidBidDetail.getErrorMessage())) {
                            AppUtils.showToast(center, invalidBidDetail.getErrorMessage());
                        } else {
                            AppUtils.showToast(center, center.getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                        }
                    }
                } else {
                    center.appErrorToast();
                }

            } catch (JsonSyntaxException e) {
                // A malformed body is only printed: the loader is already hidden and no message is
                // shown.
                e.printStackTrace();
            }

        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                center.appController.hideLoader();
                center.appController.validateSecurityHash();
                center.appController.setListener(new BidCenterRetryCallback(this));
            } else {
                center.appErrorToast();
            }
        }

    }
}

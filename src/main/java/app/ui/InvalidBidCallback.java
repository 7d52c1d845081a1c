/*
 * Receives the server response for a bid check on the owning bids adapter and turns it into UI. A
 * positive result flag opens ActivityInvalidBid with the parsed result re-serialised as JSON and
 * the selected bid amount; otherwise the server's error text or a generic message is shown. An
 * unauthorised reply triggers security hash validation, with a forwarding callback that wraps this
 * one registered on the app.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityInvalidBid;
import com.gardador.yonomy.pojo.PojoInvalidBid;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class InvalidBidCallback implements PostApiRequest.ResponseCallback {
    final MyBidsAdapter owner;

    InvalidBidCallback(MyBidsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            // The loader is hidden before parsing, so it is gone even if the JSON is malformed and
            // only a stack trace is printed.
            owner.app.hideLoader();
            try {
                PojoInvalidBid bidResult = new Gson().fromJson(result, PojoInvalidBid.class);

                if (bidResult != null) {
                    if (bidResult.isResultFlag()) {
                        owner.activity.startActivity(new Intent(owner.activity, ActivityInvalidBid.class).putExtra("pojoInvalidBid", new Gson().toJson(bidResult)).putExtra("bidValue", owner.selectedBid.getBIDAMOUNT()));
                    } else {
                        if (!TextUtils.isEmpty(bidResult.getErrorMessage())) {
                            AppUtils.showToast(owner.activity, bidResult.getErrorMessage());
                        } else {
                            AppUtils.showToast(owner.activity, owner.activity.getApplicationContext().getResources().getString(R.string.msg_something_wrong));
                        }
                    }
                } else {
                    owner.showError();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // On failure, result is compared against the unauthorised code, so it must be non-null
            // here.
            if (result.equals(ContestConstants.unauthorizedCode)) {
                owner.app.hideLoader();

                owner.app.validateSecurityHash();
                owner.app.setListener(new ForwardingCallback(this));
            } else {
                owner.showError();
            }
        }
    }
}

package com.gardador.yonomy.activities;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

import app.config.ContestConstants;

/**
 * Handles the response to buying bonus bids: updates balance and bid count, then broadcasts
 * refreshes.
 */
class BidResponseHandler implements ResponseCallback {

    final ActivityGetBonusBids bidsActivity;

    BidResponseHandler(ActivityGetBonusBids bidsActivity) {
        this.bidsActivity = bidsActivity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            try {
                bidsActivity.appController.hideLoader();
                // The keyboard is hidden for any successful response, before parsing.
                AppUtils.hideKeyboard(bidsActivity);
                //handle response here
                try {

                    PojoCommonNew pojoBuyBid = new Gson().fromJson(response, PojoCommonNew.class);
                    if (pojoBuyBid != null) {
                        if (pojoBuyBid.isResultFlag()) {
                            // Clearing the input leaves bidsCount untouched; the updates below
                            // still read it. New balance = stored balance − bids × BID_BUY_VALUE,
                            // e.g. 100 − 4 × 2.5 = 90.0. All three values must parse as floats.
                            // The float text, with its trailing .0, is written back to prefs.
                            bidsActivity.noOfBids.setText("");
                            //deduct the bids and accordingly make this text view text change
                            bidsActivity.availableBronze.setText(String.valueOf(Float.parseFloat(bidsActivity.session.getWalletBalance())
                                    - Float.parseFloat(bidsActivity.bidsCount) * Float.parseFloat(bidsActivity.pojoBidPresetData.getData().getBID_BUY_VALUE())));
                            //also update the prefs value
                            bidsActivity.session.setWalletBalance(bidsActivity.availableBronze.getText().toString().trim());
                            //also update the bids count with the number entered
                            if (!TextUtils.isEmpty(bidsActivity.bidsCount))//update only if some no. of bids were entered
                                bidsActivity.totalBonusBids.setText(String.valueOf(Integer.parseInt(bidsActivity.totalBonusBids.getText().toString()) + Integer.parseInt(bidsActivity.bidsCount)));
                            // The rank refresh is sent before the bonus bid refresh; both are
                            // local broadcasts inside the app.
                            LocalBroadcastManager.getInstance(bidsActivity).sendBroadcast(new Intent("refresh_bid_earn_rank"));

                            //update bonus bids count screen
                            Intent intent = new Intent("refresh_bonus_bid");
                            // Sends the count text after it was increased above.
                            intent.putExtra("bonus_bid", bidsActivity.totalBonusBids.getText().toString());
                            LocalBroadcastManager.getInstance(bidsActivity).sendBroadcast(intent);

                            bidsActivity.showOkDialog(pojoBuyBid.getSuccessMessage());

                        } else {
                            //show server error message
                            if (!TextUtils.isEmpty(pojoBuyBid.getErrorMessage()))
                                bidsActivity.showQuitChallengeDialog(pojoBuyBid.getErrorMessage());
                            else
                                bidsActivity.showError();
                        }

                    } else {
                        // Gson returns null for an empty response, which lands here.
                        bidsActivity.showError();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    bidsActivity.showError();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                bidsActivity.appController.hideLoader();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // Unauthorized: hide the loader, revalidate the hash, and register BidCompleteCallback
            // holding this handler.
            bidsActivity.appController.hideLoader();
            bidsActivity.appController.validateSecurityHash();
            bidsActivity.appController.setListener(new BidCompleteCallback(this));
        } else {
            bidsActivity.showError();
        }

    }
}

/*
 * Handles the earning-network response for one level. On success it parses the body into the
 * activity's levelData, shows the total earning for level "1", then passes the data to
 * handleLevelResponse. An unauthorized code starts a security-hash check; other failures call
 * onLoadFailed.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoEarningNetworkBasedOnLevel;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

import java.util.regex.Pattern;

class EarningNetworkCallback implements PostApiRequest.ResponseCallback {
    private final ActivityYourEarningNetwork activity;
    private final String level;

    EarningNetworkCallback(ActivityYourEarningNetwork activity, String level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.appController.hideLoader();
            try {
                activity.levelData = new Gson().fromJson(response, PojoEarningNetworkBasedOnLevel.class);
                if (activity.levelData != null && activity.levelData.getResultflag()) {

                    try {
                        // Only level "1" updates the total earning header; other levels go
                        // straight to handleLevelResponse.
                        if (level.equals("1")) {
                            if (activity.levelData.getData().getTotalEarning().contains(".")) {
                                activity.earningDecimalHeader.setVisibility(View.VISIBLE);
                                // Pattern.quote is needed because split takes a regex, where a
                                // bare "." matches any character. For example, "125.50" splits
                                // into "125" and "50": the rupee symbol, a space and "125" go in
                                // the main text, and ".50" goes in the decimal header.
                                String[] earningParts = activity.levelData.getData().getTotalEarning().split(Pattern.quote("."));
                                activity.earningText.setText(activity.getResources().getString(R.string.rupee_symbol) + " " + earningParts[0]);
                                activity.earningDecimalHeader.setText("." + earningParts[1]);
                            } else {
                                // Without a decimal point the decimal header is hidden, and the
                                // whole amount follows the rupee symbol with no space.
                                activity.earningDecimalHeader.setVisibility(View.GONE);
                                activity.earningText.setText(activity.getResources().getString(R.string.rupee_symbol) + activity.levelData.getData().getTotalEarning());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This separate try block lets the level data still reach the activity when
                    // formatting the header throws.
                    try {
                        activity.handleLevelResponse(activity.levelData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.onLoadFailed();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new AppCallbackNoOp(this));
        } else {
            activity.onLoadFailed();
        }
    }
}

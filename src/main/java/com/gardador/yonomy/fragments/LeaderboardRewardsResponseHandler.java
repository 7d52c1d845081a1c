/*
 * Handles the leaderboard rewards request result for a LeaderboardRewardsFragment: it parses the
 * response with Gson and sets the fragment's views. A true result flag shows the rewards and
 * passes the data on to the fragment. A false flag, a null parse, malformed JSON or a failed
 * request each hide the buttons and the rewards. A failed request whose response equals the
 * unauthorized code instead asks the app controller to revalidate its security hash and registers
 * an AppSessionCallback wrapping this handler.
 */
package com.gardador.yonomy.fragments;

import android.text.TextUtils;
import android.view.View;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoLeaderboardRewards;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest.ResponseCallback;

class LeaderboardRewardsResponseHandler implements ResponseCallback {

    final LeaderboardRewardsFragment fragment;

    LeaderboardRewardsResponseHandler(LeaderboardRewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String response) {

        MessageLogger.log("LeaderboardRewards response", "=====" + response);
        if (success) {

            try {
                // Gson returns null for empty input, which the null branch handles. Malformed JSON
                // is logged and shows the load error.
                PojoLeaderboardRewards object = new Gson().fromJson(response, PojoLeaderboardRewards.class);
                if (object != null) {

                    // applyRewards runs only while the fragment is attached, but
                    // populateFeatureOffers runs in either case.
                    if (object.isResultFlag()) {

                        fragment.buttonsLayout.setVisibility(View.VISIBLE);
                        fragment.rewardsContainer.setVisibility(View.VISIBLE);
                        fragment.emptyText.setVisibility(View.GONE);

                        if (fragment.isAdded()) {
                            // hasFeatureOffers is reset to false before applyRewards runs.
                            fragment.hasFeatureOffers = false;
                            fragment.applyRewards(object);
                        }

                        fragment.populateFeatureOffers(object);

                    } else {

                        fragment.buttonsLayout.setVisibility(View.GONE);
                        fragment.rewardsContainer.setVisibility(View.GONE);
                        fragment.emptyText.setVisibility(View.VISIBLE);
                        fragment.offersPager.setVisibility(View.GONE);

                        // A server error message replaces the empty text and the loader is
                        // dismissed; without one, the generic load error is shown.
                        if (!TextUtils.isEmpty(object.getErrorMessage())) {
                            fragment.emptyText.setText(object.getErrorMessage());
                            fragment.dismissLoader();

                        } else
                            fragment.showLoadError();
                    }
                } else {
                    fragment.buttonsLayout.setVisibility(View.GONE);
                    fragment.rewardsContainer.setVisibility(View.GONE);
                    fragment.showLoadError();
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                fragment.buttonsLayout.setVisibility(View.GONE);
                fragment.rewardsContainer.setVisibility(View.GONE);
                fragment.showLoadError();
            }

        } else {
            fragment.buttonsLayout.setVisibility(View.GONE);
            fragment.rewardsContainer.setVisibility(View.GONE);

            // Only an exact match with the unauthorized code starts session revalidation; any
            // other failure response shows the load error.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                fragment.appController.hideLoader();
                fragment.appController.validateSecurityHash();
                fragment.appController.setListener(new AppSessionCallback(this));
            } else
                fragment.showLoadError();
        }
    }
}

/*
 * Handles the reply to a contest claim from the generic my-contests screen. A successful reply is
 * parsed and its message shown, then the list is reset and the past contests are reloaded if the
 * network is up. An unauthorized reply revalidates the security hash and registers a retry
 * callback; other failures show a load error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoInstantEarnClaim;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestClaimCallback implements PostApiRequest.ResponseCallback {
        final ActivityMyContestGeneric activity;

        ContestClaimCallback(ActivityMyContestGeneric activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean status, String jsonResponse) {
            if (status) {
                activity.app.hideLoader();
                try {
                    final PojoInstantEarnClaim claimRespone = new Gson().fromJson(jsonResponse, PojoInstantEarnClaim.class);

                    // Either message is shown only when it is non-empty, so a reply with no text
                    // still reaches the reload below.
                    if (claimRespone.getResultflag()) {
                        if (!TextUtils.isEmpty(claimRespone.getSuccessmessage()))
                            activity.showQuitChallengeDialog(claimRespone.getSuccessmessage());
                    } else {
                        if (!TextUtils.isEmpty(claimRespone.getErrorMessage()))
                            activity.showQuitChallengeDialog(claimRespone.getErrorMessage());
                    }
                    // The page and the list are reset whether or not the claim succeeded, so the
                    // reload starts from page 1 with an empty list.
                    activity.currentPage = 1;
                    activity.liveInstantContests.clear();
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        activity.loadContests("PAST");
                    } else {
                        activity.app.showInternetDialog(activity);
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                }
            } else {
                if (jsonResponse.equals(ContestConstants.unauthorizedCode)) {
                    activity.app.hideLoader();
                    activity.app.validateSecurityHash();
                    activity.app.setListener(new IdleCallback(this));
                } else {
                    activity.showLoadError();
                }
            }
        }
    }

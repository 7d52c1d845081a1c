/*
 * Loads deal details into the deal details screen from a POST reply. A successful reply is parsed
 * and stored on the activity. With a set result flag, it loads the help image, decides whether the
 * help frame shows, then binds the details. A parsed reply without the flag shows its error
 * message in the quit challenge dialog when one is present, and a load error otherwise.
 * Unauthorized failures revalidate the security hash and register a refresh callback built on this
 * one.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoDealDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class DealDetailsCallback implements PostApiRequest.ResponseCallback {

    final ActivityDealDetails details;

    DealDetailsCallback(ActivityDealDetails details) {
        this.details = details;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            details.appController.hideLoader();
            try {
                // Stored on the activity, not locally, so a null or failed result replaces any
                // earlier details.
                details.dealDetails = new Gson().fromJson(response, PojoDealDetails.class);
                if (details.dealDetails != null && details.dealDetails.getResultFlag()) {
                    try {
                        details.loadHelpImage(details.dealDetails.getBidAndEarnHelpImage());
                        // A show value of "0" makes the help frame visible and records that help
                        // was shown; any other value hides it.
                        if (details.dealDetails.getBidAndEarnHelpImageShow().equals("0")) {
                            details.helpShown = true;
                            details.helpFrame.setVisibility(View.VISIBLE);
                        } else {
                            details.helpFrame.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Kept apart from the help image block, so a failure there still lets the
                    // details be bound.
                    try {
                        details.bindDealDetails(details.dealDetails);
                    } catch (Exception e) {
                        e.printStackTrace();
                        details.appController.hideLoader();
                    }
                } else {
                    details.appController.hideLoader();
                    if (details.dealDetails != null && !TextUtils.isEmpty(details.dealDetails.getErrorMessage())) {
                        details.showQuitChallengeDialog(details.dealDetails.getErrorMessage());
                    } else {
                        details.showLoadError();
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                details.appController.hideLoader();
                details.showLoadError();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                details.appController.hideLoader();
                details.appController.validateSecurityHash();
                details.appController.setListener(new RefreshCallbackLf(this));
            } else {
                details.showLoadError();
            }
        }
    }
}

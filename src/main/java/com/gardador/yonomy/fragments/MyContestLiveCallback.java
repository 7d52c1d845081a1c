/*
 * Handles the reply to the live contest areas request. A successful reply is parsed into the
 * fragment's areaData. A null result or a false result flag shows the empty view; otherwise
 * showAreas renders the areas. Parse or render errors also fall back to the empty view. An
 * unauthorized failure re-validates the security hash and registers LiveAreaRetryTask to reload
 * the areas.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyContestLiveArea;
import com.gardador.yonomy.utils.PostApiRequest;

class MyContestLiveCallback implements PostApiRequest.ResponseCallback {
    final LiveContestFragment fragment;
    MyContestLiveCallback(LiveContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String s) {
        if (success) {
            fragment.controller.hideLoader();
            try {
                // areaData is assigned before it is checked, so a rejected reply still replaces
                // the earlier data.
                fragment.areaData = new Gson().fromJson(s, PojoMyContestLiveArea.class);
                if (fragment.areaData == null || !fragment.areaData.isResultFlag()) {
                    fragment.setEmptyVisibility(View.VISIBLE);
                    return;
                }
                try {
                    fragment.showAreas();
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.setEmptyVisibility(View.VISIBLE);
                }

                fragment.controller.hideLoader();

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                fragment.setEmptyVisibility(View.VISIBLE);
            }
        } else {
            fragment.controller.hideLoader();
            // The loader is already hidden here, so both failure paths leave it hidden.
            if (s.equals(ContestConstants.unauthorizedCode)) {
                fragment.controller.validateSecurityHash();

                fragment.controller.setListener(new LiveAreaRetryTask(this));
            } else {
                fragment.setEmptyVisibility(View.VISIBLE);
            }
        }
    }
}

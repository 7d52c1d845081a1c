/*
 * Parses a successful reply into PojoLeaderboardResult and, when its result flag is set, fills the
 * screen. A cleared flag or a null parse shows the error. The unauthorized path registers
 * ActivityRefreshCallback3, built on this callback, as the listener for the renewed hash.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoLeaderboardResult;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

/**
 * Applies a contest leaderboard response to the leaderboard screen. An unauthorized reply triggers
 * security-hash revalidation instead of an error.
 */
class LeaderBoardResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityLeaderBoardDetail detail;

    LeaderBoardResponseCallback(ActivityLeaderBoardDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            // The loader is hidden before parsing, so a bad body still clears it.
            detail.appController.hideLoader();
            try {
                PojoLeaderboardResult data = new Gson().fromJson(response, PojoLeaderboardResult.class);
                if (data != null && data.isResultFlag()) {
                    try {
                        // Result status "1" hides the select-card hint and any other status shows
                        // it; a null data or status throws into the inner catch.
                        if (data.getData().getResultStatus().equals("1")) {
                            detail.selectCardText.setVisibility(View.GONE);
                        } else {
                            detail.selectCardText.setVisibility(View.VISIBLE);
                        }
                        detail.showMyRanking(data.getData().getSELF());
                        detail.showRankings(data.getData().getOTHERS());
                        MessageLogger.log("okhttp==", "===contest name===" + data.getData().getContestName());
                        detail.headerText.setText(data.getData().getContestName());
                        detail.headerText.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    detail.showError();
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                detail.appController.hideLoader();
                detail.appController.validateSecurityHash();
                detail.appController.setListener(new ActivityRefreshCallback3(this));
            } else {
                // Any failure code other than unauthorized shows the error.
                detail.showError();
            }
        }
    }
}

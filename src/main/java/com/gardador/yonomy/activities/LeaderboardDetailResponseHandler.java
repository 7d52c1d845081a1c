/*
 * Fills the confused color leaderboard detail screen from the leaderboard reply. A successful
 * reply is parsed with Gson. When its result flag is set, the select-card prompt is shown or
 * hidden by result status, the user's own ranking and the other rankings are displayed, and the
 * contest name becomes the visible header. A false flag or a null parse shows the error. A failed
 * request either starts security-hash revalidation with an AppCallbackS listener or shows the
 * error.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoLeaderboardResult;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class LeaderboardDetailResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityLeaderBoardDetailConfusedColor owner;

    LeaderboardDetailResponseHandler(ActivityLeaderBoardDetailConfusedColor owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            // The loader is hidden first, so it goes away on every successful reply, including
            // malformed JSON, which is only printed.
            owner.appController.hideLoader();
            try {
                PojoLeaderboardResult data = new Gson().fromJson(response, PojoLeaderboardResult.class);
                if (data != null && data.isResultFlag()) {
                    try {
                        // Result status "1" hides the select-card text. Any other value, for
                        // example "0", shows it.
                        if (data.getData().getResultStatus().equals("1")) {
                            owner.selectCardText.setVisibility(View.GONE);
                        } else {
                            owner.selectCardText.setVisibility(View.VISIBLE);
                        }
                        // These steps run in order inside one try block. An exception in a later
                        // step leaves the earlier updates on screen and skips the rest. A null
                        // getData() fails before any view changes.
                        owner.showMyRanking(data.getData().getSELF());
                        owner.showRankings(data.getData().getOTHERS());
                        MessageLogger.log("okhttp==", "===contest name===" + data.getData().getContestName());
                        owner.headerText.setText(data.getData().getContestName());
                        owner.headerText.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    owner.showError();
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new AppCallbackS(this));
            } else {
                owner.showError();
            }
        }
    }
}

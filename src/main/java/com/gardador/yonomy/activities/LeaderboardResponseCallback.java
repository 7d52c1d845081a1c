/*
 * Turns a leaderboard response into the monthly ranking screen. When a successful reply has a
 * contribution block, its connections, local and global lists are appended to the app controller's
 * shared leaderboard lists. The ranking activity then opens with the card name, leaderboard name,
 * message and visibility as extras. A failed flag, a missing block or any other failure shows a
 * generic error, and an unauthorized reply starts a security hash check with a listener wrapping
 * this callback.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.utils.PostApiRequest;

class LeaderboardResponseCallback implements PostApiRequest.ResponseCallback {

    final ActivityGameSelectMode selectMode;

    LeaderboardResponseCallback(ActivityGameSelectMode selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public void onResult(boolean status, String body) {

        if (status) {
            PojoLeaderboard pojoLeaderboard =
                    new Gson().fromJson(body, PojoLeaderboard.class);
            selectMode.appController.hideLoader();
            // The lists are appended to, not replaced, so any entries already in the controller's
            // lists stay in front of the new ones.
            if (pojoLeaderboard.isResultFlag() && pojoLeaderboard.getYtaxContribution() != null) {
                // Each list is added only when it is present and non-empty; an empty local list,
                // for example, leaves localLeaderboard untouched while the other two still fill.
                if (pojoLeaderboard.getYtaxContribution().getConnections()!=null&&pojoLeaderboard.getYtaxContribution().getConnections().size()>0) {
                    selectMode.appController.connectionsLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().
                            getConnections());
                }
                if (pojoLeaderboard.getYtaxContribution().getLocal()!=null&&pojoLeaderboard.getYtaxContribution().getLocal().size()>0) {
                    selectMode.appController.localLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getLocal());
                }
                if (pojoLeaderboard.getYtaxContribution().getGlobal()!=null&&pojoLeaderboard.getYtaxContribution().getGlobal().size()>0) {
                    selectMode.appController.globalLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getGlobal());
                }
                // The reply's success message travels as the leaderboard name, next to the card
                // name read from the session.
                selectMode.startActivity(new Intent(selectMode, ActivityMonthlyRanking.class)
                        .putExtra(selectMode.getString(R.string.bundleCardName),
                        selectMode.session.getCardName())
                        .putExtra(selectMode.getString(R.string.bundleLeaderBoardName),
                                pojoLeaderboard.getSuccessMessage())
                        .putExtra(selectMode.getString(R.string.bundleLeaderboardMessage),
                                pojoLeaderboard.getLeaderboardMessage())
                        .putExtra(selectMode.getString(R.string.bundleLeaderboardVisiblity),
                                pojoLeaderboard.isLeaderboardVisibility()));
            } else {
                selectMode.showGenericError();
            }
        } else {
            if (body.equals(ContestConstants.unauthorizedCode)) {
                selectMode.appController.hideLoader();
                selectMode.appController.validateSecurityHash();
                selectMode.appController.setListener(new PageRefreshCallback(this));
            } else {
                selectMode.showGenericError();
            }
        }
    }
}

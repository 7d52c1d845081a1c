/*
 * Handles the leaderboard response started by the ranking click listener. On success with a
 * positive result flag and contribution data, it appends the connections, local and global
 * rankings to the lists held by the app controller, then opens ActivityMonthlyRanking with the
 * card name and the leaderboard texts. Every other outcome calls the host's generic error. The
 * host, reached through the owner, supplies the activity, the card and the controller.
 */
package app.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.utils.PostApiRequest;

class LeaderboardCallback implements PostApiRequest.ResponseCallback {
    final RankingClickListener2 owner;

    LeaderboardCallback(RankingClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            PojoLeaderboard leaderboardResult = new Gson().fromJson(result, PojoLeaderboard.class);

            // The loader is hidden only on the success path here; failures go straight to the
            // generic error.
            owner.host.appController.hideLoader();

            if (leaderboardResult.isResultFlag()) {
                if (leaderboardResult.getYtaxContribution() != null) {
                    // Each list is appended with addAll rather than replaced, so entries already
                    // in the controller's lists stay. A null or empty list in the response leaves
                    // the matching shared list unchanged.
                    if (leaderboardResult.getYtaxContribution().getConnections() != null &&
                            leaderboardResult.getYtaxContribution().getConnections().size() > 0) {
                        owner.host.appController.connectionsLeaderboard.addAll(leaderboardResult
                                .getYtaxContribution().getConnections());
                    }

                    if (leaderboardResult.getYtaxContribution().getLocal() != null &&
                            leaderboardResult.getYtaxContribution().getLocal().size() > 0) {
                        owner.host.appController.localLeaderboard.addAll(leaderboardResult
                                .getYtaxContribution().getLocal());
                    }

                    if (leaderboardResult.getYtaxContribution().getGlobal() != null &&
                            leaderboardResult.getYtaxContribution().getGlobal().size() > 0) {
                        owner.host.appController.globalLeaderboard.addAll(leaderboardResult
                                .getYtaxContribution().getGlobal());
                    }

                    // The success message is passed as the leaderboard name, together with the
                    // leaderboard message and its visibility flag.
                    owner.host.activity.startActivity(new Intent(owner.host.activity, ActivityMonthlyRanking.class).putExtra(owner.host.activity.getString(R.string.bundleCardName), owner.host.card.getCardName()).putExtra(owner.host.activity.getString(R.string.bundleLeaderBoardName), leaderboardResult.getSuccessMessage()).putExtra(owner.host.activity.getString(R.string.bundleLeaderboardMessage), leaderboardResult.getLeaderboardMessage()).putExtra(owner.host.activity.getString(R.string.bundleLeaderboardVisiblity), leaderboardResult.isLeaderboardVisibility()));
                } else {
                    owner.host.showGenericError();
                }
            } else {
                owner.host.showGenericError();
            }
        } else {
            owner.host.showGenericError();
        }
    }
}

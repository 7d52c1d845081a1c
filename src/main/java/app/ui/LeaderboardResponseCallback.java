/*
 * Parses a leaderboard reply with Gson and appends its connection, local and global lists to the
 * shared lists on the app controller. It then opens the monthly ranking screen with the card name
 * and leaderboard fields as extras. A failed request shows the generic error. So does a reply
 * whose result flag is false or whose contribution block is null.
 */
package app.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.utils.PostApiRequest;

class LeaderboardResponseCallback implements PostApiRequest.ResponseCallback {
    final RankingDashboardClickListener6 listener;

    LeaderboardResponseCallback(RankingDashboardClickListener6 listener) {
        this.listener = listener;
    }

    public void onResult(boolean success, String response) {
        if (success) {
            PojoLeaderboard pojoLeaderboard = new Gson().fromJson(response, PojoLeaderboard.class);
            // The loader is hidden before the checks, so it is gone on the error path too; the
            // outer failure path at the end leaves it to showGenericError.
            listener.owner.appController.hideLoader();
            if (!pojoLeaderboard.isResultFlag() || pojoLeaderboard.getYtaxContribution() == null) {
                listener.owner.showGenericError();
                return;
            }
            // Each list is appended only when present and non-empty. addAll appends rather than
            // replaces, so entries already in the controller lists stay in front of the new ones.
            if (!(pojoLeaderboard.getYtaxContribution().getConnections() == null || pojoLeaderboard.getYtaxContribution().getConnections().size() <= 0)) {
                listener.owner.appController.connectionsLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getConnections());
            }
            if (!(pojoLeaderboard.getYtaxContribution().getLocal() == null || pojoLeaderboard.getYtaxContribution().getLocal().size() <= 0)) {
                listener.owner.appController.localLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getLocal());
            }
            if (!(pojoLeaderboard.getYtaxContribution().getGlobal() == null || pojoLeaderboard.getYtaxContribution().getGlobal().size() <= 0)) {
                listener.owner.appController.globalLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getGlobal());
            }
            // Extras are keyed by string resources; the success message is passed as the
            // leaderboard name and visibility goes as a boolean.
            listener.owner.activity.startActivity(new Intent(listener.owner.activity, ActivityMonthlyRanking.class).putExtra(listener.owner.activity.getString(R.string.bundleCardName), listener.owner.card.getCardName()).putExtra(listener.owner.activity.getString(R.string.bundleLeaderBoardName), pojoLeaderboard.getSuccessMessage()).putExtra(listener.owner.activity.getString(R.string.bundleLeaderboardMessage), pojoLeaderboard.getLeaderboardMessage()).putExtra(listener.owner.activity.getString(R.string.bundleLeaderboardVisiblity), pojoLeaderboard.isLeaderboardVisibility()));
            return;
        }
        listener.owner.showGenericError();
    }
}

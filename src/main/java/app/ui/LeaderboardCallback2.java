/*
 * Handles the reply to the ranking dashboard request sent by RankingDialogClickListener. On
 * success it parses the JSON into a leaderboard object and hides the loader. It then appends the
 * connections, local and global rank lists to the shared lists on the application controller and
 * opens the monthly ranking screen with the card name and leaderboard texts as extras. The
 * listener clears those lists before sending, so what is added here becomes their whole content. A
 * failed request, or a reply without the result flag or contribution block, shows the host
 * adapter's generic error.
 */
package app.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.utils.PostApiRequest;

class LeaderboardCallback2 implements PostApiRequest.ResponseCallback {
    final RankingDialogClickListener parent;

    LeaderboardCallback2(RankingDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            PojoLeaderboard pojoLeaderboard = new Gson().fromJson(response, PojoLeaderboard.class);
            this.parent.host.appController.hideLoader();
            // Both a true result flag and a non-null contribution block are needed; otherwise
            // control falls through to the generic error below.
            if (pojoLeaderboard.isResultFlag() && pojoLeaderboard.getYtaxContribution() != null) {
                // A missing or empty list is skipped, so the matching shared list stays empty as
                // it was cleared before the request.
                if (!(pojoLeaderboard.getYtaxContribution().getConnections() == null || pojoLeaderboard.getYtaxContribution().getConnections().size() <= 0)) {
                    this.parent.host.appController.connectionsLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getConnections());
                }
                if (!(pojoLeaderboard.getYtaxContribution().getLocal() == null || pojoLeaderboard.getYtaxContribution().getLocal().size() <= 0)) {
                    this.parent.host.appController.localLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getLocal());
                }
                if (!(pojoLeaderboard.getYtaxContribution().getGlobal() == null || pojoLeaderboard.getYtaxContribution().getGlobal().size() <= 0)) {
                    this.parent.host.appController.globalLeaderboard.addAll(pojoLeaderboard.getYtaxContribution().getGlobal());
                }
                // The extra keys come from string resources, so the ranking screen must read them
                // using the same resources; the return keeps the error call below from running.
                this.parent.host.activity.startActivity(new Intent(this.parent.host.activity, ActivityMonthlyRanking.class).putExtra(this.parent.host.activity.getString(R.string.bundleCardName), this.parent.host.cardCategory.getCardName()).putExtra(this.parent.host.activity.getString(R.string.bundleLeaderBoardName), pojoLeaderboard.getSuccessMessage()).putExtra(this.parent.host.activity.getString(R.string.bundleLeaderboardMessage), pojoLeaderboard.getLeaderboardMessage()).putExtra(this.parent.host.activity.getString(R.string.bundleLeaderboardVisiblity), pojoLeaderboard.isLeaderboardVisibility()));
                return;
            }
            this.parent.host.showGenericError();
            return;
        }
        this.parent.host.showGenericError();
    }
}

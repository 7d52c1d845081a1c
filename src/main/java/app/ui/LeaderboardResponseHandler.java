/*
 * Handles the ranking dashboard response for a card chosen from a topic list. On success it parses
 * the JSON with Gson, fills the three shared leaderboard lists on the app controller, and opens
 * the monthly ranking screen with the card name and leaderboard texts as extras. Any other outcome
 * shows a generic error. RankingClickListener3 clears those lists before sending, so each opening
 * shows only this response's entries.
 */
package app.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.utils.PostApiRequest;

class LeaderboardResponseHandler implements PostApiRequest.ResponseCallback {
    final RankingClickListener3 owner;

    LeaderboardResponseHandler(final RankingClickListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, String response) {

        if (success) {
            PojoLeaderboard data = new Gson().fromJson(response, PojoLeaderboard.class);
            // The loader is hidden here only when the response is successful.
            this.owner.owner.appController.hideLoader();
            // The ranking screen opens only when the result flag is true and a contribution block
            // is present; otherwise the generic error is shown.
            if (data.isResultFlag() && data.getYtaxContribution() != null) {
                // A null or empty connections, local or global list is skipped, which leaves that
                // shared list empty for the ranking screen.
                if (!(data.getYtaxContribution().getConnections() == null || data.getYtaxContribution().getConnections().size() <= 0)) {
                    this.owner.owner.appController.connectionsLeaderboard.addAll(data.getYtaxContribution().getConnections());
                }
                if (!(data.getYtaxContribution().getLocal() == null || data.getYtaxContribution().getLocal().size() <= 0)) {
                    this.owner.owner.appController.localLeaderboard.addAll(data.getYtaxContribution().getLocal());
                }
                if (!(data.getYtaxContribution().getGlobal() == null || data.getYtaxContribution().getGlobal().size() <= 0)) {
                    this.owner.owner.appController.globalLeaderboard.addAll(data.getYtaxContribution().getGlobal());
                }
                // The card name comes from the adapter's current card. The success message is
                // passed under the leaderboard-name key.
                Intent rankingIntent = new Intent(this.owner.owner.activity, ActivityMonthlyRanking.class)
                        .putExtra(this.owner.owner.activity.getString(R.string.bundleCardName), this.owner.owner.card.getCardName())
                        .putExtra(this.owner.owner.activity.getString(R.string.bundleLeaderBoardName), data.getSuccessMessage())
                        .putExtra(this.owner.owner.activity.getString(R.string.bundleLeaderboardMessage), data.getLeaderboardMessage())
                        .putExtra(this.owner.owner.activity.getString(R.string.bundleLeaderboardVisiblity), data.isLeaderboardVisibility());
                this.owner.owner.activity.startActivity(rankingIntent);
                return;
            }
            this.owner.owner.showGenericError();
            return;
        }
        this.owner.owner.showGenericError();
    }
}

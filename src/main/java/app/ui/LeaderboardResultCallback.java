/*
 * Receives the ranking dashboard reply for one card of a MyCardsAdapter. On success it parses the
 * JSON with Gson, hides the loader and appends any non-empty connections, local and global lists
 * to the application's leaderboard lists. It then opens the monthly ranking screen with the card
 * name, the leaderboard name, the message and the visibility flag. A false result flag or a
 * missing contribution shows the adapter's error toast. An unauthorized failure revalidates the
 * security hash and registers a retry.
 */
package app.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

/**
 * Handles the ranking response and opens the monthly ranking screen.
 */
class LeaderboardResultCallback implements PostApiRequest.ResponseCallback {
    final MyCardsAdapter owner;
    final int position;

    LeaderboardResultCallback(MyCardsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResult(boolean isSuccess, String data) {

        if (isSuccess) {
            PojoLeaderboard result = new Gson().fromJson(data, PojoLeaderboard.class);
            owner.app.hideLoader();
            // The application lists are appended to, not replaced. loadRanking clears them before
            // each request, so one reply does not mix with an earlier one.
            if (result.isResultFlag() && result.getYtaxContribution() != null) {
                if (result.getYtaxContribution().getConnections() != null && result.getYtaxContribution().getConnections().size() > 0) {
                    owner.app.connectionsLeaderboard.addAll(result.getYtaxContribution().getConnections());
                }
                if (result.getYtaxContribution().getLocal() != null && result.getYtaxContribution().getLocal().size() > 0) {
                    owner.app.localLeaderboard.addAll(result.getYtaxContribution().getLocal());
                }
                if (result.getYtaxContribution().getGlobal() != null && result.getYtaxContribution().getGlobal().size() > 0) {
                    owner.app.globalLeaderboard.addAll(result.getYtaxContribution().getGlobal());
                }
                // owner.cards.get(position) needs the card list to still hold this position when
                // the reply arrives.
                owner.activity.startActivity(new Intent(owner.activity, ActivityMonthlyRanking.class)
                        .putExtra(owner.activity.getString(R.string.bundleCardName), owner.cards.get(position).getCardName())
                        .putExtra(owner.activity.getString(R.string.bundleLeaderBoardName), result.getSuccessMessage())
                        .putExtra(owner.activity.getString(R.string.bundleLeaderboardMessage), result.getLeaderboardMessage())
                        .putExtra(owner.activity.getString(R.string.bundleLeaderboardVisiblity), result.isLeaderboardVisibility()));
            } else {
                owner.showError();
            }
        } else {
            // Only the unauthorized code leads to a retry; every other failure shows the error
            // toast.
            if (data.equals(ContestConstants.unauthorizedCode)) {
                owner.app.hideLoader();
                owner.app.validateSecurityHash();
                // The registered listener reruns loadRanking for this position, which clears and
                // refills the leaderboard lists.
                owner.app.setListener(new RankingRetryCallback(this));
            } else {
                owner.showError();
            }
        }
    }
}

/*
 * Routes the result of the leaderboard POST started by RankingDashboardClickListener5 back to its
 * owner. A successful response string goes to onLeaderboardLoaded, and any failure goes to
 * showGenericError.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class ApiResponseListener implements PostApiRequest.ResponseCallback {
    final RankingDashboardClickListener5 listener;

    ApiResponseListener(RankingDashboardClickListener5 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            listener.owner.onLeaderboardLoaded(response);
        } else {
            listener.owner.showGenericError();
        }
    }
}

/*
 * Passes the ranking dashboard reply to the CardTopicsAdapter behind the sending listener. Success
 * calls handleLeaderboardResponse, and anything else calls showSomethingWrongError.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class RankingResponseCallback implements PostApiRequest.ResponseCallback {
    final RankingDashboardClickListener2 listener;

    RankingResponseCallback(RankingDashboardClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            listener.owner.handleLeaderboardResponse(response);
        } else {
            listener.owner.showSomethingWrongError();
        }
    }
}

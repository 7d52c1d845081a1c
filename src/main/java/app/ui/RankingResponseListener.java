/*
 * Delivers the ranking dashboard reply to the card topics adapter. On success the raw result
 * string goes to handleLeaderboardResponse. Otherwise the adapter shows its generic error and the
 * result is ignored.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class RankingResponseListener implements PostApiRequest.ResponseCallback {

    private final RankingDashboardClickListener3 owner;

    RankingResponseListener(final RankingDashboardClickListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            owner.owner.handleLeaderboardResponse(result);
        } else {
            owner.owner.showSomethingWrongError();
        }
    }
}

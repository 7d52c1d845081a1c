/*
 * Passes a successful response body to handleLeaderboardResponse on the adapter reached through
 * the owning RankingClickListener. Any failure shows the generic error instead.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class LearningStatusCallback implements PostApiRequest.ResponseCallback {

    private final RankingClickListener owner;

    LearningStatusCallback(RankingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) owner.owner.handleLeaderboardResponse(result);
        else owner.owner.showSomethingWrongError();
    }
}

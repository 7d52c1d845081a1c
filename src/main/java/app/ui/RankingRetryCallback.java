/*
 * Retry listener that reruns MyCardsAdapter.loadRanking for the position held by the
 * LeaderboardResultCallback it wraps.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Callback to retry.
 */
class RankingRetryCallback implements AppController.ResultListener {
    final LeaderboardResultCallback callback;

    RankingRetryCallback(LeaderboardResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult() {
        callback.owner.loadRanking(callback.position);
    }
}

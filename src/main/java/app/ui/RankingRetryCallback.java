package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Callback to retry.
 */
class RankingRetryCallback implements AppController.ResultListener {
    final LeaderboardResultCallback holder;

    RankingRetryCallback(LeaderboardResultCallback holder) {
        this.holder = holder;
    }

    /**
     * Runs once the security hash is revalidated and reruns the ranking request for the same
     * position.
     */
    @Override
    public void onResult() {
        holder.owner.loadRanking(holder.position);
    }
}

/*
 * Forwards the ranking dashboard POST result to the LearnTopicAdapter that started it. A
 * successful response string goes to openMonthlyRanking, and any failure shows the generic error.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class RankingResponseListener2 implements PostApiRequest.ResponseCallback {
    final RankingDashboardClickListener4 listener;

    RankingResponseListener2(RankingDashboardClickListener4 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            listener.owner.openMonthlyRanking(response);
        } else {
            listener.owner.showGenericError();
        }
    }
}

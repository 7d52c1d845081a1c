/*
 * Starts the ranking dashboard request for the card of the owning topic list when its dialog
 * button is tapped. It closes the dialog and shows the internet dialog when offline. Online, it
 * shows a loader, clears the three shared leaderboard lists, encrypts the card request JSON and
 * posts it with the stored user credentials. LeaderboardResponseHandler then receives the response
 * and refills those lists.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingClickListener3 implements View.OnClickListener {
    final Dialog dialog;
    final TopicListAdapter owner;

    RankingClickListener3(TopicListAdapter topicListAdapter, Dialog dialog) {
        this.owner = topicListAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        if (NetworkUtils.isNetworkAvailable(this.owner.activity)) {
            this.owner.appController.createLoader(this.owner.activity);
            this.owner.appController.showLoader();
            // Clearing before the request means the handler's addAll calls yield only this
            // response's entries.
            this.owner.appController.connectionsLeaderboard.clear();
            this.owner.appController.localLeaderboard.clear();
            this.owner.appController.globalLeaderboard.clear();
            // The payload stays empty when the request JSON is empty or encryption throws, and the
            // request is still posted with it.
            String payload = "";
            CryptoHelper security = new CryptoHelper();
            if (!TextUtils.isEmpty(this.owner.buildCardRequestJson(this.owner.card.getCardID()))) {
                try {
                    payload = security.encrypt(this.owner.buildCardRequestJson(this.owner.card.getCardID()));
                } catch (Exception e) {
                    e.printStackTrace();
                    payload = "";
                }
            }
            if (payload != null) {
                try {
                    // Any exception while building or sending the request is only logged.
                    PostApiRequest.configure(("/Registration/rankingdashboard?requestParams=" + payload), null, this.owner.userPrefs.getAuthorizationKeyNew(), this.owner.userPrefs.getUserIdNew(), this.owner.userPrefs.getSecurityHashNew(), this.owner.userPrefs.getUuidNew()).send().setListener(new LeaderboardResponseHandler(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.owner.appController.showInternetDialog(this.owner.activity);
        }
    }
}

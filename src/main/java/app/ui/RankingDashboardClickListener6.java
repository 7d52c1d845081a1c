/*
 * Sends the same ranking dashboard request as the topic list's listener, but for the card of a
 * topic card adapter, using that adapter's prefs. It closes its dialog and shows the internet
 * dialog when offline. Otherwise it shows a loader, clears the three shared leaderboard lists,
 * encrypts the card request JSON and posts it, passing the response to
 * LeaderboardResponseCallback.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingDashboardClickListener6 implements View.OnClickListener {
    final Dialog dialog;
    final TopicCardAdapter owner;

    RankingDashboardClickListener6(final TopicCardAdapter owner, final Dialog dialog) {
        this.owner = owner;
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
            // The shared lists are emptied before sending, so nothing from an earlier ranking
            // request remains in them.
            this.owner.appController.connectionsLeaderboard.clear();
            this.owner.appController.localLeaderboard.clear();
            this.owner.appController.globalLeaderboard.clear();
            // If the JSON is empty or encryption throws, the payload is an empty string and the
            // post still goes out with it.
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
                    // Errors from building or sending the request are caught and only printed.
                    PostApiRequest.configure(("/Registration/rankingdashboard?requestParams=" + payload), null, this.owner.prefs.getAuthorizationKeyNew(), this.owner.prefs.getUserIdNew(), this.owner.prefs.getSecurityHashNew(), this.owner.prefs.getUuidNew()).send().setListener(new LeaderboardResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.owner.appController.showInternetDialog(this.owner.activity);
        }
    }
}

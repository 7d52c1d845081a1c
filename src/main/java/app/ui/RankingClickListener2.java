/*
 * Click handler on a LearnTopicAdapter dialog that closes the dialog and requests the ranking
 * dashboard for the host's card. With a network it creates and shows the loader and empties the
 * three shared leaderboard lists on the application controller. It then encrypts the card request
 * built by the host and posts it with the host's saved credentials, and LeaderboardCallback
 * handles the reply. Without a network only the app's internet dialog is shown.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingClickListener2 implements View.OnClickListener {
    final LearnTopicAdapter host;
    final Dialog dialog;

    RankingClickListener2(LearnTopicAdapter host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String encryptedRequest = "";
        // The dialog is dismissed before the network check, so it closes whether or not the
        // request is sent.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        if (NetworkUtils.isNetworkAvailable(this.host.activity)) {
            this.host.appController.createLoader(this.host.activity);
            this.host.appController.showLoader();
            // The connections, local and global lists are emptied before sending, so the reply
            // starts from empty lists and no entries are left from an earlier request.
            this.host.appController.connectionsLeaderboard.clear();
            this.host.appController.localLeaderboard.clear();
            this.host.appController.globalLeaderboard.clear();
            CryptoHelper cryptoHelper = new CryptoHelper();
            // buildCardRequest runs twice, once for the emptiness check and once for encryption;
            // each call uses the current card id.
            if (!TextUtils.isEmpty(this.host.buildCardRequest(this.host.card.getCardID()))) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(this.host.buildCardRequest(this.host.card.getCardID()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest == null) {
                return;
            }
            try {
                // The path and encrypted parameter are joined into one URL; the listener is
                // attached to the request after send().
                PostApiRequest.configure(new StringBuilder().append("/Registration/rankingdashboard").append("?requestParams=").append(encryptedRequest).toString(), null, this.host.prefs.getAuthorizationKeyNew(), this.host.prefs.getUserIdNew(), this.host.prefs.getSecurityHashNew(), this.host.prefs.getUuidNew()).send().setListener(new LeaderboardCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This branch only shows the dialog; the loader and the lists are left untouched.
            this.host.appController.showInternetDialog(this.host.activity);
        }
    }
}

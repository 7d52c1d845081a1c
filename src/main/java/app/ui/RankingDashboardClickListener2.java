/*
 * Starts a ranking dashboard request for the owner's current card: it closes the dialog, shows a
 * loader, clears three AppController leaderboard lists, encrypts the card request and sends it
 * with the stored credentials. RankingResponseCallback receives the reply and calls back into
 * owner. Without network, only the internet dialog is shown.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingDashboardClickListener2 implements View.OnClickListener {
    private final Dialog dialog;
    final CardTopicsAdapter owner;

    RankingDashboardClickListener2(CardTopicsAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (NetworkUtils.isNetworkAvailable(owner.activity)) {
            owner.appController.createLoader(owner.activity);
            owner.appController.showLoader();

            // All three lists are emptied before sending, so no earlier entries remain while the
            // reply is pending.
            owner.appController.connectionsLeaderboard.clear();
            owner.appController.localLeaderboard.clear();
            owner.appController.globalLeaderboard.clear();

            CryptoHelper crypto = new CryptoHelper();
            String encrypted = "";
            // buildCardRequest runs twice, once for the empty check and once for encryption. If
            // the request is empty or encrypt throws, encrypted stays an empty string and is still
            // sent.
            if (!TextUtils.isEmpty(owner.buildCardRequest(owner.cardDetails.getCardID()))) {
                try {
                    encrypted = crypto.encrypt(owner.buildCardRequest(owner.cardDetails.getCardID()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encrypted != null) {
                try {
                    // The encrypted text is appended to the query string as it is, and the
                    // credentials come from the owner's preferences.
                    PostApiRequest.configure(
                            "/Registration/rankingdashboard?requestParams=" + encrypted,
                            null,
                            owner.prefs.getAuthorizationKeyNew(),
                            owner.prefs.getUserIdNew(),
                            owner.prefs.getSecurityHashNew(),
                            owner.prefs.getUuidNew()).send()
                            .setListener(new RankingResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            owner.appController.showInternetDialog(owner.activity);
        }
    }
}

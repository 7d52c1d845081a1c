/*
 * Click handler on a CardTopicsAdapter2 dialog that closes the dialog and requests the ranking
 * dashboard for the host's card category. With a network it creates and shows the loader and
 * clears the connections, local and global lists on the application controller. It then encrypts
 * the card request JSON from the host and posts it with the session credentials.
 * LeaderboardCallback2 then refills those lists and opens the ranking screen. Without a network
 * only the internet dialog is shown.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingDialogClickListener implements View.OnClickListener {
    final CardTopicsAdapter2 host;
    final Dialog dialog;

    RankingDialogClickListener(CardTopicsAdapter2 host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String encryptedRequest = "";
        // Dismissing first means the dialog closes even when there is no network.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        if (NetworkUtils.isNetworkAvailable(this.host.activity)) {
            this.host.appController.createLoader(this.host.activity);
            this.host.appController.showLoader();
            // Clearing is needed because LeaderboardCallback2 appends with addAll; without it,
            // each click would add the same entries again.
            this.host.appController.connectionsLeaderboard.clear();
            this.host.appController.localLeaderboard.clear();
            this.host.appController.globalLeaderboard.clear();
            CryptoHelper cryptoHelper = new CryptoHelper();
            // The request text is built by the host from the category's card id and is encrypted
            // as a whole to become the requestParams query value.
            if (!TextUtils.isEmpty(this.host.buildCardRequestJson(this.host.cardCategory.getCardID()))) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(this.host.buildCardRequestJson(this.host.cardCategory.getCardID()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest == null) {
                return;
            }
            try {
                // The reply reaches LeaderboardCallback2, which reads the host adapter, loader and
                // card name through this listener.
                PostApiRequest.configure(new StringBuilder().append("/Registration/rankingdashboard").append("?requestParams=").append(encryptedRequest).toString(), null, this.host.session.getAuthorizationKeyNew(), this.host.session.getUserIdNew(), this.host.session.getSecurityHashNew(), this.host.session.getUuidNew()).send().setListener(new LeaderboardCallback2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.host.appController.showInternetDialog(this.host.activity);
        }
    }
}

/*
 * Requests the ranking dashboard for the owner's card after closing the dialog if it is showing.
 * With a network, it shows the loader and empties the app controller's connections, local and
 * global leaderboard lists. It then encrypts the request built from the card id and posts it with
 * the stored credentials. A RankingResponseListener hands the reply back to the owning adapter.
 * Without a network, it shows the app controller's no-internet dialog instead.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingDashboardClickListener3 implements View.OnClickListener {
    /**
     * Package-private so that RankingResponseListener can reach the adapter through it.
     */
    final CardTopicsAdapter owner;
    private final Dialog dialog;

    RankingDashboardClickListener3(final CardTopicsAdapter owner,
                                   final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        if(NetworkUtils.isNetworkAvailable(owner.activity)) {
            owner.appController.createLoader(owner.activity);
            owner.appController.showLoader();
            // The three lists are emptied before the request, so entries from an earlier load are
            // gone by the time the reply arrives.
            owner.appController.connectionsLeaderboard.clear();
            owner.appController.localLeaderboard.clear();
            owner.appController.globalLeaderboard.clear();
            String encryptedPostData = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(owner.buildCardRequest(owner.cardDetails.getCardID()))) {
                try {
                    encryptedPostData = cryptoHelper.encrypt(owner.buildCardRequest(owner.cardDetails.getCardID()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != encryptedPostData) {
                try {
                    // The encrypted data goes into the query string as it is. The body is null,
                    // and the four preference values supply the authorization key, user id,
                    // security hash and UUID, in that order. Exceptions from configuring or
                    // sending are printed and not passed on.
                    PostApiRequest
                            .configure("/Registration/rankingdashboard?requestParams=" + encryptedPostData,
                                    null,
                                    owner.prefs.getAuthorizationKeyNew(),
                                    owner.prefs.getUserIdNew(),
                                    owner.prefs.getSecurityHashNew(),
                                    owner.prefs.getUuidNew())
                            .send()
                            .setListener(new RankingResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            owner.appController.showInternetDialog(owner.activity);
        }
    }
}

/*
 * Closes the dialog and requests the ranking dashboard for the adapter's card. The card request
 * JSON is encrypted and sent in the query string with the stored session credentials, and
 * ShareResultCallback receives the response.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingDashboardClickListener implements View.OnClickListener {

    final TopicListAdapter owner;

    private final Dialog dialog;

    RankingDashboardClickListener(TopicListAdapter owner, Dialog dialog) {
        this.owner  = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the network check, so it goes away even when only the
        // internet dialog follows.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (NetworkUtils.isNetworkAvailable(owner.activity)) {
            // The loader is started here and is not hidden on this path, so whatever handles the
            // response has to hide it.
            owner.appController.createLoader(owner.activity);
            owner.appController.showLoader();
            // All three leaderboard lists on the controller are emptied before the request goes
            // out, so they stay empty if the call fails.
            owner.appController.connectionsLeaderboard.clear();
            owner.appController.localLeaderboard.clear();
            owner.appController.globalLeaderboard.clear();
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedRequest;
            // buildCardRequestJson runs twice, once for the emptiness test and once for
            // encryption, so it must return the same text both times. If encryption throws, an
            // empty parameter is sent.
            if (!TextUtils.isEmpty(owner.buildCardRequestJson(owner.card.getCardID()))) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(owner.buildCardRequestJson(owner.card.getCardID()));
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedRequest = "";
                }
            } else {
                encryptedRequest = "";
            }
            if (encryptedRequest != null) {
                try {
                    PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + encryptedRequest, null,
                            owner.userPrefs.getAuthorizationKeyNew(), owner.userPrefs.getUserIdNew(),
                            owner.userPrefs.getSecurityHashNew(), owner.userPrefs.getUuidNew())
                            .send().setListener(new ShareResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else owner.appController.showInternetDialog(owner.activity);
    }
}

/*
 * On tap, closes the dialog and, when online, fetches the ranking dashboard for the owner's
 * current card. It shows the shared loader and empties the three leaderboard lists held by
 * AppController. It then encrypts the request built by the owner and posts it as a query parameter
 * with the stored auth values. RankingResponseListener2 receives the reply. When offline, the
 * no-internet dialog is shown instead.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingDashboardClickListener4 implements View.OnClickListener {
    final LearnTopicAdapter owner;
    final Dialog dialog;

    RankingDashboardClickListener4(LearnTopicAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (NetworkUtils.isNetworkAvailable(owner.activity)) {
            owner.appController.createLoader(owner.activity);
            owner.appController.showLoader();

            // Clearing before the request means entries from an earlier card are gone even if this
            // request fails.
            owner.appController.connectionsLeaderboard.clear();
            owner.appController.localLeaderboard.clear();
            owner.appController.globalLeaderboard.clear();

            CryptoHelper helper = new CryptoHelper();
            String encryptedString = "";
            // If the built request is empty or encryption throws, encryptedString stays empty and
            // the request is still posted with an empty parameter.
            if (!TextUtils.isEmpty(owner.buildCardRequest(owner.card.getCardID()))) {
                try {
                    encryptedString = helper.encrypt(owner.buildCardRequest(owner.card.getCardID()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedString != null) {
                try {
                    PostApiRequest potApiRequest = PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + encryptedString, null, owner.prefs.getAuthorizationKeyNew(), owner.prefs.getUserIdNew(), owner.prefs.getSecurityHashNew(), owner.prefs.getUuidNew());
                    potApiRequest.send().setListener(new RankingResponseListener2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            owner.appController.showInternetDialog(owner.activity);
        }
    }
}

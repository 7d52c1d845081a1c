/*
 * Handles a tap in the ranking dashboard dialog of CardTopicsAdapter2, dismissing that dialog
 * first. With a network connection it shows a loader and clears the three leaderboard lists held
 * by AppController. It then encrypts the card request JSON and sends it as the requestParams query
 * value to the ranking dashboard endpoint, with the session's authorization key, user id, security
 * hash and UUID. The reply goes to ApiResponseListener. Without a connection it shows the internet
 * dialog instead.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingDashboardClickListener5 implements View.OnClickListener {
    private final Dialog dashboardDialog;
    final CardTopicsAdapter2 owner;

    RankingDashboardClickListener5(CardTopicsAdapter2 owner, Dialog dashboardDialog) {
        this.owner = owner;
        this.dashboardDialog = dashboardDialog;
    }

    @Override
    public void onClick(View v) {
        if (dashboardDialog != null && dashboardDialog.isShowing()) {
            dashboardDialog.dismiss();
        }
        if (NetworkUtils.isNetworkAvailable(owner.activity)) {
            owner.appController.createLoader(owner.activity);
            owner.appController.showLoader();
            owner.appController.connectionsLeaderboard.clear();
            owner.appController.localLeaderboard.clear();
            owner.appController.globalLeaderboard.clear();
            String payload = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            // The request JSON is built once for the emptiness check and again for encryption. If
            // it is empty or encryption throws, payload stays "" and the request is still sent
            // with an empty requestParams value.
            if (!TextUtils.isEmpty(owner.buildCardRequestJson(owner.cardCategory.getCardID()))) {
                try {
                    payload = cryptoHelper.encrypt(owner.buildCardRequestJson(owner.cardCategory.getCardID()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (payload != null) {
                try {
                    PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + payload, null, owner.session.getAuthorizationKeyNew(), owner.session.getUserIdNew(), owner.session.getSecurityHashNew(), owner.session.getUuidNew()).send().setListener(new ApiResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            owner.appController.showInternetDialog(owner.activity);
        }
    }
}

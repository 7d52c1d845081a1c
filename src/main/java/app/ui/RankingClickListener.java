/*
 * Requests the ranking dashboard for a TopicAdapter's card. It closes the dialog, then shows a
 * loader, clears three cached leaderboards, encrypts the card request JSON and posts it with the
 * stored session credentials. LearningStatusCallback handles the reply. Without a network it shows
 * the internet dialog instead.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingClickListener implements View.OnClickListener {

    final TopicAdapter owner;

    final Dialog dialog;

    RankingClickListener(TopicAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }


        if (NetworkUtils.isNetworkAvailable(owner.activity)) {

            owner.appController.createLoader(owner.activity);
            owner.appController.showLoader();


            // All three leaderboards are emptied before the request is sent.
            owner.appController.connectionsLeaderboard.clear();
            owner.appController.localLeaderboard.clear();
            owner.appController.globalLeaderboard.clear();


            String postdata = "";
            CryptoHelper mCryptoHelper = new CryptoHelper();
            // buildCardRequestJson runs twice, once for the empty check and once for encryption;
            // postdata keeps its initial value when the JSON is empty or encryption throws.
            if (!TextUtils.isEmpty(owner.buildCardRequestJson(owner.card.getCardID()))) {
                try {
                    postdata = mCryptoHelper.encrypt(owner.buildCardRequestJson(owner.card.getCardID()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (postdata != null) {
                try {
                    // The encrypted data goes in the query string, and the authorization key, user
                    // ID, security hash and UUID come from the owner's preferences; the listener
                    // is attached after send().
                    PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + postdata,
                            null, owner.preferences.getAuthorizationKeyNew(), owner.preferences.getUserIdNew(), owner.preferences.getSecurityHashNew(), owner.preferences.getUuidNew())
                            .send()
                            .setListener(new LearningStatusCallback(RankingClickListener.this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            owner.appController.showInternetDialog(owner.activity);
        }
    }
}

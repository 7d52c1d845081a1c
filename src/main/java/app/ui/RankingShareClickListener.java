/*
 * Handles the ranking tap for the owning TopicCardAdapter's card. It dismisses the dialog. When
 * the network is up, it shows a loader, clears the three shared leaderboard lists, encrypts the
 * card request JSON, and posts it to the ranking dashboard endpoint with credentials from prefs.
 * RankingResultCallback hands the reply back to the adapter. Without network, an internet dialog
 * is shown.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingShareClickListener implements View.OnClickListener
{
	final Dialog dialog;
	final TopicCardAdapter owner;

	RankingShareClickListener(TopicCardAdapter owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if (NetworkUtils.isNetworkAvailable(owner.activity))
		{
			owner.appController.createLoader(owner.activity);
			owner.appController.showLoader();
			// Clearing happens before the request so the adapter's response handling does not mix
			// in rows from an earlier ranking.
			owner.appController.connectionsLeaderboard.clear();
			owner.appController.localLeaderboard.clear();
			owner.appController.globalLeaderboard.clear();
			CryptoHelper cryptoHelper = new CryptoHelper();
			String encryptedString = "";
			// The request JSON is built twice, for the check and for encryption. If it is empty or
			// encryption throws, encryptedString stays empty.
			if (!TextUtils.isEmpty(owner.buildCardRequestJson(owner.card.getCardID())))
			{
				try
				{
					encryptedString = cryptoHelper.encrypt(owner.buildCardRequestJson(owner.card.getCardID()));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			// Only null is excluded, so an empty encryptedString is still sent.
			if (encryptedString != null)
			{
				try
				{
					PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + encryptedString, null, owner.prefs.getAuthorizationKeyNew(), owner.prefs.getUserIdNew(),
							owner.prefs.getSecurityHashNew(), owner.prefs.getUuidNew()).send().setListener(new RankingResultCallback(this));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			owner.appController.showInternetDialog(owner.activity);
		}
	}
}

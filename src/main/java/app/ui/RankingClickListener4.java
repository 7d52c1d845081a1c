/*
 * Handles the tap that opens the monthly ranking for the owning TopicAdapter's card. It dismisses
 * the dialog. When the network is up, it shows a loader, empties the three shared leaderboard
 * lists on the app controller, encrypts the card request JSON, and posts it to the ranking
 * dashboard endpoint. RankingResponseHandler then fills those lists and opens the ranking screen.
 * Without network, an internet dialog is shown instead.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingClickListener4 implements View.OnClickListener
{
	final Dialog dialog;
	final TopicAdapter owner;

	RankingClickListener4(TopicAdapter owner, Dialog dialog)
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
			// The lists are cleared before the request so the response handler's addAll calls
			// start from empty instead of appending to an earlier ranking.
			owner.appController.connectionsLeaderboard.clear();
			owner.appController.localLeaderboard.clear();
			owner.appController.globalLeaderboard.clear();
			CryptoHelper cryptoHelper = new CryptoHelper();
			String encryptedString = "";
			// buildCardRequestJson runs twice, once for the emptiness check and once to encrypt.
			// If it returns empty or encryption throws, encryptedString stays as the empty string.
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
			// Only null is excluded here, so the request is still sent when encryptedString is
			// empty.
			if (encryptedString != null)
			{
				try
				{
					PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + encryptedString, null, owner.preferences.getAuthorizationKeyNew(),
							owner.preferences.getUserIdNew(), owner.preferences.getSecurityHashNew(), owner.preferences.getUuidNew()).send().setListener(new RankingResponseHandler(this));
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

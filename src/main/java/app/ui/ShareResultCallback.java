/*
 * Forwards the leaderboard reply to the owning click listener's adapter. A successful response
 * goes to handleLeaderboard and a failure goes to showGenericError.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class ShareResultCallback implements PostApiRequest.ResponseCallback
{
	final RankingDashboardClickListener owner;

	ShareResultCallback(RankingDashboardClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(boolean result, String response)
	{
		if (result)
		{
			owner.owner.handleLeaderboard(response);
		}
		else
		{
			owner.owner.showGenericError();
		}
	}
}

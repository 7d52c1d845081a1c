/*
 * Forwards the ranking dashboard reply to the TopicCardAdapter. A successful response goes to
 * handleLeaderboardResponse and a failure goes to showGenericError.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class RankingResultCallback implements PostApiRequest.ResponseCallback
{
	final RankingShareClickListener owner;

	RankingResultCallback(RankingShareClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(boolean result, String response)
	{
		if (result)
		{
			owner.owner.handleLeaderboardResponse(response);
		}
		else
		{
			owner.owner.showGenericError();
		}
	}
}

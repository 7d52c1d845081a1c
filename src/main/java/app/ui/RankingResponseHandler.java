/*
 * Processes the ranking dashboard reply for RankingClickListener4. On success it parses the JSON
 * into a PojoLeaderboard and hides the loader. When the result flag is set and the contribution
 * block is present, it appends the connections, local and global lists to the app controller's
 * shared lists, then starts ActivityMonthlyRanking. Every other path calls showSomethingWrongError
 * on the TopicAdapter.
 */
package app.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.utils.PostApiRequest;

class RankingResponseHandler implements PostApiRequest.ResponseCallback
{
	final RankingClickListener4 owner;

	RankingResponseHandler(RankingClickListener4 owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(boolean result, String response)
	{
		if (result)
		{
			PojoLeaderboard rankingModel = new Gson().fromJson(response, PojoLeaderboard.class);

			// The loader is hidden only after a successful transport result; the failure branch
			// only calls the error method here.
			owner.owner.appController.hideLoader();
			if (rankingModel.isResultFlag())
			{
				if (rankingModel.getYtaxContribution() != null)
				{
					// Each list is appended only when it is non-null and non-empty, so a missing
					// section leaves that shared list as the click listener cleared it.
					if (rankingModel.getYtaxContribution().getConnections() != null && rankingModel.getYtaxContribution().getConnections().size() > 0)
						owner.owner.appController.connectionsLeaderboard.addAll(rankingModel.getYtaxContribution().getConnections());
					if (rankingModel.getYtaxContribution().getLocal() != null && rankingModel.getYtaxContribution().getLocal().size() > 0)
						owner.owner.appController.localLeaderboard.addAll(rankingModel.getYtaxContribution().getLocal());
					if (rankingModel.getYtaxContribution().getGlobal() != null && rankingModel.getYtaxContribution().getGlobal().size() > 0)
						owner.owner.appController.globalLeaderboard.addAll(rankingModel.getYtaxContribution().getGlobal());

					// The extras carry the card name, the success message as the leaderboard name,
					// the leaderboard message and the visibility flag, each keyed by a string
					// resource.
					owner.owner.activity.startActivity(new Intent(owner.owner.activity, ActivityMonthlyRanking.class).putExtra(owner.owner.activity.getString(R.string.bundleCardName), owner.owner.card.getCardName()).putExtra(owner.owner.activity.getString(R.string.bundleLeaderBoardName), rankingModel.getSuccessMessage()).putExtra(owner.owner.activity.getString(R.string.bundleLeaderboardMessage), rankingModel.getLeaderboardMessage()).putExtra(owner.owner.activity.getString(R.string.bundleLeaderboardVisiblity), rankingModel.isLeaderboardVisibility()));
				}
				else
				{
					owner.owner.showSomethingWrongError();
				}
			}
			else
			{
				owner.owner.showSomethingWrongError();
			}
		}
		else
		{
			owner.owner.showSomethingWrongError();
		}
	}
}

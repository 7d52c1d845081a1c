/*
 * Click handler for one contest row that logs an event and then opens either the reward break-up
 * page or the contest details page. Locked, ended and full contests go to
 * ActivityRewardBreakUpPage with the pool and set IDs. INVITE contests, and other contests with a
 * non-empty pool ID, go to ActivityContestDetails after a detail-page-viewed event is logged.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.AppUtils;

class ContestListItemClickListener implements View.OnClickListener {
	final ContestsAdapter owner;
	final PojoContestsList.Datum.CONTEST contest;
	ContestListItemClickListener(ContestsAdapter owner, PojoContestsList.Datum.CONTEST contest) {
		this.owner = owner;
		this.contest = contest;
	}

	@Override
	public void onClick(View view) {
		// The pool-split event is logged on every click, before any branch is chosen.
		AppUtils.logDetailedEvent(owner.contests, "Earning pool split viewed", contest.getCONTESTNAME(),
				owner.contests.cardName, "", contest.getCOST(), "Contest List", contest.getWINNINGPOOL(),"PEP","");

		if (contest.getISLOCK() == 1) {
			owner.contests.startActivity(new Intent(owner.contests, ActivityRewardBreakUpPage.class)
					.putExtra("contest_id", contest.getJOINCONTESTPOOLID())
					.putExtra("contest_set_id", contest.getCONTESTSETID()));
		} else {
			// The Ended test ignores case, but INVITE and CONTEST_FULL must match exactly; for
			// example "ended" opens the break-up page, while "invite" falls through to the last
			// branch.
			if (!contest.getJOININGBUTTONTEXT().equalsIgnoreCase("Ended")) {
				if (contest.getJOININGBUTTONTEXT().equals("INVITE")) {
					AppUtils.logDetailedEvent(owner.contests, "Contest Detail page viewed", contest.getCONTESTNAME(),
							owner.contests.cardName, owner.contests.templateName, contest.getCOST(), "Contest list",
							"", "", "");
					owner.contests.startActivity(new Intent(owner.contests, ActivityContestDetails.class).putExtra("contest_id", contest.getJOINCONTESTPOOLID()));
				} else if (contest.getJOININGBUTTONTEXT().equals("CONTEST_FULL")) {
					owner.contests.startActivity(new Intent(owner.contests, ActivityRewardBreakUpPage.class).putExtra("contest_id", contest.getJOINCONTESTPOOLID()).putExtra("contest_set_id", contest.getCONTESTSETID()));
				} else {
					if (contest.getISLOCK() == 1) {
						owner.contests.startActivity(new Intent(owner.contests, ActivityRewardBreakUpPage.class)
								.putExtra("contest_id", contest.getJOINCONTESTPOOLID())
								.putExtra("contest_set_id", contest.getCONTESTSETID()));
					} else if (!TextUtils.isEmpty(contest.getJOINCONTESTPOOLID())) {
						AppUtils.logDetailedEvent(owner.contests, "Contest Detail page viewed", contest.getCONTESTNAME(),
								owner.contests.cardName, owner.contests.templateName, contest.getCOST(), "Contest list",
								"", "", "");
						owner.contests.startActivity(new Intent(owner.contests, ActivityContestDetails.class).putExtra("contest_id", contest.getJOINCONTESTPOOLID()));
					}
				}
			} else {
				owner.contests.startActivity(new Intent(owner.contests, ActivityRewardBreakUpPage.class)
						.putExtra("contest_id", contest.getJOINCONTESTPOOLID())
						.putExtra("contest_set_id", contest.getCONTESTSETID()));
			}
		}
	}
}

/*
 * Handles a tap on a contest's join button in the contest list, choosing what to do from the
 * button text. An empty or "Ended" label does nothing, and with no network AppController shows its
 * internet dialog. "INVITE" opens the detail screen directly, and "CONTEST_FULL" does nothing. Any
 * other label shows the lock message for a locked contest, or opens details when there is a pool
 * id. Each path that opens details first logs a detail-view event.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoContestsList;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;

class ContestJoinClickListener2 implements View.OnClickListener {

	final ContestsAdapter owner;
	final PojoContestsList.Datum.CONTEST contest;

	ContestJoinClickListener2(ContestsAdapter owner, PojoContestsList.Datum.CONTEST contest) {
		this.owner = owner;
		this.contest = contest;
	}

	@Override
	public void onClick(View v) {
		// "Ended" is matched ignoring case, while "INVITE" and "CONTEST_FULL" below must match
		// exactly.
		if (!TextUtils.isEmpty(contest.getJOININGBUTTONTEXT()) && !contest.getJOININGBUTTONTEXT().equalsIgnoreCase("Ended")) {
			if (NetworkUtils.isNetworkAvailable(owner.contests)) {
				if (contest.getJOININGBUTTONTEXT().equals("INVITE")) {
					AppUtils.logDetailedEvent(owner.contests, "Contest Detail page viewed", contest.getCONTESTNAME(), owner.contests.cardName, owner.contests.templateName, contest.getCOST(), "Contest list", "", "", "");
					owner.contests.startActivity(new Intent(owner.contests, ActivityContestDetails.class).putExtra("contest_id", contest.getJOINCONTESTPOOLID()));
				} else if (!contest.getJOININGBUTTONTEXT().equals("CONTEST_FULL")) {
					// An ISLOCK value of 1 means locked; any other value counts as unlocked.
					if (contest.getISLOCK() == 1) {
						owner.contests.showLockMessage(contest);
					} else if (!TextUtils.isEmpty(contest.getJOINCONTESTPOOLID())) {
						AppUtils.logDetailedEvent(owner.contests, "Contest Detail page viewed", contest.getCONTESTNAME(), owner.contests.cardName, owner.contests.templateName, contest.getCOST(), "Contest list", "", "", "");
						owner.contests.startActivity(new Intent(owner.contests, ActivityContestDetails.class).putExtra("contest_id", contest.getJOINCONTESTPOOLID()));
					}
				}
			} else {
				owner.contests.appController.showInternetDialog(owner.contests);
			}
		}
	}
}

/*
 * Click listener on an upcoming contest. It logs an "Earning pool split viewed" event with the
 * contest's name, cost and winning pool. It then opens the reward break-up page, passing the
 * contest's pool id and contest set id as extras.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;
import com.gardador.yonomy.utils.AppUtils;

class EarningPoolSplitClickListener implements View.OnClickListener {

	final UpcomingContestsAdapter owner;
	final PojoMyActivePools.Contest contest;

	EarningPoolSplitClickListener(UpcomingContestsAdapter owner, PojoMyActivePools.Contest contest) {
		this.owner = owner;
		this.contest = contest;
	}

	@Override
	public void onClick(View view) {
		AppUtils.logDetailedEvent(owner.upcoming, "Earning pool split viewed", contest.getCONTESTNAME(), owner.upcoming.cardName, "", contest.getCOST(), "myContest", contest.getWINNINGPOOL(), "PEP", "");
		owner.upcoming.startActivity(new Intent(owner.upcoming, ActivityRewardBreakUpPage.class).putExtra("contest_id", contest.getcONTESTPOOLID()).putExtra("contest_set_id", contest.getCONTESTSETID()));
	}
}

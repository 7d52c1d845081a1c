/*
 * Handles a click that opens the contest details screen for one contest row, passing the row's
 * join contest pool id as "contest_pool_id".
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoContestsList;

class ContestDetailsClickListener3 implements View.OnClickListener {
    final PojoContestsList.Datum.CONTEST contest;
    final PlayEarnContestsAdapter parentAdapter;

    ContestDetailsClickListener3(PlayEarnContestsAdapter parentAdapter, PojoContestsList.Datum.CONTEST contest) {
        this.parentAdapter = parentAdapter;
        this.contest = contest;
    }

    @Override
    public void onClick(View v) {
        // The gate checks the contest id, while the extra carries the join pool id; an empty or
        // null contest id makes the click do nothing.
        if (!TextUtils.isEmpty(contest.getCONTESTID())) {
            parentAdapter.page.startActivity(new Intent(parentAdapter.page, ActivityGameConfusedColorsDetails.class)
                    .putExtra("contest_pool_id", contest.getJOINCONTESTPOOLID())

            );
        }
    }
}

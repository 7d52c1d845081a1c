/*
 * Click handler for one row of ContestLiveAdapter; it opens ActivityContestDetails for the row's
 * contest, using the adapter's activity as context.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.pojo.PojoMyActivePools;

class ContestItemClickListener2 implements View.OnClickListener {
    final PojoMyActivePools.Contest contest;
    final ContestLiveAdapter adapter;

    ContestItemClickListener2(ContestLiveAdapter adapter, PojoMyActivePools.Contest contest) {
        this.adapter = adapter;
        this.contest = contest;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, ActivityContestDetails.class);
        // The pool id is sent under the contest_id key, which ContestDetailsResponseListener later
        // reads back from the intent.
        intent.putExtra("contest_id", this.contest.getJOINPLUSPOOLID());
        this.adapter.activity.startActivity(intent);
    }
}

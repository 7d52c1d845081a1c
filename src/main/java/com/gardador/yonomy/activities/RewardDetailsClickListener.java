/*
 * Click handler for a reward row in the rewards adapter. When the reward has a non-empty id, it
 * starts the leaderboard reward details screen from the adapter's details activity and passes the
 * id as an extra whose key is read from a string resource. A null or empty id makes the click do
 * nothing.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoViewCardDetails;

class RewardDetailsClickListener implements View.OnClickListener {
    final ATRRewardsAdapter outer;
    private final PojoViewCardDetails.CardDetails.ATRRewards rewards;

    RewardDetailsClickListener(ATRRewardsAdapter adapter, PojoViewCardDetails.CardDetails.ATRRewards rewards) {
        this.outer = adapter;
        this.rewards = rewards;
    }

    @Override
    public void onClick(View v) {

        if (!TextUtils.isEmpty(rewards.getRewardID())) {

            Activity detailsActivity = outer.detailsActivity;
            detailsActivity.startActivity(new Intent(detailsActivity, ActivityLeaderboardRewardsDetails.class)
                    .putExtra(outer.detailsActivity.getResources().getString(R.string.bundle_reward_id), rewards.getRewardID())
            );
        }

    }
}

/*
 * Click handler for one card reward row that opens ActivityLeaderboardRewardsDetails from the
 * adapter's details context, passing the reward id in the bundle_reward_id extra. A null or empty
 * id makes the click do nothing.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoViewCardDetails;

class RewardClickListener implements View.OnClickListener {
    final CardRewardAdapter rewardsHolder;
    final PojoViewCardDetails.CardDetails.Reward reward;

    RewardClickListener(CardRewardAdapter rewardsHolder, PojoViewCardDetails.CardDetails.Reward reward) {
        this.rewardsHolder = rewardsHolder;
        this.reward = reward;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(reward.getRewardID())) {
            rewardsHolder.details.startActivity(new Intent(rewardsHolder.details, ActivityLeaderboardRewardsDetails.class).putExtra(rewardsHolder.details.getResources().getString(R.string.bundle_reward_id), reward.getRewardID()));
        }
    }
}

/*
 * Click listener for a YTax reward row. It first stores the reward title in the adapter's fragment
 * session. Then it opens the rewards details activity with the reward id as an extra, but only if
 * the id is non-empty.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.pojo.PojoLeaderboardRewards;

class RewardItemClickListener implements View.OnClickListener {
    final RewardsTaxAdapter adapter;
    final PojoLeaderboardRewards.YRewards.YTax rewardItem;

    RewardItemClickListener(RewardsTaxAdapter adapter, PojoLeaderboardRewards.YRewards.YTax rewardItem) {
        this.adapter = adapter;
        this.rewardItem = rewardItem;
    }

    @Override
    public void onClick(View v) {
        // The title is stored even when the id is empty and no screen opens.
        adapter.fragment.userSession.setShareRewardName(rewardItem.getRewardTitle());
        if (!TextUtils.isEmpty(rewardItem.getRewardID())) {
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ActivityLeaderboardRewardsDetails.class).putExtra(adapter.fragment.getActivity().getResources().getString(R.string.bundle_reward_id), rewardItem.getRewardID()));
        }
    }
}

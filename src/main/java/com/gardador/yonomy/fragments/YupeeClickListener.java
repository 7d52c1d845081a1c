/*
 * Opens the reward-details screen when a yupee reward row is tapped, passing the row's reward ID
 * as an extra.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.pojo.PojoLeaderboardRewards;

class YupeeClickListener implements View.OnClickListener {

    final YupeeRewardAdapter adapter;
    final PojoLeaderboardRewards.YRewards.Yupee yupee;

    YupeeClickListener(YupeeRewardAdapter adapter, PojoLeaderboardRewards.YRewards.Yupee yupee){
        this.adapter = adapter;
        this.yupee = yupee;
    }

    @Override
    public void onClick(View v) {
        // The title is saved to the session before the ID check. A tap on a row with an empty
        // reward ID therefore still updates the share reward name, without opening anything.
        adapter.outerFragment.userSession.setShareRewardName(yupee.getRewardTitle());
        if(!TextUtils.isEmpty(yupee.getRewardID())){
            adapter.outerFragment.startActivity(new Intent(adapter.outerFragment.getActivity(), ActivityLeaderboardRewardsDetails.class)
                    .putExtra(adapter.outerFragment.getActivity().getResources().getString(R.string.bundle_reward_id), yupee.getRewardID()));
        }
    }
}

/*
 * Opens the reward-details screen when a learning-card row is tapped. It saves the card title in
 * the user session, then starts the details activity with the card's reward ID as an extra.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.pojo.PojoLeaderboardRewards;

class LearningCardClickListener implements View.OnClickListener {

    final LearningCardAdapter adapter;
    final PojoLeaderboardRewards.YRewards.LearningCard card;

    LearningCardClickListener(LearningCardAdapter adapter, PojoLeaderboardRewards.YRewards.LearningCard card){
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // A card with a null or empty reward ID does nothing on tap, and the share reward name is
        // left unchanged. The yupee listener differs: it sets the name before checking the ID.
        if(!TextUtils.isEmpty(card.getRewardID())){
            adapter.fragment.userSession.setShareRewardName(card.getRewardTitle());
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ActivityLeaderboardRewardsDetails.class)
                    .putExtra(adapter.fragment.getActivity().getResources().getString(R.string.bundle_reward_id), card.getRewardID()));
        }
    }
}

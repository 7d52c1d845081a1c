/*
 * On click, this stores the product's reward title in the owning fragment's session, which it
 * reaches through the adapter's owner field. Then, only when the reward ID is not empty, it opens
 * the reward details activity and passes the ID as an extra keyed by a string resource. The title
 * is saved even when no activity opens.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

class RewardProductClickListener implements View.OnClickListener
{
    final AnyTimeRewardsAdapter rewardsPage;
    final PojoAnyTimeRewards.YRewards.Product product;

    RewardProductClickListener(AnyTimeRewardsAdapter rewardsPage, PojoAnyTimeRewards.YRewards.Product product)
    {
        this.rewardsPage = rewardsPage;
        this.product = product;
    }

    @Override
    public void onClick(View view)
    {
        rewardsPage.owner.session.setShareRewardName(product.getRewardTitle());
        if(!TextUtils.isEmpty(product.getRewardID()))
        {
            rewardsPage.owner.startActivity(new Intent(rewardsPage.owner.getActivity(), ActivityLeaderboardRewardsDetails.class)
                    .putExtra(rewardsPage.owner.getActivity().getResources().getString(R.string.bundle_reward_id), product.getRewardID()));
        }
    }
}

/*
 * Opens the reward details screen for one redeemed reward, after logging the tap through the
 * owning adapter's fragment. The reward id is always passed. The redeemed date is added only when
 * the delivery status equals "Claimed", compared without regard to case.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.pojo.PojoMyOffers;

class RewardRedeemedClickListener implements View.OnClickListener {
    final VouchersAdapter owner;
    final PojoMyOffers.RewardRedeemed redeemed;

    RewardRedeemedClickListener(VouchersAdapter owner, PojoMyOffers.RewardRedeemed redeemed) {
        this.owner = owner;
        this.redeemed = redeemed;
    }

    @Override
    public void onClick(View view) {
        // The log call is wrapped so that any exception it throws cannot block the navigation
        // below.
        try {
            owner.fragment.logRewardClick(redeemed.getRewardTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Extra keys come from string resources, so the details screen must read them by the same
        // strings. A null delivery status throws NullPointerException here.
        if (redeemed.getDeliveryStatus().equalsIgnoreCase("Claimed"))
            owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), ActivityLeaderboardRewardsDetails.class).putExtra(owner.fragment.getActivity().getResources().getString(R.string.bundle_reward_id), redeemed.getRewardID()).putExtra(owner.fragment.getActivity().getResources().getString(R.string.bundle_date_my_reward), redeemed.getRedeemedOn()));
        else
            owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), ActivityLeaderboardRewardsDetails.class).putExtra(owner.fragment.getActivity().getResources().getString(R.string.bundle_reward_id), redeemed.getRewardID()));
    }
}

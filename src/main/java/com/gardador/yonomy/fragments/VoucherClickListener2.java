/*
 * Row click handler for VoucherAdapter2: stores the voucher title in the parent's session and
 * opens ActivityLeaderboardRewardsDetails with the reward id as an extra.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

class VoucherClickListener2 implements View.OnClickListener {

    VoucherClickListener2(VoucherAdapter2 adapter, PojoAnyTimeRewards.YRewards.Voucher voucher){
        this.adapter=adapter;
        this.voucher=voucher;
    }

    @Override
    public void onClick(View v) {

        // The title is saved on every click, whether or not details open.
        adapter.parent.session.setRewardTitle(voucher.getRewardTitle());

        // Skipped when the reward id is null or empty, in which case the click only changes the
        // stored title.
        if(!TextUtils.isEmpty(voucher.getRewardID())) {

            // The extra key comes from the activity's resources, so the details screen must read
            // the same bundle_reward_id string.
            adapter.parent.startActivity(new Intent(adapter.parent.getActivity(), ActivityLeaderboardRewardsDetails.class)
                    .putExtra(adapter.parent.getActivity().getResources().getString(R.string.bundle_reward_id), voucher.getRewardID()));
        }

    }
    final VoucherAdapter2 adapter;
    final PojoAnyTimeRewards.YRewards.Voucher voucher;
}

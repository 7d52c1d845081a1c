/*
 * Opens the reward details screen for a voucher row and passes its reward id under the
 * bundle_reward_id key. Before that, the voucher title is saved into the user session.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

class VoucherClickListener implements View.OnClickListener {

    VoucherClickListener(VoucherAdapter adapter, PojoAnyTimeRewards.YRewards.Voucher voucher){
        this.adapter=adapter;
        this.voucher=voucher;
    }

    @Override
    public void onClick(View v) {

        // The title is stored in the session on every click, even when no details screen opens.
        adapter.host.userSession.setRewardTitle(voucher.getRewardTitle());



        // TextUtils.isEmpty treats null and an empty string alike, so a voucher without an id only
        // updates the title in the session.
        if(!TextUtils.isEmpty(voucher.getRewardID())) {

               adapter.host.startActivity(new Intent(adapter.host.getActivity(), ActivityLeaderboardRewardsDetails.class)
                    .putExtra(adapter.host.getActivity().getResources().getString(R.string.bundle_reward_id), voucher.getRewardID()));
        }

    }
    final VoucherAdapter adapter;
    final PojoAnyTimeRewards.YRewards.Voucher voucher;
}

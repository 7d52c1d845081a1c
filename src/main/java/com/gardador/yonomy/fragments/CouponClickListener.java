/*
 * Opens the reward details screen for a tapped coupon from a list owned by a coupon adapter's
 * owner fragment.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.pojo.PojoAnyTimeRewards;

class CouponClickListener implements View.OnClickListener {
    final CouponAdapter holder;
    final PojoAnyTimeRewards.YRewards.Coupon coupon;

    CouponClickListener(CouponAdapter couponAdapter, PojoAnyTimeRewards.YRewards.Coupon coupon) {
        this.holder = couponAdapter;
        this.coupon = coupon;
    }

    public void onClick(View v) {
        this.holder.owner.session.setShareRewardName(this.coupon.getRewardTitle());
        // The reward title is saved to the session on every tap, but the details screen opens only
        // when the reward ID is neither null nor empty; a coupon with an empty ID does nothing
        // visible.
        if (!TextUtils.isEmpty(this.coupon.getRewardID())) {
            this.holder.owner.startActivity(new Intent(this.holder.owner.getActivity(), ActivityLeaderboardRewardsDetails.class).putExtra(this.holder.owner.getActivity().getResources().getString(R.string.bundle_reward_id), this.coupon.getRewardID()));
        }
    }
}

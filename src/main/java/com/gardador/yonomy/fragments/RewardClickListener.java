/*
 * Opens a booked reward. It logs the click with the reward title, then starts the detail page when
 * the result-declared flag is "0" (any case), or the result page for any other non-empty value.
 * Both pass the reward id under "reward_id".
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.activities.ActivityLuckyCharmDetailPage;
import com.gardador.yonomy.activities.ActivityLuckyCharmResultPage;
import com.gardador.yonomy.pojo.PojoBookedLuckyCharms;

class RewardClickListener implements View.OnClickListener {

    final BookedLuckyCharmsAdapter adapter;
    final PojoBookedLuckyCharms.RewardList reward;

    RewardClickListener(BookedLuckyCharmsAdapter adapter, PojoBookedLuckyCharms.RewardList reward) {
        this.adapter = adapter;
        this.reward = reward;
    }

    @Override
    public void onClick(View v) {
        // A failure while logging is only printed, so navigation below still runs.
        try {
            adapter.fragment.logRewardClick(reward.getRewardTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty result-declared flag opens nothing, so the click is silently ignored.
        if (!TextUtils.isEmpty(reward.getIsResultDeclared())) {
            if (reward.getIsResultDeclared().equalsIgnoreCase("0")) {
                adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ActivityLuckyCharmDetailPage.class).putExtra("reward_id", reward.getRewardId()));
            } else {
                adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(), ActivityLuckyCharmResultPage.class).putExtra("reward_id", reward.getRewardId()));
            }
        }
    }
}

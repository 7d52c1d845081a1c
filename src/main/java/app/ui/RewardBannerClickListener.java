/*
 * Opens the screen matching a tapped invite banner, chosen by the offer's identifier. Reward and
 * Offer identifiers pass the offer's reference id under the bundle_reward_id key. PromoCode opens
 * the promo code screen. Two identifiers read from string resources open card details or the
 * invite-and-earn screen.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityCardDetails;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.activities.ActivityPromoCode;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;

class RewardBannerClickListener implements View.OnClickListener {
    final InviteBannerPagerAdapter adapter;
    final int position;

    RewardBannerClickListener(final InviteBannerPagerAdapter adapter,final int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        try {
            // An empty or null list skips the tap. Any exception from the lookups or launches,
            // such as a position past the list's end, is printed and swallowed.
            if (this.adapter.cards != null && this.adapter.cards.size() > 0) {
                // Matching ignores case, so "reward" or "REWARD" also opens the reward details. An
                // empty identifier matches none of the branches.
                if (!TextUtils.isEmpty(this.adapter.cards.get(this.position).getIdentifier()) && this.adapter.cards.get(this.position).getIdentifier().equalsIgnoreCase("Reward")) {
                    this.adapter.context.startActivity(new Intent(this.adapter.context, ActivityLeaderboardRewardsDetails.class).putExtra(this.adapter.context.getResources().getString(R.string.bundle_reward_id), this.adapter.cards.get(this.position).getReferenceID()));
                } else if (!TextUtils.isEmpty(this.adapter.cards.get(this.position).getIdentifier()) && this.adapter.cards.get(this.position).getIdentifier().equalsIgnoreCase("Offer")) {
                    this.adapter.context.startActivity(new Intent(this.adapter.context, ActivityRevealOnlineCodeVouchers.class).putExtra(this.adapter.context.getResources().getString(R.string.bundle_reward_id), this.adapter.cards.get(this.position).getReferenceID()));
                } else if (!TextUtils.isEmpty(this.adapter.cards.get(this.position).getIdentifier()) && this.adapter.cards.get(this.position).getIdentifier().equalsIgnoreCase("PromoCode")) {
                    this.adapter.context.startActivity(new Intent(this.adapter.context, ActivityPromoCode.class));
                } else if (!TextUtils.isEmpty(this.adapter.cards.get(this.position).getIdentifier()) && this.adapter.cards.get(this.position).getIdentifier().equalsIgnoreCase(this.adapter.context.getString(R.string.text_learning_card_constant))) {
                    // Card details receive the reference id as card_id, and isFrom is set to
                    // LeaderboardRewardBanner to mark where the tap came from.
                    this.adapter.context.startActivity(new Intent(this.adapter.context, ActivityCardDetails.class).putExtra("card_id", this.adapter.cards.get(this.position).getReferenceID()).putExtra("isFrom", "LeaderboardRewardBanner"));
                }else if(!TextUtils.isEmpty(this.adapter.cards.get(this.position).getIdentifier()) && this.adapter.cards.get(this.position).getIdentifier().equalsIgnoreCase(this.adapter.context.getString(R.string.text_invite_code_constant))){
                    // An identifier that matches none of these branches leaves the tap without
                    // effect.
                    this.adapter.openInviteAndEarn();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Handles a tap on one featured reward banner. It reads the item at the stored position from the
 * pager adapter's list and opens a screen chosen by the item's identifier. The identifier is
 * compared without regard to case, in order, against Offer, Reward, PromoCode and two values read
 * from string resources. The first match wins. An empty or unmatched identifier does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityCardDetails;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.activities.ActivityPromoCode;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;

class ContentRowClickListener implements View.OnClickListener {
    /**
     * Index into adapter.items, fixed when the page was created; it must still be valid when the
     * tap arrives.
     */
    final int position;
    final InviteRewardsPagerAdapter adapter;

    ContentRowClickListener(InviteRewardsPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty guards each comparison against a null or empty identifier. Offer and
        // Reward both pass the reference ID under the resource-named reward ID extra, but they
        // open different screens.
        if (!TextUtils.isEmpty( adapter.items.get(position).getIdentifier()) && adapter.items.get(position).getIdentifier().equalsIgnoreCase("Offer")) {
            adapter.context.startActivity(new Intent(adapter.context, ActivityRevealOnlineCodeVouchers.class)
                    .putExtra(adapter.context.getResources().getString(R.string.bundle_reward_id), adapter.items.get(position).getReferenceID()));
        } else if (!TextUtils.isEmpty( adapter.items.get(position).getIdentifier()) && adapter.items.get(position).getIdentifier().equalsIgnoreCase("Reward")) {
            adapter.context.startActivity(new Intent(adapter.context, ActivityLeaderboardRewardsDetails.class)
                    .putExtra(adapter.context.getResources().getString(R.string.bundle_reward_id), adapter.items.get(position).getReferenceID()));
        } else if (!TextUtils.isEmpty( adapter.items.get(position).getIdentifier()) && adapter.items.get(position).getIdentifier().equalsIgnoreCase("PromoCode")) {
            // The promo code screen opens with no extras.
            adapter.context.startActivity(new Intent(adapter.context, ActivityPromoCode.class));
        } else if (!TextUtils.isEmpty( adapter.items.get(position).getIdentifier()) && adapter.items.get(position).getIdentifier().equalsIgnoreCase(  adapter.context.getString(R.string.text_learning_card_constant))) {
            // The card screen gets the reference ID as card_id, plus an isFrom value naming this
            // banner as the source.
            adapter.context.startActivity(new Intent(adapter.context, ActivityCardDetails.class).
                    putExtra("card_id", adapter.items.get(position).getReferenceID())
                    .putExtra("isFrom", "LeaderboardRewardBanner"));
        }  else if (!TextUtils.isEmpty( adapter.items.get(position).getIdentifier()) && adapter.items.get(position).getIdentifier().equalsIgnoreCase(  adapter.context.getString(R.string.text_invite_code_constant))) {
            // Invite code items go through the adapter, which starts the invite-and-earn screen
            // from its context.
            adapter.openInviteAndEarn();
        }
    }
}

/*
 * Handles a tap on one banner held by a BannerPagerAdapter4 at a fixed position. Informative
 * banners are ignored. Any other banner is logged through the adapter, then routed by identifier
 * to a learning check, a card, reward or voucher screen, the promo-code screen, the invite flow,
 * an image popup or an in-app web view. Every custom link opens in the web view, with no special
 * case for particular URLs. All data comes from the adapter's banners list and activity when the
 * tap happens.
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
import com.gardador.yonomy.activities.ActivityWebView;
import com.gardador.yonomy.pojo.PojoDefineRelationship;

class BannerClickListener2 implements View.OnClickListener {

    final BannerPagerAdapter4 owner;
    final int position;

    BannerClickListener2(BannerPagerAdapter4 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A banner whose identifier equals the informative constant is neither logged nor acted
        // on.
        if (!owner.banners.get(position).getIdentifier().equals(owner.activity.getString(R.string.text_informative_constant))) {
            String adIdentifier = owner.banners.get(position).getIdentifier();
            // A failure while logging is printed and swallowed, so the navigation that follows
            // still happens.
            try {
                owner.logBannerTapped(adIdentifier, owner.banners.get(position).getReferenceID(), owner.banners.get(position).getAdTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Identifiers are matched against string resources in order, and the first match wins;
            // an unmatched identifier gets only the log.
            if (adIdentifier.equals(owner.activity.getString(R.string.text_topic_constant))) {
                // currentPosition is set before checkLearningEnabled is called, so the adapter
                // holds this banner's index when that check runs.
                owner.currentPosition = position;
                owner.checkLearningEnabled();
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_learning_card_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityCardDetails.class).putExtra("card_id", owner.banners.get(position).getReferenceID()).putExtra("isFrom", "HomePageBanner"));
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_reward_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityLeaderboardRewardsDetails.class).putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_offer_constant))) {
                // The offer screen receives the reference ID under the same resource-named key
                // that the reward screen uses.
                owner.activity.startActivity(new Intent(owner.activity, ActivityRevealOnlineCodeVouchers.class).putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_promo_code_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_invite_code_constant))) {
                owner.openInviteAndEarn();
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_yupdate_constant))) {
                // The popup is shown only for a non-empty custom URL.
                if (!TextUtils.isEmpty(owner.banners.get(position).getCustomURL()))
                    owner.showImagePopup(owner.banners.get(position).getCustomURL());
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_custom_link_constant))) {
                String link = owner.banners.get(position).getCustomURL();
                // A null or empty link leaves the tap with no visible effect.
                if (!TextUtils.isEmpty(link)) {
                    if (!link.startsWith("http://") && !link.startsWith("https://")) {
                        link = "http://" + link;
                    }

                    Intent openCustomUrl = new Intent(owner.activity, ActivityWebView.class);
                    openCustomUrl.putExtra("link", link);
                    owner.activity.startActivity(openCustomUrl);

                }
            }
        }
    }
}

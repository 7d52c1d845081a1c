/*
 * Handles a tap on one home-page ad banner, held by the owner's banner list at a fixed position.
 * Informative banners are ignored outright. Any other banner is first logged through the owner,
 * then sent by its identifier string to one target: a learning-status check, a card, reward or
 * voucher screen, the promo-code screen, the owner's relationship screen, an image popup, or a
 * custom link. The listener keeps no state of its own; it reads the owner's banners list and
 * activity at click time, so the list must still hold an entry at this position.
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
import com.gardador.yonomy.pojo.PojoMyContestUpcomingCards;
import com.gardador.yonomy.utils.AppUtils;

class AdBannerClickListener4 implements View.OnClickListener {

    final HelpDialogHost owner;
    final int position;

    AdBannerClickListener4(HelpDialogHost owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Informative banners skip everything below, including the tap log, so tapping them has no
        // effect at all.
        if (!owner.banners.get(position).getIdentifier().equals(owner.activity.getString(R.string.text_informative_constant))) {
            String adIdentifier = owner.banners.get(position).getIdentifier();
            // Logging is wrapped so a failure there is only printed and the navigation below still
            // runs.
            try {
                owner.logBannerTapped(adIdentifier, owner.banners.get(position).getReferenceID(), owner.banners.get(position).getAdTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Identifiers are compared against string resources, so each branch depends on those
            // resource values. An identifier that matches no branch is logged and then does
            // nothing.
            if (adIdentifier.equals(owner.activity.getString(R.string.text_topic_constant))) {
                // The tapped position is stored on the owner before fetchLearningStatus runs, so
                // the owner's own state names this banner.
                owner.position = position;
                owner.fetchLearningStatus();
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_learning_card_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityCardDetails.class).putExtra("card_id", owner.banners.get(position).getReferenceID()).putExtra("isFrom", "HomePageBanner"));
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_reward_constant))) {
                // The reward and offer branches pass the same reference ID under the same
                // resource-named extra key; only the target screen differs.
                owner.activity.startActivity(new Intent(owner.activity, ActivityLeaderboardRewardsDetails.class).putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_offer_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityRevealOnlineCodeVouchers.class).putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_promo_code_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_invite_code_constant))) {
                owner.openRelationshipActivity();
            }else if (adIdentifier.equals(owner.activity.getString(R.string.text_yupdate_constant))) {
                // An image popup opens only when the banner carries a non-empty custom URL;
                // otherwise the tap is logged and nothing else happens.
                if (!TextUtils.isEmpty(owner.banners.get(position).getCustomURL()))
                    owner.showImagePopup(owner.banners.get(position).getCustomURL());
            } else if (adIdentifier.equals(owner.activity.getString(R.string.text_custom_link_constant))) {
                String link = owner.banners.get(position).getCustomURL();
                // An empty or null link does nothing after logging.
                if (!TextUtils.isEmpty(link)) {
                    if (!link.startsWith("http://") && !link.startsWith("https://")) {
                        link = "http://" + link;
                    }
                    // The app's own store link opens the store instead of the web view.
                    if (!link.equalsIgnoreCase("https://short.example/app")) {
                        Intent openCustomUrl = new Intent(owner.activity, ActivityWebView.class);
                        openCustomUrl.putExtra("link", link);
                        owner.activity.startActivity(openCustomUrl);
                    } else {
                        AppUtils.openPlayStore(owner.activity);
                    }
                }
            }
        }
    }
}

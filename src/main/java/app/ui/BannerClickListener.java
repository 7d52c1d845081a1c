/*
 * Handles a tap on one banner of a BannerPagerAdapter2 by comparing the banner's identifier with
 * string resources. Informative banners do nothing. Any other banner is first logged through the
 * owner. Depending on its identifier, it then opens a matching screen with the banner's reference
 * ID, starts the owner's learning check, opens the invite screen, shows an image popup or opens a
 * web link.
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
import com.gardador.yonomy.utils.AppUtils;

class BannerClickListener implements View.OnClickListener {
    private final BannerPagerAdapter2 owner;
    private final int position;

    BannerClickListener(BannerPagerAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Informative banners are display-only, so a tap on one ends here without logging.
        if (!owner.banners.get(position).getIdentifier().equals(owner.activity.getString(R.string.text_informative_constant))) {
            String idenitifier = owner.banners.get(position).getIdentifier();
            try {
                // Logging errors are caught so that a failed log does not stop the navigation
                // below.
                owner.logBannerTapped(idenitifier, owner.banners.get(position).getReferenceID(), owner.banners.get(position).getAdTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An identifier that matches none of the constants does nothing after logging.
            if (idenitifier.equals(owner.activity.getString(R.string.text_topic_constant))) {
                // The owner's position field is set to this banner before the learning check
                // starts.
                owner.position = position;
                owner.checkLearningEnabled();
            } else if (idenitifier.equals(owner.activity.getString(R.string.text_learning_card_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityCardDetails.class).putExtra("card_id", owner.banners.get(position).getReferenceID()).putExtra("isFrom", "HomePageBanner"));
            } else if (idenitifier.equals(owner.activity.getString(R.string.text_reward_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityLeaderboardRewardsDetails.class).putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));
            } else if (idenitifier.equals(owner.activity.getString(R.string.text_offer_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityRevealOnlineCodeVouchers.class).putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));
            } else if (idenitifier.equals(owner.activity.getString(R.string.text_promo_code_constant))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
            } else if (idenitifier.equals(owner.activity.getString(R.string.text_invite_code_constant))) {
                owner.openInviteAndEarn();
            } else if (idenitifier.equals(owner.activity.getString(R.string.text_yupdate_constant))) {
                // The image popup needs a non-empty custom URL; without one, the tap only logs.
                if(!TextUtils.isEmpty(owner.banners.get(position).getCustomURL()))
                    owner.showImagePopup(owner.banners.get(position).getCustomURL());
            } else if (idenitifier.equals(owner.activity.getString(R.string.text_custom_link_constant))) {
                String customLink = owner.banners.get(position).getCustomURL();
                if (!TextUtils.isEmpty(customLink)) {
                    if (!customLink.startsWith("http://") && !customLink.startsWith("https://"))
                        customLink = "http://" + customLink;
                    // One fixed short link is handed to AppUtils.openPlayStore. Every other link
                    // opens in the web view screen under the extra key link.
                    if (!customLink.equalsIgnoreCase("https://goo.gl/qZqKr6")) {
                        Intent intent = new Intent(owner.activity, ActivityWebView.class);
                        intent.putExtra("link", customLink);
                        owner.activity.startActivity(intent);
                    } else {
                        AppUtils.openPlayStore(owner.activity);
                    }
                }

            }
        }
    }
}

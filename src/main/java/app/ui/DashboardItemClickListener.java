/*
 * Handles a tap on one banner of a BannerAdapter. It first logs the banner's title through the
 * owner, then compares the banner's identifier with string resources to choose an action. The
 * actions are the owner's learning check, card details, reward details, promo code,
 * invite-and-earn, an image popup, a web view, or the voucher reveal screen. Informative banners,
 * and identifiers that match none of the resources, only get logged. It reads and writes the
 * owner's package-visible banners, activity and selectedPosition fields.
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

class DashboardItemClickListener implements View.OnClickListener {

    final BannerAdapter owner;

    /**
     * Fixed when the listener is made and used on every click to index owner.banners.
     */
    final int position;


    DashboardItemClickListener(BannerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // A logging failure is caught so that navigation still runs.
        try {
            owner.logFlurryBannerClick(owner.banners.get(position).getAdTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!owner.banners.get(position).getIdentifier()
                .equals(owner.activity.getString(R.string.text_informative))) {
            String type = owner.banners.get(position).getIdentifier();

            if (type.equals(owner.activity.getString(R.string.text_topic))) {
                // The owner's selectedPosition is set before checkLearningEnabled is called.
                owner.selectedPosition = position;
                owner.checkLearningEnabled();
            } else if (type.equals(owner.activity.getString(R.string.text_learning_card))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityCardDetails.class).putExtra("card_id", owner.banners.get(position).getReferenceID()).putExtra("isFrom", "SelectLearnitCards"));
            } else if (type.equals(owner.activity.getString(R.string.text_reward))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityLeaderboardRewardsDetails.class).putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));
            } else if (type.equals(owner.activity.getString(R.string.text_promo_code))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
            } else if (type.equals(owner.activity.getString(R.string.text_invite_code))) {
                owner.openInviteAndEarn();
            } else if (type.equals(owner.activity.getString(R.string.text_yupdate))) {
                // The popup opens only when the banner has a custom URL.
                if (!TextUtils.isEmpty(owner.banners.get(position).getCustomURL())) {
                    owner.showImagePopup(owner.banners.get(position).getCustomURL());
                }
            } else if (type.equals(owner.activity.getString(R.string.text_custom_link))) {
                String url = owner.banners.get(position).getCustomURL();
                if (!TextUtils.isEmpty(url)) {
                    String modifiedURL = (url.startsWith("http://") ||
                            url.startsWith("https://")) ?
                            url : "http://" + url;

                    Intent intent = new Intent(owner.activity, ActivityWebView.class);
                    intent.putExtra("link", modifiedURL);

                    owner.activity.startActivity(intent);
                }
            } else if (type.equals(owner.activity.getString(R.string.text_offer))) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityRevealOnlineCodeVouchers.class).putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));
            }
        }
    }
}

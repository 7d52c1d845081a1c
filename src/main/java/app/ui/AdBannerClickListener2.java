/*
 * Handles a tap on one banner page of AdBannerPagerAdapter2 by reading that banner's identifier
 * and sending the user to a screen, a popup or an adapter action. Each listener holds the adapter
 * and one fixed position. It reads the banner list, the activity and the helper methods straight
 * from the adapter's package-visible fields. The tap is logged before any routing, and each
 * identifier is compared with a string resource, so the matching values live in resources rather
 * than here. Informative banners, and identifiers that match no branch, do nothing.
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

class AdBannerClickListener2 implements View.OnClickListener {
    /**
     * Shared adapter whose banners, activity and helpers every branch reads; the listener keeps no
     * banner data of its own.
     */
    final AdBannerPagerAdapter2 adapter;
    /**
     * Index into adapter.banners, fixed when the listener is built, so the tap always refers to
     * the banner bound at that slot.
     */
    final int position;

    AdBannerClickListener2(AdBannerPagerAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

            // Informative banners are skipped entirely: they are neither logged nor routed.
            if (!adapter.banners.get(position).getIdentifier().equals(adapter.activity.getString(R.string.text_informative_constant))) {
            String identifier = adapter.banners.get(position).getIdentifier();
        // Logging sits in its own try/catch so that an exception while reporting the tap still
        // lets the navigation below run.
        try {
            adapter.logBannerTapped(identifier, adapter.banners.get(position).getReferenceID(), adapter.banners.get(position).getAdTitle());

        }catch(Exception e){
            e.printStackTrace();
        }
            if (identifier.equals(adapter.activity.getString(R.string.text_topic_constant))) {
                // The tapped position is written to the adapter's shared currentIndex before
                // checkLearningEnabled is called, so the index is already set when that call
                // starts.
                adapter.currentIndex = position;


                adapter.checkLearningEnabled();

            } else if (identifier.equals(adapter.activity.getString(R.string.text_learning_card_constant))) {
                /*CARD DETAILS HERE*/
                Intent intent = new Intent(adapter.activity, ActivityCardDetails.class)
                        .putExtra("card_id", adapter.banners.get(position).getReferenceID()).putExtra("isFrom", "HomePageBanner");
                adapter.activity.startActivity(intent);

            } else if (identifier.equals(adapter.activity.getString(R.string.text_reward_constant))) {
                //REWARD OPEN
                Intent intent = new Intent(adapter.activity, ActivityLeaderboardRewardsDetails.class)
                        .putExtra(adapter.activity.getResources().getString(R.string.bundle_reward_id), adapter.banners.get(position).getReferenceID());
                adapter.activity.startActivity(intent);

            } else if (identifier.equals(adapter.activity.getString(R.string.text_offer_constant))) {
                //OFFER OPEN
                Intent intent = new Intent(adapter.activity, ActivityRevealOnlineCodeVouchers.class)
                        .putExtra(adapter.activity.getResources().getString(R.string.bundle_reward_id), adapter.banners.get(position).getReferenceID());
                adapter.activity.startActivity(intent);

            } else if (identifier.equals(adapter.activity.getString(R.string.text_promo_code_constant))) {
                //PROMO CODE OPEN
                Intent intent = new Intent(adapter.activity, ActivityPromoCode.class);
                adapter.activity.startActivity(intent);

            } else if (identifier.equals(adapter.activity.getString(R.string.text_invite_code_constant))) {

                adapter.openInviteAndEarn();
            } else if (identifier.equals(adapter.activity.getString(R.string.text_yupdate_constant))) {
                // A yupdate banner with an empty custom URL shows nothing; only a non-empty URL
                // opens the image popup.
                if (!TextUtils.isEmpty(adapter.banners.get(position).getCustomURL())) {

                    adapter.showImagePopup(adapter.banners.get(position).getCustomURL());
                }

            } else if (identifier.equals(adapter.activity.getString(R.string.text_custom_link_constant))) {
                String link = adapter.banners.get(position).getCustomURL();

                if (!TextUtils.isEmpty(link)) {
                    if (!link.startsWith("http://") && !link.startsWith("https://")) {
                        link = "http://" + link;

                    }

                    // The comparison runs after prefixing and ignores case; this one hard-coded
                    // link opens the store through AppUtils.openPlayStore instead of the in-app
                    // web view.
                    if (link.equalsIgnoreCase("https://goo.gl/qZqKr6")) {
                        AppUtils.openPlayStore(adapter.activity);
                    } else {

                        // Every other custom link is loaded in ActivityWebView, passed under the
                        // "link" extra.
                        Intent intent = new Intent(adapter.activity, ActivityWebView.class);
                        intent.putExtra("link", link);
                        adapter.activity.startActivity(intent);

                    }
                }
            }
        }

    }
}

/*
 * Routes a tap on a home page banner to the screen or action that its identifier names. Each
 * listener is tied to one adapter and one position. Every banner value it uses, such as the
 * identifier, reference id, custom URL or title, is read from the adapter's banner list at tap
 * time. Informative banners do nothing. For any other banner the tap is logged first, then one
 * branch of the identifier chain runs, and an identifier that matches no branch is ignored. Some
 * branches call back into the adapter instead of starting an activity.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityCardDetails;
import com.gardador.yonomy.activities.ActivityContestDetails;
import com.gardador.yonomy.activities.ActivityContests;
import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.activities.ActivityPromoCode;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;
import com.gardador.yonomy.activities.ActivityWebView;
import com.gardador.yonomy.utils.AppUtils;

class BannerActionClickListener implements View.OnClickListener{

    /**
     * The position is fixed when the listener is created, so the adapter's banner list must still
     * hold a banner at this index when the tap arrives.
     */
    final AdBannerPagerAdapter owner;
    final int position;

    BannerActionClickListener(AdBannerPagerAdapter controller, int position) {
        this.owner = controller;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The informative check compares against a string resource, so the identifier must equal
        // that resource's text exactly. A matching banner is neither logged nor acted on.
        if(!owner.banners.get(position).getIdentifier().equals(owner.activity.getString(R.string.text_informative))) {

            String identifier = owner.banners.get(position).getIdentifier();
            // The logging call is wrapped so that any exception it throws is only printed, and the
            // navigation below still runs.
            try {
                owner.logBannerTapped(identifier,
                        owner.banners.get(position).getReferenceID(),
                        owner.banners.get(position).getAdTitle());
            } catch (Exception e){
                e.printStackTrace();
            }

            // A topic banner stores the tapped position on the adapter before calling
            // checkLearningEnabled, so currentIndex already holds this banner's index when that
            // method runs.
            if(identifier.equals(owner.activity.getString(R.string.text_topic))) {
                owner.currentIndex = position;
                owner.checkLearningEnabled();

            } else if(identifier.equals(owner.activity.getString(R.string.text_learning_card))) {
                // The card's reference id is sent under "card_id", and "isFrom" marks the home
                // page banner as the source.
                owner.activity.startActivity(new Intent(owner.activity, ActivityCardDetails.class)
                        .putExtra("card_id", owner.banners.get(position).getReferenceID()).putExtra("isFrom","HomePageBanner"));

            } else if(identifier.equals(owner.activity.getString(R.string.text_reward))) {

                owner.activity.startActivity(new Intent(owner.activity, ActivityLeaderboardRewardsDetails.class)
                        .putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));

            } else if(identifier.equals(owner.activity.getString(R.string.text_offer))) {

                // An offer banner reuses the reward id bundle key, filled with the offer's
                // reference id.
                owner.activity.startActivity(new Intent(owner.activity, ActivityRevealOnlineCodeVouchers.class)
                        .putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.banners.get(position).getReferenceID()));

            } else if(identifier.equals(owner.activity.getString(R.string.text_promo_code))) {

                owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));


            } else if(identifier.equals(owner.activity.getString(R.string.text_invite_code))) {

                owner.openInviteAndEarn();


            } else if(identifier.equals(owner.activity.getString(R.string.text_yupdate))) {

                // A yupdate banner with an empty custom URL does nothing. Otherwise its custom URL
                // is shown in an image popup.
                if(!TextUtils.isEmpty(owner.banners.get(position).getCustomURL()))
                    owner.showImagePopup(owner.banners.get(position).getCustomURL());


            } else if(identifier.equals(owner.activity.getString(R.string.text_custom_link))) {
                String link = owner.banners.get(position).getCustomURL();
                if(!TextUtils.isEmpty(link)) {
                    if (!link.startsWith("http://") && !link.startsWith("https://"))
                        link = "http://" + link;
                    // One fixed short link, matched case-insensitively after the scheme step,
                    // opens the Play Store. Any other link opens in the in-app web view under the
                    // "link" extra.
                    if(!link.equalsIgnoreCase("https://goo.gl/qZqKr6")) {

                        Intent intent = new Intent(owner.activity,
                                ActivityWebView.class);
                        intent.putExtra("link", link);
                        owner.activity.startActivity(intent);
                    }else {
                        AppUtils.openPlayStore(owner.activity);
                    }
                }


            } else if(identifier.equals("Area")) {
                // From here on, identifiers are compared with literal strings instead of
                // resources. The custom URL holds "channel,area": for example, "7,42" gives
                // channel_id "7" and area_id "42". With fewer than two parts, the index access
                // throws ArrayIndexOutOfBoundsException.
                String[] areaData = owner.banners.get(position).getCustomURL().split(",");

                String channel_id = areaData[0];
                String area_id = areaData[1];

                owner.activity.startActivity(new Intent(owner.activity, ActivityEarnRupeeHomePage.class)
                        .putExtra("redirection_rupee", "PARTICULAR_AREA")
                        .putExtra("channel_id", channel_id)
                        .putExtra("area_id", area_id));

            } else if(identifier.equals("Contest")) {

                // The whole custom URL is used as the contest id.
                String contestId = owner.banners.get(position).getCustomURL();

                owner.activity.startActivity(new Intent(owner.activity, ActivityContestDetails.class)
                        .putExtra("contest_id", contestId));

            } else if(identifier.equals("Category")) {
                // The custom URL holds "channel,area,category": for example, "7,42,3" gives
                // channel "7", area "42" and category "3". All three parts must be present.
                String[] catData = owner.banners.get(position).getCustomURL().split(",");

                String channel_id = catData[0];
                String area_id = catData[1];
                String category_id = catData[2];

                owner.activity.startActivity(new Intent(owner.activity, ActivityEarnRupeeHomePage.class)
                        .putExtra("redirection_rupee", "PARTICULAR_CATEGORY")
                        .putExtra("channel_id", channel_id)
                        .putExtra("area_id", area_id)
                        .putExtra("category_id", category_id));

            } else if(identifier.equals("ContestList")) {

                String contestId = owner.banners.get(position).getCustomURL();

                // The custom URL is passed on unchanged under the "card_id" key.
                owner.activity.startActivity(new Intent(owner.activity, ActivityContests.class)
                        .putExtra("card_id", contestId));

            }
        }
    }
}

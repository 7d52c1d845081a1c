/*
 * Logs each small-banner click, then opens the screen that the banner's identifier selects,
 * reading the banner at the stored position from the adapter's list at click time. Some
 * identifiers are matched against string resources (learning card, reward, offer, promo code,
 * invite, image popup, custom link) and the rest against literal text (areas, contests,
 * categories, contest and deal lists, deal screens, game details). The banner's custom URL carries
 * the payload: a link, a single id, or comma-separated keys. Informative banners and identifiers
 * that match no branch open nothing.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.config.ContestConstants;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityBidAndEarnHomePage;
import com.gardador.yonomy.activities.ActivityBuySilverYupee;
import com.gardador.yonomy.activities.ActivityCardDetails;
import com.gardador.yonomy.activities.ActivityContestDetails;
import com.gardador.yonomy.activities.ActivityContests;
import com.gardador.yonomy.activities.ActivityDealContests;
import com.gardador.yonomy.activities.ActivityDealDetails;
import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.activities.ActivityGameConfusedColorsDetails;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.activities.ActivityPlayEarnLandingPage;
import com.gardador.yonomy.activities.ActivityPromoCode;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;
import com.gardador.yonomy.activities.ActivityWebView;
import com.gardador.yonomy.utils.AppUtils;

// Click handler for a small banner; routes by the banner's identifier
class BannerClickListener3 implements View.OnClickListener {
    /**
     * Index into adapter.banners. The banner is looked up again on every click, so changes to the
     * list after construction decide which banner is used.
     */
    final int position;
    final AdBannerAdapter adapter;

    BannerClickListener3(AdBannerAdapter adBannerAdapter, int position) {
        this.adapter = adBannerAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        // The event is logged before the informative check, so every click is recorded, including
        // clicks that lead nowhere.
        AppUtils.logBannerEvent(this.adapter.context, "small banners clicked from " + this.adapter.source, this.adapter.banners.get(this.position).getAdTitle(), "Homepage");
        if (!this.adapter.banners.get(this.position).getIdentifier().equals(this.adapter.context.getString(R.string.text_informative_constant))) {
            String identifier = this.adapter.banners.get(this.position).getIdentifier();
            // Resource strings are read from the adapter's context at each comparison. Branches
            // are tried in order and the first match wins.
            if (identifier.equals(this.adapter.context.getString(R.string.text_learning_card_constant))) {
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ActivityCardDetails.class);
                // The banner's reference ID goes to the card screen as card_id, together with a
                // fixed source tag.
                context.startActivity(intent.putExtra("card_id", this.adapter.banners.get(this.position).getReferenceID()).putExtra("isFrom", "HomePageBanner"));
            } else if (identifier.equals(this.adapter.context.getString(R.string.text_reward_constant))) {
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ActivityLeaderboardRewardsDetails.class);
                // The reward and offer branches both pass the reference ID under the same bundle
                // key, but each opens a different screen.
                context.startActivity(intent.putExtra(this.adapter.context.getResources().getString(R.string.bundle_reward_id), this.adapter.banners.get(this.position).getReferenceID()));
            } else if (identifier.equals(this.adapter.context.getString(R.string.text_offer_constant))) {
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ActivityRevealOnlineCodeVouchers.class);
                context.startActivity(intent.putExtra(this.adapter.context.getResources().getString(R.string.bundle_reward_id), this.adapter.banners.get(this.position).getReferenceID()));
            } else if (identifier.equals(this.adapter.context.getString(R.string.text_promo_code_constant))) {
                Context context = this.adapter.context;
                context.startActivity(new Intent(context, ActivityPromoCode.class));
            } else if (identifier.equals(this.adapter.context.getString(R.string.text_invite_code_constant))) {
                this.adapter.openInviteAndEarn();
            } else if (identifier.equals(this.adapter.context.getString(R.string.text_yupdate_constant))) {
                // A yupdate banner shows the image popup only when its custom URL is non-empty.
                // Otherwise the click does nothing.
                if (!TextUtils.isEmpty(this.adapter.banners.get(this.position).getCustomURL())) {
                    this.adapter.showImagePopup(this.adapter.banners.get(this.position).getCustomURL());
                }
            } else if (identifier.equals(this.adapter.context.getString(R.string.text_custom_link_constant))) {
                String componentUrl = this.adapter.banners.get(this.position).getCustomURL();
                if (!TextUtils.isEmpty(componentUrl)) {
                    // Any link containing "whatsapp" anywhere goes to the system VIEW action
                    // instead of the in-app web view.
                    if (componentUrl.contains("whatsapp")) {
                        Intent shareIntent = new Intent("android.intent.action.VIEW");
                        shareIntent.setData(Uri.parse(componentUrl));
                        try {
                            this.adapter.context.startActivity(shareIntent);
                        } catch (ActivityNotFoundException e) {
                            // No app can open this link; the click opens nothing.
                        }
                    } else {
                        if (componentUrl.contains("")) {
                            if (!(componentUrl.startsWith("http://") || componentUrl.startsWith("https://"))) {
                                componentUrl = "http://" + componentUrl;
                            }
                            // A link equal to this address opens the store listing instead of the
                            // web view.
                            if (componentUrl.equalsIgnoreCase("https://link.example/app")) {
                                AppUtils.openPlayStore(this.adapter.context);
                            } else {
                                Intent intent = new Intent(this.adapter.context, ActivityWebView.class);
                                intent.putExtra("link", componentUrl);
                                this.adapter.context.startActivity(intent);
                            }
                        }
                    }
                }
            } else if (identifier.equals("Area")) {
                // The custom URL must hold "channel,area". For example, "12,34" gives channel "12"
                // and area "34", and any extra parts are ignored. A URL with no comma throws
                // ArrayIndexOutOfBoundsException.
                String[] parts = this.adapter.banners.get(this.position).getCustomURL().split(",");
                String channelKeyword = parts[0];
                String areaKeyword = parts[1];
                // Quiz contests open the earn-rupee home page, and play-earn, colour-palette and
                // colour-count contests open the play-earn landing page. Both receive the same
                // extras, and any other contest type opens nothing.
                if (this.adapter.banners.get(this.position).getContestTypeId().equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
                    Context context = this.adapter.context;
                    Intent intent = new Intent(context, ActivityEarnRupeeHomePage.class);
                    context.startActivity(intent.putExtra("redirection_rupee", "PARTICULAR_AREA").putExtra("channel_id", channelKeyword).putExtra("area_id", areaKeyword));
                } else if (this.adapter.banners.get(this.position).getContestTypeId().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code) || this.adapter.banners.get(this.position).getContestTypeId().equals(ContestConstants.ContestType.COLOR_PALETTE.code) || this.adapter.banners.get(this.position).getContestTypeId().equals(ContestConstants.ContestType.COLOR_COUNT.code)) {
                    Context context = this.adapter.context;
                    Intent intent = new Intent(context, ActivityPlayEarnLandingPage.class);
                    context.startActivity(intent.putExtra("redirection_rupee", "PARTICULAR_AREA").putExtra("channel_id", channelKeyword).putExtra("area_id", areaKeyword));
                }
            } else if (identifier.equals("Contest")) {
                // For quiz contests the custom URL is treated as a contest id. For game and bid
                // types the same URL is passed as a contest pool id.
                if (this.adapter.banners.get(this.position).getContestTypeId().equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
                    String contestId = this.adapter.banners.get(this.position).getCustomURL();
                    Context context = this.adapter.context;
                    Intent intent = new Intent(context, ActivityContestDetails.class);
                    context.startActivity(intent.putExtra("contest_id", contestId));
                } else if (this.adapter.banners.get(this.position).getContestTypeId().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code) || this.adapter.banners.get(this.position).getContestTypeId().equals(ContestConstants.ContestType.COLOR_COUNT.code) || this.adapter.banners.get(this.position).getContestTypeId().equals(ContestConstants.ContestType.COLOR_PALETTE.code)) {
                    Intent intent = new Intent(this.adapter.context, ActivityGameConfusedColorsDetails.class);
                    intent.putExtra("contest_pool_id", this.adapter.banners.get(this.position).getCustomURL());
                    this.adapter.context.startActivity(intent);
                } else if (this.adapter.banners.get(this.position).getContestTypeId().equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                    Intent intent = new Intent(this.adapter.context, ActivityDealDetails.class);
                    intent.putExtra("contest_pool_id", this.adapter.banners.get(this.position).getCustomURL());
                    // These two extras and the "Small Banners" source tag match the DealDetails
                    // branch below, so both routes open the deal screen the same way.
                    intent.putExtra("is_from_card_page", "1");
                    intent.putExtra("clicked_from", "Small Banners");
                    this.adapter.context.startActivity(intent);
                }
            } else if (identifier.equals("Category")) {
                // The custom URL must hold "channel,area,category", for example "1,2,3". Fewer
                // than three parts throws ArrayIndexOutOfBoundsException.
                String[] parts = this.adapter.banners.get(this.position).getCustomURL().split(",");
                String channelKeyword = parts[0];
                String areaKeyword = parts[1];
                String categoryKeyword = parts[2];
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ActivityEarnRupeeHomePage.class);
                context.startActivity(intent.putExtra("redirection_rupee", "PARTICULAR_CATEGORY").putExtra("channel_id", channelKeyword).putExtra("area_id", areaKeyword).putExtra("category_id", categoryKeyword));
            } else if (identifier.equals("ContestList")) {
                String cardId = this.adapter.banners.get(this.position).getCustomURL();
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ActivityContests.class);
                context.startActivity(intent.putExtra("card_id", cardId));
            } else if (identifier.equals("Buy_silver_screen")) {
                // Opens the buy-silver screen with no extras, as the DealHome branch does for its
                // screen.
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ActivityBuySilverYupee.class);
                context.startActivity(intent);
            } else if (identifier.equals("DealList")) {
                String card_id = this.adapter.banners.get(this.position).getCustomURL();
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ActivityDealContests.class);
                context.startActivity(intent.putExtra("card_id", card_id));
            } else if (identifier.equals("DealHome")) {
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ActivityBidAndEarnHomePage.class);
                context.startActivity(intent);
            } else if (identifier.equals("DealArea")) {
                // Unlike DealHome, DealArea passes the custom URL as the area id and adds the
                // redirection_bid flag.
                String area_id = this.adapter.banners.get(this.position).getCustomURL();
                Context context = this.adapter.context;
                Intent intent = new Intent(context, ActivityBidAndEarnHomePage.class);
                context.startActivity(intent.putExtra("redirection_bid", "PARTICULAR_AREA").putExtra("area_id", area_id));
            } else if (identifier.equals("DealDetails")) {
                Intent intent = new Intent(this.adapter.context, ActivityDealDetails.class);
                intent.putExtra("contest_pool_id", this.adapter.banners.get(this.position).getCustomURL());
                intent.putExtra("is_from_card_page", "1");
                intent.putExtra("clicked_from", "Small Banners");
                this.adapter.context.startActivity(intent);
            } else if (identifier.equals("GAME_DETAILS")) {
                // GAME_DETAILS sends the URL under contest_id rather than contest_pool_id as in
                // the Contest branch, and marks the launch as coming from the user homepage.
                Intent intent = new Intent(this.adapter.context, ActivityGameConfusedColorsDetails.class);
                intent.putExtra("contest_id", this.adapter.banners.get(this.position).getCustomURL());
                intent.putExtra("IS_USER_HOMEPAGE", "1");
                this.adapter.context.startActivity(intent);
            }
        }
    }
}

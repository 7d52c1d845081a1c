/*
 * Loads the winning banners from the /yupee/winbanners endpoint, shows them in the activity's
 * banner list and turns a tapped banner into navigation. loadBanners sends the request with the
 * session credentials, and the reply goes to a WinningBannersCallback. showBanners gives a new
 * WinningBannerAdapter to the list. bindViewHolder stores a row's image view in a shared field
 * that loadBannerImage then draws into, so each row must be bound before its image loads.
 * onBannerClicked logs a Flurry event and picks a destination from the banner's identifier.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoWinningBanners;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.views.BannerRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class WinBannerHomeController {
    /**
     * View that displays the banners.
     */
    BannerRecyclerView listView;

    /**
     * Track and handle application wide events.
     */
    AppController appController;

    /**
     * Adapter handling the UI for banner items.
     */
    GenericListAdapter<PojoWinningBanners.WinningBanner> bannerAdapter;
    /**
     * Target activity for callbacks.
     */
    private ActivityEarnYupeeHomePage activity;

    /**
     * Store session preferences.
     */
    private AppPreferences session;

    /**
     * Banner image view container.
     */
    private ImageView bannerImage;


    /**
     * Bind to handler.
     *
     * @param app  Reference to handle app wide events.
     * @param prefs Session preferences.
     */
    public WinBannerHomeController(ActivityEarnYupeeHomePage winningBannerActivity, AppController app,
                                   AppPreferences prefs) {
        this.activity = winningBannerActivity;
        this.session = prefs;
        this.appController = app;
        // The activity is itself a BannerRecyclerView, so the same object is both the callback
        // target and the list that showBanners fills.
        this.listView = winningBannerActivity;
    }

    /**
     * Initiate winning Banners.
     */
    public void loadBanners() {
        // Credentials are read from the session on every call, so a request always uses the
        // current stored values.
        String authKey, userID, securityHash, deviceID;
        authKey = session.getAuthorizationKeyNew();
        userID = session.getUserIdNew();
        securityHash = session.getSecurityHashNew();
        deviceID = session.getUuidNew();
        // With no network, nothing is sent and the loader is not shown. The internet dialog is
        // reached through the application context cast to AppController.
        if (appController.isNetworkAvailable()) {
            appController.showLoader();
            // The reply is delivered to a WinningBannersCallback bound to this controller.
            PostApiRequest.configure("/yupee/winbanners", null, authKey, userID, securityHash, deviceID)
                    .send()
                    .setListener(new WinningBannersCallback(this));
        } else {
            ((AppController)activity.getApplicationContext()).showInternetDialog(activity);
        }

    }

    /**
     * Build and deliver the banner list view.
     */
    void showBanners(List<PojoWinningBanners.WinningBanner> listBanners) {
        // Each call builds a new adapter over the given list, which replaces any earlier adapter.
        bannerAdapter = new WinningBannerAdapter(this, activity, listBanners, R.layout.row_item_results_yupee_home,listBanners);

        // Deliver adapter to list view and refresh.
        listView.setWinningBannerAdapter(bannerAdapter);
        // Notifying after the adapter is set makes the list draw the new items.
        bannerAdapter.notifyDataSetChanged();

    }

    /**
     * Banner item click callback.
     *
     * @param adapter Banner list.
     * @param item    Tapped banner.
     */
    final void onBannerClicked(List<PojoWinningBanners.WinningBanner> adapter, PojoWinningBanners.WinningBanner item) {
        // A banner whose identifier equals the informative constant only displays: a tap on it
        // neither logs nor navigates.
        if (!item.getIdentifier().equals(activity.getString(R.string.text_informative_constant))) {
            String adTypeIdentifier = item.getIdentifier();

            // Analytics failures are caught and logged so they cannot block the navigation below.
            try {
                logBannerTapped(item.getIdentifier(), item.getReferenceID(), item.getAdTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The first six types are matched against string resources, and the rest against the
            // literals "Area", "Contest", "Category" and "ContestList". An identifier that matches
            // none of them is logged but leads nowhere.
            if (adTypeIdentifier.equals(activity.getString(R.string.text_learning_card_constant))) {
                activity.startActivity(new Intent(activity, ActivityCardDetails.class)
                        .putExtra("card_id", item.getReferenceID()).putExtra(
                                "isFrom", "HomePageBanner"));
            } else if (adTypeIdentifier.equals(activity.getString(R.string.text_reward_constant))) {
                activity.startActivity(new Intent(activity, ActivityLeaderboardRewardsDetails.class)
                        .putExtra(activity.getResources().getString(R.string.bundle_reward_id), item.getReferenceID()));

            } else if (adTypeIdentifier.equals(activity.getString(R.string.text_offer_constant)))
                activity.startActivity(new Intent(activity, ActivityRevealOnlineCodeVouchers.class)
                        .putExtra(activity.getResources().getString(R.string.bundle_reward_id), item.getReferenceID()));

            else if (adTypeIdentifier.equals(activity.getString(R.string.text_promo_code_constant))) {
                activity.startActivity(new Intent(activity, ActivityPromoCode.class));
            } else if (adTypeIdentifier.equals(activity.getString(R.string.text_yupdate_constant))) {
                // For this type the custom URL is the image shown in the popup. A banner with an
                // empty URL is ignored.
                if (!TextUtils.isEmpty(item.getCustomURL())) {
                    showYupdatePopup(item.getCustomURL());

                }
            } else if (adTypeIdentifier.equals(activity.getString(R.string.text_custom_link_constant))) {
                String externlURL = item.getCustomURL();
                if (!TextUtils.isEmpty(externlURL)) {
                    if (!externlURL.startsWith("http://") && !externlURL.startsWith("https://"))
                        externlURL = "http://" + externlURL;
                    // One short link, compared without regard to case and after the prefix step,
                    // opens the Play Store listing instead of the in-app web view.
                    if (externlURL.equalsIgnoreCase("https://goo.gl/qZqKr6")) {
                        AppUtils.openPlayStore(activity);
                    } else {
                        Intent intent = new Intent(activity, ActivityWebView.class);
                        intent.putExtra("link", externlURL);
                        activity.startActivity(intent);
                    }
                }
            } else if (adTypeIdentifier.equals("Area")) {
                // Area banners carry "channelId,areaId" in the custom URL. For example, "12,7"
                // opens the rupee home page on channel 12, area 7. A value with fewer than two
                // parts, or a null URL, throws here.
                String[] data = item.getCustomURL().split(",");
                String channelId = data[0];
                String areaId = data[1];

                activity.startActivity(new Intent(activity, ActivityEarnRupeeHomePage.class)
                        .putExtra("redirection_rupee", "PARTICULAR_AREA")
                        .putExtra("channel_id", channelId).putExtra("area_id", areaId));

            } else if (adTypeIdentifier.equals("Contest")) {


                // Contest banners carry the contest id directly in the custom URL, without
                // splitting.
                String contestId = item.getCustomURL();

                activity.startActivity(new Intent(activity, ActivityContestDetails.class)
                        .putExtra("contest_id", contestId));


            } else if (adTypeIdentifier.equals("Category")) {


                // Category banners carry "channelId,areaId,categoryId". For example, "12,7,3"
                // opens channel 12, area 7, category 3. A value with fewer than three parts throws
                // here.
                String[] data = item.getCustomURL().split(",");
                String channelId = data[0];
                String areaId = data[1];
                String categoryId = data[2];

                activity.startActivity(new Intent(activity, ActivityEarnRupeeHomePage.class)
                        .putExtra("redirection_rupee", "PARTICULAR_CATEGORY")
                        .putExtra("channel_id", channelId).putExtra("area_id", areaId)
                        .putExtra("category_id", categoryId));

            } else if (adTypeIdentifier.equals("ContestList")) {
                // The whole custom URL is forwarded unsplit, under the card_id extra.
                String contestListId = item.getCustomURL();
                activity.startActivity(new Intent(activity, ActivityContests.class)
                        .putExtra("card_id", contestListId));
            }

        }
    }

    /**
     * Flurry for Banner Tapped.
     *
     * @param identifier    :- Banner type.
     * @param cardId        :- Topic or card id, depending on the type.
     * @param bannerTitle:- Banner Caption.
     */
    private void logBannerTapped(String identifier, String cardId, String bannerTitle) {
        // Builds the Flurry parameters: banner name and type for every event, a topic or card id
        // only when the type matches, then the user's age, gender, current date, full name and
        // user id.
        Map<String, String> params = new HashMap<>();
        params.put(activity.getResources().getString(R.string.flurry_key_banner_name), bannerTitle);
        params.put(activity.getResources().getString(R.string.flurry_key_banner_type), identifier);
        // These checks compare with text_topic and text_learning_card, not the *_constant strings
        // that onBannerClicked uses, so whether an id is attached depends on those resource
        // values.
        if (identifier.equals(activity.getString(R.string.text_topic)))
            params.put(activity.getResources().getString(R.string.flurry_key_topic_id), cardId);
        else if (identifier.equals(activity.getString(R.string.text_learning_card)))
            params.put(activity.getResources().getString(R.string.flurry_key_card_id), cardId);
        params.put(activity.getString(R.string.flurry_key_age), AppUtils.getAgeString(activity));
        params.put(activity.getString(R.string.flurry_key_gender), session.getGender());
        params.put(activity.getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // First and last name are joined with one space. A null part appears as the text "null"
        // through string concatenation.
        params.put(activity.getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(activity.getString(R.string.flurry_key_user_id), session.getUserIdNew());

        FlurryAgent.logEvent(activity.getString(R.string.flurry_key_banner_tapped_result_section), params);
    }

    /**
     * Bind views from view holder.
     *
     * @param viewHolder List item view holder.
     */
    void bindViewHolder(ViewHolder viewHolder) {
        // Bind views.
        bannerImage = viewHolder.findViewById(R.id.imageview_win_banner);
    }

    /**
     * Load the banner image.
     */
    void loadBannerImage(PojoWinningBanners.WinningBanner winningBanner) {
        // Draws into bannerImage, the view stored by the latest bindViewHolder call. The no_image
        // drawable shows while loading and on error, and there is no transition animation.
        DrawableTypeRequest imageRequest = Glide.with(activity).load(winningBanner.getAdBannerImage());
        imageRequest.dontAnimate();
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.into(bannerImage);
    }

    /**
     * Show Up to Date details popup.
     *
     * @param imageUrl:- URL for the banner image.
     */
    private void showYupdatePopup(String imageUrl) {
        final Dialog yupdatePopup = new Dialog(activity,
                R.style.appCompatDialogWithoutTitle);
        yupdatePopup.requestWindowFeature(11);
        yupdatePopup.setContentView(R.layout.image_popup_layout_for_yupdate);
        // Tapping outside the popup or pressing back also closes it, as well as the OK button.
        yupdatePopup.setCanceledOnTouchOutside(true);
        yupdatePopup.setCancelable(true);
        // A transparent window background and a match-parent size make the popup fill the screen,
        // so only the layout's own content is visible.
        yupdatePopup.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        yupdatePopup.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView image = (ImageView) yupdatePopup.findViewById(R.id.image);
        TextView okButton = (TextView) yupdatePopup.findViewById(R.id.textview_ok);

        // Callers pass a non-empty URL, but an empty one would still open the popup, just with no
        // image.
        if (!TextUtils.isEmpty(imageUrl)) {
            DrawableTypeRequest imageRequest = Glide.with(activity).load(imageUrl);
            imageRequest.dontAnimate();
            // DiskCacheStrategy.SOURCE keeps the original downloaded data on disk, not the resized
            // result.
            imageRequest.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imageRequest.error(R.drawable.no_image);
            imageRequest.placeholder(R.drawable.no_image);
            imageRequest.into(image);
        }

        okButton.setOnClickListener(new DialogDismissListener(this, yupdatePopup ));

        // A dialog that was just built is never showing, so this check always passes here.
        if (!yupdatePopup.isShowing()) {
            yupdatePopup.show();
        }
    }

}

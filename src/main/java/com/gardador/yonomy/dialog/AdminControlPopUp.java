/*
 * Shows an admin-configured HTML message in a WebView, with a button whose label comes from the
 * stored popup data, and routes that button to an in-app screen, the Play Store or a URL according
 * to the popup's redirect fields. onCreate sets the layout, and bindViews loads the message and
 * logs a view event before the close and OK listeners are attached. appController.popupData is
 * read at each step, and redirectShowsDialog is set by the redirect handlers and read by
 * redirectByType to decide whether the activity closes. Closing through onBackPressed posts an
 * encrypted analytics id to the popup-hit endpoint before finishing.
 */
package com.gardador.yonomy.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.config.ContestConstants;
import app.session.AppPreferences;

import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityBidAndEarnHomePage;
import com.gardador.yonomy.activities.ActivityCardDetails;
import com.gardador.yonomy.activities.ActivityContestDetails;
import com.gardador.yonomy.activities.ActivityContests;
import com.gardador.yonomy.activities.ActivityDealContests;
import com.gardador.yonomy.activities.ActivityDealDetails;
import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.activities.ActivityGameConfusedColorsDetails;
import com.gardador.yonomy.activities.ActivityInviteAndEarn;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.activities.ActivityLuckyCharmResultPage;
import com.gardador.yonomy.activities.ActivityPlayEarnLandingPage;
import com.gardador.yonomy.activities.ActivityPromoCode;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;
import com.gardador.yonomy.activities.ActivityWebView;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import okhttp3.FormBody;

/**
 * Activity that shows the admin-configured popup stored in appController.popupData. Every exit path goes
 * through onBackPressed, which reports the popup hit before finishing.
 */
public class AdminControlPopUp extends AppCompatActivity implements View.OnClickListener {

    private CardView cardMain;
    private LinearLayout linearContainer;
    private ScrollView mainScrollView;
    private LinearLayout imageNotificationContainer;
    private ImageView featureImage, closeButton;
    private TextView titleText, descriptionText, okButton;
    private View dividerLine;
    private WebView webView;
    private ScrollView inAppScrollView;
    private TextView webTitleText;
    private AppController appController;
    private AppPreferences preferences;
    /**
     * Holds the wallet label (bronze or silver) last passed to fetchLearnerTransaction; it stays
     * empty until a wallet redirect runs while online.
     */
    private String walletType = "";
    /**
     * Set to true when a redirect leaves a dialog on this activity (the image dialog or the
     * internet dialog), so redirectByType keeps the activity open behind it instead of finishing.
     */
    private boolean redirectShowsDialog = false;

    /**
     * Reads the message and button label from popupData. A missing data object or empty message
     * calls finish() directly, which skips the analytics hit that onBackPressed would send.
     */
    private void loadPopupMessage() {
        if (appController.popupData.getData() != null) {
            if (!TextUtils.isEmpty(appController.popupData.getData().getPopupMessage())) {
                // The prepended style block keeps inline images within the WebView width
                // (max-width 100%) and scales their height to match.
                webView.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + appController.popupData.getData().getPopupMessage(), "text/html", "UTF-8", null);
            } else {
                // finish() only schedules the close, so the button label below is still set when
                // the message is empty.
                finish();
            }

            if (!TextUtils.isEmpty(appController.popupData.getData().getButtonText())) {
                okButton.setText(appController.popupData.getData().getButtonText());
            } else {
                // Falls back to the default OK text when the admin gave no button label.
                okButton.setText(getResources().getString(R.string.text_ok));
            }
        } else {
            finish();
        }
    }

    /**
     * Switches the layout to the web-message mode by showing the scroll view and OK button and
     * hiding the image container and web title. Any exception while loading, such as a null
     * popupData, closes the activity.
     */
    private void showPopup() {
        mainScrollView.setVisibility(View.VISIBLE);
        imageNotificationContainer.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        webTitleText.setVisibility(View.GONE);
        try {
            loadPopupMessage();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Maps a redirect name (the popup's redirection link), an id (its extra fields) and a contest
     * type to an activity launch. Names are matched first against string resources and then
     * against literal strings. The informative name and any unmatched name start nothing, so
     * redirectByType then simply closes the popup. For example, name "Area", type "1" and id "4,9"
     * open the EarnRupee home page for channel 4 and area 9.
     */
    private void openRedirectTarget(String name, String id, String contestType) {
        if (!name.equals(getResources().getString(R.string.text_informative_constant))) {
            if (name.equals(getResources().getString(R.string.text_learning_card_constant))) {
                startActivity(new Intent(AdminControlPopUp.this, ActivityCardDetails.class).putExtra("card_id", id).putExtra("isFrom", "HomePageBanner"));
            } else if (name.equals(getResources().getString(R.string.text_reward_constant))) {
                startActivity(new Intent(AdminControlPopUp.this, ActivityLeaderboardRewardsDetails.class).putExtra(getResources().getString(R.string.bundle_reward_id), id));
            } else if (name.equals(getResources().getString(R.string.text_offer_constant))) {
                startActivity(new Intent(AdminControlPopUp.this, ActivityRevealOnlineCodeVouchers.class).putExtra(getResources().getString(R.string.bundle_reward_id), id));
            } else if (name.equals(getResources().getString(R.string.text_promo_code_constant))) {
                startActivity(new Intent(AdminControlPopUp.this, ActivityPromoCode.class));
            } else if (name.equals(getResources().getString(R.string.text_invite_code_constant))) {
                openInviteAndEarn();
            } else if (name.equals(getResources().getString(R.string.text_yupdate_constant))) {
                // For this type the id is an image link shown in a dialog over the popup, and an
                // empty id does nothing.
                if (!TextUtils.isEmpty(id)) {
                    showYupdateImageDialog(id);

                }
            } else if (name.equals(getResources().getString(R.string.text_custom_link_constant))) {
                if (!TextUtils.isEmpty(id)) {
                    if (!id.startsWith("http://") && !id.startsWith("https://"))
                        id = "http://" + id;

                    // This exact short link opens the Play Store instead of the web view. The
                    // match runs after prefixing, so it holds only when the id already carried the
                    // https scheme.
                    if (!id.equalsIgnoreCase("https://goo.gl/qZqKr6")) {
                        Intent intent = new Intent(AdminControlPopUp.this, ActivityWebView.class);
                        intent.putExtra("link", id);
                        startActivity(intent);
                    } else {
                        AppUtils.openPlayStore(AdminControlPopUp.this);
                    }
                }

            } else if (name.equals("Area")) {

                if (contestType.equals("1")) // EarnRupeeAreaWise

                {
                    // The id must have the form "channelId,areaId". For example "4,9" gives
                    // channel 4 and area 9, while an id with no comma makes splitData[1] throw
                    // ArrayIndexOutOfBoundsException.
                    String[] splitData = id.split(",");
                    String channelId = splitData[0];
                    String areaId = splitData[1];

                    startActivity(new Intent(AdminControlPopUp.this, ActivityEarnRupeeHomePage.class).putExtra("redirection_rupee", "PARTICULAR_AREA").putExtra("channel_id", channelId).putExtra("area_id", areaId));
                } else if (contestType.equals("2")) // BiDAreaWise
                {
                    // Bid area redirects pass the whole id as the area id, with no splitting.
                    startActivity(new Intent(AdminControlPopUp.this, ActivityBidAndEarnHomePage.class).putExtra("redirection_bid", "PARTICULAR_AREA").putExtra("area_id", id));
                } else if (contestType.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code) || contestType.equals(ContestConstants.ContestType.COLOR_PALETTE.code) || contestType.equals(ContestConstants.ContestType.COLOR_COUNT.code)) // Play-EarnLandingPageAreaWise
                {
                    // The Play-Earn family uses the same "channelId,areaId" format as EarnRupee
                    // above.
                    String[] splitData = id.split(",");
                    String channelId = splitData[0];
                    String areaId = splitData[1];

                    startActivity(new Intent(AdminControlPopUp.this, ActivityPlayEarnLandingPage.class).putExtra("redirection_rupee", "PARTICULAR_AREA").putExtra("channel_id", channelId).putExtra("area_id", areaId));
                }


            } else if (name.equals("Contest")) // Contest-- BidContest/QuizContest
            {
                // The quiz branch passes the id as a contest id, while the bid and Play-Earn
                // branches pass it as a contest pool id.
                if (contestType.equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) // QuizContest
                {
                    startActivity(new Intent(AdminControlPopUp.this, ActivityContestDetails.class).putExtra("contest_id", id));
                } else if (contestType.equals(ContestConstants.ContestType.BID_CONTESTS.code)) // BidContest
                {
                    Intent intent = new Intent(AdminControlPopUp.this, ActivityDealDetails.class);
                    intent.putExtra("contest_pool_id", id);
                    intent.putExtra("clicked_from", "Admin Control Popup");
                    startActivity(intent);
                } else if (contestType.equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code) || contestType.equals(ContestConstants.ContestType.COLOR_COUNT.code) || contestType.equals(ContestConstants.ContestType.COLOR_PALETTE.code)) // Play-Earn Contest
                {
                    Intent intent = new Intent(AdminControlPopUp.this, ActivityGameConfusedColorsDetails.class);
                    intent.putExtra("contest_pool_id", id);
                    startActivity(intent);
                }
            } else if (name.equals("Category")) {
                // Needs three comma-separated parts, e.g. "4,9,21" gives channel 4, area 9 and
                // category 21; fewer parts throw on indexing.
                String[] splitData = id.split(",");
                String channelId = splitData[0];
                String areaId = splitData[1];
                String categoryId = splitData[2];

                // EarnRupee-CategoryWise
                startActivity(new Intent(AdminControlPopUp.this, ActivityEarnRupeeHomePage.class).putExtra("redirection_rupee", "PARTICULAR_CATEGORY").putExtra("channel_id", channelId).putExtra("area_id", areaId).putExtra("category_id", categoryId));
            } else if (name.equals("ContestList")) // ContestList
            {
                // The id is passed as card_id. Type "3" starts nothing, so the popup just closes.
                if (contestType.equals("1")) // QuizLeaderboard Contestlist
                {
                    startActivity(new Intent(AdminControlPopUp.this, ActivityContests.class).putExtra("card_id", id));
                } else if (contestType.equals("2")) // BiD contestlist
                {
                    startActivity(new Intent(AdminControlPopUp.this, ActivityDealContests.class).putExtra("card_id", id));
                } else if (contestType.equals("3")) // PlayEarn
                {
                }
            } else if (name.equals("Channel")) // Channel-- EarnRupee/BiD/PlayEarn
            {
                // Channel redirects open the home pages without extras. Type "3" starts nothing.
                if (contestType.equals("1")) // EarnRupeeChannelWise
                {
                    startActivity(new Intent(AdminControlPopUp.this, ActivityEarnRupeeHomePage.class));
                } else if (contestType.equals("2")) // BiDChannelWise
                {
                    startActivity(new Intent(AdminControlPopUp.this, ActivityBidAndEarnHomePage.class));
                } else if (contestType.equals("3")) // Play-EarnLandingPage ChannelWise
                {
                }
            } else if (name.equals("MyLuckyCharm")) {
                startActivity(new Intent(AdminControlPopUp.this, ActivityLuckyCharmResultPage.class).putExtra("reward_id", id));
            } else if (name.equals("WalletBronze")) {
                // When online, the controller fetches transactions for the chosen wallet and the
                // popup then closes. When offline, the internet dialog is shown on this activity
                // and the flag keeps the activity open under it.
                if (appController.isNetworkAvailable()) {
                    walletType = getString(R.string.text_bronze);
                    appController.fetchLearnerTransaction(AdminControlPopUp.this, walletType);
                } else {
                    redirectShowsDialog = true;
                    appController.showInternetDialog(AdminControlPopUp.this);
                }
            } else if (name.equals("WalletSilver")) {
                if (appController.isNetworkAvailable()) {
                    walletType = getString(R.string.text_silver);
                    appController.fetchLearnerTransaction(AdminControlPopUp.this, walletType);
                } else {
                    redirectShowsDialog = true;
                    appController.showInternetDialog(AdminControlPopUp.this);
                }
            } else if (name.equals("GAME_DETAILS")) {
                // Unlike the Contest branch, this passes the id as contest_id together with a
                // homepage marker.
                Intent intent = new Intent(AdminControlPopUp.this, ActivityGameConfusedColorsDetails.class);
                intent.putExtra("contest_id", id);
                intent.putExtra("IS_USER_HOMEPAGE", "1");
                startActivity(intent);
            }
        }
    }

    /**
     * Shows the image at link in a full-screen dialog with a transparent background that can be
     * dismissed by swipe, outside tap, back or its OK button. Glide shows no_image while loading
     * and on error, and caches the source data on disk. Dismissing the dialog leaves the popup
     * activity open.
     */
    private void showYupdateImageDialog(String link) {
        Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        dialog.setContentView(R.layout.image_popup_layout_for_yupdate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        TextView ok = (TextView) dialog.findViewById(R.id.textview_ok);

        if (!TextUtils.isEmpty(link)) {
            com.bumptech.glide.DrawableTypeRequest req = Glide.with(this).load(link);
            req.dontAnimate();
            req.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            req.error(R.drawable.no_image);
            req.placeholder(R.drawable.no_image);
            req.into(image);
        }

        ok.setOnClickListener(new DismissDialogClickListener(AdminControlPopUp.this, dialog));
        // Setting the flag here stops redirectByType from finishing the activity that hosts this
        // dialog.
        redirectShowsDialog = true;
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * Logs a promo click when the launching intent named a screen; a logging failure is caught so
     * that it never blocks the redirect. Any redirect flag other than "0" runs redirectByType.
     */
    private void onButtonClicked() {

        try {
            if (getIntent().hasExtra("screen_name")) {
                AppUtils.logPromoClickedEvent(AdminControlPopUp.this, getIntent().getStringExtra("screen_name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!appController.popupData.getData().getIsPopupRedirect().equals("0")) // 0 - NO Redirect
        {
            redirectByType();
        } else {
            onBackPressed();
        }
    }

    private void setClickListeners() {
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Dispatches on the stored redirect type. Each handled branch starts its target and then
     * closes the popup, unless the target showed a dialog on it. An unmatched type leaves the popup open.
     */
    private void redirectByType() {

        if (appController.popupData.getData().getPopupRedirectType().equals(ContestConstants.InstallSource.APP.code)) // App
        {
            if (!TextUtils.isEmpty(appController.popupData.getData().getRedirectionLink())) {
                // Clears the flag before each redirect because the handlers only ever set it to
                // true. Without this reset, a value left over from an earlier image dialog would
                // keep the popup open after a later click.
                redirectShowsDialog = false;
                openRedirectTarget(appController.popupData.getData().getRedirectionLink(), appController.popupData.getData().getExtraFields(), appController.popupData.getData().getContestTypeId());
                // Closing after startActivity leaves the target on top while this popup finishes.
                // A dialog shown on this popup keeps it open.
                if (!redirectShowsDialog) {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
        } else if (appController.popupData.getData().getPopupRedirectType().equals(ContestConstants.InstallSource.PLAYSTORE.code)) // PlayStore URL
        {
            // The Play Store and other-URL types open their targets outside the app and then close
            // the popup straight away.
            AppUtils.openPlayStore(AdminControlPopUp.this);
            onBackPressed();
        } else if (appController.popupData.getData().getPopupRedirectType().equals(ContestConstants.InstallSource.OTHER.code)) // Other URL
        {
            AppUtils.openUrl(AdminControlPopUp.this, appController.popupData.getData().getRedirectionLink());
            onBackPressed();
        }
    }

    /**
     * Besides finding views, this loads the popup content and logs the view event, so the message
     * is in place before onCreate attaches the click listeners. The cast requires the app's
     * Application object to be an AppController.
     */
    private void bindViews() {
        appController = (AppController) getApplicationContext();
        preferences = new AppPreferences(this);

        closeButton = (ImageView) findViewById(R.id.iv_cross);
        cardMain = (CardView) findViewById(R.id.cardview_main);
        linearContainer = (LinearLayout) findViewById(R.id.linear_container);

        mainScrollView = (ScrollView) findViewById(R.id.scroll_view_main);
        webView = (WebView) findViewById(R.id.webview);
        // Overlay scrollbars and zero padding let the HTML use the full width of its container.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setPadding(0, 0, 0, 0);

        imageNotificationContainer = (LinearLayout) findViewById(R.id.linear_image_notification_container);
        featureImage = (ImageView) findViewById(R.id.iv_feature_image);
        titleText = (TextView) findViewById(R.id.tv_title);
        inAppScrollView = (ScrollView) findViewById(R.id.in_app_scroll_view);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        dividerLine = (View) findViewById(R.id.divider_line);
        okButton = (TextView) findViewById(R.id.textview_button);
        webTitleText = (TextView) findViewById(R.id.tv_title_web);
        try {
            showPopup();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        // A failure while logging the view event closes the popup.
        try {
            if (getIntent().hasExtra("screen_name")) {
                AppUtils.logPromoViewedEvent(AdminControlPopUp.this, getIntent().getStringExtra("screen_name"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Builds a JSON object with the analytics id as a number, e.g. "42" becomes
     * {"POPUP_ANALYTICS_ID":42}. A non-numeric id throws NumberFormatException, which
     * onBackPressed catches so the popup still closes.
     */
    private String buildAnalyticsJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("POPUP_ANALYTICS_ID", Integer.valueOf(appController.popupData.getData().getPopupAnalyticsId()));
        return jsonObject.toString();
    }

    private void openInviteAndEarn() {
        startActivity(new Intent(AdminControlPopUp.this, ActivityInviteAndEarn.class));
    }

    /**
     * Sends nothing when offline. Otherwise it encrypts the analytics JSON and posts it in a form
     * field named requestParams, together with four credential values from preferences. Any
     * encryption exception is caught, and encryptedRequest keeps its empty initial value.
     */
    private void sendPopupHit() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String encryptedRequest = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(buildAnalyticsJson())) {
                try {
                    encryptedRequest = cryptoHelper.encrypt(buildAnalyticsJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Skips the post when encrypt returned null.
            if (encryptedRequest != null) {
                try {
                    // The response is handed to PopupHitResponseListener, which ignores it, so the
                    // popup has already closed regardless of the server's reply.
                    PostApiRequest.configure("/Registration/hitpopup", new FormBody.Builder().add("requestParams", encryptedRequest).build(), preferences.getAuthorizationKeyNew(), preferences.getUserIdNew(), preferences.getSecurityHashNew(), preferences.getUuidNew()).send().setListener(new PopupHitResponseListener(AdminControlPopUp.this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Replaces the default back handling without calling super. It sends the hit, ignoring any
     * failure, then finishes. overridePendingTransition follows finish() so that the slide-down
     * animation applies to this exit.
     */
    @Override
    public void onBackPressed() {

        try {
            sendPopupHit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }


    @Override
    public void onClick(View v) {
        // Compares view identity against the two views bound in bindViews.
        if (v == closeButton) {
            onBackPressed();
        } else if (v == okButton) {
            onButtonClicked();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById needs it.
        setContentView(R.layout.activity_admin_control_pop_up);
        bindViews();
        setClickListeners();
    }


}

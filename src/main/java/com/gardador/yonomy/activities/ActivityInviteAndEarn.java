/*
 * Shows the user's referral screen. On creation it applies the stored language to the resources,
 * inflates the layout, binds the views and the single click handler, then requests the user's
 * referral earnings from the server. showReferralNetwork renders a response and showError reports
 * a failure; both are package-visible and are not called inside this class. The earning and
 * how-it-works taps read the package-visible referralNetwork field and do nothing while it is
 * null. Tapping the invite area shares an install message through whatever app the system offers,
 * and the back image closes the screen.
 */
package com.gardador.yonomy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoReferralNetwork;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.session.AppPreferences;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * One listener serves every clickable view: bindClickListeners registers this object on four
 * views, and onClick tells them apart by reference.
 */
public class ActivityInviteAndEarn extends AppCompatActivity implements View.OnClickListener {

    AppController appController;
    private AppPreferences userPrefs;
    private LinearLayout mainLayout;
    private RelativeLayout headerLayout;
    private ImageView settingsButton;
    private TextView headerText;
    private TextView refCodeText;
    private TextView earningFromYenText;
    private ScrollView scrollView;
    private WebView webView;
    private LinearLayout bottomLayout;
    private FrameLayout howItWorksFrame;
    private LinearLayout inviteTabLayout;
    private FrameLayout earningFrame;
    /**
     * Read by the earning and how-it-works taps. showReferralNetwork takes its data as a parameter
     * and does not assign this field, so it stays null unless something else in the package sets
     * it.
     */
    PojoReferralNetwork referralNetwork;
    private ImageView earningArrow;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets that library apply its configured fonts
        // to the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }

    @Override
    public void onClick(View v) {
        // The source view is matched by reference against the four views registered in
        // bindClickListeners; any other view falls through with no effect.
        if (v == settingsButton) {

            onBackPressed();
        } else if (v == inviteTabLayout) {

            // Analytics failures are caught and printed, so they never stop the share from
            // starting.
            try {
                AppUtils.logEvent(ActivityInviteAndEarn.this, "Yen share tapped(internal page)");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty package name skips the Facebook branch in shareApp and leaves the send
            // intent unrestricted, so the system chooses the target app.
            shareApp("");


        } else if (v == earningFrame) {
            try {
                // The null check guards the getData() call. If getData() itself returns null, the
                // exception is swallowed by the outer catch and the tap does nothing.
                if (referralNetwork != null) {
                    //FLURRY ANALYTICS
                    try {
                        AppUtils.logDetailedEvent(ActivityInviteAndEarn.this, getString(R.string.flurry_event_earning_from_yen_tapped), "", "", "", "", "Share n Earn", "", "", "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The earnings screen receives the user's total as the server reported it,
                    // fixed level and label strings, and the current user's id as
                    // top_level_user_id.
                    startActivity(new Intent(ActivityInviteAndEarn.this, ActivityMyYenEarning.class).
                            putExtra("total_earning", referralNetwork.getData().getUserEarning()).
                            putExtra("level", "Level 1").
                            putExtra("total_earning_from", "Total YEN Earnings:").
                            putExtra("top_level_user_id", userPrefs.getUserIdNew()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (v == howItWorksFrame) {
            try {
                AppUtils.logEvent(ActivityInviteAndEarn.this, "How Yen Works tapped");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (referralNetwork != null) {

                    // Passes the server's what-is-YEN text as the how_it_works extra; nothing
                    // opens while referralNetwork is null.
                    startActivity(new Intent(ActivityInviteAndEarn.this, ActivityHowItWorks.class).
                            putExtra("how_it_works", referralNetwork.getData().getWhatIsYen()));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * With the Facebook app package it opens a Facebook share dialog that carries the invite
     * message as a quote. Any other value, including empty, sends the install message as plain
     * text, limited to packageStr when packageStr is non-empty.
     */
    private void shareApp(String packageStr) {
        if (packageStr.equals("com.facebook.katana")) {

            String message = AppUtils.getInviteMessage(ActivityInviteAndEarn.this);

            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setQuote(message)
                    .setContentUrl(Uri.parse("http://www.shareapp.example/"))
                    .build();
            ShareDialog shareDialog = new ShareDialog(ActivityInviteAndEarn.this);
            // AUTOMATIC lets the Facebook SDK choose between the native app dialog and its web
            // alternatives.
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);

        } else {


            String message = AppUtils.getInstallMessage(ActivityInviteAndEarn.this);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");

            if (!TextUtils.isEmpty(packageStr)) {
                share.setPackage(packageStr);
            }

            share.putExtra(Intent.EXTRA_TEXT, message);
            // startActivity throws when no installed app can handle the send intent, for example
            // when packageStr names an app that is absent. The catch turns that into a snackbar,
            // unless the activity is already finishing.
            try {
                startActivity(share);
            } catch (Exception e) {
                e.printStackTrace();
                if (!isFinishing()) {
                    AppUtils.showSnackbar(mainLayout, getResources().getString(R.string.msg_something_wrong));
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences appPreferences = new AppPreferences(ActivityInviteAndEarn.this);

        // Language type 2 selects "hi", 1 selects "en" and 3 selects "pt". Each branch sets the
        // process default locale and updates the base context's resources before inflating, so the
        // layout's strings resolve in that language.
        if (appPreferences.getLanguageType() == 2) {

            Locale myLocale = new Locale("hi");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;

            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_invite_and_earn);
        } else if (appPreferences.getLanguageType() == 1) {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;

            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_invite_and_earn);
        } else if (appPreferences.getLanguageType() == 3) {
            Locale myLocale = new Locale("pt");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;

            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

            setContentView(R.layout.activity_invite_and_earn);
        }

        // initViews assigns appController and userPrefs, which loadReferralData and onClick both
        // use, so it must run before the request.
        initViews();
        bindClickListeners();

        loadReferralData();

    }

    private void initViews() {
        appController = (AppController) getApplicationContext();
        userPrefs = new AppPreferences(ActivityInviteAndEarn.this);
        appController.createLoader(ActivityInviteAndEarn.this);

        mainLayout = (LinearLayout) findViewById(R.id.linear_main_invite_and_earn);
        headerLayout = (RelativeLayout) findViewById(R.id.relative_header);
        settingsButton = (ImageView) findViewById(R.id.imageview_settings);
        earningArrow = findViewById(R.id.iv_earning_details_arrow);
        headerText = (TextView) findViewById(R.id.textview_header);
        scrollView = (ScrollView) findViewById(R.id.scroll_web_view);
        webView = (WebView) findViewById(R.id.webview);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setPadding(0, 0, 0, 0);
        bottomLayout = (LinearLayout) findViewById(R.id.linear_bottom_layout_invite_and_earn);
        howItWorksFrame = (FrameLayout) findViewById(R.id.frame_how_it_works);
        inviteTabLayout = (LinearLayout) findViewById(R.id.linear_tab_here_to_invite);
        earningFrame = (FrameLayout) findViewById(R.id.frame_earning_from_yen);
        refCodeText = (TextView) findViewById(R.id.tv_ref_code);
        earningFromYenText = (TextView) findViewById(R.id.tv_earning_from_yen);

        refCodeText.setText(userPrefs.getReferralCampaignCode());
    }

    private void bindClickListeners() {
        settingsButton.setOnClickListener(this);
        inviteTabLayout.setOnClickListener(this);
        earningFrame.setOnClickListener(this);
        howItWorksFrame.setOnClickListener(this);
    }

    /**
     * Shows the loader and posts to the referral earnings path with no body, authenticating with
     * the stored key, user id, security hash and uuid. Without a network it shows the internet
     * dialog instead and sends nothing.
     */
    final void loadReferralData() {

        if (NetworkUtils.isNetworkAvailable(ActivityInviteAndEarn.this)) {
            appController.showLoader();

            PostApiRequest.configure("/referralNetwork/userreferralearning", null, userPrefs.getAuthorizationKeyNew(), userPrefs.getUserIdNew(), userPrefs.getSecurityHashNew(), userPrefs.getUuidNew()).send().setListener(new ReferralNetworkCallback(ActivityInviteAndEarn.this));
        } else {
            appController.showInternetDialog(ActivityInviteAndEarn.this);
        }
    }

    /**
     * Requires getData() to be non-null. The web view is filled only when a description is
     * present, so a blank description keeps whatever was loaded before.
     */
    final void showReferralNetwork(PojoReferralNetwork referralNetwork) {

        if (!TextUtils.isEmpty(referralNetwork.getData().getDescription())) {
            // The prepended style lets images shrink to the view's width while keeping their
            // aspect ratio. The null base URL leaves relative links in the HTML with nothing to
            // resolve against.
            webView.loadDataWithBaseURL(null, ("<style>img{display: inline;height: auto;max-width: 100%;}</style>" + referralNetwork.getData().getDescription()), "text/html", "UTF-8", null);
        }

        // The earning string must parse as a float. "12.50" shows "Earnings from YEN: 12.50" with
        // the arrow visible and the frame clickable. "0" shows the text but hides the arrow and
        // disables the tap. An empty or null earning hides the whole frame.
        if (!TextUtils.isEmpty(referralNetwork.getData().getUserEarning())) {

            earningFromYenText.setText("Earnings from YEN: " + referralNetwork.getData().getUserEarning());
            earningFrame.setVisibility(View.VISIBLE);

            if (Float.parseFloat(referralNetwork.getData().getUserEarning()) > 0) {
                earningArrow.setVisibility(View.VISIBLE);
                earningFrame.setEnabled(true);
                earningFrame.setClickable(true);
            } else {
                earningArrow.setVisibility(View.GONE);
                earningFrame.setEnabled(false);
                earningFrame.setClickable(false);
            }
        } else {
            earningFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a generic error snackbar and hides the loader that loadReferralData showed.
     */
    final void showError() {
        AppUtils.showSnackbar(mainLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}

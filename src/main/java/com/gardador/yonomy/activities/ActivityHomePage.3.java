/*
 * Runs the app's home screen: it applies the saved language to the base resources, inflates the
 * layout, binds views and picks a starting page. The starting page comes from intent extras and
 * the notification type held in AppController. Bottom tabs swap fragments into fl_content, while
 * other tabs start separate activities chosen by the session's redirectional channel. Local
 * broadcast receivers are held as fields and unregistered together in onDestroy. Permission
 * callbacks drive three paths: camera, gallery and downloading a website-update APK. The activity
 * also listens for Play app-update info once initContestClient registers it.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.ContestConstants;
import app.session.AppPreferences;
import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import com.flurry.android.FlurryAgent;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.FeaturedNotificationFragment;
import com.gardador.yonomy.fragments.TopEarnersFragment;
import com.gardador.yonomy.fragments.YCartFragment;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.util.ApkDownloadTask;
import java.util.Locale;

public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener,
        OnSuccessListener<AppUpdateInfo> {
    LinearLayout bottomTabsLayout;


    private String languageCode;
    Locale locale;
    Configuration localeConfiguration;

    private ImageView dailyBonusCloseIcon;
    private ImageView dailyBonusBackIcon;

    @InjectView(R.id.ll_dashboard)
    LinearLayout ll_dashboard;

    @InjectView(R.id.ll_ykart)
    LinearLayout ll_ykart;

    @InjectView(R.id.ll_learn)
    LinearLayout ll_learn;

    @InjectView(R.id.ll_notification)
    LinearLayout ll_notification;


    @InjectView(R.id.iv_connection)
    ImageView iv_connection;

    @InjectView(R.id.iv_ykart)
    ImageView iv_ykart;

    @InjectView(R.id.iv_learn)
    ImageView iv_learn;

    @InjectView(R.id.iv_notification)
    ImageView iv_notification;


    @InjectView(R.id.tv_connection)
    TextView tv_connection;

    @InjectView(R.id.tv_ykart)
    TextView tv_ykart;

    @InjectView(R.id.tv_learn)
    TextView tv_learn;

    @InjectView(R.id.tv_notification)
    TextView tv_notification;

    RelativeLayout earnRupeesTab;
    AppPreferences session;

    @InjectView(R.id.frame_alpha_layer)
    FrameLayout frameAlphalayer;
    @InjectView(R.id.textview_hearder_alerts)
    TextView textViewHeaderAlerts;
    private LinearLayout nextPageLayout;
    private TextView nameText;

    private String userId = "";
    private String lastMessage = "";
    private String country = "";
    private String bundleKeyOne = "";
    private String aadhaarNumber = "";
    private String bankName = "";
    private String accountNumber = "";
    private String aadhaarStatus = "";
    private String bundleKeySix = "";
    private String bundleKeySeven = "";
    private String bankBranch = "";
    private String panNumber = "";
    private String appId = "YOUR_APP_ID";
    String userType;
    private String welcomeYupeeType = "";

    // mixpanel
    MixpanelAPI mixpanelApi;

    /**
     * Page index written through setSelectedTab by the tab handlers in onClick, for example 4 for
     * ykart, 5 for friends and 2 for the earn and bid activities.
     */
    private int selectedPage = 0;
    private FeaturedNotificationFragment homeFragment;
    private TopEarnersFragment learnFragment;
    private YCartFragment ykartFragment;

    //Drawer variables
    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    private String bronzeLabel = "";
    /**
     * In the permission flow this flag marks a pending camera action; onRequestPermissionsResult
     * clears it before opening the camera.
     */
    private boolean isLoggedIn = false;
    /**
     * In the permission flow this flag marks a pending gallery pick; it is checked only when
     * isLoggedIn is false.
     */
    private boolean isUpdateAvailable = false;
    /**
     * Chooses which onCreate branch runs. The restored branch skips initOnStart and calls
     * checkAppUpdate first.
     */
    boolean isRestoredState = false;

    //take photo
    Dialog dialog;
    Drawable drawable;
    private Uri imageUri;

    private final static int REQUEST_FOR_CHOOSE_PHOTO = 11;
    private final static int PERMISSION_FOR_CAMERA = 31;
    private final static int PERMISSION_FOR_EXTERNAL_STORAGE = 30;
    /**
     * Despite its name, this request code covers the paired storage and camera request, with
     * storage at index 0 and camera at index 1.
     */
    private final static int PERMISSION_FOR_WEBSITE_UPDATE_DIALOG = 32;
    private final static int PERMISSION_FOR_CAMERA_WEBSITE = 33;
    private final static int PERMISSION_FOR_EXTERNAL_STORAGE_WEBSITE = 34;
    AppController appController;

    LinearLayout bottomLayout;
    TextView helpYonomyTextView;
    TextView mobileNumberText;

    NotificationManager notificationManager;

    /**
     * Play AppUpdateManager created in initContestClient; its update info comes back to this
     * activity as the OnSuccessListener.
     */
    AppUpdateManager contestClient;

    // photo chooser dialog views
    TextView tapQuicklyText;
    TextView infoText;
    TextView helpText;
    View view;

    private SharedPreferences sharedPreferences;

    /**
     * Receivers are built eagerly with a reference to this activity, and onDestroy unregisters
     * each one from the local broadcast manager.
     */
    private BroadcastReceiver profilePhotoReceiver = new HomePageImageReceiver(this);

    /**
     * Decides whether a wallet tap opens the panel (fetch balances) or closes it
     * (toggleWalletPanel).
     */
    private boolean isWalletOpen = false;

    private RelativeLayout ykartTab, resultsTab, myDealsLayout;

    private LinearLayout day1RowLayout, day2RowLayout, day3RowLayout, day4RowLayout, day5RowLayout, day6RowLayout, day7RowLayout;
    private RelativeLayout earnYupeesLayout;

    // Bid and Earn Layout
    private RelativeLayout bidAndEarnLayout;


    private RelativeLayout friendsLayout;

    private RelativeLayout bidEarnTab;

    private String orientationUrl = "";
    private String orientationId = "";

    /*
    for navigation
     */
    private NavigationView navigationView;

    private LinearLayout orientationLayout;

    private BroadcastReceiver accessConnectionReceiver = new HomePageRefreshReceiver(this);
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastHelper dataHelper;
    private BroadcastReceiver balanceReceiver = new HomeBalanceReceiver(this);


    private BroadcastReceiver earnRedirectionReceiver = new YkartBroadcastReceiver(this);

    private BroadcastReceiver networkReceiver = new HomeNetworkReceiver(this);

    private BroadcastReceiver homePageReceiver = new HomePageReceiver(this);

    private BroadcastReceiver clickableLayerReceiver = new HomePageNetworkReceiver(this);

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press, so back never exits or switches fragments
        // while the drawer is visible.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Exit is confirmed only when the session says the learn fragment is current; from any
            // other page, back returns to the home fragment instead of leaving.
            if (session.isLlearnCurrentFragment()) {
                /* Confirm Exit */
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_alret)
                        .setTitle(R.string.text_alerts_home_page)
                        .setMessage(R.string.text_are_you_sure_for_exit)
                        .setPositiveButton(R.string.text_yes_exit_dailog, new ExitAppClickListener(this))
                        .setNegativeButton(R.string.text_no_exit_dailog, null);
                // The negative button has a null listener, so tapping it just dismisses the dialog
                // and the activity stays open.
                builder.show();
            } else {
                openHomeFragment();
            }
        }
    }

    @OnClick(R.id.ll_k_points)
    public void toggleWallet() {
        // When the wallet is closed, the header is shown first and fetchRupeesAndYupees is called
        // instead of toggling the panel directly.
        if (!isWalletOpen) {
            textViewHeaderAlerts.setVisibility(View.VISIBLE);
            textViewHeaderAlerts.setText(R.string.text_my_wallet_home_page);
            fetchRupeesAndYupees();
        } else {
            textViewHeaderAlerts.setVisibility(View.GONE);
            toggleWalletPanel();
        }
        FlurryAgent.logEvent("Wallet tapped from Homepage");
    }

    /**
     * Same as toggleWallet but bound to the tv_k_b view; on close it toggles the panel before
     * hiding the header, the reverse of the other handler.
     */
    @OnClick(R.id.tv_k_b)
    public void toggleWallets() {
        if (!isWalletOpen) {
            textViewHeaderAlerts.setVisibility(View.VISIBLE);
            textViewHeaderAlerts.setText(R.string.text_my_wallet_home_page);
            fetchRupeesAndYupees();
        } else {
            toggleWalletPanel();
            textViewHeaderAlerts.setVisibility(View.GONE);
        }
        FlurryAgent.logEvent("Wallet tapped from Homepage");
    }

    @OnClick(R.id.ll_ykart)
    public void yKart() {
        // The ykart icon gets its hover drawable and the green text colour, and the other three
        // tabs are reset to their plain icons and white text.
        iv_connection.setImageResource(R.drawable.ic_sb_connection);
        iv_learn.setImageResource(R.drawable.ic_header_learnit);
        iv_ykart.setImageResource(R.drawable.ic_header_ykart_hover);
        iv_notification.setImageResource(R.drawable.ic_header_notification);

        tv_learn.setTextColor(Color.parseColor("#ffffff"));
        tv_ykart.setTextColor(Color.parseColor("#45ba88"));
        tv_connection.setTextColor(Color.parseColor("#ffffff"));
        tv_notification.setTextColor(Color.parseColor("#ffffff"));

        session.setOpenLuckyCharm(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, this.ykartFragment);
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();

        this.ll_learn.setClickable(true);
        // Only the active tab is made unclickable, so tapping ykart again cannot replace the
        // fragment a second time; the other three tabs are re-enabled.
        this.ll_ykart.setClickable(false);
        this.ll_dashboard.setClickable(true);
        this.ll_notification.setClickable(true);

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored tab fields, so a view with no matching
        // field falls through and does nothing.
        if (v == ykartTab) {
            setSelectedTab(4);
            // Delegates to the bottom-tab click so this tab runs the same yKart path, highlight
            // included.
            ll_ykart.performClick();
        } else if (v == friendsLayout) {
            setSelectedTab(5);
            ll_dashboard.performClick();
        } else if (v == resultsTab) {
            // The analytics label follows the session's redirectional channel, but the results
            // activity opens whatever the channel is.
            if (session.getRedirectionalChannel().equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
                AppUtils.logPromoClickEvent(this, "Results Tab from Home Page", "Quiz & Earn");
            } else if (session.getRedirectionalChannel().equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                AppUtils.logPromoClickEvent(this, "Results Tab from Home Page", "Bid & Earn");
            } else if (session.getRedirectionalChannel().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
                AppUtils.logPromoClickEvent(this, "Results Tab from Home Page", "Play & Earn");
            }
            Intent i = new Intent(this, ActivityResultGeneric.class);
            startActivity(i);
        } else if (v == myDealsLayout) {
            // redirect to my contests
            if (session.getRedirectionalChannel().equals(ContestConstants.ContestType.QUIZ_CONTESTS.code)) {
                Intent intent = new Intent(this, ActivityEarnRupeeHomePage.class);
                intent.putExtra("redirection", "2");
                startActivity(intent);
                AppUtils.logPromoClickEvent(this, "My Contest Tab from Home Page", "Quiz & Earn");
            } else if (session.getRedirectionalChannel().equals(ContestConstants.ContestType.BID_CONTESTS.code)) {
                AppUtils.logPromoClickEvent(this, "My Contest Tab from Home Page", "Bid & Earn");
                Intent intent = new Intent(this, ActivityBidAndEarnHomePage.class);
                intent.putExtra("redirection", "2");
                startActivity(intent);
            } else if (session.getRedirectionalChannel().equals(ContestConstants.ContestType.PLAY_EARN_CONTESTS.code)) {
                AppUtils.logPromoClickEvent(this, "My Contest Tab from Home Page", "Play & Earn");
                Intent i = new Intent(this, ActivityMyContestGeneric.class);
                i.putExtra("tab", "2");
                startActivity(i);
            } else if (session.getRedirectionalChannel().equals(ContestConstants.ContestType.INSTANT_EARN.code)) {
                AppUtils.logPromoClickEvent(this, "My Contest Tab from Home Page", "Instant Earn");
                Intent i = new Intent(this, ActivityMyContestGeneric.class);
                i.putExtra("tab", "2");
                startActivity(i);
            }
        } else if (v == earnYupeesLayout) {
            setSelectedTab(2);
            Intent intent = new Intent(this, ActivityEarnYupeeHomePage.class);
            startActivity(intent);
        } else if (v == earnRupeesTab) {
            openHomeFragment();
        } else if (v == bidAndEarnLayout) {
            setSelectedTab(2);
            AppUtils.logEvent(this, "Bid & Earn Tab");
            Intent intent = new Intent(this, ActivityBidAndEarnHomePage.class);
            startActivity(intent);
        } else if (v == bidEarnTab) {
            // The switch-off flag is a string: "0" opens the rupee home page, "1" shows the stored
            // message instead, and any other value does nothing.
            if (session.getSwitchOffRupeeTab().equals("0")) {
                setSelectedTab(1);
                Intent intent = new Intent(this, ActivityEarnRupeeHomePage.class);
                startActivity(intent);
            } else if (session.getSwitchOffRupeeTab().equals("1")) {
                showQuitChallengeDialogIfSet(session.getSwitchOffRupeeTabMsg());
            }
        } else if (v == frameAlphalayer) {
            // A tap on the alpha overlay behind an open wallet panel closes the panel.
            toggleWalletPanel();
        } else if (v == orientationLayout) {
            // An empty orientation URL makes this tap a no-op, so no event is logged and no tap is
            // sent.
            if (!TextUtils.isEmpty(orientationUrl)) {
                flurryEvent(this, "click on youtube orientation button", orientationId);
                Intent intent = new Intent(ActivityHomePage.this, ActivityAppOrientation.class);
                intent.putExtra("app_orientation_video", orientationUrl);
                intent.putExtra("is_from_home", "1");
                startActivity(intent);
                sendOrientationTap(orientationId);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarding the new configuration keeps the drawer toggle's indicator in step after
        // rotation or resize.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(ActivityHomePage.this);

        // Language type 2 maps to "hi", 1 to "en" and 3 to "pt". The default locale and the base
        // resources are updated before setContentView, so the layout inflates with strings for
        // that language.
        if (session.getLanguageType() == 2) {
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            localeConfiguration = new Configuration();
            localeConfiguration.locale = locale;
            getBaseContext().getResources().updateConfiguration(localeConfiguration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_home_page);
        } else if (session.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            localeConfiguration = new Configuration();
            localeConfiguration.locale = locale;
            getBaseContext().getResources().updateConfiguration(localeConfiguration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_home_page);

        } else if (session.getLanguageType() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            localeConfiguration = new Configuration();
            localeConfiguration.locale = locale;
            getBaseContext().getResources().updateConfiguration(localeConfiguration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_home_page);
        }

        initMixpanel();
        initHomeScreen();
        // Injection runs after the layout is set in the language branch above, because the
        // annotated views are looked up in that inflated layout.
        ButterKnife.inject(this);
        applyTypefaces();
        fetchLoggedInUserData();

        // Both branches run the same setup except that the fresh branch also calls initOnStart and
        // checks for updates later in the order.
        if (!isRestoredState) {
            initOnStart();
            setFlurryUserInfo();
            initPhotoChooserDialog();
            setupUserTypeViews();
            routeFromIntent();
            initDrawerViews();
            checkAppUpdate();
            b.a.a.k.a((Context) this).a();
        } else {
            checkAppUpdate();
            setFlurryUserInfo();
            initPhotoChooserDialog();
            setupUserTypeViews();
            routeFromIntent();
            initDrawerViews();
            b.a.a.k.a((Context) this).a();
        }

        if (session.isShowFontSettingDailog()) {
            Configuration configuration = getResources().getConfiguration();
            // The update dialog appears only when the session flag is set and the system font is
            // enlarged; for example, a fontScale of 1.15 shows it, while 1.0 does not.
            if (configuration.fontScale > 1) {
                showUpdateDialog();
            }
        }
        showOrientationBanner();
    }

    @Override
    protected void onDestroy() {
        // The call is wrapped so a failure is only printed and super.onDestroy still runs.
        try {
            this.mixpanelApi.c();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // All unregistration shares one try block, so an exception from an earlier call skips the
        // unregister and release calls after it.
        try {
            // unregister the receivers
            LocalBroadcastManager.getInstance(ActivityHomePage.this).unregisterReceiver(this.balanceReceiver);
            LocalBroadcastManager.getInstance(ActivityHomePage.this).unregisterReceiver(this.earnRedirectionReceiver);
            LocalBroadcastManager.getInstance(ActivityHomePage.this).unregisterReceiver(this.networkReceiver);
            LocalBroadcastManager.getInstance(ActivityHomePage.this).unregisterReceiver(this.homePageReceiver);

            localBroadcastManager.unregisterReceiver(accessConnectionReceiver);
            localBroadcastManager.unregisterReceiver(profilePhotoReceiver);
            localBroadcastManager.unregisterReceiver(clickableLayerReceiver);
            this.dataHelper.unregister(ActivityHomePage.this);
            this.dataHelper.release(ActivityHomePage.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button opens the drawer directly and consumes the event; other items go to the
        // drawer toggle and then the superclass.
        if (id == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restore makes the toggle indicator match whether the drawer is open or
        // closed.
        drawerToggle.syncState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This code expects two results, storage first and camera second, as requested. Any other
        // length is treated as both denied. A partial grant asks again for the missing permission.
        if (requestCode == PERMISSION_FOR_WEBSITE_UPDATE_DIALOG) {
            if (grantResults.length == 2) {
                boolean camera = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean externalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (camera && externalStorage) {
                    openCamera();
                } else if (externalStorage) {
                    showAlertDialog(getResources().getString(R.string.permission_camera), PERMISSION_FOR_CAMERA);
                } else if (camera) {
                    showAlertDialog(getResources().getString(R.string.permission_externalstorage_camera), PERMISSION_FOR_EXTERNAL_STORAGE);
                } else {
                    showAlertDialog(getResources().getString(R.string.permission_camera_external), PERMISSION_FOR_WEBSITE_UPDATE_DIALOG);
                }
            } else {
                showAlertDialog(getResources().getString(R.string.permission_camera_external), PERMISSION_FOR_WEBSITE_UPDATE_DIALOG);
            }
        } else if (requestCode == ActivityHomePage.PERMISSION_FOR_EXTERNAL_STORAGE) {
            // When no website update is pending, the grant is used for the photo action marked by
            // isLoggedIn (camera) or isUpdateAvailable (gallery), checked in that order.
            if (!session.isWebsiteUpdateClicked()) {
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isLoggedIn) {
                        // The flag is cleared before acting so a later storage grant does not
                        // reopen the camera.
                        isLoggedIn = false;
                        openCamera();
                    } else if (isUpdateAvailable) {
                        isUpdateAvailable = false;
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // The gallery picker result returns under REQUEST_FOR_CHOOSE_PHOTO.
                        startActivityForResult(intent, REQUEST_FOR_CHOOSE_PHOTO);
                    }
                } else {
                    if (isLoggedIn) {
                        showAlertDialog(getResources().getString(R.string.permission_externalstorage_camera), PERMISSION_FOR_EXTERNAL_STORAGE);
                    } else if (isUpdateAvailable) {
                        showAlertDialog(getResources().getString(R.string.permission_externalstorage_photogallery), PERMISSION_FOR_EXTERNAL_STORAGE);
                    }
                }
            } else {
                // On a pending website update, a grant downloads the APK from the stored link; a
                // denial opens the stored website link in a browser instead.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new ApkDownloadTask(this, session.getWebsiteUpdationApkLink()).execute(session.getWebsiteUpdationApkLink());
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(new AppPreferences(this).getWebsiteUpdationLink()));
                    startActivity(intent);
                }
                // The pending-update flag is reset after either outcome, so the next storage
                // result is treated as a photo request again.
                session.setWebsiteUpdateClicked(false);
            }
        } else if (requestCode == ActivityHomePage.PERMISSION_FOR_CAMERA) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showAlertDialog(getResources().getString(R.string.permission_camera), PERMISSION_FOR_CAMERA);
            }
        } else if (requestCode == PERMISSION_FOR_EXTERNAL_STORAGE_WEBSITE || requestCode == PERMISSION_FOR_CAMERA_WEBSITE) {
            // Both website request codes share one path and look only at the first result; results
            // are ignored when no website update is pending.
            if (session.isWebsiteUpdateClicked()) {
                MessageLogger.log("okhttp ===", "===grant results===" + grantResults.length);
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new ApkDownloadTask(this, session.getWebsiteUpdationApkLink()).execute(session.getWebsiteUpdationApkLink());
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(new AppPreferences(this).getWebsiteUpdationLink()));
                    startActivity(intent);
                }
                session.setWebsiteUpdateClicked(false);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MessageLogger.log("OkHttp", "OnRestart");
        // Data is reloaded when returning from another activity so the screen shows values that
        // may have changed meanwhile.
        fetchLoggedInUserData();
        try {
            // A failure while setting the number is only printed, so the restart continues.
            mobileNumberText.setText(session.getMobileNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            trackAppResumed();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any loader left showing by an earlier action is hidden whenever the screen comes back to
        // the foreground.
        appController.hideLoader();
        try {
            mobileNumberText.setText(session.getMobileNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_grey_yupees_layout)
    public void rupeeTransaction() {
        if (appController.isNetworkAvailable()) {
            // bronzeLabel is assigned before submitYupeeTransaction is called, so that call runs
            // with the rupee label in the field.
            bronzeLabel = getString(R.string.text_rupee);
            submitYupeeTransaction();
            AppUtils.logEvent(this, "Rupee Dashboard visited");
        } else {
            appController.showInternetDialog(this);
        }
    }

    @OnClick(R.id.ll_silver_yupees_layout)
    public void silverYupeesTransaction() {
        if (appController.isNetworkAvailable()) {
            // Only the "Learner" user type opens the silver dashboard; other types with a network
            // connection get no response.
            if (userType.equals("Learner")) {
                bronzeLabel = getString(R.string.text_silver);
                submitYupeeTransaction();
                AppUtils.logEvent(this, "Silver Yupee Dashboard visited");
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    private void openNotificationPage() {
        MessageLogger.log("access notification functjion", "=====");
        try {
            // Clears every notification this app posted, since the user is now viewing them; a
            // failure is only printed.
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The welcome type is reset to "0" before the badge is refreshed.
        welcomeYupeeType = "0";
        updateNotificationBadge();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, this.homeFragment);
        fragmentTransaction.commitAllowingStateLoss();
        resetBottomIcons();
        // Clearing the type stops a later routeFromIntent from sending the user back to the
        // notification page.
        appController.notificationType = "";
    }

    private void routeFromIntent() {
        // Routing order: a manual-home extra opens the earn-rupees tab. Otherwise a notification
        // type of "general" or "challenge" opens the notification page. Otherwise the redirection
        // extra opens the redirected tab, and with none of these the default page opens.
        if (!getIntent().hasExtra("home_manual_click")) {
            if (!appController.notificationType.equals("general") && !appController.notificationType.equals("challenge")) {
                if (!getIntent().hasExtra(getResources().getString(R.string.bundle_notification_redirection))) { // no redirection extra: show the default page
                    routeToDefaultPage();
                } else { // intent has value
                    openRedirectedTab();
                }
            } else {
                openNotificationPage();
            }
        } else {
            earnRupeesTab.performClick();
        }
    }

    final void openProfileOrLogin() {
        // Settings are fetched only with a network connection; without one, the internet dialog is
        // shown.
        if (appController.isNetworkAvailable()) {
            appController.fetchSettings(this);
        } else {
            appController.showInternetDialog(this);
        }
    }

    private void setClickListeners() {
        dailyBonusCloseIcon.setOnClickListener(new HomePageClearClickListener(this));
        dailyBonusBackIcon.setOnClickListener(new HomePageDecrementClickListener(this));
        nextPageLayout.setOnClickListener(new PageIncrementClickListener(this));
        // Each of the seven day rows gets its own listener class bound to this activity.
        day1RowLayout.setOnClickListener(new DailyCheckinClickListener(this));
        day2RowLayout.setOnClickListener(new HomeCheckinBonusClickListener(this));
        day3RowLayout.setOnClickListener(new DailyCheckinCollectListener(this));
        day4RowLayout.setOnClickListener(new DailyCheckinClickListener2(this));
        day5RowLayout.setOnClickListener(new DailyCheckinClickListener5(this));
        day6RowLayout.setOnClickListener(new DailyCheckinClickListener3(this));
        day7RowLayout.setOnClickListener(new DailyCheckinClickListener4(this));
    }

    final void showComingSoonDialog() {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the confirm-linking layout, hiding its title and cancel button so only the
        // message and the OK button remain.
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_description = (TextView) dialog.findViewById(R.id.tv_description);
        ImageButton ib_ok = (ImageButton) dialog.findViewById(R.id.ib_ok);
        dialog.findViewById(R.id.tv_confirm_linking).setVisibility(View.GONE);
        ib_ok.setOnClickListener(new HomePageDismissListener(this, dialog));
        dialog.findViewById(R.id.ib_cancel).setVisibility(View.GONE);

        tv_description.setText(getString(R.string.msg_comingsoon));
        // setPadding takes raw pixels, so the padding does not scale with screen density.
        tv_description.setPadding(30, 20, 30, 20);
        tv_description.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        dialog.show();
    }

    private void checkAppUpdate() {
        try {
            // The update check runs only when the session's app-rater flag is set; any exception
            // is printed and does not stop onCreate.
            if (session.isShowAppRater()) {
                MessageLogger.log("okhttp", "network call for app update");
                checkAppUpdate2();
            } else {
                MessageLogger.log("okhttp ", "no call for app update");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void initContestClient() {
        contestClient = AppUpdateManagerFactory.create(this);
        // The activity registers itself as the success listener, so the update info arrives
        // through its OnSuccessListener implementation.
        this.contestClient.getAppUpdateInfo().addOnSuccessListener(this);
    }

    private void initPhotoChooserDialog() {
        // The no_image drawable is loaded here as the default profile image for the chooser flow.
        drawable = getResources().getDrawable(R.drawable.no_image);
        // The dialog is built once and its camera, gallery and remove-photo views are kept in
        // fields for later handlers; it is not shown here.
        dialog = new Dialog(this);
        dialog.setTitle("Set a Profile Photo");
        dialog.setContentView(R.layout.dialog_image_chooser);
        dialog.setCanceledOnTouchOutside(true);
        tapQuicklyText = (TextView) dialog.findViewById(R.id.tv_camera);
        infoText = (TextView) dialog.findViewById(R.id.tv_gallery);
        helpText = (TextView) dialog.findViewById(R.id.tv_remove_photo);
        view = (View) dialog.findViewById(R.id.view_remove_photo);
    }
}

/*
 * Runs the home screen: it fills a navigation drawer from the stored session, wires a listener
 * object to each drawer row, and handles the JSON replies of several server calls. Each reply
 * handler parses its string with Gson into a matching Pojo class, usually hides the appController
 * loader, and then either updates session or appController state, opens another activity, or shows
 * an error. The handlers share instance fields: photoAction picks the profile photo outcome,
 * bronzeLabel is passed on to the transaction screen, and the welcome bonus fields are filled by
 * the app update reply before the welcome dialog is chosen. initDrawerViews needs session,
 * tapQuicklyText, infoText and helpText set before it runs. Outgoing calls such as
 * sendOrientationTap encrypt a small JSON body and post it with the session's credentials.
 */
package com.gardador.yonomy.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.InjectView;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.FeaturedNotificationFragment;
import com.gardador.yonomy.pojo.PojoAppUpdate;
import com.gardador.yonomy.pojo.PojoLogin;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.pojo.PojoProfilePhoto;
import com.gardador.yonomy.pojo.PojoTransactionEnabler;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import java.util.HashMap;
import java.util.Map;
import okhttp3.FormBody;

/**
 * Every listener built in initDrawerViews is given this activity. The package-private final
 * handlers below are the entry points for parsed server replies.
 */
public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener,
        b.e.b.b.a.e.a_2<b.e.b.b.a.a.a_2> {
    /**
     * Passed both to showAlertDialog and to ActivityCompat.requestPermissions, so the permission
     * result can be matched to this storage request.
     */
    private static final int REQUEST_FOR_STORAGE_PERMISSION = 30;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * ButterKnife binds this to the same view id that initDrawerViews looks up into drawerLayout.
     * Snackbars are anchored here, while opening and closing the drawer goes through drawerLayout.
     */
    @InjectView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    DrawerLayout drawerLayout;
    private NavigationView navigationView;
    Dialog dialog;
    TextView tapQuicklyText, infoText, helpText;
    RoundedImageView profileImage;
    private TextView bottomTabLabel, bottomTabCountText;
    private LinearLayout bottomTabLayout;
    private ImageView bottomTabIcon;
    private String firstName = "", lastName = "", mobileNumber = "", userId = "", userIdNew = "", email = "", dateOfBirth = "",
            gender = "", city = "", state = "";
    TextView nameText, yIdText;
    ImageView editProfileButton, closeButton;
    private ImageView homeDrawerIcon;
    private LinearLayout homeDrawer, scratchDrawer;
    LinearLayout friendsDrawer, bottomTabsLayout, helpDrawer, feedbackDrawer, appUpdateLayout;
    private TextView homeDrawerLabel;
    LinearLayout myOrdersDrawer, redeemDrawer, settingsDrawer, yAppsDrawer, logoutDrawer;
    private LinearLayout dailyTaskDrawer;
    private ImageView dailyTaskIcon, bonusDotImage, scratchDrawerIcon;
    private TextView dailyTaskLabel, scratchDrawerLabel;
    private RelativeLayout rootLayout;
    /**
     * handleProfilePhotoResponse compares this with "removePhoto" and "changePhoto". Any other
     * value, including the initial empty string, makes a successful photo reply change nothing.
     */
    String photoAction = "";
    /**
     * Overwritten by handleAppUpdateResponse only when the server sends a non-empty message.
     */
    private String welcomeYupeeMsg = "";
    /**
     * Sent as the "yupeeType" extra when handleYupeeTransactionDetailsResponse opens
     * ActivityYupeeTransaction.
     */
    private String bronzeLabel = "";
    /**
     * Holds the dialog that showAppUpdateDialog built most recently.
     */
    AlertDialog updateDialog;
    /**
     * Both start empty and are filled from the app update reply. The welcome dialog gets its bonus
     * variant only when both are non-empty.
     */
    String welcomeYupeeType = "", bonusAmount = "";
    app.session.AppPreferences session;
    private FeaturedNotificationFragment homeFragment;
    AppController appController;
    String userType, loginType;
    /**
     * Used only at logout to clear every posted notification. The call sits in a try block, so a
     * failure there does not stop the logout.
     */
    NotificationManager notificationManager;

    /**
     * Binds the drawer header views and fills the name, mobile number and photo from session. It
     * then attaches one listener instance to each clickable row. It needs session to be set, and
     * it needs tapQuicklyText, infoText and helpText to be assigned elsewhere first, because it
     * dereferences them without null checks.
     */
    private void initDrawerViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        // Registering the toggle as a drawer listener lets it follow the drawer's open and close
        // state.
        drawerToggle = createDrawerToggle();
        drawerLayout.addDrawerListener(drawerToggle);

        navigationView = findViewById(R.id.nvView);
        // The drawer rows are looked up inside this inflated header view. rootLayout and
        // closeButton are the exceptions and come from the activity layout.
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header);
        // The Facebook SDK is initialised here, before handleLogoutResponse may call LoginManager
        // for accounts of type "fb_account".
        FacebookSdk.sdkInitialize(getApplicationContext());

        rootLayout = findViewById(R.id.relative_homepage);
        profileImage = headerView.findViewById(R.id.iv_profile_photo);
        nameText = headerView.findViewById(R.id.tv_name);
        yIdText = headerView.findViewById(R.id.tv_y_id);
        editProfileButton = headerView.findViewById(R.id.imageview_edit_profile);
        closeButton = findViewById(R.id.iv_close);
        bottomTabsLayout = headerView.findViewById(R.id.ll_dashboard_drawer);
        friendsDrawer = headerView.findViewById(R.id.ll_friends_drawer);
        myOrdersDrawer = headerView.findViewById(R.id.ll_my_orders_drawer);
        redeemDrawer = headerView.findViewById(R.id.ll_reddem_drawer);
        feedbackDrawer = headerView.findViewById(R.id.ll_feedback_drawer);
        settingsDrawer = headerView.findViewById(R.id.ll_settings_drawer);
        helpDrawer = headerView.findViewById(R.id.ll_help_drawer);
        yAppsDrawer = headerView.findViewById(R.id.ll_y_apps_drawer);
        logoutDrawer = headerView.findViewById(R.id.ll_logout_drawer);
        appUpdateLayout = headerView.findViewById(R.id.ll_app_update);
        dailyTaskDrawer = headerView.findViewById(R.id.ll_daily_task_drawer);
        dailyTaskIcon = headerView.findViewById(R.id.iv_daily_task_drawer);
        bonusDotImage = headerView.findViewById(R.id.iv_red_dot);
        // The red dot starts hidden whatever the layout sets.
        bonusDotImage.setVisibility(View.GONE);
        dailyTaskLabel = headerView.findViewById(R.id.tv_daily_task_drawer);
        homeDrawer = headerView.findViewById(R.id.ll_home_drawer);
        homeDrawerIcon = headerView.findViewById(R.id.iv_home_drawer);
        homeDrawerLabel = headerView.findViewById(R.id.tv_home_drawer);
        scratchDrawer = headerView.findViewById(R.id.ll_scrach_drawer);
        scratchDrawerIcon = headerView.findViewById(R.id.iv_scrach_drawer);
        scratchDrawerLabel = headerView.findViewById(R.id.tv_scrach_drawer);


        // First and last names are joined with one space, so a user with no stored names sees a
        // single space.
        nameText.setText(session.getFirstName() + " " + session.getLastName());
        // The second header line shows the mobile number stored in session.
        yIdText.setText(session.getMobileNumber());

        b.a.a.d_2 imageRequest = b.a.a.k.a(this).a(session.getProfileString());
        imageRequest.f_3();
        imageRequest.a_9(b.a.a.d.b.b_2.SOURCE);
        imageRequest.b_5(R.drawable.no_image);
        imageRequest.a_8(R.drawable.no_image);
        imageRequest.g();
        imageRequest.a(profileImage);

        setupNavigationView(navigationView);
        closeButton.setOnClickListener(new DrawerCloseClickListener(this));
        editProfileButton.setOnClickListener(new OpenProfileClickListener(this));

        // These three text views are not looked up in this method. If they are still null at this
        // point, the call throws NullPointerException.
        tapQuicklyText.setOnClickListener(new HomeDialogDismissListener2(this));
        infoText.setOnClickListener(new InfoTextClickListener(this));


        helpText.setOnClickListener(new RemovePhotoClickListener(this));
        // Each row gets its own listener object built with this activity. Changing which row opens
        // which screen means swapping the class on the matching line.
        bottomTabsLayout.setOnClickListener(new NavDrawerClickListener(this));
        myOrdersDrawer.setOnClickListener(new HomeDrawerClickListener(this));
        redeemDrawer.setOnClickListener(new OpenPromoCodeListener(this));
        friendsDrawer.setOnClickListener(new HomeConnectionClickListener(this));
        feedbackDrawer.setOnClickListener(new FeedbackMenuClickListener(this));
        settingsDrawer.setOnClickListener(new HomeDrawerClickListener2(this));
        helpDrawer.setOnClickListener(new HelpClickListener(this));
        yAppsDrawer.setOnClickListener(new TutorialsClickListener(this));
        logoutDrawer.setOnClickListener(new HomePageClickListener(this));
        dailyTaskDrawer.setOnClickListener(new DrawerCloseClickListener2(this));
        homeDrawer.setOnClickListener(new HomeDrawerClickListener3(this));
        scratchDrawer.setOnClickListener(new ScratchResetClickListener(this));
        appUpdateLayout.setOnClickListener(new HomePageClickListener3(this));
    }


    /**
     * Sends a Flurry event for the quick-tap friends action. The stored location from session is
     * its only parameter.
     */
    final void logFriendsTapEvent() {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_tap_quickly_friends), articleParams);
    }


    /**
     * Builds the logout analytics event. All keys come from string resources and all values come
     * from session, the age helper and today's date. handleLogoutResponse calls it before
     * session.clearAll(), and that order matters because clearing first would send empty user
     * fields.
     */
    private void logLogoutEvent() {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        articleParams.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        articleParams.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        articleParams.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        articleParams.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        articleParams.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_app_logged_out), articleParams);
    }


    /**
     * Reports a tapped orientation item. It builds {"orientation_id": orientationId}, encrypts the
     * JSON text with CryptoHelper and posts it as the form field "requestParams" to
     * /Registration/tappedOrientation. When no network is available, nothing is sent and
     * appController shows its internet dialog.
     */
    final void sendOrientationTap(final String orientationId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("orientation_id", orientationId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedValue = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                // If encrypt throws, the stack trace is printed and encryptedValue keeps its empty
                // string. That value passes the null check below, so the request is still sent
                // with an empty requestParams.
                try {
                    encryptedValue = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (encryptedValue != null) {
                try {
                    // The call takes the path, the form body, then the session's authorization
                    // key, user id, security hash and uuid in that order. The reply goes to an
                    // UpdateStateResponseCallback that also receives orientationId. Any exception
                    // from building or sending is printed and ignored.
                    PostApiRequest.configure("/Registration/tappedOrientation", new FormBody.Builder().add("requestParams", encryptedValue).build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new UpdateStateResponseCallback(this, orientationId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else
            appController.showInternetDialog(ActivityHomePage.this);
    }


    /**
     * Builds the optional update prompt from dialog_app_update. The message is rendered as HTML,
     * with ListTagHandler handling list tags. The cancel button's listener is given the "do not
     * show" checkbox, and the submit button gets its own listener.
     */
    private void showAppUpdateDialog(final String msg) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        updateDialog = alertDialogBuilder.create();
        final View dialogView = inflater.inflate(R.layout.dialog_app_update, null);
        TextView updateText = dialogView.findViewById(R.id.update_text);
        Button cancelButton = dialogView.findViewById(R.id.btn_cancel);
        Button submitButton = dialogView.findViewById(R.id.btn_submit);
        CheckBox checkBox = dialogView.findViewById(R.id.cb_do_not_show);
        // Html.fromHtml needs the custom tag handler so that list tags in the server message are
        // not dropped.
        updateText.setText(Html.fromHtml(msg, null, new ListTagHandler()));
        cancelButton.setOnClickListener(new DontShowAgainClickListener(this, checkBox));
        submitButton.setOnClickListener(new HomeClickListener(this));
        alertDialogBuilder.setView(dialogView);
        updateDialog.setCancelable(true);
        // This second create() runs after setView, so the dialog that is shown carries dialogView.
        // The instance from the first create() is replaced here.
        updateDialog = alertDialogBuilder.create();
        // Showing a dialog from an activity that is already finishing can throw a window token
        // error, so the dialog is shown only while the activity is alive.
        if (!isFinishing())
            updateDialog.show();
    }


    /**
     * This method is used to handle the response of "App Update" response
     *
     * @param response String value of "App Update" response
     */
    final void handleAppUpdateResponse(final String response) {
        // App rating is turned off before parsing, so this happens even when the reply is empty or
        // reports failure.
        session.setShowAppRater(false);
        // Gson returns null for an empty or null string, and the null checks below cover that
        // case. Malformed JSON throws JsonSyntaxException, which this method does not catch.
        PojoAppUpdate pojoAppUpdate = new Gson().fromJson(response, PojoAppUpdate.class);


        if (pojoAppUpdate != null && pojoAppUpdate.isResultFlag()) {
            if (pojoAppUpdate.getUserData() != null) {
                int appVersion = 0;
                try {
                    // versionCode of the installed build, compared below with the server's version
                    // number.
                    appVersion = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    // An empty value turns the dashboard view on. Otherwise only "1" (any letter
                    // case) turns it on, and for example "0" or "yes" turns it off.
                    if (!TextUtils.isEmpty(pojoAppUpdate.getUserData().getPriorityDashboardView())) {
                        if (pojoAppUpdate.getUserData().getPriorityDashboardView().equalsIgnoreCase("1")) {
                            session.setShowDashboardView(true);
                        } else
                            session.setShowDashboardView(false);
                    } else
                        session.setShowDashboardView(true);
                    // updateType and version must be numeric strings. Integer.parseInt throws
                    // NumberFormatException otherwise, which is caught below and ends these
                    // checks. Type 3 opens ActivityForceUpdate whatever the version; types 1 and 2
                    // apply only when the server version is higher. For example, server "42"
                    // against installed versionCode 41 with type 1 shows the optional dialog if
                    // session.isShowUpdate(), while type 2 forces the update. Any other type does
                    // nothing.
                    if (Integer.parseInt(pojoAppUpdate.getUserData().getUpdateType()) == 3) {
                        // Calling finish() after starting ActivityForceUpdate drops the home page,
                        // so Back cannot return to it.
                        startActivity(new Intent(ActivityHomePage.this, ActivityForceUpdate.class).putExtra(getResources().getString(R.string.bundle_app_update_msg), pojoAppUpdate.getUserData().getMessage()).putExtra(getResources().getString(R.string.bundle_update_maintaince), 3));
                        finish();
                    } else if (Integer.parseInt(pojoAppUpdate.getUserData().getVersion()) > appVersion) {
                        if (Integer.parseInt(pojoAppUpdate.getUserData().getUpdateType()) == 1) {
                            if (session.isShowUpdate())
                                showAppUpdateDialog(pojoAppUpdate.getUserData().getMessage());
                        } else if (Integer.parseInt(pojoAppUpdate.getUserData().getUpdateType()) == 2) {
                            startActivity(new Intent(ActivityHomePage.this, ActivityForceUpdate.class).putExtra(getResources().getString(R.string.bundle_app_update_msg), pojoAppUpdate.getUserData().getMessage()).putExtra(getResources().getString(R.string.bundle_update_maintaince), 2));
                            finish();
                        }
                    }
                } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                    e.printStackTrace();
                }

                // Each welcome field is overwritten only by a non-empty server value, so a blank
                // field keeps what the activity already held.
                if (!TextUtils.isEmpty(pojoAppUpdate.getUserData().getWelcomeYupeeType()))
                    welcomeYupeeType = pojoAppUpdate.getUserData().getWelcomeYupeeType();
                if (!TextUtils.isEmpty(pojoAppUpdate.getUserData().getWelcomeYupeeBonus()))
                    bonusAmount = pojoAppUpdate.getUserData().getWelcomeYupeeBonus();
                if (!TextUtils.isEmpty(pojoAppUpdate.getUserData().getWelcomeYupeeMsg()))
                    welcomeYupeeMsg = pojoAppUpdate.getUserData().getWelcomeYupeeMsg();

            }


            // This block runs only for a successful reply with user data, so a failed reply leaves
            // every stored flag as it was. Each banner flag is a nullable value: when present it
            // is copied to session, and when null the banner defaults to shown (true).
            if (pojoAppUpdate.getUserData() != null) {
            if (pojoAppUpdate.getUserData().isShowGoogleBannerAdInvite() != null)
                session.setShowGoogleBannerAdInvite(pojoAppUpdate.getUserData().isShowGoogleBannerAdInvite());
            else
                session.setShowGoogleBannerAdInvite(true);

            if (pojoAppUpdate.getUserData().isShowGoogleBannerAdNotification() != null)
                session.setShowGoogleBannerAdNotification(pojoAppUpdate.getUserData().isShowGoogleBannerAdNotification());
            else
                session.setShowGoogleBannerAdNotification(true);
            if (pojoAppUpdate.getUserData().isShowGoogleBannerAdSelectGameMode() != null)
                session.setShowGoogleBannerSelectAdGameMode(pojoAppUpdate.getUserData().isShowGoogleBannerAdSelectGameMode());
            else
                session.setShowGoogleBannerSelectAdGameMode(true);
            if (pojoAppUpdate.getUserData().isShowGoogleBannerAdYtax() != null)
                session.setShowGoogleBannerAdYtaxLeaderboard(pojoAppUpdate.getUserData().isShowGoogleBannerAdYtax());
            else
                session.setShowGoogleBannerAdYtaxLeaderboard(true);
            if (pojoAppUpdate.getUserData().isShowGoogleBannerAdYxp() != null)
                session.setShowGoogleBannerAdLeaderboard(pojoAppUpdate.getUserData().isShowGoogleBannerAdYxp());
            else
                session.setShowGoogleBannerAdLeaderboard(true);
            if (pojoAppUpdate.getUserData().getShowGoogleBannerAdGamdeMode() != null)
                session.setShowGoogleBannerAdGameMode(pojoAppUpdate.getUserData().getShowGoogleBannerAdGamdeMode());
            else
                session.setShowGoogleBannerAdGameMode(true);
            if (pojoAppUpdate.getUserData().getShowGoogleBannerAdCardDetails() != null)
                session.setShowGoogleBannerAdCardDetails(pojoAppUpdate.getUserData().getShowGoogleBannerAdCardDetails());
            else
                session.setShowGoogleBannerAdCardDetails(true);

            if (pojoAppUpdate.getUserData().isShowGoogleBannerAdNotificationGen() != null)
                session.setShowGoogleBannerAdGNotification(pojoAppUpdate.getUserData().isShowGoogleBannerAdNotificationGen());
            else
                session.setShowGoogleBannerAdGNotification(true);
            if (pojoAppUpdate.getUserData().isShowGoogleBannerAdNotificationCha() != null)
                session.setShowGoogleBannerAdCNotification(pojoAppUpdate.getUserData().isShowGoogleBannerAdNotificationCha());
            else
                session.setShowGoogleBannerAdCNotification(true);
            if (pojoAppUpdate.getUserData().isShowGoogleBannerAdNotificationRE() != null)
                session.setShowGoogleBannerAdRNotification(pojoAppUpdate.getUserData().isShowGoogleBannerAdNotificationRE());
            else
                session.setShowGoogleBannerAdRNotification(true);


            if (pojoAppUpdate.getUserData().getShowGoogleBannerAdCardListPage() != null)
                session.setShowGoogleBannerAdCardLNotification(pojoAppUpdate.getUserData().getShowGoogleBannerAdCardListPage());
            else
                session.setShowGoogleBannerAdCardLNotification(true);

            if (pojoAppUpdate.getUserData().getShowGoogleBannerAdWallet() != null)
                session.setShowGoogleBannerAdMyWalletNotification(pojoAppUpdate.getUserData().getShowGoogleBannerAdWallet());
            else
                session.setShowGoogleBannerAdMyWalletNotification(true);
            if (pojoAppUpdate.getUserData().getShowGoogleBannerAdMyEarning() != null)
                session.setShowGoogleBannerAdMyEarningNotification(pojoAppUpdate.getUserData().getShowGoogleBannerAdMyEarning());
            else
                session.setShowGoogleBannerAdMyEarningNotification(true);
            if (pojoAppUpdate.getUserData().getShowGoogleBannerRupeeLeaderboard() != null)
                session.setShowGoogleBannerAdRupeeLNotification(pojoAppUpdate.getUserData().getShowGoogleBannerRupeeLeaderboard());
            else
                session.setShowGoogleBannerAdRupeeLNotification(true);
            // Unlike the banner flags, a missing rupee tab switch defaults to "0" and its message
            // defaults to an empty string.
            if (pojoAppUpdate.getUserData().getSwitchOffRupeeTab() != null)
                session.setSwitchOffRupeeTab(pojoAppUpdate.getUserData().getSwitchOffRupeeTab());
            else
                session.setSwitchOffRupeeTab("0");
            if (pojoAppUpdate.getUserData().getSwitchoffRupeeTabMsg() != null)
                session.setSwitchOffRupeeTabMsg(pojoAppUpdate.getUserData().getSwitchoffRupeeTabMsg());
            else
                session.setSwitchOffRupeeTabMsg("");

            // Missing top earner and update bar flags default to false, so these stay hidden
            // unless the server turns them on.
            if (pojoAppUpdate.getUserData().getShowYupeeTopEarner() != null)
                session.setShowTopEarnerYupee(pojoAppUpdate.getUserData().getShowYupeeTopEarner());
            else
                session.setShowTopEarnerYupee(false);
            if (pojoAppUpdate.getUserData().getShowAppUpdateBar() != null)
                session.setShowAppUpdteBar(pojoAppUpdate.getUserData().getShowAppUpdateBar());
            else
                session.setShowAppUpdteBar(false);
            }
        }

        // This check runs even when the reply failed or did not parse. The dialog appears only
        // while session holds neither a first nor a last name. For example, bonus "50" with an
        // empty type gives showWelcomeBonusDialog(false).
        if (TextUtils.isEmpty(session.getFirstName()) && TextUtils.isEmpty(session.getLastName())) {
            if (!TextUtils.isEmpty(bonusAmount) && !TextUtils.isEmpty(welcomeYupeeType))
                showWelcomeBonusDialog(true);
            else
                showWelcomeBonusDialog(false);
        }

    }

    /**
     * This method is used to handle the response of "Transaction Enabler" response
     *
     * @param response String value of "Transaction Enabler" response
     */
    final void handleTransactionEnablerResponse(final String response) {
        // A reply that parses but reports failure, or that carries a null or empty transaction
        // list, shows the generic error and opens nothing.
        PojoTransactionEnabler pojoTransactionEnabler = new Gson().fromJson(response, PojoTransactionEnabler.class);
        appController.hideLoader();
        if (pojoTransactionEnabler != null && pojoTransactionEnabler.isResultFlag()) {
            if (pojoTransactionEnabler.getEnablerYupeeTransaction() != null && pojoTransactionEnabler.getEnablerYupeeTransaction().size() > 0) {
                // The shared list in appController is cleared and refilled, so it never mixes old
                // and new entries. Only then is ActivityYupeeTransaction started with the type
                // "green".
                appController.enablerTransactions.clear();
                appController.enablerTransactions.addAll(pojoTransactionEnabler.getEnablerYupeeTransaction());
                Intent intent = new Intent(this, ActivityYupeeTransaction.class);
                intent.putExtra("yupeeType", "green");
                startActivity(intent);
            } else
                showErrorMessage();
        } else
            showErrorMessage();
    }

    /**
     * This method is used to handle the response of "Post Query" response
     *
     * @param response String value of "Post Query" response
     */
    final void handlePostQueryResponse(final String response) {
        PojoPostQuery postQueryPojo = new Gson().fromJson(response, PojoPostQuery.class);
        // Success hands over to logout(). Only the failure branch hides the loader, after a toast
        // with the server's error message, or with the generic message when there is no error
        // text.
        if (postQueryPojo != null && postQueryPojo.getResultFlag()) {
            logout();
        } else {
            if (postQueryPojo != null && !TextUtils.isEmpty(postQueryPojo.getErrorMessage()))
                AppUtils.showToast(ActivityHomePage.this, postQueryPojo.getErrorMessage());
            else
                AppUtils.showToast(ActivityHomePage.this, getString(R.string.msg_something_wrong));
            appController.hideLoader();
        }


    }


    /**
     * This method is used to log out from Yonomy
     */
    final void handleLogoutResponse(final String data) {
        // Parses the logout reply and hides the loader before either branch runs.
        PojoPostQuery pojoPostQuery = new Gson().fromJson(data, PojoPostQuery.class);
        appController.hideLoader();
        if (pojoPostQuery != null && pojoPostQuery.getResultFlag()) {
            logLogoutEvent();
            AppUtils.showSnackbar(drawer_layout, "Logout Successfully");
            // The local database is wiped before session is cleared, so no cached user data is
            // left for the next login.
            AppController.getDatabase().clearAllData();

            if (loginType.equals("fb_account")) {
                LoginManager.getInstance().logOut();
            }
            drawerLayout.closeDrawer(GravityCompat.START);
            // The filter showcase flag is saved before clearAll() and written back afterwards, so
            // a user who has already seen the showcase is not shown it again.
            boolean showFilterShowCase = session.isShowFilterShowcase();
            session.clearAll();
            session.setShowFilterShowcase(showFilterShowCase);
            SharedPreferences pref = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditor = pref.edit();
            // The logged-in flag lives in a separate SharedPreferences file, so session.clearAll()
            // does not reset it and it is set to false here.
            prefEditor.putBoolean(getResources().getString(R.string.prefIsLoggedIn), false).apply();
            Intent newIntent = new Intent(ActivityHomePage.this, ActivityLoginWithOtp.class);
            // CLEAR_TASK together with NEW_TASK starts the login screen as the root of a new task.
            // The old back stack goes away, so Back cannot reopen the home page.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newIntent);
            appController.sessionValue = "";
            try {
                notificationManager.cancelAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else {
            // When the reply does not parse, the generic message is used. When it parses but
            // fails, the server's error text is shown.
            showMessage(pojoPostQuery != null ? pojoPostQuery.getErrorMessage() : getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Applies a profile photo reply according to photoAction, which is set before the request. A
     * failed reply shows the server's error message.
     */
    final void handleProfilePhotoResponse(final String data) {
        PojoProfilePhoto pojoProfilePhoto = new Gson().fromJson(data, PojoProfilePhoto.class);
        appController.hideLoader();
        if (pojoProfilePhoto.getResultFlag()) {
            if (photoAction.equals("removePhoto")) {
                AppUtils.showSnackbar(drawer_layout, "Profile Picture Removed");
                // Same call chain as in initDrawerViews, but with an empty string in place of the
                // stored profile string. session is then cleared to match.
                b.a.a.d_2 imageRequest = b.a.a.k.a(this).a("");
                imageRequest.f_3();
                imageRequest.a_9(b.a.a.d.b.b_2.SOURCE);
                imageRequest.b_5(R.drawable.no_image);
                imageRequest.a_8(R.drawable.no_image);
                imageRequest.g();
                imageRequest.a(profileImage);
                session.setProfileString("");
            } else if (photoAction.equals("changePhoto")) {
                AppUtils.showSnackbar(drawer_layout, "Profile Picture Updated Successfully");
                // Only the stored URL changes here. The header image is not reloaded in this
                // method.
                session.setProfileString(pojoProfilePhoto.getImageURL());
            }
        } else showMessage(pojoProfilePhoto.getErrorMessage());
    }


    /**
     * This method is used to handle the response of login
     *
     * @param response String value of the login response
     */
    final void handleLoginResponse(final String response) {
        PojoLogin pojoLogin = new Gson().fromJson(response, PojoLogin.class);

        // A null parse shows the generic error. A failed reply, or a successful one without user
        // details, shows the server's message in a snackbar. The loader is hidden after every
        // branch.
        if (pojoLogin != null) {
            if (pojoLogin.isResultFlag() && pojoLogin.getUserDeatils() != null) {
                setUserDetails(pojoLogin.getUserDeatils());
            } else {
                AppUtils.showSnackbar(drawer_layout, pojoLogin.getErrorMessage());
            }
        } else {
            showErrorMessage();
        }
        appController.hideLoader();
    }

    /**
     * This method is used to handle the response of "User Data" response
     *
     * @param response String value of "User Data" response
     */
    private void handleUserDataResponse(final String response) {
        // On a successful reply the site settings are saved from the parsed object. A failed reply
        // shows the server's error, and a null parse shows the generic message.
        PojoUserDataTwo userDataTwo = new Gson().fromJson(response, PojoUserDataTwo.class);
        appController.hideLoader();
        if (userDataTwo != null) {
            if (userDataTwo.isResultFlag()) {
                saveSiteSettings(userDataTwo);
            } else
                AppUtils.showSnackbar(drawer_layout, userDataTwo.getErrorMessage());
        } else {
            showErrorMessage();
        }
    }

    /**
     * This method is used to handle the response of "Yupee Transaction Details" response
     *
     * @param response String value of "Yupee Transaction Detail" response
     */
    final void handleYupeeTransactionDetailsResponse(final String response) {
        // Malformed JSON is caught, hides the loader and shows the generic error. A null parse shows nothing apart from hiding
        // the loader.
        try {
            PojoYupeeTransactionDetails pojoYupeeTransactionDetails = new Gson().fromJson(response, PojoYupeeTransactionDetails.class);
            appController.hideLoader();
            if (pojoYupeeTransactionDetails != null) {
                if (pojoYupeeTransactionDetails.isResultFlag()) {
                    // A successful reply still needs its learner transaction list. When that list
                    // is null, the generic error is shown and no screen opens.
                    if (pojoYupeeTransactionDetails.getLearnerYupeeTransaction() != null) {
                        appController.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                        appController.yupeeTransactionDetails = pojoYupeeTransactionDetails;
                        // The parsed details are stored on appController, and bronzeLabel is
                        // passed as the type, before ActivityYupeeTransaction starts.
                        Intent intent = new Intent(this, ActivityYupeeTransaction.class);
                        intent.putExtra("yupeeType", bronzeLabel);
                        startActivity(intent);
                    } else
                        showErrorMessage();
                } else
                    showErrorMessage();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            appController.hideLoader();
            showErrorMessage();
        }
    }
    /**
     * When Android asks for a rationale, the app's own dialog gets the file URL and the request
     * code. Otherwise the system permission prompt is shown at once with the same code, and the
     * URL is not used on this path.
     */
    private void requestStoragePermission(final String fileURL) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showAlertDialog(fileURL, REQUEST_FOR_STORAGE_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_FOR_STORAGE_PERMISSION);
        }
    }
}

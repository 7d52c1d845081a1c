package com.gardador.yonomy.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.config.ContestConstants;
import app.session.AppPreferences;
import butterknife.InjectView;
import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.goibibo.libs.views.ScratchRelativeLayoutView;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.DashboardFragment;
import com.gardador.yonomy.fragments.LearnFragment;
import com.gardador.yonomy.fragments.NotificationFragment;
import com.gardador.yonomy.fragments.YkartFragment;
import com.gardador.yonomy.item.LearnerList;
import com.gardador.yonomy.pojo.PojoDailyCheckinBonus;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.ApiRequest;
import com.gardador.yonomy.utils.AppHelper;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen activity. It hosts the drawer, the bottom tabs (dashboard, learn, ykart,
 * notification) and the expandable wallet panel. It also handles profile photo capture and sets up
 * analytics for the signed-in user.
 */
public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener,
        b.e.b.b.a.e.a_2<b.e.b.b.a.a.a_2> {
    @InjectView(R.id.drawer_layout) DrawerLayout drawer_layout;
    @InjectView(R.id.ll_learner_yupees) LinearLayout ll_learner_yupees;
    @InjectView(R.id.imageview_home_wallet) ImageView imageviewHomeWallet;
    @InjectView(R.id.imageview_home_wallet_arrow) ImageView imageviewHomeWalletArrow;
    @InjectView(R.id.textview_click_to_view_details) TextView textViewWalletDetails;

    @InjectView(R.id.textview_hearder_alerts) TextView textViewHeaderAlerts;
    @InjectView(R.id.frame_alpha_layer) FrameLayout frameAlphalayer;
    @InjectView(R.id.fl_content) FrameLayout frameFlContainer;
    @InjectView(R.id.ll_dashboard) LinearLayout ll_dashboard;
    @InjectView(R.id.iv_connection) ImageView iv_connection;
    @InjectView(R.id.tv_connection) TextView tv_connection;

    @InjectView(R.id.ll_learn) LinearLayout ll_learn;
    @InjectView(R.id.iv_learn) ImageView iv_learn;
    @InjectView(R.id.tv_learn) TextView tv_learn;

    @InjectView(R.id.ll_ykart) LinearLayout ll_ykart;
    @InjectView(R.id.iv_ykart) ImageView iv_ykart;
    @InjectView(R.id.tv_ykart) TextView tv_ykart;

    @InjectView(R.id.ll_notification) LinearLayout ll_notification;
    @InjectView(R.id.iv_notification) ImageView iv_notification;
    @InjectView(R.id.tv_notification) TextView tv_notification;


    @InjectView(R.id.tv_notification_badge) TextView tv_notification_badge;
    @InjectView(R.id.tv_notification_badge_new) TextView textviewNotificationNew;

    @InjectView(R.id.cv_rupee_icon) CardView cv_ruppe_icon;
    @InjectView(R.id.cv_green_icon) CardView cv_green_icon;
    @InjectView(R.id.cv_silver_icon) CardView cv_silver_icon;
    @InjectView(R.id.cv_gold_icon) CardView cv_gold_icon;
    @InjectView(R.id.frame_notification) FrameLayout frameNotification;

    @InjectView(R.id.cv_icon) CardView cardYupeeBar;

    @InjectView(R.id.ll_rupee) LinearLayout llRupee;
    @InjectView(R.id.iv_rupee) ImageView ivRupee;
    @InjectView(R.id.tv_rupee) TextView tvRupee;
    @InjectView(R.id.tv_rupee_icon) TextView tv_rupee_icon;
    @InjectView(R.id.tv_green_icon) TextView tv_green_icon;
    @InjectView(R.id.tv_silver_icon) TextView tv_silver_icon;
    @InjectView(R.id.tv_gold_icon) TextView tv_gold_icon;

    LinearLayout homeDrawerLayout;
    private ImageView homeDrawerIcon;
    private TextView homeDrawerLabel;
    LinearLayout dailyTaskDrawerLayout;
    private TextView dailyTaskLabel;
    private TextView dailyTaskCountText;
    LinearLayout bidAndEarnDrawerLayout;
    TextView bidAndEarnLabel;
    private TextView bidAndEarnCountText;
    LinearLayout earnYupeesDrawerLayout;
    private TextView earnYupeesLabel;
    LinearLayout myDealsDrawerLayout;
    private String languageCode;
    private ImageView myDealsIcon;
    LinearLayout inviteDrawerLayout;
    Locale myLocale;
    private TextView myDealsLabel;
    LinearLayout feedbackDrawerLayout;
    Configuration configuration;
    private LinearLayout referLayout;
    LinearLayout helpDrawerLayout;
    private LinearLayout walletLayout;
    private ImageView referIcon;
    LinearLayout friendsDrawerLayout;
    private ImageView walletIcon;
    private TextView referLabel;
    LinearLayout settingsDrawerLayout;
    private ImageView walletArrowIcon;
    private TextView referralCodeText;
    LinearLayout logoutDrawerLayout;
    private TextView walletBalanceText;
    private TextView referInviteText;
    private LinearLayout levelLayout;
    private TextView shareText;
    private ImageView levelIcon;
    private ImageView shareIcon;
    private TextView levelNumberText;
    private TextView copyCodeText;
    private LinearLayout levelDetailsLayout;
    private LinearLayout enterCodeLayout;
    PojoDailyCheckinBonus dailyCheckinBonus;
    FrameLayout dailyBonusFrame;
    private ImageView enterCodeArrow;
    private LinearLayout dailyBonusLayout;
    private TextView enterCodeText;
    ShowcaseView showcaseView;
    private ImageView dailyBonusImage;
    private TextView weExchangeText;
    private LinearLayout bottomTabsLayout;
    private TextView dailyBonusStatusText;
    private TextView optionalText;
    private ImageView bonusDotImage;
    ScratchRelativeLayoutView scratchLayoutView;
    private TextView yourReferralCodeText;
    private TextView bonusYupeeText;
    FrameLayout scratchCardFrame;
    private ImageView copyCodeIcon;
    private FrameLayout bottomContainer;
    private ImageView scratchCardImage;
    private TextView referInvitationText;
    private RelativeLayout bottomContainerLayout;
    private TextView scratchCardMessageText;
    private LinearLayout referCodeLayout;
    private ImageView homeTabIcon;
    private TextView scratchCardTitleText;
    private ImageView forwardArrowImage;
    private String profileImagePath;
    private TextView homeTabLabel;
    private TextView scratchCardAmountText;
    private TextView additionalInfoText;
    AppPreferences session;
    private RelativeLayout bidEarnTab;
    private ImageView scratchCloseIcon;
    private ImageView successFailIcon;
    private ImageView bidAndEarnIcon;
    private TextView scratchCardFooterText;
    private LinearLayout successFailLayout;
    String loginType;
    private SharedPreferences sharedPreferences;
    private TextView bidAndEarnTabLabel;
    private LinearLayout scratchCardLayout;
    private LinearLayout dayOneCollectedLayout;
    String sessionMode;
    DrawerLayout drawerLayout;
    private RelativeLayout earnYupeesTab;
    private ImageView offerIcon;
    private LinearLayout dayTwoCollectedLayout;
    private Toolbar toolbar;
    private ImageView earnYupeesIcon;
    private TextView offerAvailableText;
    private LinearLayout dayThreeCollectedLayout;
    NotificationManager notificationManager;
    private NavigationView navigationView;
    private TextView earnYupeesTabLabel;
    private TextView offerText;
    private LinearLayout dayFourCollectedLayout;
    Dialog dialog;
    private ActionBarDrawerToggle drawerToggle;
    private RelativeLayout myDealsTab;
    private TextView invitationReceivedText;
    private LinearLayout dayFiveCollectedLayout;
    TextView nameText;
    private ImageView myDealsTabIcon;
    private TextView footerText;
    private LinearLayout daySixCollectedLayout;
    TextView helpText;
    AppController appController;
    private TextView myDealsTabLabel;
    private ImageView editImage;
    private LinearLayout daySevenCollectedLayout;
    TextView resultsText;
    private RelativeLayout rootLayout;
    private RelativeLayout friendsTab;
    private TextView refreshText;
    View view;
    private DashboardFragment homeFragment;
    private ImageView friendsTabIcon;
    private LinearLayout refreshLayout;
    private TextView dayOneTitleText;
    Drawable drawable;
    NotificationFragment notificationFragment;
    private TextView friendsTabLabel;
    private ImageView refreshIcon;
    private TextView dayTwoTitleText;
    RoundedImageView profileImage;
    private YkartFragment ykartFragment;
    private LinearLayout earnRupeesLayout;
    private TextView earnRupeesText;
    private TextView dayThreeTitleText;
    AlertDialog updateDialog;
    private LearnFragment learnFragment;
    RelativeLayout myDealsLayout;
    private TextView connectionText;
    private TextView dayFourTitleText;
    private TextView myDealsText;
    private ImageView earnRupeesIcon;
    private TextView notificationCountText;
    private TextView dayFiveTitleText;
    private LinearLayout appUpdateLayout;
    private TextView earnRupeesLabel;
    private TextView ignoredTitle;
    private TextView daySixTitleText;
    private ImageView homeIcon;
    private LocalBroadcastManager localBroadcastManager;
    private ImageView ignoredIcon;
    private TextView daySevenTitleText;
    private ImageView podiumIcon;
    private TextView refundedText;
    private KonfettiView konfettiView;
    private TextView appUpdateText;
    private LinearLayout paymentStatusLayout;
    private AppHelper appHelper;
    private ImageView paidIcon;
    TextView dailyBonusClaimText;
    private TextView paidText;
    TextView scratchCardClaimText;
    private Uri cameraImageUri;
    private TextView redeemedText;
    private RelativeLayout dailyBonusDialogLayout;
    LinearLayout bottomLayout;
    private RelativeLayout referEarnLayout;
    private TextView additionalInfoLabel;
    private ImageView dailyBonusCloseIcon;
    com.mixpanel.android.mpmetrics.E mixpanelApi;
    private LinearLayout inviteLayout;
    private TextView footerInfoText;
    private TextView dailyBonusHeaderText;
    TextView tapQuicklyText;
    AppCompatEditText referralCodeEditText;
    private ImageView headerLogo;
    private RelativeLayout dailyBonusContentLayout;
    TextView infoText;
    AppCompatEditText promoCodeEditText;
    private TextView getStartedLearningText;
    private ImageView dailyBonusBackIcon;
    ImageView infoIcon;
    private TextView enterReferralLabel;
    private LinearLayout learnLayout;
    private TextView dailyBonusFooterText;
    ImageView closeIcon;
    private LinearLayout enterReferralLayout;
    private ImageView learnIcon;
    b.e.b.b.a.a.b_2 appUpdateManager;

    ArrayList<LearnerList> learnerList = new ArrayList<>();

    /**
     * Defaults to "0" rather than empty, unlike the other string fields.
     */
    private String secondaryId = "0";
    private String firstName = "";
    private String lastName = "";
    private String userId = "";
    private String mobileNumber = "";
    private String dateOfBirth = "";
    private String gender = "";
    private String city = "";
    private String lastMessage = "";
    private String country = "";
    private String bundleKeyOne = "";
    private String address = "";
    private String companyName = "";
    private String gstNumber = "";
    private String aadhaarNumber = "";
    private String bankName = "";
    private String accountNumber = "";
    private String aadhaarStatus = "";
    private String extraTextOne = "";
    private String bundleKeySix = "";
    private String bundleKeySeven = "";
    private String email = "";
    private String facebookId = "";
    private String bankBranch = "";
    private String panNumber = "";
    private String deviceToken = "";
    private String ifscCode = "";
    private String appId = "YOUR_APP_ID";
    private String challengeShareYupees = "";
    private String challengeShareYupeeType = "";
    private String accountHolder = "";
    private String bankPassbook = "";
    private String profileUrl = "";
    String redirectionValue = "";
    private String notificationCount = "";
    private int notificationBadgeCount = 0;
    private int userAge = 0;
    private String bronzeLabel = "";
    private boolean cameraPermissionRequested = false;
    private boolean galleryPermissionRequested = false;
    boolean isRestoredState = false;
    String welcomeYupeeType = "";
    String bonusAmount = "";
    private String welcomeYupeeAmount = "";
    /**
     * Each receiver is constructed with this activity and keeps a reference to it.
     */
    private BroadcastReceiver profilePhotoReceiver = new HomePageImageReceiver(this);
    private boolean isWalletPanelExpanded = false;
    private String orientationNote = "";
    private String isContestAllowed = "";
    private String orientationUrl = "";
    private String orientationId = "";
    /**
     * True until the first resume has been handled.
     */
    private boolean isFirstResume = true;
    String scratchCardId = "";
    boolean isScratchCardShown = false;
    private BroadcastReceiver accessConnectionReceiver = new HomePageRefreshReceiver(this);
    private BroadcastReceiver balanceReceiver = new HomeBalanceReceiver(this);
    private BroadcastReceiver earnRedirectionReceiver = new YkartBroadcastReceiver(this);
    private BroadcastReceiver networkReceiver = new HomeNetworkReceiver(this);
    private BroadcastReceiver homePageReceiver = new HomePageReceiver(this);
    private BroadcastReceiver clickableLayerReceiver = new HomePageNetworkReceiver(this);
    public BroadcastReceiver syncReceiver = new HomeSyncReceiver(this);
    public BroadcastReceiver loginReceiver = new HomeLoginReceiver(this);

    /**
     * Toggles the wallet panel. isWalletPanelExpanded must mirror the visibility of the yupee bar
     * card and the dimming alpha layer.
     */
    private void toggleWalletPanel() {
        if (!isWalletPanelExpanded) {
            isWalletPanelExpanded = true;
            cardYupeeBar.setVisibility(View.VISIBLE);
            frameAlphalayer.setVisibility(View.VISIBLE);
            imageviewHomeWalletArrow.setImageResource(R.drawable.ic_expand_less);
        } else {
            isWalletPanelExpanded = false;
            frameAlphalayer.setVisibility(View.GONE);
            cardYupeeBar.setVisibility(View.GONE);
            imageviewHomeWalletArrow.setImageResource(R.drawable.ic_expand_more);
            // Header alerts are hidden only on collapse. Expanding does not show them again.
            textViewHeaderAlerts.setVisibility(View.GONE);
        }
    }

    /**
     * Reports age and gender to Flurry. The session date of birth must be year-month-day with at
     * least three dash-separated parts, e.g. "1990-05-21" gives 1990, 5, 21.
     */
    private void setFlurryUserInfo(){
        try {
            String[] date = session.getDateOfBirth().split("-");
            int year = Integer.parseInt(date[0]);
            int month = Integer.parseInt(date[1]);
            int day = Integer.parseInt(date[2]);
            try {
                userAge = AppUtils.calculateAge(year, month, day);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A non-numeric part resets the age to 0. If calculateAge throws instead, userAge
            // keeps whatever value it already had.
            userAge = 0;
        }
        FlurryAgent.setAge(userAge);
        // Flurry gender codes: 0 = female, 1 = male
        if (session.getGender().equals(getResources().getString(R.string.text_female))) {
            FlurryAgent.setGender((byte) 0);
        } else {
            FlurryAgent.setGender((byte) 1);
        }
    }

    /**
     * Produces {"user_id":"<id>"} from the session, e.g. id 42 gives {"user_id":"42"}.
     */
    private String buildUserIdJson() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", session.getUserIdNew());
        return object.toString();
    }

    /**
     * Same output as buildUserIdJson.
     */
    private String buildUserIdRequestJson() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", session.getUserIdNew());
        return object.toString();
    }

    private void openDefaultTab() {
        openHomeFragment();
    }

    /**
     * Chooses the opening tab from the notification redirection extra. A missing extra makes
     * getStringExtra return null, and the resulting exception falls through to the learn tab. Any
     * unmatched value also opens learn.
     */
    private void openRedirectedTab() {
        try {
            if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusTwo)) {
                ll_dashboard.performClick();
            } else if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusThree)) {
                ll_ykart.performClick();
            } else if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusFour)) {
                // The session flag is set before performClick so it is already in place when the
                // ykart click handler runs synchronously.
                session.setOpenAtr(true);
                ll_ykart.performClick();
            } else if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusSix)) {
                // The loader is hidden before switching tabs.
                appController.hideLoader();
                ll_ykart.performClick();
            } else if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusFive)) {
                // As with statusFour, the offer flag must be set before the click.
                session.setOpenOffer(true);
                ll_ykart.performClick();
            } else {
                ll_learn.performClick();
            }

        } catch (Exception exception) {
            ll_learn.performClick();
        }
    }

    /**
     * Returns the hour on a 24-hour clock, 0 to 23, in the device time zone.
     */
    private int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Formatted with the device's default locale and style, so the text varies between devices.
     */
    private String getCurrentDateTime() {
        return DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
    }

    /**
     * Each call replaces the three tab fragments with new instances. notificationFragment is not
     * created here.
     */
    private void initFragments() {
        homeFragment = new DashboardFragment();
        ykartFragment = new YkartFragment();
        learnFragment = new LearnFragment();
    }

    private void openInviteAndEarn() {
        // Offline, the app-wide internet dialog is shown instead of opening the invite screen.
        if (appController.isNetworkAvailable()) {
            Intent openInviteIntent = new Intent(this, ActivityInviteAndEarn.class);
            startActivity(openInviteIntent);
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Decodes the image behind cameraImageUri for cropping. A null URI, an empty cursor and an
     * empty file path all end in the same "unable to choose image" snackbar.
     */
    private void handleGalleryImage() {
        final String[] imageColumns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns._ID};
        BitmapFactory.Options option = new BitmapFactory.Options();
        String imagePath;
        if (cameraImageUri != null) {
            Cursor imageCursor = getContentResolver().query(cameraImageUri, imageColumns, null, null, null);
            if (imageCursor != null && imageCursor.getCount() > 0) {
                imageCursor.moveToFirst();
                // Reads the file path from the DATA column, which is the first entry of
                // imageColumns.
                imagePath = imageCursor.getString(imageCursor.getColumnIndex(imageColumns[0]));
                if (imagePath != null && imagePath.length() > 0) {
                    // RGB_565 uses 2 bytes per pixel instead of 4. Sample size 2 halves each side,
                    // so a 4000x3000 photo decodes to 2000x1500, about 6,000,000 bytes.
                    option.inPreferredConfig = Bitmap.Config.RGB_565;
                    option.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath, option);
                    showCropDialog(bitmap);

                } else {
                    AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
                }
            } else {
                AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
            }
        } else {
            AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
        }
    }

    /**
     * Opens the camera only when both storage and camera permission are granted. Every request
     * path sets cameraPermissionRequested and clears galleryPermissionRequested, so the permission
     * result can tell the camera flow from the gallery flow.
     */
    final void checkCameraAndStoragePermission() {
        // Both permissions missing: they are requested together. The branches below cover exactly
        // one missing permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            galleryPermissionRequested = false;
            cameraPermissionRequested = true;
            requestStoragePermissions();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            galleryPermissionRequested = false;
            cameraPermissionRequested = true;
            // Only storage is missing, so the rationale text used is the camera variant of the
            // storage message.
            requestStoragePermission(getResources().getString(R.string.permission_externalstorage_camera));
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            galleryPermissionRequested = false;
            cameraPermissionRequested = true;
            requestCameraPermission();
        } else {
            openCamera();
        }
    }

    /**
     * The gallery needs only storage permission. A missing grant sets the gallery flag so the
     * permission result can resume this flow.
     */
    final void openPhotoGallery() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            galleryPermissionRequested = true;
            cameraPermissionRequested = false;
            requestStoragePermission(getResources().getString(R.string.permission_externalstorage_photogallery));
        } else {
            Intent imagePickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // If no app can handle ACTION_PICK, nothing happens and no message is shown.
            if (imagePickerIntent.resolveActivity(getPackageManager()) != null) {
                MessageLogger.log("okhttp==", "photo upload==");
                // Request code 11 is the value the result handler must match for a picked gallery
                // image.
                startActivityForResult(imagePickerIntent, 11);
            }
        }
    }

    /**
     * Identifies the user to Mixpanel by the session user id for both events and the people
     * profile. The local session and sharedPreferences hide the fields of the same names. Any
     * failure is only printed, leaving mixpanelApi as it was.
     */
    private void initMixpanel() {
        try {
            AppPreferences session = new AppPreferences(this);
            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);
            String id = session.getUserIdNew();
            mixpanelApi = com.mixpanel.android.mpmetrics.E.b(this, "YOUR_MIXPANEL_TOKEN");
            mixpanelApi.a(id);
            com.mixpanel.android.mpmetrics.E.c_2 people = mixpanelApi.g();
            people.c(id);
            people.a("YOUR_GCM_SENDER_ID");
            // An empty string is used when no device token is stored.
            people.d(sharedPreferences.getString(getString(R.string.pref_devicetoken), ""));
            // Keys starting with "$" are Mixpanel's reserved profile properties, so they show up
            // as the standard name, city, phone and email fields.
            people.a("$first_name", session.getFirstName());
            people.a("$last_name", session.getLastName());
            people.a("$name", session.getFirstName() + " " + session.getLastName());
            people.a("$city", session.getLocation());
            people.a("$phone", session.getMobileNumber());
            people.a("$email", session.getEmailId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends user properties and an "App Resumed" event. Date and hour are taken once, before
     * encoding, so both payloads describe the same moment.
     */
    private void trackAppResumed() {
        String dateTime = getCurrentDateTime();
        int hourOfDay = getCurrentHour();
        try {
            JSONObject prop = new JSONObject();
            prop.put("first viewed on", dateTime);
            prop.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
            prop.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
            prop.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
            prop.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
            prop.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
            prop.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
            mixpanelApi.a(prop);
        } catch (JSONException e) {
            // Unlike initMixpanel, a JSON encoding error here is rethrown unchecked and propagates
            // to the caller.
            throw new RuntimeException("Could not encode hour first viewed as JSON");
        }
        try {
            JSONObject props = new JSONObject();
            props.put("hour of the day", hourOfDay);
            mixpanelApi.a("App Resumed", props);
        } catch (JSONException e) {
            throw new RuntimeException("Could not encode hour of the day in JSON");
        }
        // The Mixpanel-shown flag is cleared after every resume event.
        session.setIsMixpanelShown(false);
        mixpanelApi.g().a(this);
        mixpanelApi.g().b(this);
    }

    /**
     * Shows the loader and then posts the encrypted user id to EnablerYupeeTransaction. The
     * response is handled by HomePageResultCallback.
     */
    final void callEnablerYupeeTransaction() {
        appController.showLoader();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String encryptedParameters = "";
        // buildUserIdJson always returns at least a {"user_id":...} object, so this check never
        // skips encryption.
        if (!TextUtils.isEmpty(buildUserIdJson())) {
            try {
                encryptedParameters = cryptoHelper.encrypt(buildUserIdJson());
            } catch (Exception e) {
                e.printStackTrace();
                // A failed encryption leaves an empty string, not null. The request below is then
                // still sent with an empty requestParams value.
                encryptedParameters = "";
            }
        }
        // This only blocks the request if encrypt itself returns null.
        if (encryptedParameters != null) {
            try {
                PostApiRequest.configure("/Registration/EnablerYupeeTransaction?requestParams=" +
                        encryptedParameters, null, session.getAuthorizationKeyNew(), session
                        .getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                        .send().setListener(new HomePageResultCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Asks the server for application update data, but only while connected. When offline nothing
     * is sent and no dialog is shown, unlike openInviteAndEarn. The response goes to
     * HomePageResponseCallback3.
     */
    private void checkAppUpdate2() {
        if (NetworkUtils.isConnected(this)) {
            // Each credential comes from its own new AppPreferences instance. All four values are
            // read from the same preferences.
            ApiRequest.configure("/ApplicationUpdate.json", null,
                    new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this)
                            .getUserIdNew(), new AppPreferences(this).getSecurityHashNew(),
                    new AppPreferences(this).getUuidNew())
                    .send().setListener(new HomePageResponseCallback3(this));
        }
    }

}

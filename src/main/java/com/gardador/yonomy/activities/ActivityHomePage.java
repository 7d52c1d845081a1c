package com.gardador.yonomy.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.config.ContestConstants.CollectStatus;
import app.config.ContestConstants;
import app.session.AppPreferences;
import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.fragments.CallbackFragment;
import com.gardador.yonomy.fragments.FeaturedNotificationFragment;
import com.gardador.yonomy.fragments.Fragment_Dashboard;
import com.gardador.yonomy.fragments.HomeFragment;
import com.gardador.yonomy.fragments.TopEarnersFragment;
import com.gardador.yonomy.fragments.YCartFragment;
import com.gardador.yonomy.item.LearnerList;
import com.gardador.yonomy.pojo.PojoAppUpdate;
import com.gardador.yonomy.pojo.PojoDailyCheckinBonus;
import com.gardador.yonomy.pojo.PojoLogin;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.pojo.PojoProfilePhoto;
import com.gardador.yonomy.pojo.PojoTransactionEnabler;
import com.gardador.yonomy.pojo.PojoUserDataTwo;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.pojo.PojoYupeeTransactionDetails;
import com.gardador.yonomy.util.ApkDownloadTask;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.ListTagHandler;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.utils.PutApiRequest;
import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.goibibo.libs.views.ScratchRelativeLayoutView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.isseiaoki.simplecropview.CropImageView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.KonfettiView;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen activity. It hosts the drawer, the bottom tabs (dashboard, learn, ykart,
 * notification) and the expandable wallet panel. It also handles profile photo capture and sets up
 * analytics for the signed-in user.
 *
 * Implements OnSuccessListener<AppUpdateInfo> so that initContestClient can pass this activity
 * straight to getAppUpdateInfo().addOnSuccessListener.
 *
 * It also handles the server responses for app update,
 * transaction enabler, post query, logout, profile photo, login, user data and yupee transaction
 * details.
 */
public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener,
        OnSuccessListener<AppUpdateInfo> {
    @InjectView(R.id.drawer_layout) DrawerLayout drawer_layout;
    @InjectView(R.id.ll_learner_yupees) LinearLayout ll_learner_yupees;
    @InjectView(R.id.imageview_home_wallet) ImageView imageviewHomeWallet;
    @InjectView(R.id.imageview_home_wallet_arrow) ImageView imageviewHomeWalletArrow;
    /**
     * Wallet-panel views: toggleWalletPanel swaps the arrow between the expand-more and
     * expand-less icons as the card below opens and closes.
     */
    @InjectView(R.id.textview_click_to_view_details) TextView textViewWalletDetails;

    /**
     * Header title above the content; set to alerts, wallet or top-earners text by the tab
     * handlers and hidden again whenever the wallet panel closes or the home or rewards tab is
     * selected.
     */
    @InjectView(R.id.textview_hearder_alerts) TextView textViewHeaderAlerts;
    /**
     * Dimming layer shown behind the open wallet card; a tap on it closes the panel through
     * onClick.
     */
    @InjectView(R.id.frame_alpha_layer) FrameLayout frameAlphalayer;
    /**
     * Container that every fragment swap in this activity replaces with commitAllowingStateLoss.
     */
    @InjectView(R.id.fl_content) FrameLayout frameFlContainer;
    /**
     * Header tabs: performClick on these is used by openRedirectedTab, and yKart and
     * showConnectionTab make the active one unclickable so a second tap cannot replace the same
     * fragment again.
     */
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


    /**
     * Unread badge: updateNotificationBadge writes the count here and shows it only for a positive
     * number.
     */
    @InjectView(R.id.tv_notification_badge) TextView tv_notification_badge;
    @InjectView(R.id.tv_notification_badge_new) TextView textviewNotificationNew;

    /**
     * Balance cards in the wallet panel; setupUserTypeViews shows the green card only for Enablers
     * and the silver and bronze row only for Learners.
     */
    @InjectView(R.id.cv_rupee_icon) CardView cv_ruppe_icon;
    @InjectView(R.id.cv_green_icon) CardView cv_green_icon;
    @InjectView(R.id.cv_silver_icon) CardView cv_silver_icon;
    @InjectView(R.id.cv_gold_icon) CardView cv_gold_icon;
    @InjectView(R.id.frame_notification) FrameLayout frameNotification;

    /**
     * Wallet card opened by toggleWalletPanel; its id R.id.cv_icon is also the target of the
     * yupee-bar showcase in showShowcase.
     */
    @InjectView(R.id.cv_icon) CardView cardYupeeBar;

    @InjectView(R.id.ll_rupee) LinearLayout llRupee;
    @InjectView(R.id.iv_rupee) ImageView ivRupee;
    @InjectView(R.id.tv_rupee) TextView tvRupee;
    /**
     * Balance texts: updateWalletDisplay and setUserDetails write the session's rupee, silver,
     * bronze and green amounts into these.
     */
    @InjectView(R.id.tv_rupee_icon) TextView tv_rupee_icon;
    @InjectView(R.id.tv_green_icon) TextView tv_green_icon;
    @InjectView(R.id.tv_silver_icon) TextView tv_silver_icon;
    @InjectView(R.id.tv_gold_icon) TextView tv_gold_icon;

    /**
     * Drawer and bottom-bar views declared below are found with findViewById in initHomeScreen,
     * bindDailyBonusViews and initDrawerViews rather than injected, so they are null until those
     * methods run.
     */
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
    /**
     * Parsed daily check-in reply; prepareCheckinFrame works from a PojoDailyCheckinBonus passed
     * in directly rather than from this field.
     */
    PojoDailyCheckinBonus dailyCheckinBonus;
    FrameLayout dailyBonusFrame;
    private ImageView enterCodeArrow;
    private LinearLayout dailyBonusLayout;
    private TextView enterCodeText;
    ShowcaseView showcaseView;
    private ImageView dailyBonusImage;
    private TextView weExchangeText;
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
    /**
     * Wrapper over the app's stored preferences, created first thing in onCreate; nearly every
     * method reads user data, tokens and flags from it.
     */
    AppPreferences session;
    private RelativeLayout bidEarnTab;
    private ImageView scratchCloseIcon;
    private ImageView successFailIcon;
    private ImageView bidAndEarnIcon;
    private TextView scratchCardFooterText;
    private LinearLayout successFailLayout;
    /**
     * Account type copied from the session in initHomeScreen; handleLogoutResponse compares it
     * with "fb_account" to decide whether to sign out of the Facebook SDK as well.
     */
    String loginType;
    private SharedPreferences sharedPreferences;
    private TextView bidAndEarnTabLabel;
    private LinearLayout scratchCardLayout;
    private LinearLayout dayOneCollectedLayout;
    String totalYenUsers;
    /**
     * The same view as drawer_layout, looked up again in initDrawerViews; the back button, the
     * drawer toggle and logout open and close the drawer through this field, while snackbars
     * anchor on drawer_layout.
     */
    DrawerLayout drawerLayout;
    private RelativeLayout earnYupeesTab;
    private ImageView offerIcon;
    private LinearLayout dayTwoCollectedLayout;
    private Toolbar toolbar;
    private ImageView earnYupeesIcon;
    private TextView offerAvailableText;
    private LinearLayout dayThreeCollectedLayout;
    /**
     * System notification service taken in initHomeScreen; openNotificationPage and
     * handleLogoutResponse cancel every status-bar notification of this app through it.
     */
    NotificationManager notificationManager;
    private NavigationView navigationView;
    private TextView earnYupeesTabLabel;
    private TextView offerText;
    private LinearLayout dayFourCollectedLayout;
    /**
     * Photo-source dialog built once by initPhotoChooserDialog; its camera, gallery and remove
     * rows get their listeners in initDrawerViews.
     */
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
    /**
     * Application object cast from getApplicationContext in initHomeScreen; owns the loader, the
     * internet dialog, launchSource and lists shared with other screens.
     */
    AppController appController;
    private TextView myDealsTabLabel;
    private ImageView editImage;
    private LinearLayout daySevenCollectedLayout;
    TextView resultsText;
    private RelativeLayout rootLayout;
    private RelativeLayout friendsTab;
    private TextView refreshText;
    View view;
    private ImageView friendsTabIcon;
    private LinearLayout refreshLayout;
    private TextView dayOneTitleText;
    Drawable drawable;
    CallbackFragment notificationFragment;
    private TextView friendsTabLabel;
    private ImageView refreshIcon;
    private TextView dayTwoTitleText;
    /**
     * Drawer header photo; Glide fills it from the saved URL, and uploadProfilePicture reads its
     * current drawable when the user changes the photo.
     */
    RoundedImageView profileImage;
    private TextView earnRupeesText;
    private TextView dayThreeTitleText;
    /**
     * Holds whichever update-style dialog was built last by showUpdateDialog or
     * showAppUpdateDialog.
     */
    AlertDialog updateDialog;
    /**
     * Bottom-bar "my deals" view; it is also the anchor of the downloaded-update snackbar.
     */
    RelativeLayout myDealsLayout;
    private TextView connectionText;
    private TextView dayFourTitleText;
    private TextView myDealsText;
    private ImageView earnRupeesIcon;
    private TextView notificationCountText;
    private TextView dayFiveTitleText;
    private TextView earnRupeesLabel;
    private TextView ignoredTitle;
    private TextView daySixTitleText;
    private ImageView homeIcon;
    private LocalBroadcastManager localBroadcastManager;
    private ImageView ignoredIcon;
    private TextView daySevenTitleText;
    private ImageView podiumIcon;
    private TextView refundedText;
    /**
     * Confetti view bound in bindDailyBonusViews; launchKonfetti sizes its burst from this view's
     * position and size.
     */
    private KonfettiView konfettiView;
    private TextView appUpdateText;
    private LinearLayout paymentStatusLayout;
    private AppUtils appHelper;
    private ImageView paidIcon;
    TextView dailyBonusClaimText;
    private TextView paidText;
    TextView scratchCardClaimText;
    /**
     * Content uri that openCamera creates in the media store before starting the camera;
     * handleGalleryImage reads the captured file back through it.
     */
    private Uri cameraImageUri;
    private TextView redeemedText;
    private RelativeLayout dailyBonusDialogLayout;
    LinearLayout bottomLayout;
    private RelativeLayout referEarnLayout;
    private TextView additionalInfoLabel;
    private ImageView dailyBonusCloseIcon;
    /**
     * Mixpanel client set by initMixpanel; trackAppResumed and onDestroy use it, and both wrap the
     * calls in try blocks, which also covers it being left null if initMixpanel failed.
     */
    com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelApi;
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
    com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;

    /**
     * Replaced by the al_learnerLists intent extra when the user type is Enablers; otherwise it
     * stays the empty list created here.
     */
    ArrayList<LearnerList> learnerList = new ArrayList<>();

    /**
     * Profile fields below start as empty strings; setUserDetails overwrites each one only with a
     * non-empty server value, and saveUserData then writes every one of them to the session,
     * including those still at their defaults.
     */
    private String secondaryId = "0";
    private String firstName = "";
    private String lastName = "";
    private String userId = "";
    private String mobileNumber = "";
    private String dateOfBirth = "";
    private String gender = "";
    private String location = "";
    private String phoneNumber = "";
    private String silverYupees = "";
    private String bronzeYupees = "";
    private String greenYupees = "";
    private String profileUserType = "";
    private String signupType = "";
    private String profilePhoto = "";
    private String yupeesPerRightAnswer = "";
    private String powerUpLimit = "";
    private String yTaxConfiguration = "";
    private String isGuest = "";
    private String guestType = "";
    private String learningEnabled = "";
    private String facebookId = "";
    private String googleId = "";
    private String soundEffect = "";
    private String authorizationKey = "";
    private String ifscCode = "";
    /**
     * Saved as the device id by saveUserData; setUserDetails replaces this initial value only when
     * the login reply carries a non-empty uuid.
     */
    private String uuid = "YOUR_APP_ID";
    private String challengeShareYupees = "";
    private String challengeShareYupeeType = "";
    private String rewardShareYupees = "";
    private String rewardShareYupeeType = "";
    private String referralCampaignCode = "";
    /**
     * Unread notification count as text. When non-empty it must be an integer string, because
     * updateNotificationBadge passes it to Integer.parseInt; for example "3" shows a badge of 3
     * and "0" hides it.
     */
    String redirectionValue = "";
    private String notificationCount = "";
    /**
     * Age sent to Flurry by setFlurryUserInfo; it is reset to 0 when the birth date has a
     * non-numeric part.
     */
    private int notificationBadgeCount = 0;
    private int userAge = 0;
    private String bronzeLabel = "";
    /**
     * These two flags tell onRequestPermissionsResult which flow a storage request belongs to: the
     * camera setters clear the gallery flag and the gallery setter clears the camera flag, so at
     * most one is true when a result arrives.
     */
    private boolean cameraPermissionRequested = false;
    private boolean galleryPermissionRequested = false;
    /**
     * Set to true by showShowcase; onCreate reads it to choose between its two startup sequences,
     * and only the false sequence calls initOnStart.
     */
    boolean isRestoredState = false;
    String welcomeYupeeType = "";
    /**
     * Welcome bonus amount and type filled by handleAppUpdateResponse; showWelcomeBonusDialog
     * shows the amount only when both are non-empty.
     */
    String bonusAmount = "";
    private String welcomeYupeeAmount = "";
    /**
     * Each receiver below is built with this activity so it can call back into it; initHomeScreen
     * registers them under their action strings and onDestroy unregisters them.
     */
    private BroadcastReceiver profilePhotoReceiver = new HomePageImageReceiver(this);
    /**
     * True while the wallet card is open; toggleWalletPanel is the only method that flips it, and
     * setSelectedTab reads it to close the panel before a tab change.
     */
    private boolean isWalletPanelExpanded = false;
    private String stateId = "";
    private String isContestAllowed = "";
    /**
     * Orientation video URL and id read from the session in showOrientationBanner; onClick opens
     * the video screen only when the URL is non-empty.
     */
    private String orientationUrl = "";
    private String orientationId = "";
    /**
     * Several fields below are declared for views and values that the shown methods assign under
     * other names; where two fields hold the same view, initHomeScreen sets the alias explicitly.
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
    /**
     * Public receivers, reachable by any class that holds this activity; initHomeScreen registers
     * them through BroadcastHelper and onDestroy unregisters them the same way.
     */
    public BroadcastReceiver showHomeFragmentReceiver = new HomeSyncReceiver(this);
    public BroadcastReceiver showYRewardsReceiver = new HomeLoginReceiver(this);
    private TextView homeLabel, friendsText, inviteText;
    private TextView tabLabelText;
    /**
     * User type read from the session in initHomeScreen; compared case-sensitively with "Learner"
     * and "Enablers" throughout, and must not be null because equals is called on it.
     */
    String userType;


    private ImageView rewardIcon;
    private String  surname = "", emailId = "";
    private TextView homeText;
    /**
     * Must be "removePhoto" or "changePhoto" before uploadProfilePicture runs; any other value
     * sends no pp_url, and handleProfilePhotoResponse then shows nothing on success.
     */
    String photoAction = "";
    private int pendingCount = 0;
    private int pageCount = 0;
    private boolean isLoggedIn = false,
            isUpdateAvailable = false;
    private boolean hasUserName = true;
    /**
     * Fragments are created once in initFragments into homeFragment, learnFragment and
     * ykartFragment; the tab methods replace fl_content with those same instances each time.
     */
    private CallbackFragment callbackFragment;
    FeaturedNotificationFragment featuredNotificationFragment;
    private TopEarnersFragment topEarnersFragment;
    private YCartFragment yCartFragment;

    ImageView closeButton;
    ImageView headerIcon;
    TextView  subtitleText;
    private LinearLayout orientationLayout;
    LinearLayout bottomTabsLayout;
    Locale locale;
    Configuration localeConfiguration;

    RelativeLayout earnRupeesTab;
    private LinearLayout nextPageLayout;

    private int selectedPage = 0;
    private FeaturedNotificationFragment homeFragment;
    TopEarnersFragment learnFragment;
    private YCartFragment ykartFragment;
    private Uri imageUri;

    /**
     * Activity-result code for the gallery pick; onActivityResult also uses the literal 10 for the
     * camera capture and 1234 for the in-app update flow.
     */
    private final static int REQUEST_FOR_CHOOSE_PHOTO = 11;
    /**
     * Permission request codes dispatched in onRequestPermissionsResult. Despite its name, 32 is
     * also the code for the combined storage-and-camera request in the photo flow, while 33 and 34
     * are acted on only while a website update is pending.
     */
    private final static int PERMISSION_FOR_CAMERA = 31;
    private final static int PERMISSION_FOR_EXTERNAL_STORAGE = 30;
    private final static int PERMISSION_FOR_WEBSITE_UPDATE_DIALOG = 32;
    private final static int PERMISSION_FOR_CAMERA_WEBSITE = 33;
    private final static int PERMISSION_FOR_EXTERNAL_STORAGE_WEBSITE = 34;
    TextView helpYonomyTextView;
    TextView mobileNumberText;

    /**
     * Play Core update manager created in initContestClient; its getAppUpdateInfo result comes
     * back through onSuccess.
     */
    AppUpdateManager updateManager;

    /**
     * Read by toggleWallet and toggleWallets to choose between fetching balances and closing the
     * panel.
     */
    private boolean isWalletOpen = false;

    RelativeLayout ykartTab, resultsTab;

    /**
     * Day boxes of the check-in frame, bound in bindDailyBonusViews; setClickListeners gives each
     * box its own listener and showDailyBonus sets their opacity.
     */
    private LinearLayout day1RowLayout, day2RowLayout, day3RowLayout, day4RowLayout, day5RowLayout, day6RowLayout, day7RowLayout;
    private RelativeLayout earnYupeesLayout;

    // Bid and Earn Layout
    private RelativeLayout bidAndEarnLayout;


    private RelativeLayout friendsLayout;
    private BroadcastHelper dataHelper;
    LinearLayout inviteLayout;
    private LinearLayout offerLayout;
    private ImageView offerImage;

    private RelativeLayout earnRupeesLayout;
    private TextView earnYupeesText;
    private RelativeLayout yRewardsLayout;
    private ImageView yRewardsIcon;
    private TextView yRewardsText;
    private ImageView friendsIcon;
    private LinearLayout circleBottomBarLayout;
    private TextView bidAndEarnText;
    private RelativeLayout resultsLayout;
    private ImageView resultsIcon;
    private ImageView day1Icon;
    private TextView day1StatusText;
    private ImageView day2Icon;
    private TextView day2StatusText;
    private ImageView day3Icon;
    private TextView day3StatusText;
    private ImageView day4Icon;
    private TextView day4StatusText;
    private ImageView day5Icon;
    private TextView day5StatusText;
    private ImageView day6Icon;
    private TextView day6StatusText;
    private ImageView day7Icon;
    private TextView day7StatusText;
    RelativeLayout homeLayout;
    TextView claimScratchCardText;
    TextView winPriceText;
    FrameLayout scratchFrame;
    boolean showWelcomeBonus = false;
    private ImageView orientationImage;
    private ImageView orientationArrow;
    private TextView orientationTitleText;
    /**
     * Registered for the silver-yupee purchase broadcast in initHomeScreen and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver silverYupeesReceiver = new HomeBalanceReceiver(this);
    /**
     * Registered for "show_yupee_bar_showcase" and "refresh_home_page" respectively, both through
     * LocalBroadcastManager.getInstance.
     */
    private BroadcastReceiver yupeeBarShowcaseReceiver = new HomeNetworkReceiver(this);
    private BroadcastReceiver refreshHomePageReceiver = new HomePageReceiver(this);
    private LinearLayout scratchAlphaLayout;
    private TextView dayOneFirstLinearText;
    private TextView dayOneSecondLinearText;
    private ImageView dayOneImage;
    private TextView day1TapView;
    private LinearLayout day1CollectedLayout;
    private ImageView dayTwoImage;
    private TextView dayTwoFirstLinearText;
    private TextView dayTwoSecondLinearText;
    private TextView day2TapView;
    private LinearLayout day2CollectedLayout;
    private ImageView dayThreeImage;
    private TextView dayThreeFirstLinearText;
    private TextView dayThreeSecondLinearText;
    private TextView day3TapView;
    private LinearLayout day3CollectedLayout;
    private ImageView dayFourImage;
    private TextView dayFourFirstLinearText;
    private TextView dayFourSecondLinearText;
    private TextView day4TapView;
    private LinearLayout day4CollectedLayout;
    private ImageView dayFiveImage;
    private TextView dayFiveFirstLinearText;
    private TextView dayFiveSecondLinearText;
    private TextView day5TapView;
    private LinearLayout day5CollectedLayout;
    private ImageView daySixImage;
    private TextView daySixFirstLinearText;
    private TextView daySixSecondLinearText;
    private TextView day6TapView;
    private LinearLayout day6CollectedLayout;
    private ImageView daySevenImage;
    private TextView daySevenFirstLinearText;
    private TextView daySevenSecondLinearText;
    private TextView day7TapView;
    private LinearLayout day7CollectedLayout;
    private LinearLayout dailyBonusMoreLayout;
    private TextView day1TapLabel;
    private TextView day4TapLabel;
    private TextView day2TapLabel;
    private TextView day5TapLabel;
    private TextView day3TapLabel;
    private TextView day7TapLabel;
    private TextView day6TapLabel;
    private TextView day1TitleView;
    private TextView day4TitleView;
    private TextView day2TitleView;
    private TextView day5TitleView;
    private TextView day3TitleView;
    private TextView day6TitleView;
    private TextView day7TitleView;
    /**
     * Equal to PERMISSION_FOR_EXTERNAL_STORAGE (30), so results of requestStoragePermission are
     * handled by that branch of onRequestPermissionsResult.
     */
    private static final int REQUEST_FOR_STORAGE_PERMISSION = 30;
    private TextView bottomTabLabel, bottomTabCountText;
    private LinearLayout bottomTabLayout;
    private ImageView bottomTabIcon;
    private String userIdNew = "", state = "";
    TextView yIdText;
    ImageView editProfileButton;
    private LinearLayout homeDrawer, scratchDrawer;
    LinearLayout friendsDrawer, helpDrawer, feedbackDrawer, appUpdateLayout;
    LinearLayout myOrdersDrawer, redeemDrawer, settingsDrawer, yAppsDrawer, logoutDrawer;
    private LinearLayout dailyTaskDrawer;
    private ImageView dailyTaskIcon, scratchDrawerIcon;
    private TextView scratchDrawerLabel;
    private String welcomeYupeeMsg = "";
    String text;
    MixpanelAPI mixpanel;
    private String statusText = "";
    private LinearLayout dailyBonusForwardLayout;

    /**
     * Week shown in the check-in frame, stored by updateWeekArrows from the server's week_no.
     */
    String weekNumber = "";
    private RelativeLayout rewardsTab;
    private ImageView yupeeClaimImage;
    private ImageView rewardsIcon;
    private TextView claimDetailsText;
    private TextView earnRupeesText2;
    private LinearLayout userInputLayout;
    private LinearLayout bonusClaimLayout;
    private RelativeLayout claimMainLayout;
    TextView claimWelcomeBonusButton;
    AppCompatEditText firstNameEditText;
    AppCompatEditText lastNameEditText;
    private String yid = "";
    private String guid = "";
    private boolean walletPanelShown = false;

    /**
     * Flips isWalletPanelExpanded and shows or hides the wallet card, the dim layer and the arrow
     * together, so the three always match. Closing also hides the header title, which toggleWallet
     * had set to the wallet text. Because it toggles, callers must know the current state:
     * setSelectedTab checks the flag first so a tab change only ever closes the panel, and
     * handleWalletDetails relies on the panel being closed when balances arrive.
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
            textViewHeaderAlerts.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the user's age and gender to Flurry. The stored date of birth is read as
     * year-month-day separated by hyphens; for example "1990-05-17" splits into 1990, 5 and 17,
     * which AppUtils.calculateAge turns into an age in years.
     */
    private void setFlurryUserInfo(){
        try {
            String[] date = session.getDateOfBirth().split("-");
            int year = Integer.parseInt(date[0]);
            int month = Integer.parseInt(date[1]);
            int day = Integer.parseInt(date[2]);
            // A failure inside calculateAge keeps the previous userAge value instead of resetting
            // it.
            try {
                userAge = AppUtils.calculateAge(year, month, day);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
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
     * Builds {"user_id": <stored user id>} as the plain text that CryptoHelper encrypts for the
     * yupee history requests.
     */
    private String buildUserIdJson() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", session.getUserIdNew());
        return object.toString();
    }

    private String buildUserIdRequestJson() {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", session.getUserIdNew());
        return object.toString();
    }

    /**
     * Used by routeFromIntent when the launching intent carries no redirection extra.
     */
    private void openDefaultTab() {
        openHomeFragment();
    }

    /**
     * Maps the notification-redirection extra to a tab by case-insensitive comparison with the
     * ContestConstants status codes: statusTwo opens the dashboard tab; statusThree, statusFour,
     * statusFive and statusSix all open ykart, with statusFour first setting setOpenAtr,
     * statusFive setOpenOffer and statusSix hiding the loader. Any other value falls to the learn
     * tab, and so does any exception, including the NullPointerException of a missing extra.
     * ButterKnife must already have injected the tabs, which onCreate guarantees by injecting
     * before routeFromIntent.
     */
    private void openRedirectedTab() {
        try {
            if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusTwo)) {
                ll_dashboard.performClick();
            } else if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusThree)) {
                ll_ykart.performClick();
            } else if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusFour)) {
                session.setOpenAtr(true);
                ll_ykart.performClick();
            } else if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusSix)) {
                appController.hideLoader();
                ll_ykart.performClick();
            } else if (getIntent().getStringExtra(getResources().getString(R.string.bundle_notification_redirection)).equalsIgnoreCase(ContestConstants.statusFive)) {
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
     * Hour of the day on the 24-hour clock, 0 to 23; for example 2:30 pm gives 14.
     */
    private int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Current date and time in the device locale's default format, recorded as the "first viewed
     * on" super property.
     */
    private String getCurrentDateTime() {
        return DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
    }

    /**
     * Creates the three tab fragments once. yKart, openNotificationPage and showConnectionTab
     * reuse these instances on every replace; homeFragment is a FeaturedNotificationFragment,
     * while openHomeFragment builds a new HomeFragment each time it runs.
     */
    private void initFragments() {
        homeFragment = new FeaturedNotificationFragment();
        ykartFragment = new YCartFragment();
        learnFragment = new TopEarnersFragment();
    }

    /**
     * Opens the invite screen only with a network; otherwise the app's internet dialog is shown
     * and nothing is started.
     */
    private void openInviteAndEarn() {
        if (appController.isNetworkAvailable()) {
            Intent openInviteIntent = new Intent(this, ActivityInviteAndEarn.class);
            startActivity(openInviteIntent);
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Handles the camera result (request code 10), not a gallery pick: it asks the media store for
     * the file path of the row openCamera inserted, decodes it at half width and height in RGB_565
     * (two bytes per pixel instead of four), and opens the crop dialog. For example a 4000x3000
     * capture decodes to 2000x1500. A null uri, an empty cursor or an empty path each end in the
     * unable-to-choose snackbar.
     */
    private void handleGalleryImage() {
        final String[] imageColumns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns._ID};
        BitmapFactory.Options option = new BitmapFactory.Options();
        String imagePath;
        if (cameraImageUri != null) {
            Cursor imageCursor = getContentResolver().query(cameraImageUri, imageColumns, null, null, null);
            if (imageCursor != null && imageCursor.getCount() > 0) {
                imageCursor.moveToFirst();
                imagePath = imageCursor.getString(imageCursor.getColumnIndex(imageColumns[0]));
                // The cursor is closed as soon as the path is read, before the slower decode; the
                // empty-cursor branch below closes it too.
                imageCursor.close();
                if (imagePath != null && imagePath.length() > 0) {
                    option.inPreferredConfig = Bitmap.Config.RGB_565;
                    option.inSampleSize = 2;
                    // decodeFile returns null if the file cannot be decoded; showCropDialog then
                    // receives null.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath, option);
                    showCropDialog(bitmap);

                } else {
                    AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
                }
            } else {
                if (imageCursor != null) {
                    imageCursor.close();
                }
                AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
            }
        } else {
            AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
        }
    }

    /**
     * Requests only the permissions still missing: both go under code 32, storage alone under code
     * 30 and camera alone under code 31, and with both granted the camera opens at once. Every
     * request branch sets cameraPermissionRequested, so a later storage-only grant in
     * onRequestPermissionsResult resumes openCamera instead of the gallery pick.
     */
    final void checkCameraAndStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            galleryPermissionRequested = false;
            cameraPermissionRequested = true;
            requestStoragePermissions();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            galleryPermissionRequested = false;
            cameraPermissionRequested = true;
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
     * The gallery needs storage only. galleryPermissionRequested makes a later grant under code 30
     * start the same pick intent. resolveActivity returns null when no app handles ACTION_PICK,
     * and then nothing happens and no message is shown.
     */
    final void openPhotoGallery() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            galleryPermissionRequested = true;
            cameraPermissionRequested = false;
            requestStoragePermission(getResources().getString(R.string.permission_externalstorage_photogallery));
        } else {
            Intent imagePickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (imagePickerIntent.resolveActivity(getPackageManager()) != null) {
                MessageLogger.log("okhttp==", "photo upload==");
                startActivityForResult(imagePickerIntent, REQUEST_FOR_CHOOSE_PHOTO);
            }
        }
    }

    /**
     * Identifies the stored user id to Mixpanel as both the event identity and the People profile,
     * registers for push with the device token saved in shared preferences, and copies name, city,
     * phone and email into the profile. A local AppPreferences shadows the session field here. Any
     * exception is only logged, so onCreate continues even if mixpanelApi stays null.
     */
    private void initMixpanel() {
        try {
            AppPreferences session = new AppPreferences(this);
            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);
            String id = session.getUserIdNew();
            mixpanelApi = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
            mixpanelApi.identify(id);
            com.mixpanel.android.mpmetrics.MixpanelAPI.People people = mixpanelApi.getPeople();
            people.identify(id);
            people.initPushHandling("YOUR_GCM_SENDER_ID");
            people.setPushRegistrationId(sharedPreferences.getString(getString(R.string.pref_devicetoken), ""));
            people.set("$first_name", session.getFirstName());
            people.set("$last_name", session.getLastName());
            people.set("$name", session.getFirstName() + " " + session.getLastName());
            people.set("$city", session.getLocation());
            people.set("$phone", session.getMobileNumber());
            people.set("$email", session.getEmailId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Registers super properties so every later Mixpanel event carries location, age, gender,
     * date, name and user id, then tracks "App Resumed" with the current hour. A JSONException is
     * rethrown as RuntimeException, which onResume catches. The Mixpanel-shown flag is reset to
     * false before Mixpanel is asked for any pending in-app notification and survey.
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
            mixpanelApi.registerSuperProperties(prop);
        } catch (JSONException e) {
            throw new RuntimeException("Could not encode hour first viewed as JSON");
        }
        try {
            JSONObject props = new JSONObject();
            props.put("hour of the day", hourOfDay);
            mixpanelApi.track("App Resumed", props);
        } catch (JSONException e) {
            throw new RuntimeException("Could not encode hour of the day in JSON");
        }
        session.setIsMixpanelShown(false);
        mixpanelApi.getPeople().showNotificationIfAvailable(this);
        mixpanelApi.getPeople().showSurveyIfAvailable(this);
    }

    /**
     * Fetches the green-yupee history for Enablers. The encrypted {"user_id"} goes in the query
     * string of a POST with no body, and HomePageResultCallback receives the reply. If encryption
     * throws, the parameter stays empty and the request is still sent. The loader shown here stays
     * up until a handler such as handleTransactionEnablerResponse or showErrorMessage hides it.
     */
    final void callEnablerYupeeTransaction() {
        appController.showLoader();
        CryptoHelper cryptoHelper = new CryptoHelper();
        String encryptedParameters = "";
        if (!TextUtils.isEmpty(buildUserIdJson())) {
            try {
                encryptedParameters = cryptoHelper.encrypt(buildUserIdJson());
            } catch (Exception e) {
                e.printStackTrace();
                encryptedParameters = "";
            }
        }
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
     * Posts to /ApplicationUpdate.json with no body when online, building a new AppPreferences for
     * each header value; offline it does nothing and shows nothing. handleAppUpdateResponse clears
     * isShowAppRater first thing, so once a reply has been handled, checkAppUpdate stops calling
     * this until the flag is set again.
     */
    private void requestAppUpdate() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            PostApiRequest.configure("/ApplicationUpdate.json", null,
                    new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this)
                            .getUserIdNew(), new AppPreferences(this).getSecurityHashNew(),
                    new AppPreferences(this).getUuidNew())
                    .send().setListener(new HomePageResponseCallback3(this));
        }
    }


    /**
     * Fetches the Learner yupee history. bronzeLabel must be set first, as the bronze, silver and
     * rupee click handlers do, because handleYupeeTransactionDetailsResponse passes it on as the
     * yupeeType extra. The reply goes to HomeTransactionListener.
     */
    final void submitYupeeTransaction() {
        appController.showLoader();

        String jsonEncodedString = "";
        CryptoHelper crypt = new CryptoHelper();
        if (!TextUtils.isEmpty(buildUserIdRequestJson())) {
            try {
                jsonEncodedString = crypt.encrypt(buildUserIdRequestJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (jsonEncodedString != null) {
            try {

                PostApiRequest request = PostApiRequest.configure("/Registration/newlearneryupeetransaction?requestParams=" + jsonEncodedString,
                        null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew());

                request.send().setListener(new HomeTransactionListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only users with a stored first or last name trigger the popup fetch; the loader then stays
     * up until HideLoaderRunnable runs 2000 ms later. Without a name the loader is hidden straight
     * away and no popup is fetched.
     */
    final void checkFirstLaunch() {
        appController.showLoader();

        // hasUserName is true when either name part is non-empty; for example an empty first name
        // with a stored last name still counts.
        hasUserName = (!TextUtils.isEmpty(session.getFirstName()) || !TextUtils.isEmpty(session.getLastName()));
        if (hasUserName) {
            appController.showLoader();
            appController.fetchPopup(this, "1");
            Handler handler = new Handler();
            handler.postDelayed(new HideLoaderRunnable(this), 2000);
        } else {
            appController.hideLoader();
        }


    }
    /**
     * First half of opening the wallet: requests the rupee and yupee balances and passes the reply
     * to HomeWalletResponseListener. Offline, the internet dialog appears and the panel stays
     * closed.
     */
    final void fetchRupeesAndYupees() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            PostApiRequest request = PostApiRequest.configure("/registration/rupeesandyupees", null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew());
            request.send().setListener(new HomeWalletResponseListener(this));
        } else {
            ((AppController) getApplicationContext()).showInternetDialog(this);
        }
    }


    /**
     * Uploads a profile photo change. For "changePhoto" the bitmap now in profileImage is scaled
     * to 280x280 and sent as a Base64 JPEG in pp_url; "removePhoto" sends an empty pp_url. The
     * "social" flag is sent as "0" in every case. The encrypted JSON travels in a form field named
     * requestParams, and the reply goes to HomePageResponseCallback2.
     */
    final void uploadProfilePicture() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            RequestBody body;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("social", "0");
            if (photoAction.equals("removePhoto")) {
                jsonObject.addProperty("pp_url", "");
            } else if (photoAction.equals("changePhoto")) {
                // Precondition: profileImage must hold a RoundedDrawable at this point; any other
                // drawable makes this cast throw ClassCastException, which no block in this method
                // catches.
                RoundedDrawable drawable = (RoundedDrawable) profileImage.getDrawable();
                // Scales to 280x280 whatever the source size, which keeps proportions because the
                // crop dialog uses a 1:1 ratio; for example a 900x900 crop becomes 280x280 before
                // JPEG compression at quality 60.
                Bitmap scaled = Bitmap.createScaledBitmap(drawable.getSourceBitmap(), 280, 280, true);
                String array = encodeBitmapToBase64(scaled);
                jsonObject.addProperty("pp_url", array);
            }

            String jsonEncodedString = "";
            CryptoHelper crypt = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    jsonEncodedString = crypt.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonEncodedString != null) {
                try {
                    body = new FormBody.Builder()
                            .add("requestParams", jsonEncodedString)
                            .build();

                    PostApiRequest request = PostApiRequest.configure("/Registration/uploadprofilepicture", body, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew());
                    request.send().setListener(new HomePageResponseCallback2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }
    /**
     * Posts the encrypted {"user_id"} to /Registration/logout; the reply goes to
     * HomePageLoginCallback. No loader is shown here. handlePostQueryResponse calls this after its
     * own request succeeds.
     */
    final void logout() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestBody body;
            JSONObject object = new JSONObject();

            try {
                object.put("user_id", session.getUserIdNew());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String jsonEncodedString = "";
            CryptoHelper crypt = new CryptoHelper();

            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    jsonEncodedString = crypt.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonEncodedString != null) {
                try {
                    body = new FormBody.Builder()
                            .add("requestParams", jsonEncodedString)
                            .build();
                    PostApiRequest request = PostApiRequest.configure("/Registration/logout", body, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew());
                    request.send().setListener(new HomePageLoginCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }
    /**
     * Sends user_id with app_mode "0" to /Registration/loggedinlogout and shows the loader; the
     * reply goes to HomePageCallback. Offline, only the internet dialog is shown.
     */
    final void loggedInLogout() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            RequestBody body;
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", session.getUserIdNew());
            jsonObject.addProperty("app_mode", "0");

            String jsonEncodedString = "";
            CryptoHelper crypt = new CryptoHelper();

            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    jsonEncodedString = crypt.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonEncodedString != null) {
                try {
                    body = new FormBody.Builder()
                            .add("requestParams", jsonEncodedString)
                            .build();
                    PostApiRequest request = PostApiRequest.configure("/Registration/loggedinlogout", body, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew());
                    request.send().setListener(new HomePageCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }
    /**
     * When the session's daily-bonus dot flag is set, checkFirstLaunch runs at once; otherwise
     * HomePageRefreshRunnable2 is posted to run 600 ms later on the main thread.
     */
    final void initOnStart() {
        if (session.isShowDailyCheckinBonusDot()) {
            checkFirstLaunch();
        } else {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new HomePageRefreshRunnable2(this), 600L);
        }
    }

    /**
     * Inserts a media-store row first so the camera writes its photo to a known content uri, which
     * handleGalleryImage reads after RESULT_OK with code 10. The title carries the current time in
     * milliseconds so each capture gets its own name. Devices without a camera get a snackbar, and
     * a missing string resource is only logged.
     */
    private void openCamera() {
        try {
            PackageManager packageManager = getPackageManager();
            if (AppUtils.hasCamera(packageManager)) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "picture_" + System.currentTimeMillis() + ".png");
                Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraImageUri = getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(callCameraApplicationIntent, 10);
            } else {
                AppUtils.showSnackbar(rootLayout, getResources().getString(R.string.notelist_camera_absent));
            }
        } catch (Resources.NotFoundException notFoundException) {
            MessageLogger.log(ActivityHomePage.class.getSimpleName() + " openCamera", notFoundException.toString());
        }

    }


    /**
     * Font-size notice shown by onCreate when the system font scale is above 1. Cancel passes the
     * don't-show-again checkbox to CheckBoxDismissClickListener; OK goes to
     * DisplaySettingsClickListener. updateDialog is assigned again after setView, so the dialog
     * that is shown is the one built with dialoglayout. Nothing is shown while the activity is
     * finishing.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        updateDialog = alertBuilder.create();
        final View dialoglayout = inflater.inflate(R.layout.dialog_app_update, null);

        TextView textTitle = (TextView) dialoglayout.findViewById(R.id.update_text);
        Button btCancel = (Button) dialoglayout.findViewById(R.id.btn_cancel);
        btCancel.setText("Cancel");
        Button btSubmit = (Button) dialoglayout.findViewById(R.id.btn_submit);
        btSubmit.setText("Ok");
        CheckBox cbDontShowAgain = (CheckBox) dialoglayout.findViewById(R.id.cb_do_not_show);
        cbDontShowAgain.setVisibility(View.VISIBLE);


        textTitle.setText(getResources().getString(R.string.text_change_font));


        btCancel.setOnClickListener(new CheckBoxDismissClickListener(this,cbDontShowAgain));
        btSubmit.setOnClickListener(new DisplaySettingsClickListener(this));
        alertBuilder.setView(dialoglayout);
        updateDialog.setCancelable(true);
        updateDialog = alertBuilder.create();
        if(!isFinishing()) {
            updateDialog.show();
        }
    }
    /**
     * Marks position 3 (Home) as selected, which also closes an open wallet panel, then replaces
     * fl_content with a new HomeFragment. commitAllowingStateLoss lets this run after
     * onSaveInstanceState, for example from onBackPressed or a delayed callback, without throwing;
     * in exchange the swap is not saved in instance state.
     */
    final void openHomeFragment() {
        setSelectedTab(3);
        HomeFragment fragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_content, fragment);
        transaction.commitAllowingStateLoss();


    }


    /**
     * Indefinite snackbar for an in-app update that has finished downloading; it stays until the
     * user acts, and RESTART is handled by HomeRefreshClickListener.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(myDealsLayout, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new HomeRefreshClickListener(this));
        snackbar.setActionTextColor(getResources().getColor(R.color.bronze_color));
        snackbar.show();

    }

    /**
     * Requests storage and camera together under code 32. The rationale dialog is used only when
     * the system says a rationale is due for both; if it is due for just one, the system prompt is
     * shown directly.
     */
    private void requestStoragePermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showAlertDialog(getResources().getString(R.string.permission_camera_external), PERMISSION_FOR_WEBSITE_UPDATE_DIALOG);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_FOR_WEBSITE_UPDATE_DIALOG);
        }
    }


    /**
     * Camera alone under code 31, with the rationale dialog first when the system says one is due.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showAlertDialog(getResources().getString(R.string.permission_camera), PERMISSION_FOR_CAMERA);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_FOR_CAMERA);
        }
    }

    // Stores the user profile fields in the preferences
    private void saveUserData() {
        session.setFirstName(firstName);
        session.setLastName(surname);
        session.setUserIdNew(userId);
        session.setStateId(stateId);
        session.setContestAllowed(isContestAllowed);
        session.setEmailId(emailId);
        session.setUserYId(yid);
        session.setGender(gender);
        session.setDateOfBirth(dateOfBirth);
        session.setLocation(location);
        session.setMobileNumber(phoneNumber);
        session.setSilverYupees(silverYupees);
        session.setBronzeYupees(bronzeYupees);
        session.setGreenYupees(greenYupees);
        session.setUserType(profileUserType);
        session.setAccountType(signupType);
        session.setProfileString(profilePhoto);
        session.setYtaxConfiguration(yTaxConfiguration);
        session.setIsGuest(isGuest);
        session.setGuestType(guestType);
        session.setLearningEnabled(learningEnabled);
        session.setFacebookId(facebookId);
        session.setGoogleId(googleId);
        session.setSoundEffect(soundEffect);
        session.setAuthorizationKeyNew(authorizationKey);
        session.setSecurityHashNew(guid);
        session.setReferralCampaignCode(referralCampaignCode);
        session.setTotalYenMembers(totalYenUsers);
        session.setUuidNew(uuid);
    }

    /**
     * Persists the six site settings that saveSiteSettings collected into fields.
     */
    private void saveUserDataTwo() {
        session.setYupeesEarnedPerRightAns(yupeesPerRightAnswer);
        session.setPowerUpLimit(powerUpLimit);
        session.setChallengeShareYupees(challengeShareYupees);
        session.setChallengeShareYupeeType(challengeShareYupeeType);
        session.setRewardShareYupees(rewardShareYupees);
        session.setRewardShareYupeeType(rewardShareYupeeType);
    }

    /**
     * Used after the notification page is shown so none of the home, rewards and podium tabs looks
     * selected; all three labels turn green.
     */
    private void resetBottomIcons() {
        homeIcon.setImageResource(R.drawable.ic_home_unselected_main);
        rewardIcon.setImageResource(R.drawable.ic_y_reward_unselected);
        podiumIcon.setImageResource(R.drawable.ic_podium_unselected);
        homeLabel.setTextColor(getResources().getColor(R.color.green));
        friendsText.setTextColor(getResources().getColor(R.color.green));
        homeText.setTextColor(getResources().getColor(R.color.green));
    }

    /**
     * Must run right after ButterKnife.inject because it uses injected views together with
     * inviteText from initHomeScreen. It starts with the wallet card hidden, aliases tabLabelText
     * to tvRupee, sets the Lato bold face on the tab and balance labels, and makes this activity
     * the dim layer's click listener.
     */
    private void applyTypefaces() {


        cardYupeeBar.setVisibility(View.GONE);
        tabLabelText = tvRupee;
        tv_learn.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tv_ykart.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tabLabelText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tv_connection.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tv_notification.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        inviteText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        tv_green_icon.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));


        tv_silver_icon.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        tv_gold_icon.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));

        textViewHeaderAlerts.setVisibility(View.GONE);


        // A view holds one click listener, so this replaces the one ButterKnife set for
        // hideWallerDetails and frame_alpha_layer taps reach onClick; both paths end in
        // toggleWalletPanel.
        frameAlphalayer.setOnClickListener(this);
    }

    /**
     * Shows the badge when notificationCount parses to a positive integer; "0", a negative number
     * or an empty string hides it. Text that is not an integer throws NumberFormatException, which
     * this method does not catch.
     */
    private void updateNotificationBadge() {
        if (!TextUtils.isEmpty(notificationCount)) {
            if (Integer.parseInt(notificationCount) > 0) {
                    textviewNotificationNew.setText(notificationCount);
                    textviewNotificationNew.setVisibility(View.VISIBLE);

            } else {
                    textviewNotificationNew.setVisibility(View.GONE);

            }
        } else {
                textviewNotificationNew.setVisibility(View.GONE);

        }
    }

    /**
     * Reads the orientation JSON that setUserDetails stores (orientation_title, orientation_url,
     * orientation_id) into the banner title and the fields onClick uses. If parsing fails partway,
     * the banner is still shown with whatever was read before the failure; an empty orientationUrl
     * then makes a tap do nothing.
     */
    private void showOrientationBanner() {
        if (!TextUtils.isEmpty(session.getAppOrientationDetails())) {
            MessageLogger.log("okhttp ===============================hello==", "==" + session.getAppOrientationDetails());
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(session.getAppOrientationDetails());
                footerText.setText(jsonObject.getString("orientation_title"));
                orientationUrl = jsonObject.getString("orientation_url");
                orientationId = jsonObject.getString("orientation_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            orientationLayout.setVisibility(View.VISIBLE);

        } else {
            orientationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Learners see their silver and bronze counts with the green card hidden; Enablers see green
     * with the learner row hidden and take the learner list from the intent. Any other type leaves
     * the views as the layout defines them.
     */
    private void setupUserTypeViews() {
        if (userType.equals("Learner")) {
            tv_silver_icon.setText(session.getSilverYupees());
            tv_gold_icon.setText(session.getBronzeYupees());
            ll_learner_yupees.setVisibility(View.VISIBLE);
            cv_green_icon.setVisibility(View.GONE);


        } else if (userType.equals("Enablers")) {
            tv_green_icon.setText(session.getGreenYupees());
            ll_learner_yupees.setVisibility(View.GONE);
            cv_green_icon.setVisibility(View.VISIBLE);


            learnerList = (ArrayList<LearnerList>) getIntent().getSerializableExtra("al_learnerLists");
        }

    }

    // Bursts confetti from the upper middle of the konfetti view
    final void launchKonfetti() {
        // Eight fixed colours, each parsed from a hex string by Color.parseColor.
        final int[] colorList = {Color.parseColor("#fce18a"), Color.parseColor("#ff726d"), Color.parseColor("#b48def"), Color.parseColor("#f4306d"), Color.parseColor("#3aaab8"), Color.parseColor("#38ba9e"), Color.parseColor("#bb3d72"), Color.parseColor("#006ded")};
        nl.dionsegijn.konfetti.ParticleSystem mKonfettiBuilder = konfettiView.build();
        mKonfettiBuilder.addColors(colorList);
        // Directions from 0 to 359 degrees send particles every way, at speeds from 2 to 7, fading
        // out within 2000 ms.
        mKonfettiBuilder.setDirection(0d, 359d);
        mKonfettiBuilder.setSpeed(2f, 7f);
        mKonfettiBuilder.setFadeOutEnabled(true);
        mKonfettiBuilder.setTimeToLive(2000L);
        mKonfettiBuilder.addShapes(new nl.dionsegijn.konfetti.models.Shape[]{nl.dionsegijn.konfetti.models.Shape.RECT, nl.dionsegijn.konfetti.models.Shape.CIRCLE});
        // Both size entries are equal, so every particle has the same size.
        mKonfettiBuilder.addSizes(new nl.dionsegijn.konfetti.models.Size[]{
                new nl.dionsegijn.konfetti.models.Size(16, 6f),
                new nl.dionsegijn.konfetti.models.Size(16, 6f)
        });
        // The origin is the view's horizontal centre and one third of its height down; for example
        // a view at (0, 0) measuring 1080x1920 bursts from (540, 640). Before layout, width and
        // height are 0 and the burst comes from the view's top-left corner.
        mKonfettiBuilder.setPosition(konfettiView.getX() + konfettiView.getWidth() / 2, konfettiView.getY() + konfettiView.getHeight() / 3);
        // 150 particles released at once rather than a stream.
        mKonfettiBuilder.burst(150);
    }

    /**
     * Highlights the wallet card with CustomShowcaseDrawer's full-width band, styled with the
     * paints from AppUtils; HomePageClickListener2 handles the got-it button. It also sets
     * isRestoredState, which onCreate reads.
     */
    final void showShowcase() {

        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(new ViewTarget(R.id.cv_icon, this))
                .setContentTitle(R.string.showcase_yupee_bar_title)
                .setContentText(R.string.showcase_yupee_bar_descriptor)
                .setShowcaseDrawer(new CustomShowcaseDrawer(getResources()))
                .setContentTitlePaint(AppUtils.createUnderlinePaint(this))
                .setContentTextPaint(AppUtils.createRegularPaint(this))
                .setStyle(R.style.CustomShowcaseTheme2)
                .setOnClickListener(new HomePageClickListener2(this))
                .build();
        showcaseView.setButtonText(getString(R.string.text_got_it));
        showcaseView.setClickable(true);
        isRestoredState = true;

    }


    @OnClick(R.id.tv_connection)
    public void Dashboard() {
        showConnectionTab();
    }


    /**
     * Shows the alerts header, clears the unread badge and swaps in the notification fragment,
     * then posts HomePageRefreshRunnable to run 2000 ms later; the loader shown here is not hidden
     * within this method.
     */
    @OnClick(R.id.rl_notification_layout)
    public void Notification() {
        appController.showLoader();
        textViewHeaderAlerts.setVisibility(View.VISIBLE);
        textViewHeaderAlerts.setText(R.string.text_alerts_home_page);
        openNotificationPage();
        HomePageRefreshRunnable runnable = new HomePageRefreshRunnable(this);
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Acts only for Learners; for an Enabler the tap does nothing. bronzeLabel is set before the
     * request so the transaction screen opens with the bronze type.
     */
    @OnClick(R.id.bt_bronze_label)
    public void bronzeYupeesTransaction() {
        if (appController.isNetworkAvailable()) {

            if (userType.equals("Learner")) {
                bronzeLabel = getString(R.string.text_bronze);
                submitYupeeTransaction();
                AppUtils.logEvent(this, "Bronze Yupee Dashboard visited");
            }
        } else {
            appController.showInternetDialog(this);
        }
    }


    /**
     * The ykart label opens the earn-rupees screen directly, unlike the ll_ykart container, which
     * swaps in the ykart fragment.
     */
    @OnClick(R.id.tv_ykart)
    public void earnRupees() {

        Intent intent = new Intent(this, ActivityEarnRupeeHomePage.class);
        startActivity(intent);
    }


    /**
     * Acts only for Enablers; for Learners the tap does nothing.
     */
    @OnClick(R.id.bt_green_label)
    public void greenYupeesTransaction() {
        if (appController.isNetworkAvailable()) {


            if (userType.equals("Enablers")) {
                callEnablerYupeeTransaction();
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * ButterKnife binding for the dim layer; applyTypefaces later replaces it with this activity
     * as listener, and both paths close the panel through toggleWalletPanel.
     */
    @OnClick(R.id.frame_alpha_layer)
    public void hideWallerDetails() {
        refreshData();
    }

    /**
     * Three flows share this method: a gallery pick (11) loads the returned uri, a camera capture
     * (10) reads the file the camera wrote, and the in-app update flow (1234) is only logged.
     * Exceptions from the first two end in the generic something-wrong snackbar, and the update
     * check below still runs afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            MessageLogger.log("okhttp==", "photo upload==catch");
            if (requestCode == REQUEST_FOR_CHOOSE_PHOTO) {
                MessageLogger.log("okhttp", "==result==1");
                // A cancelled pick or a missing intent shows the not-picked message.
                if (resultCode == RESULT_OK && intent != null) {
                    MessageLogger.log("okhttp", "==result==2");
                    if (intent != null) {
                        MessageLogger.log("okhttp", "==result==3");
                        Uri selectedImageUri = intent.getData();
                        MessageLogger.log("okhttp", "==result==4");
                        loadGalleryImage(selectedImageUri);
                        MessageLogger.log("okhttp", "==result==5");
                    } else {
                        MessageLogger.log("okhttp", "==result==6");
                        AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
                    }
                } else {
                    MessageLogger.log("okhttp", "==result==7");
                    AppUtils.showSnackbar(rootLayout, getString(R.string.msg_havenot_picked_image));
                }
            } else if (requestCode == 10) {

                if (resultCode == RESULT_OK) {
                    handleGalleryImage();
                }
            }
        } catch (Exception e) {
            MessageLogger.log("okhttp==", "photo upload==catch");
            AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));

        }

        // Result of the in-app update flow
        if (1234 == requestCode) {
            if (resultCode == RESULT_OK) {
                Log.i(ActivityHomePage.class.getSimpleName(), "Update flow completed! Result code: " + resultCode);
            } else {
                Log.e(ActivityHomePage.class.getSimpleName(), "Update flow failed! Result code: " + resultCode);
            }
        } else super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * Order of checks: an open drawer is closed first; otherwise the exit confirmation appears
     * only when the session says the learn fragment is current, and from any other screen back
     * opens the home fragment instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (session.isLlearnCurrentFragment()) {
                /* Confirm Exit */
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_alret)
                        .setTitle(R.string.text_alerts_home_page)
                        .setMessage(R.string.text_are_you_sure_for_exit)
                        .setPositiveButton(R.string.text_yes_exit_dailog, new ExitAppClickListener(this))
                        .setNegativeButton(R.string.text_no_exit_dailog, null);
                builder.show();
            } else {
                openHomeFragment();
            }
        }
    }

    /**
     * The wallet tap fetches balances when closed, and the panel opens once they arrive; when open
     * it closes the panel and hides the header. Each tap is logged to Flurry either way.
     */
    @OnClick(R.id.ll_k_points)
    public void toggleWallet() {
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
     * Second tap target with the same behaviour as toggleWallet; only the order of the two closing
     * steps differs.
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

    /**
     * Marks the ykart header icon and label as active, sets the session's lucky-charm flag, swaps
     * in the shared ykartFragment, and leaves the other three header tabs clickable while ykart
     * itself is not, so a second tap cannot replace the same fragment again.
     */
    @OnClick(R.id.ll_ykart)
    public void yKart() {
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
        fragmentTransaction.commitAllowingStateLoss();

        this.ll_learn.setClickable(true);
        this.ll_ykart.setClickable(false);
        this.ll_dashboard.setClickable(true);
        this.ll_notification.setClickable(true);

    }

    /**
     * Single listener for the bottom bar, the dim layer and the orientation banner. Views are
     * compared by identity, and several fields are aliases set in initHomeScreen: homeLayout is
     * earnRupeesTab, earnRupeesLayout is bidEarnTab, yRewardsLayout is ykartTab. So a tap on
     * homeLayout runs the earnRupeesTab branch and opens the home fragment, and branches are tried
     * in order so the first match wins.
     */
    @Override
    public void onClick(View v) {
        if (v == ykartTab) {
            setSelectedTab(4);
            ll_ykart.performClick();
        } else if (v == friendsLayout) {
            setSelectedTab(5);
            ll_dashboard.performClick();
        } else if (v == resultsTab) {
            // Only the analytics event depends on the contest channel; the results screen opens
            // for any channel, including unknown ones.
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
                // Each channel opens its own screen with tab 2 selected; a channel that matches
                // none of the four codes opens nothing.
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
            // Switch from handleAppUpdateResponse: "0" opens the earn-rupees screen, "1" shows the
            // configured message, and any other value ignores the tap.
            if (session.getSwitchOffRupeeTab().equals("0")) {
                setSelectedTab(1);
                Intent intent = new Intent(this, ActivityEarnRupeeHomePage.class);
                startActivity(intent);
            } else if (session.getSwitchOffRupeeTab().equals("1")) {
                showQuitChallengeDialogIfSet(session.getSwitchOffRupeeTabMsg());
            }
        } else if (v == frameAlphalayer) {
            toggleWalletPanel();
        } else if (v == orientationLayout) {
            // Acts only when showOrientationBanner found a URL: it logs the tap to Flurry, opens
            // the video screen with the URL and a from-home flag, then reports the tap to the
            // server.
            if (!TextUtils.isEmpty(orientationUrl)) {
                logFlurryEvent(this, "click on youtube orientation button", orientationId);
                Intent intent = new Intent(ActivityHomePage.this, ActivityAppOrientation.class);
                intent.putExtra("app_orientation_video", orientationUrl);
                intent.putExtra("is_from_home", "1");
                startActivity(intent);
                sendOrientationTap(orientationId);
            }
        }
    }

    /**
     * Keeps the drawer toggle's icon in step with configuration changes that this activity handles
     * itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppPreferences(ActivityHomePage.this);

        // Language type 2 is Hindi, 1 English and 3 Portuguese. The locale is applied to the base
        // context's resources before setContentView so the layout inflates with localized strings;
        // setContentView is called inside these three branches only.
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

        // Order matters: initHomeScreen sets appController and the hand-bound views,
        // ButterKnife.inject fills the @InjectView fields, and applyTypefaces needs both.
        initMixpanel();
        initHomeScreen();
        ButterKnife.inject(this);
        applyTypefaces();
        // Sent with userId, which initHomeScreen copied from the session a moment earlier.
        fetchLoggedInUserData();

        // Both branches run the same setup; only the false branch calls initOnStart, and the
        // app-update check runs first in the true branch instead of near the end.
        if (!isRestoredState) {
            initOnStart();
            setFlurryUserInfo();
            // initPhotoChooserDialog must come before initDrawerViews, which attaches listeners to
            // the dialog's rows.
            initPhotoChooserDialog();
            setupUserTypeViews();
            routeFromIntent();
            initDrawerViews();
            checkAppUpdate();
            // Glide requires clearMemory on the main thread, which onCreate runs on.
            com.bumptech.glide.Glide.get(this).clearMemory();
        } else {
            checkAppUpdate();
            setFlurryUserInfo();
            initPhotoChooserDialog();
            setupUserTypeViews();
            routeFromIntent();
            initDrawerViews();
            com.bumptech.glide.Glide.get(this).clearMemory();
        }

        // The font dialog appears only when the system font scale exceeds 1, for example 1.15
        // under a larger font setting, and the session's flag still allows it.
        if (session.isShowFontSettingDailog()) {
            Configuration configuration = getResources().getConfiguration();
            if (configuration.fontScale > 1) {
                showUpdateDialog();
            }
        }
        showOrientationBanner();
    }

    /**
     * Flushes queued Mixpanel events, then unregisters the receivers that initHomeScreen
     * registered. Every unregister is inside one try block, so the first exception is logged and
     * the remaining unregister calls are skipped.
     */
    @Override
    protected void onDestroy() {
        try {
            this.mixpanelApi.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        try {
            // unregister the receivers
            LocalBroadcastManager.getInstance(ActivityHomePage.this).unregisterReceiver(this.silverYupeesReceiver);
            LocalBroadcastManager.getInstance(ActivityHomePage.this).unregisterReceiver(this.earnRedirectionReceiver);
            LocalBroadcastManager.getInstance(ActivityHomePage.this).unregisterReceiver(this.yupeeBarShowcaseReceiver);
            LocalBroadcastManager.getInstance(ActivityHomePage.this).unregisterReceiver(this.refreshHomePageReceiver);

            localBroadcastManager.unregisterReceiver(accessConnectionReceiver);
            localBroadcastManager.unregisterReceiver(profilePhotoReceiver);
            localBroadcastManager.unregisterReceiver(clickableLayerReceiver);
            this.dataHelper.unregisterHomeFragmentReceiver(ActivityHomePage.this);
            this.dataHelper.unregisterYRewardsReceiver(ActivityHomePage.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The home or up button opens the drawer directly; other items go to the drawer toggle and
     * then to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * syncState after restoration makes the toolbar icon match whether the drawer is open; it
     * needs drawerToggle from initDrawerViews.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * Resumes whichever flow asked for permission: code 32 comes from requestStoragePermissions,
     * 30 from requestStoragePermission (whose code equals PERMISSION_FOR_EXTERNAL_STORAGE) and 31
     * from requestCameraPermission. A denial shows showAlertDialog again with the missing
     * permission's request code, so the user can retry from there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This code expects two results, storage first and camera second, as requested. Any other
        // length is treated as both denied. A partial grant asks again for the missing permission.
        if (requestCode == PERMISSION_FOR_WEBSITE_UPDATE_DIALOG) {
            if (grantResults.length == 2) {
                boolean camera = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean externalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                // For example grants {GRANTED, DENIED} mean storage only, so the user is asked
                // again for the camera under code 31.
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
            // This code serves two flows. When no website update is pending,
            // cameraPermissionRequested marks a pending camera open and galleryPermissionRequested
            // a pending gallery pick.
            if (!session.isWebsiteUpdateClicked()) {
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (cameraPermissionRequested) {
                        cameraPermissionRequested = false;
                        openCamera();
                    } else if (galleryPermissionRequested) {
                        galleryPermissionRequested = false;
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQUEST_FOR_CHOOSE_PHOTO);
                    }
                } else {
                    if (cameraPermissionRequested) {
                        showAlertDialog(getResources().getString(R.string.permission_externalstorage_camera), PERMISSION_FOR_EXTERNAL_STORAGE);
                    } else if (galleryPermissionRequested) {
                        showAlertDialog(getResources().getString(R.string.permission_externalstorage_photogallery), PERMISSION_FOR_EXTERNAL_STORAGE);
                    }
                }
            } else {
                // Website-update path: with storage granted the APK is downloaded through
                // ApkDownloadTask; otherwise the update page opens in a browser. The clicked flag
                // is cleared either way so the next code-30 result takes the photo path.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new ApkDownloadTask(this, session.getWebsiteUpdationApkLink()).execute(session.getWebsiteUpdationApkLink());
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(new AppPreferences(this).getWebsiteUpdationLink()));
                    startActivity(intent);
                }
                session.setWebsiteUpdateClicked(false);
            }
        } else if (requestCode == ActivityHomePage.PERMISSION_FOR_CAMERA) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showAlertDialog(getResources().getString(R.string.permission_camera), PERMISSION_FOR_CAMERA);
            }
        } else if (requestCode == PERMISSION_FOR_EXTERNAL_STORAGE_WEBSITE || requestCode == PERMISSION_FOR_CAMERA_WEBSITE) {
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

    /**
     * Re-sends the logged-in user data request when returning from another screen and refreshes
     * the drawer's mobile number; the try also covers mobileNumberText being null.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        MessageLogger.log("OkHttp", "OnRestart");
        fetchLoggedInUserData();
        try {
            mobileNumberText.setText(session.getMobileNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each resume sends the Mixpanel super properties and an "App Resumed" event, hides the loader
     * and refreshes the drawer's mobile number; failures in either try block are only logged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            trackAppResumed();
        } catch (Exception e) {
            e.printStackTrace();
        }

        appController.hideLoader();
        try {
            mobileNumberText.setText(session.getMobileNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the silver and bronze handlers this is not limited to Learners; it labels the request
     * as rupee.
     */
    @OnClick(R.id.ll_grey_yupees_layout)
    public void rupeeTransaction() {
        if (appController.isNetworkAvailable()) {
            bronzeLabel = getString(R.string.text_rupee);
            submitYupeeTransaction();
            AppUtils.logEvent(this, "Rupee Dashboard visited");
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Acts only for Learners and labels the request as silver.
     */
    @OnClick(R.id.ll_silver_yupees_layout)
    public void silverYupeesTransaction() {
        if (appController.isNetworkAvailable()) {
            if (userType.equals("Learner")) {
                bronzeLabel = getString(R.string.text_silver);
                submitYupeeTransaction();
                AppUtils.logEvent(this, "Silver Yupee Dashboard visited");
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Cancels every status-bar notification of this app, sets the unread count to 0, shows
     * homeFragment (a FeaturedNotificationFragment) and marks no bottom tab as selected. It
     * empties appController.launchSource, the value routeFromIntent compares with "general" and
     * "challenge".
     */
    private void openNotificationPage() {
        MessageLogger.log("access notification functjion", "=====");
        try {
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The unread count is reset before the badge update, so the badge is recomputed from the
        // cleared value.
        notificationCount = "0";
        updateNotificationBadge();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, this.homeFragment);
        fragmentTransaction.commitAllowingStateLoss();
        resetBottomIcons();
        appController.launchSource = "";
    }

    /**
     * Decision order: a home_manual_click extra selects the home tab; otherwise a launch source of
     * "general" or "challenge" opens notifications; otherwise the redirection extra picks a tab
     * through openRedirectedTab, and without that extra the home fragment opens. Any other
     * launchSource value counts as the default.
     */
    private void routeFromIntent() {
        if (!getIntent().hasExtra("home_manual_click")) {
            if (!appController.launchSource.equals("general") && !appController.launchSource.equals("challenge")) {
                if (!getIntent().hasExtra(getResources().getString(R.string.bundle_notification_redirection))) { // no redirection extra: show the default page
                    openDefaultTab();
                } else { // intent has value
                    openRedirectedTab();
                }
            } else {
                openNotificationPage();
            }
        } else {
            // earnRupeesTab is homeLayout, so this runs onClick's openHomeFragment branch.
            earnRupeesTab.performClick();
        }
    }

    /**
     * Online, appController.fetchSettings takes over with this activity; offline, the internet
     * dialog is shown.
     */
    final void openProfileOrLogin() {
        if (appController.isNetworkAvailable()) {
            appController.fetchSettings(this);
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Wires the check-in frame's close, back and next controls and one listener class per day box;
     * bindDailyBonusViews must have bound these views first, and it calls this at its end.
     */
    private void setClickListeners() {
        dailyBonusCloseIcon.setOnClickListener(new HomePageClearClickListener(this));
        dailyBonusBackIcon.setOnClickListener(new HomePageDecrementClickListener(this));
        nextPageLayout.setOnClickListener(new PageIncrementClickListener(this));
        day1RowLayout.setOnClickListener(new DailyCheckinClickListener(this));
        day2RowLayout.setOnClickListener(new HomeCheckinBonusClickListener(this));
        day3RowLayout.setOnClickListener(new DailyCheckinCollectListener(this));
        day4RowLayout.setOnClickListener(new DailyCheckinClickListener2(this));
        day5RowLayout.setOnClickListener(new DailyCheckinClickListener5(this));
        day6RowLayout.setOnClickListener(new DailyCheckinClickListener3(this));
        day7RowLayout.setOnClickListener(new DailyCheckinClickListener4(this));
    }

    /**
     * Reuses the confirm-linking layout as a one-button notice by hiding its title and cancel
     * button; the OK button dismisses through HomePageDismissListener.
     */
    final void showComingSoonDialog() {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_description = (TextView) dialog.findViewById(R.id.tv_description);
        ImageButton ib_ok = (ImageButton) dialog.findViewById(R.id.ib_ok);
        dialog.findViewById(R.id.tv_confirm_linking).setVisibility(View.GONE);
        ib_ok.setOnClickListener(new HomePageDismissListener(this, dialog));
        dialog.findViewById(R.id.ib_cancel).setVisibility(View.GONE);

        tv_description.setText(getString(R.string.msg_comingsoon));
        tv_description.setPadding(30, 20, 30, 20);
        tv_description.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        dialog.show();
    }

    /**
     * Asks the server about updates only while the session's app-rater flag is set; any exception
     * is logged and startup continues.
     */
    private void checkAppUpdate() {
        try {
            if (session.isShowAppRater()) {
                MessageLogger.log("okhttp", "network call for app update");
                requestAppUpdate();
            } else {
                MessageLogger.log("okhttp ", "no call for app update");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks Play Core for update information; because this activity is the success listener, the
     * result arrives in onSuccess.
     */
    final void initContestClient() {
        updateManager = AppUpdateManagerFactory.create(this);
        this.updateManager.getAppUpdateInfo().addOnSuccessListener(this);
    }

    /**
     * Builds the photo-source dialog once. The camera, gallery and remove rows are kept in fields
     * so initDrawerViews can attach listeners, which is why onCreate calls this first in both
     * branches.
     */
    private void initPhotoChooserDialog() {
        drawable = getResources().getDrawable(R.drawable.no_image);
        dialog = new Dialog(this);
        dialog.setTitle("Set a Profile Photo");
        dialog.setContentView(R.layout.dialog_image_chooser);
        dialog.setCanceledOnTouchOutside(true);
        tapQuicklyText = (TextView) dialog.findViewById(R.id.tv_camera);
        infoText = (TextView) dialog.findViewById(R.id.tv_gallery);
        helpText = (TextView) dialog.findViewById(R.id.tv_remove_photo);
        view = (View) dialog.findViewById(R.id.view_remove_photo);
    }

    /**
     * Binds the seven day boxes of the daily check-in frame. The frame starts gone and the back
     * and next controls start invisible until updateWeekArrows sets them from a reply.
     */
    private void bindDailyBonusViews() {
        dailyBonusFrame = (FrameLayout) findViewById(R.id.frame_daily_checking_bonus_main);
        dailyBonusCloseIcon = (ImageView) findViewById(R.id.iv_cross_daily_checking_bonus);

        day1TitleView = (TextView) findViewById(R.id.tv_day_one_title);
        dayOneFirstLinearText = (TextView) findViewById(R.id.tv_day_one_first_linear_text);
        dayOneSecondLinearText = (TextView) findViewById(R.id.tv_day_one_second_linear_text);
        dayOneImage = (ImageView) findViewById(R.id.iv_day_one_image);
        day1TapView = (TextView) findViewById(R.id.textview_tap_to_collect_day_one);
        day1CollectedLayout = (LinearLayout) findViewById(R.id.liearn_reward_status_one);
        day1Icon = (ImageView) findViewById(R.id.iv_reward_status_one);
        day1StatusText = (TextView) findViewById(R.id.tv_reward_status_one);

        day4TitleView = (TextView) findViewById(R.id.tv_day_four_title);
        dayFourFirstLinearText = (TextView) findViewById(R.id.tv_day_four_first_linear_text);
        dayFourSecondLinearText = (TextView) findViewById(R.id.tv_day_four_second_linear_text);
        dayFourImage = (ImageView) findViewById(R.id.iv_day_four_image);
        day4TapView = (TextView) findViewById(R.id.textview_tap_to_collect_day_four);
        day4CollectedLayout = (LinearLayout) findViewById(R.id.liearn_reward_status_four);
        day4Icon = (ImageView) findViewById(R.id.iv_reward_status_four);
        day4StatusText = (TextView) findViewById(R.id.tv_reward_status_four);

        day2TitleView = (TextView) findViewById(R.id.tv_day_two_title);
        dayTwoFirstLinearText = (TextView) findViewById(R.id.tv_day_two_first_linear_text);
        dayTwoSecondLinearText = (TextView) findViewById(R.id.tv_day_two_second_linear_text);
        dayTwoImage = (ImageView) findViewById(R.id.iv_day_two_image);
        day2TapView = (TextView) findViewById(R.id.textview_tap_to_collect_day_two);
        day2CollectedLayout = (LinearLayout) findViewById(R.id.liearn_reward_status_two);
        day2Icon = (ImageView) findViewById(R.id.iv_reward_status_two);
        day2StatusText = (TextView) findViewById(R.id.tv_reward_status_two);

        day5TitleView = (TextView) findViewById(R.id.tv_day_five_title);
        dayFiveFirstLinearText = (TextView) findViewById(R.id.tv_day_five_first_linear_text);
        dayFiveSecondLinearText = (TextView) findViewById(R.id.tv_day_five_second_linear_text);
        dayFiveImage = (ImageView) findViewById(R.id.iv_day_five_image);
        day5TapView = (TextView) findViewById(R.id.textview_tap_to_collect_day_five);
        day5CollectedLayout = (LinearLayout) findViewById(R.id.liearn_reward_status_five);
        day5Icon = (ImageView) findViewById(R.id.iv_reward_status_five);
        day5StatusText = (TextView) findViewById(R.id.tv_reward_status_five);

        day3TitleView = (TextView) findViewById(R.id.tv_day_three_title);
        dayThreeFirstLinearText = (TextView) findViewById(R.id.tv_day_three_first_linear_text);
        dayThreeSecondLinearText = (TextView) findViewById(R.id.tv_day_three_second_linear_text);
        dayThreeImage = (ImageView) findViewById(R.id.iv_day_three_image);
        day3TapView = (TextView) findViewById(R.id.textview_tap_to_collect_day_three);
        day3CollectedLayout = (LinearLayout) findViewById(R.id.liearn_reward_status_three);
        day3Icon = (ImageView) findViewById(R.id.iv_reward_status_three);
        day3StatusText = (TextView) findViewById(R.id.tv_reward_status_three);

        day6TitleView = (TextView) findViewById(R.id.tv_day_six_title);
        daySixFirstLinearText = (TextView) findViewById(R.id.tv_day_six_first_linear_text);
        daySixSecondLinearText = (TextView) findViewById(R.id.tv_day_six_second_linear_text);
        daySixImage = (ImageView) findViewById(R.id.iv_day_six_image);
        day6TapView = (TextView) findViewById(R.id.textview_tap_to_collect_day_six);
        day6CollectedLayout = (LinearLayout) findViewById(R.id.liearn_reward_status_six);
        day6Icon = (ImageView) findViewById(R.id.iv_reward_status_six);
        day6StatusText = (TextView) findViewById(R.id.tv_reward_status_six);

        day7TitleView = (TextView) findViewById(R.id.tv_day_seven_title);
        daySevenFirstLinearText = (TextView) findViewById(R.id.tv_day_seven_first_linear_text);
        daySevenSecondLinearText = (TextView) findViewById(R.id.tv_day_seven_second_linear_text);
        daySevenImage = (ImageView) findViewById(R.id.iv_day_seven_image);
        day7TapView = (TextView) findViewById(R.id.textview_tap_to_collect_day_seven);
        day7CollectedLayout = (LinearLayout) findViewById(R.id.liearn_reward_status_seven);
        day7Icon = (ImageView) findViewById(R.id.iv_reward_status_seven);
        day7StatusText = (TextView) findViewById(R.id.tv_reward_status_seven);

        dailyBonusBackIcon = (ImageView) findViewById(R.id.iv_back_daily_checkin_bonus);
        dailyBonusMoreLayout = (LinearLayout) findViewById(R.id.ll_more_daily_checking_bonus);
        // nextPageLayout and dailyBonusForwardLayout are the same view as dailyBonusMoreLayout;
        // setClickListeners uses the first name and updateWeekArrows the second.
        nextPageLayout = dailyBonusMoreLayout;
        dailyBonusForwardLayout = dailyBonusMoreLayout;
        dailyBonusBackIcon.setVisibility(View.INVISIBLE);
        dailyBonusMoreLayout.setVisibility(View.INVISIBLE);
        day1RowLayout = (LinearLayout) findViewById(R.id.ll_day_one_box);
        day4RowLayout = (LinearLayout) findViewById(R.id.ll_day_four_box);
        day2RowLayout = (LinearLayout) findViewById(R.id.ll_day_two_box);
        day5RowLayout = (LinearLayout) findViewById(R.id.ll_day_five_box);
        day3RowLayout = (LinearLayout) findViewById(R.id.ll_day_three_box);
        day6RowLayout = (LinearLayout) findViewById(R.id.ll_day_six_box);
        day7RowLayout = (LinearLayout) findViewById(R.id.ll_day_seven_box);
        day1TapLabel = (TextView) findViewById(R.id.tv_black_boarder_day_one);
        day4TapLabel = (TextView) findViewById(R.id.tv_black_boarder_day_four);
        day2TapLabel = (TextView) findViewById(R.id.tv_black_boarder_day_two);
        day5TapLabel = (TextView) findViewById(R.id.tv_black_boarder_day_five);
        day3TapLabel = (TextView) findViewById(R.id.tv_black_boarder_day_three);
        day7TapLabel = (TextView) findViewById(R.id.tv_black_boarder_day_seven);
        day6TapLabel = (TextView) findViewById(R.id.tv_black_boarder_day_six);
        konfettiView = (KonfettiView) findViewById(R.id.viewKonfetti);
        dailyBonusFrame.setVisibility(View.GONE);
        setClickListeners();
    }

    /**
     * Sets up everything that does not depend on ButterKnife: thread policy, appController, shared
     * preferences, the toolbar, hand-bound bottom-bar views with their aliases, the check-in and
     * scratch frames, fragments, broadcast receivers and the user type, then makes a folder on
     * external storage.
     */
    private void initHomeScreen() {
        // Above API 9, lifts StrictMode's thread checks so disk and network work on this thread is
        // not reported by StrictMode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        appController = (AppController) getApplicationContext();
        appController.createLoader(this);

        // These registrations are paired with the unregister calls that onDestroy makes through
        // dataHelper.
        dataHelper = new BroadcastHelper();
        dataHelper.registerShowHomeFragmentReceiver(this);
        dataHelper.registerYRewardsReceiver(this);

        session.setUserFromSetting(false);
        sharedPreferences = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        inviteLayout = (LinearLayout) findViewById(R.id.ll_invite);
        bottomLayout = (LinearLayout) findViewById(R.id.linear_clickable_layer);
        bottomLayout.setVisibility(View.GONE);
        inviteText = (TextView) findViewById(R.id.tv_invite);

        offerLayout = (LinearLayout) findViewById(R.id.ll_offer);
        offerImage = (ImageView) findViewById(R.id.iv_offer);
        offerText = (TextView) findViewById(R.id.tv_offer);
        bottomContainer = (FrameLayout) findViewById(R.id.frame_main_bottom_container);
        earnRupeesLayout = (RelativeLayout) findViewById(R.id.relative_earn_rupees);
        earnRupeesIcon = (ImageView) findViewById(R.id.imageview_earn_rupees);
        bidAndEarnText = (TextView) findViewById(R.id.textview_bid_and_earn);
        bidAndEarnLayout = (RelativeLayout) findViewById(R.id.relative_bid_and_earn);
        bidAndEarnIcon = (ImageView) findViewById(R.id.imageview_bid_and_earn);
        earnRupeesText = (TextView) findViewById(R.id.textview_earn_rupees);
        earnYupeesLayout = (RelativeLayout) findViewById(R.id.relative_earn_yupees);
        earnYupeesIcon = (ImageView) findViewById(R.id.imageview_earn_yupees);
        earnYupeesText = (TextView) findViewById(R.id.textview_earn_yupees);
        yRewardsLayout = (RelativeLayout) findViewById(R.id.relative_y_rewards);
        yRewardsIcon = (ImageView) findViewById(R.id.imageview_yrewards);
        yRewardsText = (TextView) findViewById(R.id.textview_yrewards);
        friendsLayout = (RelativeLayout) findViewById(R.id.relative_friends);
        friendsIcon = (ImageView) findViewById(R.id.imageview_friends);
        friendsText = (TextView) findViewById(R.id.textview_friends);
        circleBottomBarLayout = (LinearLayout) findViewById(R.id.ll_circle_bottom_bar);
        homeLayout = (RelativeLayout) findViewById(R.id.relative_home);
        homeIcon = (ImageView) findViewById(R.id.imageview_home);
        homeText = (TextView) findViewById(R.id.textview_home);
        winPriceText = (TextView) findViewById(R.id.tv_win_price);
        claimScratchCardText = (TextView) findViewById(R.id.tv_claim_scratch_card);

        scratchFrame = (FrameLayout) findViewById(R.id.frame_scratch);
        scratchAlphaLayout = (LinearLayout) findViewById(R.id.ll_scrash_alpha);
        // The scratch prize text starts as a random number from 0 to 999, and the claim button
        // starts disabled and unclickable.
        winPriceText.setText(String.valueOf((new Random().nextInt(1000))));
        claimScratchCardText.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        claimScratchCardText.setClickable(false);
        claimScratchCardText.setEnabled(false);
        scratchLayoutView = (ScratchRelativeLayoutView) findViewById(R.id.lytScratch);
        scratchFrame.setVisibility(View.GONE);

        claimScratchCardText.setOnClickListener(new HomePageClickListener4(this));

        bindDailyBonusViews();

        orientationLayout = (LinearLayout) findViewById(R.id.linear_orientation_home);
        orientationImage = (ImageView) findViewById(R.id.iv_orientation_image);
        orientationArrow = (ImageView) findViewById(R.id.orientation_arrow);
        orientationTitleText = (TextView) findViewById(R.id.textview_app_orientation_title);
        orientationLayout.setVisibility(View.GONE);

        resultsLayout = (RelativeLayout) findViewById(R.id.relative_results);
        resultsIcon = (ImageView) findViewById(R.id.imageview_results);
        resultsText = (TextView) findViewById(R.id.textview_results);
        myDealsLayout = (RelativeLayout) findViewById(R.id.relative_my_deals);
        myDealsIcon = (ImageView) findViewById(R.id.imageview_my_deals);
        myDealsText = (TextView) findViewById(R.id.textview_my_deals);
        // setSelectedTab, resetBottomIcons and onClick read the bottom-bar views bound above under these names.
        earnRupeesTab = homeLayout;
        bidEarnTab = earnRupeesLayout;
        ykartTab = yRewardsLayout;
        rewardsTab = yRewardsLayout;
        resultsTab = resultsLayout;
        rewardsIcon = yRewardsIcon;
        rewardIcon = yRewardsIcon;
        podiumIcon = friendsIcon;
        homeLabel = yRewardsText;
        earnRupeesText2 = earnRupeesText;
        footerText = orientationTitleText;
        yRewardsLayout.setOnClickListener(this);
        friendsLayout.setOnClickListener(this);
        earnRupeesLayout.setOnClickListener(this);
        earnYupeesLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        bidAndEarnLayout.setOnClickListener(this);
        orientationLayout.setOnClickListener(this);
        resultsLayout.setOnClickListener(this);
        myDealsLayout.setOnClickListener(this);

        // Only records the request; showWelcomeBonus is not read anywhere else in this class.
        if (getIntent().hasExtra("show_welcome_bonus")) {
            showWelcomeBonus = true;
        }
        // A deeplink extra opens one of two static URLs: "gcm" in any letter case opens the
        // website text, and any other value opens the deeplink text.
        if (getIntent().hasExtra("deeplink")) {
            if (getIntent().getStringExtra("deeplink").equalsIgnoreCase("gcm")) {
                AppUtils.openUrl(this, getResources().getString(R.string.website_text_static));
            } else {
                AppUtils.openUrl(this, getResources().getString(R.string.deeplink_text_static));
            }
        }

        inviteLayout.setOnClickListener(new HomePageClickListener5(this));

        initFragments();
        // Two receivers go through appController's broadcast manager and the rest through
        // LocalBroadcastManager.getInstance; each only receives broadcasts sent with exactly the
        // action string it is registered under.
        localBroadcastManager = appController.getBroadcastManager();
        localBroadcastManager.registerReceiver(accessConnectionReceiver, new IntentFilter(getString(R.string.broadcastAccessConnection)));
        localBroadcastManager.registerReceiver(profilePhotoReceiver, new IntentFilter(getString(R.string.broadcastUpdateProfilePhoto)));
        LocalBroadcastManager.getInstance(this).registerReceiver(silverYupeesReceiver, new IntentFilter(getResources().getString(R.string.broadcast_update_silver_yupees_on_purchase)));
        LocalBroadcastManager.getInstance(this).registerReceiver(earnRedirectionReceiver, new IntentFilter("show_earn_redirection"));
        LocalBroadcastManager.getInstance(this).registerReceiver(yupeeBarShowcaseReceiver, new IntentFilter("show_yupee_bar_showcase"));
        LocalBroadcastManager.getInstance(this).registerReceiver(clickableLayerReceiver, new IntentFilter("set_clickable_layer"));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshHomePageReceiver, new IntentFilter("refresh_home_page"));

        // userType must not be null, since setupUserTypeViews, setUserDetails and the yupee click
        // handlers call equals on it.
        userType = session.getUserType();
        loginType = session.getAccountType();
        userId = session.getUserIdNew();
        // A notification that opened this screen is reported as viewed.
        if (getIntent().hasExtra(getString(R.string.bundleNotificationId))) {
            appController.fetchNotificationView(getIntent().getStringExtra(getString(R.string.bundleNotificationId)));
        }
        try {
            // Creates a Yonomy folder on external storage when missing; a false result from mkdirs
            // is logged, and exceptions are caught, so startup continues without the folder.
            File folder = new File(Environment.getExternalStorageDirectory(), "Yonomy");
            boolean success = true;
            if (!folder.exists()) {
                success = folder.mkdirs();
            }
            if (!success) {
                Log.d("App", "failed to create directory");
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the drawer toggle against the toolbar set in initHomeScreen and fills the navigation
     * header. drawerToggle must exist before onPostCreate and onConfigurationChanged use it, which
     * holds because onCreate calls this.
     */
    private void initDrawerViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = createDrawerToggle();
        drawerLayout.addDrawerListener(drawerToggle);

        navigationView = findViewById(R.id.nvView);
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header);
        // The Facebook SDK is initialised here, before any logout can call LoginManager.
        FacebookSdk.sdkInitialize(getApplicationContext());

        rootLayout = findViewById(R.id.relative_homepage);
        profileImage = headerView.findViewById(R.id.iv_profile_photo);
        nameText = headerView.findViewById(R.id.tv_name);
        yIdText = headerView.findViewById(R.id.tv_y_id);
        // mobileNumberText aliases yIdText, which shows the mobile number; onRestart and onResume
        // refresh it from the session.
        mobileNumberText = yIdText;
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
        bonusDotImage.setVisibility(View.GONE);
        dailyTaskLabel = headerView.findViewById(R.id.tv_daily_task_drawer);
        homeDrawer = headerView.findViewById(R.id.ll_home_drawer);
        homeDrawerIcon = headerView.findViewById(R.id.iv_home_drawer);
        homeDrawerLabel = headerView.findViewById(R.id.tv_home_drawer);
        scratchDrawer = headerView.findViewById(R.id.ll_scrach_drawer);
        scratchDrawerIcon = headerView.findViewById(R.id.iv_scrach_drawer);
        scratchDrawerLabel = headerView.findViewById(R.id.tv_scrach_drawer);


        nameText.setText(session.getFirstName() + " " + session.getLastName());
        yIdText.setText(session.getMobileNumber());

        // Loads the saved profile photo URL without animation, with no_image as placeholder and
        // error image; SOURCE caching keeps the original download on disk.
        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load(session.getProfileString());
        imageRequest.dontAnimate();
        imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.centerCrop();
        imageRequest.into(profileImage);

        setupNavigationView(navigationView);
        closeButton.setOnClickListener(new DrawerCloseClickListener(this));
        editProfileButton.setOnClickListener(new OpenProfileClickListener(this));

        // Photo dialog rows: camera, gallery and remove photo, each with its own listener class.
        tapQuicklyText.setOnClickListener(new HomeDialogDismissListener2(this));
        infoText.setOnClickListener(new PhotoGalleryClickListener(this));


        helpText.setOnClickListener(new RemovePhotoClickListener(this));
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
     * Logs the friends tap to Flurry with the stored location as its only parameter.
     */
    final void logFriendsTapEvent() {
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_tap_quickly_friends), articleParams);
    }


    /**
     * Must run before session.clearAll in handleLogoutResponse, since it reads location, age,
     * gender, name and id from the session.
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
     * Reports that the user opened the orientation video; the encrypted {"orientation_id"} goes as
     * requestParams, and UpdateStateResponseCallback receives the reply together with the id.
     * Offline, the internet dialog appears instead.
     */
    final void sendOrientationTap(final String orientationId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("orientation_id", orientationId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedValue = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedValue = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (encryptedValue != null) {
                try {
                    PostApiRequest.configure("/Registration/tappedOrientation", new FormBody.Builder().add("requestParams", encryptedValue).build(), session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new UpdateStateResponseCallback(this, orientationId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else
            appController.showInternetDialog(ActivityHomePage.this);
    }


    /**
     * Renders the server's update message as HTML, with ListTagHandler handling list tags that
     * Html.fromHtml leaves to a tag handler. Cancel passes the don't-show checkbox to
     * DontShowAgainClickListener and OK goes to HomeClickListener; nothing is shown while
     * finishing.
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
        updateText.setText(Html.fromHtml(msg, null, new ListTagHandler()));
        cancelButton.setOnClickListener(new DontShowAgainClickListener(this, checkBox));
        submitButton.setOnClickListener(new HomeClickListener(this));
        alertDialogBuilder.setView(dialogView);
        updateDialog.setCancelable(true);
        updateDialog = alertDialogBuilder.create();
        if (!isFinishing())
            updateDialog.show();
    }


    /**
     * This method is used to handle the response of "App Update" response
     *
     * @param response String value of "App Update" response
     */
    final void handleAppUpdateResponse(final String response) {
        // Cleared before parsing, so even a reply that fails or throws JsonSyntaxException stops
        // checkAppUpdate from asking again.
        session.setShowAppRater(false);
        PojoAppUpdate pojoAppUpdate = new Gson().fromJson(response, PojoAppUpdate.class);


        if (pojoAppUpdate != null && pojoAppUpdate.isResultFlag()) {
            if (pojoAppUpdate.getUserData() != null) {
                int appVersion = 0;
                try {
                    appVersion = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    // An empty priority_dashboard_view turns the dashboard view on, "1" in any
                    // case turns it on, and any other value turns it off.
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
                        // finish removes this screen so backing out of the force-update screen
                        // does not return here.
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

                // Welcome bonus fields are overwritten only when present, so values from an
                // earlier reply survive a missing field.
                if (!TextUtils.isEmpty(pojoAppUpdate.getUserData().getWelcomeYupeeType()))
                    welcomeYupeeType = pojoAppUpdate.getUserData().getWelcomeYupeeType();
                if (!TextUtils.isEmpty(pojoAppUpdate.getUserData().getWelcomeYupeeBonus()))
                    bonusAmount = pojoAppUpdate.getUserData().getWelcomeYupeeBonus();
                if (!TextUtils.isEmpty(pojoAppUpdate.getUserData().getWelcomeYupeeMsg()))
                    welcomeYupeeMsg = pojoAppUpdate.getUserData().getWelcomeYupeeMsg();

            }


            // Each ad flag defaults to true when the reply omits it; the top-earner and update-bar
            // flags default to false, the rupee tab switch to "0" and its message to empty.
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
            if (pojoAppUpdate.getUserData().getSwitchOffRupeeTab() != null)
                session.setSwitchOffRupeeTab(pojoAppUpdate.getUserData().getSwitchOffRupeeTab());
            else
                session.setSwitchOffRupeeTab("0");
            if (pojoAppUpdate.getUserData().getSwitchoffRupeeTabMsg() != null)
                session.setSwitchOffRupeeTabMsg(pojoAppUpdate.getUserData().getSwitchoffRupeeTabMsg());
            else
                session.setSwitchOffRupeeTabMsg("");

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

        // Runs whether or not the reply succeeded: a user with no stored first or last name gets
        // the welcome dialog, with the bonus section only when both the amount and the type are
        // set.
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
        // Copies the list into appController.enablerTransactions, replacing the old contents,
        // before opening the transaction screen with yupeeType "green"; a null or empty list
        // counts as an error.
        PojoTransactionEnabler pojoTransactionEnabler = new Gson().fromJson(response, PojoTransactionEnabler.class);
        appController.hideLoader();
        if (pojoTransactionEnabler != null && pojoTransactionEnabler.isResultFlag()) {
            if (pojoTransactionEnabler.getEnablerYupeeTransaction() != null && pojoTransactionEnabler.getEnablerYupeeTransaction().size() > 0) {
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
        // A successful reply chains straight into logout; a failure shows the server's message, or
        // the generic one when it is empty, and hides the loader.
        PojoPostQuery postQueryPojo = new Gson().fromJson(response, PojoPostQuery.class);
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
        // Order matters on success: the logout event is logged while the session still holds user
        // data, and the filter showcase flag is read before clearAll and written back afterwards
        // so it survives logout.
        PojoPostQuery pojoPostQuery = new Gson().fromJson(data, PojoPostQuery.class);
        appController.hideLoader();
        if (pojoPostQuery != null && pojoPostQuery.getResultFlag()) {
            logLogoutEvent();
            AppUtils.showSnackbar(drawer_layout, "Logout Successfully");
            // Deletes every row in the app's local database.
            AppController.getDatabase().deleteAll();

            // Only Facebook accounts also sign out of the Facebook SDK.
            if (loginType.equals("fb_account")) {
                LoginManager.getInstance().logOut();
            }
            drawerLayout.closeDrawer(GravityCompat.START);
            boolean showFilterShowCase = session.isShowFilterShowcase();
            session.clearAll();
            session.setShowFilterShowcase(showFilterShowCase);
            SharedPreferences pref = getSharedPreferences(getString(R.string.pref_shared), Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditor = pref.edit();
            // The logged-in flag lives in a separate shared preferences file, so clearAll on the
            // session does not reset it and it is cleared here.
            prefEditor.putBoolean(getResources().getString(R.string.prefIsLoggedIn), false).apply();
            Intent newIntent = new Intent(ActivityHomePage.this, ActivityLoginWithOtp.class);
            // CLEAR_TASK with NEW_TASK empties the back stack, so back on the login screen cannot
            // return to any earlier screen.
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
            showMessage(pojoPostQuery != null ? pojoPostQuery.getErrorMessage() : getString(R.string.msg_something_wrong));
        }
    }

    /**
     * On removal, an empty path makes Glide show the no_image error drawable and the stored URL is
     * cleared; on a change, the session stores the URL the server returns while the view keeps the
     * locally cropped bitmap.
     */
    final void handleProfilePhotoResponse(final String data) {
        PojoProfilePhoto pojoProfilePhoto = new Gson().fromJson(data, PojoProfilePhoto.class);
        appController.hideLoader();
        if (pojoProfilePhoto.getResultFlag()) {
            if (photoAction.equals("removePhoto")) {
                AppUtils.showSnackbar(drawer_layout, "Profile Picture Removed");
                com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(this).load("");
                imageRequest.dontAnimate();
                imageRequest.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
                imageRequest.error(R.drawable.no_image);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.centerCrop();
                imageRequest.into(profileImage);
                session.setProfileString("");
            } else if (photoAction.equals("changePhoto")) {
                AppUtils.showSnackbar(drawer_layout, "Profile Picture Updated Successfully");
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
        // A successful reply with user details goes to setUserDetails, which also saves them to
        // the session; the loader is hidden in every case.
        PojoLogin pojoLogin = new Gson().fromJson(response, PojoLogin.class);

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
        // Called by fetchLoggedInSetting with the reply body; success saves the site settings, and
        // a failure shows the server's message.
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
        // Malformed JSON is caught and shows the generic error, which hides the loader. A null
        // parse shows nothing apart from hiding the loader.
        try {
            // On success with a transaction list, the reply is stored on appController and the
            // transaction screen opens with bronzeLabel as its type.
            PojoYupeeTransactionDetails pojoYupeeTransactionDetails = new Gson().fromJson(response, PojoYupeeTransactionDetails.class);
            appController.hideLoader();
            if (pojoYupeeTransactionDetails != null) {
                if (pojoYupeeTransactionDetails.isResultFlag()) {
                    if (pojoYupeeTransactionDetails.getLearnerYupeeTransaction() != null) {
                        appController.yupeeTransactionDetails = new PojoYupeeTransactionDetails();
                        appController.yupeeTransactionDetails = pojoYupeeTransactionDetails;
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
            showErrorMessage();
        }
    }
    /**
     * The parameter is the rationale text, not a URL. The request uses code 30, the value of
     * PERMISSION_FOR_EXTERNAL_STORAGE, so its result goes through that branch.
     */
    private void requestStoragePermission(final String fileURL) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showAlertDialog(fileURL, REQUEST_FOR_STORAGE_PERMISSION);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_FOR_STORAGE_PERMISSION);
        }
    }

    /**
     * Falls back to the generic message when the server sends none.
     */
    private void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            AppUtils.showSnackbar(rootLayout, msg);
        } else {
            AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        }
    }

    final void reload() {
        openInviteAndEarn();
    }

    /**
     * Needs drawerLayout and toolbar already set: initHomeScreen sets the toolbar and
     * initDrawerViews sets drawerLayout just before calling this.
     */
    public ActionBarDrawerToggle createDrawerToggle() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close);
        return toggle;
    }

    /**
     * Precondition: getData() holds at least seven entries, indexed 0 to 6 for days one to seven;
     * fewer throw IndexOutOfBoundsException. Empty text hides a line with INVISIBLE, which keeps
     * its space so the boxes stay aligned.
     */
    private void bindFirstLiners(PojoDailyCheckinBonus pojo) {

        if (!TextUtils.isEmpty(pojo.getData().get(0).getRewardFirstLinerText())) {
            dayOneFirstLinearText.setText(pojo.getData().get(0).getRewardFirstLinerText());
            dayOneFirstLinearText.setVisibility(View.VISIBLE);
        } else {
            dayOneFirstLinearText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(pojo.getData().get(1).getRewardFirstLinerText())) {
            dayTwoFirstLinearText.setText(pojo.getData().get(1).getRewardFirstLinerText());
            dayTwoFirstLinearText.setVisibility(View.VISIBLE);
        } else {
            dayTwoFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(2).getRewardFirstLinerText())) {
            dayThreeFirstLinearText.setText(pojo.getData().get(2).getRewardFirstLinerText());
            dayThreeFirstLinearText.setVisibility(View.VISIBLE);
        } else {
            dayThreeFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(3).getRewardFirstLinerText())) {
            dayFourFirstLinearText.setText(pojo.getData().get(3).getRewardFirstLinerText());
            dayFourFirstLinearText.setVisibility(View.VISIBLE);
        } else {
            dayFourFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(4).getRewardFirstLinerText())) {
            dayFiveFirstLinearText.setText(pojo.getData().get(4).getRewardFirstLinerText());
            dayFiveFirstLinearText.setVisibility(View.VISIBLE);

        } else {
            dayFiveFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(5).getRewardFirstLinerText())) {
            daySixFirstLinearText.setText(pojo.getData().get(5).getRewardFirstLinerText());
            daySixFirstLinearText.setVisibility(View.VISIBLE);

        } else {
            daySixFirstLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(6).getRewardFirstLinerText())) {
            daySevenFirstLinearText.setText(pojo.getData().get(6).getRewardFirstLinerText());
            daySevenFirstLinearText.setVisibility(View.VISIBLE);

        } else {
            daySevenFirstLinearText.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Same rules as bindFirstLiners, applied to the second text line of each day.
     */
    private void bindSecondLiners(PojoDailyCheckinBonus pojo) {

        //from now start binding dayOneLayout second linear text

        if (!TextUtils.isEmpty(pojo.getData().get(0).getRewardSecondLinerText())) {
            dayOneSecondLinearText.setText(pojo.getData().get(0).getRewardSecondLinerText());
            dayOneSecondLinearText.setVisibility(View.VISIBLE);
        } else {
            dayOneSecondLinearText.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(pojo.getData().get(1).getRewardSecondLinerText())) {
            dayTwoSecondLinearText.setText(pojo.getData().get(1).getRewardSecondLinerText());
            dayTwoSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            dayTwoSecondLinearText.setVisibility(View.INVISIBLE);


        }

        if (!TextUtils.isEmpty(pojo.getData().get(2).getRewardSecondLinerText())) {
            dayThreeSecondLinearText.setText(pojo.getData().get(2).getRewardSecondLinerText());
            dayThreeSecondLinearText.setVisibility(View.VISIBLE);


        } else {
            dayThreeSecondLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(3).getRewardSecondLinerText())) {
            dayFourSecondLinearText.setText(pojo.getData().get(3).getRewardSecondLinerText());
            dayFourSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            dayFourSecondLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(4).getRewardSecondLinerText())) {
            dayFiveSecondLinearText.setText(pojo.getData().get(4).getRewardSecondLinerText());
            dayFiveSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            dayFiveSecondLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(5).getRewardSecondLinerText())) {
            daySixSecondLinearText.setText(pojo.getData().get(5).getRewardSecondLinerText());
            daySixSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            daySixSecondLinearText.setVisibility(View.INVISIBLE);

        }

        if (!TextUtils.isEmpty(pojo.getData().get(6).getRewardSecondLinerText())) {
            daySevenSecondLinearText.setText(pojo.getData().get(6).getRewardSecondLinerText());
            daySevenSecondLinearText.setVisibility(View.VISIBLE);

        } else {
            daySevenSecondLinearText.setVisibility(View.INVISIBLE);

        }

    }

    /*----------
     * Shows the check-in status of each of the seven days
     * -----------*/
    private void showDailyBonus(PojoDailyCheckinBonus getPojoDailyCheckedInDays) {
        // All tap labels are hidden first; only days whose status is tap-to-collect show theirs
        // again below.
        day1TapLabel.setVisibility(View.INVISIBLE);
        day2TapLabel.setVisibility(View.INVISIBLE);
        day3TapLabel.setVisibility(View.INVISIBLE);
        day4TapLabel.setVisibility(View.INVISIBLE);
        day5TapLabel.setVisibility(View.INVISIBLE);
        day6TapLabel.setVisibility(View.INVISIBLE);
        day7TapLabel.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(0).getRewardStatus())) {

            // Statuses are compared by exact, case-sensitive equality with the CollectStatus code. A
            // non-empty status that matches none of the three codes changes nothing in that row
            // except the tap label hidden above, so the row keeps whatever it showed before.
            if (getPojoDailyCheckedInDays.getData().get(0).getRewardStatus().equals(CollectStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day1Icon.setImageResource(R.drawable.ic_right_svg_green);
                day1StatusText.setText(getString(R.string.text_collected));
                day1StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day1CollectedLayout.setVisibility(View.VISIBLE);
                // Half opacity marks a finished day, whether collected or missed; tap-to-collect
                // and empty statuses use full opacity.
                day1RowLayout.setAlpha(.5f);
                day1TapView.setVisibility(View.INVISIBLE);
                day1TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day1TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(0).getRewardStatus().equals(CollectStatus.MISSED.code)) {
                //   Active Missed Tab
                day1Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day1StatusText.setText(getString(R.string.text_missed));
                day1StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day1CollectedLayout.setVisibility(View.VISIBLE);
                day1RowLayout.setAlpha(.5f);
                day1TapView.setVisibility(View.INVISIBLE);
                day1TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day1TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(0).getRewardStatus().equals(CollectStatus.TAPTOCOLLECT.code)) {
                //   Active Tap to Collect Tab
                day1CollectedLayout.setVisibility(View.INVISIBLE);
                day1TapView.setVisibility(View.VISIBLE);
                day1RowLayout.setAlpha(1f);
                day1TapView.setVisibility(View.VISIBLE);
                day1TapLabel.setVisibility(View.VISIBLE);
                day1TitleView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                day1TitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            day1RowLayout.setAlpha(1f);
            day1CollectedLayout.setVisibility(View.INVISIBLE);
            day1TapView.setVisibility(View.INVISIBLE);
            day1TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
            day1TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
        }

        // Days two to seven repeat day one's rules on their own views, so a change to one day's
        // look must be made in all seven blocks.
        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(1).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(1).getRewardStatus().equals(CollectStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day2Icon.setImageResource(R.drawable.ic_right_svg_green);
                day2StatusText.setText(getString(R.string.text_collected));
                day2StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day2CollectedLayout.setVisibility(View.VISIBLE);
                day2RowLayout.setAlpha(.5f);
                day2TapView.setVisibility(View.INVISIBLE);
                day2TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day2TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(1).getRewardStatus().equals(CollectStatus.MISSED.code)) {
                //   Active Missed Tab
                day2Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day2StatusText.setText(getString(R.string.text_missed));
                day2StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day2CollectedLayout.setVisibility(View.VISIBLE);
                day2RowLayout.setAlpha(.5f);
                day2TapView.setVisibility(View.INVISIBLE);
                day2TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day2TitleView.setTextColor(getResources().getColor(R.color.colorBlack));

            } else if (getPojoDailyCheckedInDays.getData().get(1).getRewardStatus().equals(CollectStatus.TAPTOCOLLECT.code)) {
                //   Active Tap to Collect Tab
                day2CollectedLayout.setVisibility(View.INVISIBLE);
                day2TapView.setVisibility(View.VISIBLE);
                day2RowLayout.setAlpha(1f);
                day2TapLabel.setVisibility(View.VISIBLE);
                day2TitleView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                day2TitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            day2CollectedLayout.setVisibility(View.INVISIBLE);
            day2RowLayout.setAlpha(1f);
            day2TapView.setVisibility(View.INVISIBLE);
            day2TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
            day2TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
        }

        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(2).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(2).getRewardStatus().equals(CollectStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day3Icon.setImageResource(R.drawable.ic_right_svg_green);
                day3StatusText.setText(getString(R.string.text_collected));
                day3StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day3CollectedLayout.setVisibility(View.VISIBLE);
                day3RowLayout.setAlpha(.5f);
                day3TapView.setVisibility(View.INVISIBLE);
                day3TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day3TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(2).getRewardStatus().equals(CollectStatus.MISSED.code)) {
                //   Active Missed Tab
                day3Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day3StatusText.setText(getString(R.string.text_missed));
                day3StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day3CollectedLayout.setVisibility(View.VISIBLE);
                day3RowLayout.setAlpha(.5f);
                day3TapView.setVisibility(View.INVISIBLE);
                day3TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day3TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(2).getRewardStatus().equals(CollectStatus.TAPTOCOLLECT.code)) {
                //   Active Tap to Collect Tab
                day3CollectedLayout.setVisibility(View.INVISIBLE);
                day3TapView.setVisibility(View.VISIBLE);
                day3RowLayout.setAlpha(1f);
                day3TapLabel.setVisibility(View.VISIBLE);
                day3TitleView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                day3TitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            day3RowLayout.setAlpha(1f);
            day3CollectedLayout.setVisibility(View.INVISIBLE);
            day3TapView.setVisibility(View.INVISIBLE);
            day3TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
            day3TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
        }


        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(3).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(3).getRewardStatus().equals(CollectStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day4Icon.setImageResource(R.drawable.ic_right_svg_green);
                day4StatusText.setText(getString(R.string.text_collected));
                day4StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day4CollectedLayout.setVisibility(View.VISIBLE);
                day4RowLayout.setAlpha(.5f);
                day4TapView.setVisibility(View.INVISIBLE);
                day4TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day4TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(3).getRewardStatus().equals(CollectStatus.MISSED.code)) {
                //   Active Missed Tab
                day4Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day4StatusText.setText(getString(R.string.text_missed));
                day4StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day4CollectedLayout.setVisibility(View.VISIBLE);
                day4RowLayout.setAlpha(.5f);
                day4TapView.setVisibility(View.INVISIBLE);
                day4TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day4TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(3).getRewardStatus().equals(CollectStatus.TAPTOCOLLECT.code)) {
                //   Active Tap to Collect Tab
                day4CollectedLayout.setVisibility(View.INVISIBLE);
                day4TapView.setVisibility(View.VISIBLE);
                day4RowLayout.setAlpha(1f);
                day4TapLabel.setVisibility(View.VISIBLE);
                day4TitleView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                day4TitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            day4RowLayout.setAlpha(1f);
            day4CollectedLayout.setVisibility(View.INVISIBLE);
            day4TapView.setVisibility(View.INVISIBLE);
            day4TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
            day4TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
        }


        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(4).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(4).getRewardStatus().equals(CollectStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day5Icon.setImageResource(R.drawable.ic_right_svg_green);
                day5StatusText.setText(getString(R.string.text_collected));
                day5StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day5CollectedLayout.setVisibility(View.VISIBLE);
                day5RowLayout.setAlpha(.5f);
                day5TapView.setVisibility(View.INVISIBLE);
                day5TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day5TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(4).getRewardStatus().equals(CollectStatus.MISSED.code)) {
                //   Active Missed Tab
                day5Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day5StatusText.setText(getString(R.string.text_missed));
                day5StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day5CollectedLayout.setVisibility(View.VISIBLE);
                day5RowLayout.setAlpha(.5f);
                day5TapView.setVisibility(View.INVISIBLE);
                day5TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day5TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(4).getRewardStatus().equals(CollectStatus.TAPTOCOLLECT.code)) {
                //   Active Tap to Collect Tab
                day5CollectedLayout.setVisibility(View.INVISIBLE);
                day5TapView.setVisibility(View.VISIBLE);
                day5RowLayout.setAlpha(1f);
                day5TapLabel.setVisibility(View.VISIBLE);
                day5TitleView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                day5TitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            day5RowLayout.setAlpha(1f);
            day5CollectedLayout.setVisibility(View.INVISIBLE);
            day5TapView.setVisibility(View.INVISIBLE);
            day5TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
            day5TitleView.setTextColor(getResources().getColor(R.color.colorBlack));

        }

        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(5).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(5).getRewardStatus().equals(CollectStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day6Icon.setImageResource(R.drawable.ic_right_svg_green);
                day6StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day6StatusText.setText(getString(R.string.text_collected));
                day6CollectedLayout.setVisibility(View.VISIBLE);
                day6RowLayout.setAlpha(.5f);
                day6TapView.setVisibility(View.INVISIBLE);
                day6TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day6TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(5).getRewardStatus().equals(CollectStatus.MISSED.code)) {
                //   Active Missed Tab
                day6Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day6StatusText.setText(getString(R.string.text_missed));
                day6StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day6CollectedLayout.setVisibility(View.VISIBLE);
                day6RowLayout.setAlpha(.5f);
                day6TapView.setVisibility(View.INVISIBLE);
                day6TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day6TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(5).getRewardStatus().equals(CollectStatus.TAPTOCOLLECT.code)) {
                //   Active Tap to Collect Tab
                day6CollectedLayout.setVisibility(View.INVISIBLE);
                day6TapView.setVisibility(View.VISIBLE);
                day6RowLayout.setAlpha(1f);
                day6TapLabel.setVisibility(View.VISIBLE);
                day6TitleView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                day6TitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            day6RowLayout.setAlpha(1f);
            day6CollectedLayout.setVisibility(View.INVISIBLE);
            day6TapView.setVisibility(View.INVISIBLE);
            day6TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
            day6TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
        }

        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(6).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(6).getRewardStatus().equals(CollectStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day7Icon.setImageResource(R.drawable.ic_right_svg_green);
                day7StatusText.setText(getString(R.string.text_collected));
                day7StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day7CollectedLayout.setVisibility(View.VISIBLE);
                day7RowLayout.setAlpha(.5f);
                day7TapView.setVisibility(View.INVISIBLE);
                day7TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day7TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(6).getRewardStatus().equals(CollectStatus.MISSED.code)) {
                //   Active Missed Tab
                day7Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day7StatusText.setText(getString(R.string.text_missed));
                day7StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day7CollectedLayout.setVisibility(View.VISIBLE);
                day7RowLayout.setAlpha(.5f);
                day7TapView.setVisibility(View.INVISIBLE);
                day7TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day7TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(6).getRewardStatus().equals(CollectStatus.TAPTOCOLLECT.code)) {
                //   Active Tap to Collect Tab
                day7CollectedLayout.setVisibility(View.INVISIBLE);
                day7TapView.setVisibility(View.VISIBLE);
                day7RowLayout.setAlpha(1f);
                day7TapLabel.setVisibility(View.VISIBLE);
                day7TitleView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                day7TitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            day7RowLayout.setAlpha(1f);
            day7TapView.setVisibility(View.INVISIBLE);
            day7CollectedLayout.setVisibility(View.INVISIBLE);
            day7TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
            day7TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    /*----------
     * Stores the given value and refreshes the badge
     * -----------*/
    private void setWeekNo(String weekNo) {
        notificationCount = weekNo;
        updateNotificationBadge();
    }

    /*----------
     * Requests the daily check-in bonus days for the given week
     * -----------*/
    final void collectDailyBonus(String weekNo) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();

            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("week_no", weekNo);

            RequestBody body;
            String encryptedValues = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            if (!TextUtils.isEmpty(requestParams.toString())) {
                try {
                    encryptedValues = cryptoHelper.encrypt(requestParams.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedValues = "";
                }
            }
            if (encryptedValues != null) {
                try {
                    body = new FormBody.Builder()
                            .add("requestParams", encryptedValues)
                            .build();

                    PostApiRequest.configure(
                            "/registration/dailyearningbonusdays",
                            body,
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew())
                            .send()
                            .setListener(new DailyCheckinResponseHandler(ActivityHomePage.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            appController.showInternetDialog(ActivityHomePage.this);
        }
    }


    /**
     * A notice that back and outside taps cannot close; only the OK text, through
     * HomePageDialogDismissListener2, dismisses it. It is not shown while finishing or if already
     * showing.
     */
    final void showQuitChallengeDialog(final String strMessage) {
        Dialog quitChallenge = new Dialog(ActivityHomePage.this, R.style.appCompatDialogWithoutTitle);
        quitChallenge.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitChallenge.setContentView(R.layout.dialog_user_quit_challenge);
        quitChallenge.setCanceledOnTouchOutside(false);
        quitChallenge.setCancelable(false);
        quitChallenge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textview_quit_challenge = (TextView) quitChallenge.findViewById(R.id.textview_quit_challenge);
        TextView textview_ok = (TextView) quitChallenge.findViewById(R.id.textview_ok);
        textview_quit_challenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        textview_ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        textview_quit_challenge.setText(strMessage);
        textview_ok.setOnClickListener(new HomePageDialogDismissListener2(ActivityHomePage.this, quitChallenge));
        if (!isFinishing()) {
            if (!quitChallenge.isShowing()) {
                quitChallenge.show();
            }
        }
    }


    /**
     * Same dialog as showQuitChallengeDialog with a different dismiss listener, but an empty
     * message shows nothing, so a switched-off tab without a message ignores the tap.
     */
    private void showQuitChallengeDialogIfSet(final String strMessage) {
        if (!TextUtils.isEmpty(strMessage)) {
            Dialog quitChallenge = new Dialog(ActivityHomePage.this, R.style.appCompatDialogWithoutTitle);
            quitChallenge.requestWindowFeature(Window.FEATURE_NO_TITLE);
            quitChallenge.setContentView(R.layout.dialog_user_quit_challenge);
            quitChallenge.setCanceledOnTouchOutside(false);
            quitChallenge.setCancelable(false);
            quitChallenge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textview_quit_challenge = (TextView) quitChallenge.findViewById(R.id.textview_quit_challenge);
            TextView textview_ok = (TextView) quitChallenge.findViewById(R.id.textview_ok);
            textview_quit_challenge.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
            textview_ok.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
            textview_quit_challenge.setText(strMessage);
            textview_ok.setOnClickListener(new HomePageDialogDismissListener(ActivityHomePage.this, quitChallenge));
            if (!isFinishing()) {
                if (!quitChallenge.isShowing()) {
                    quitChallenge.show();
                }
            }
        }
    }

    // daily checkin bonus
    //=========================================================================================================================================
    private void setRewardTitles(PojoDailyCheckinBonus response) {
        // Empty titles keep the layout's default text rather than clearing it.
        if (!TextUtils.isEmpty(response.getData().get(0).getRewardTitle())) day1TitleView.setText(response.getData().get(0).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(1).getRewardTitle())) day2TitleView.setText(response.getData().get(1).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(2).getRewardTitle())) day3TitleView.setText(response.getData().get(2).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(3).getRewardTitle())) day4TitleView.setText(response.getData().get(3).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(4).getRewardTitle())) day5TitleView.setText(response.getData().get(4).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(5).getRewardTitle())) day6TitleView.setText(response.getData().get(5).getRewardTitle());
        if (!TextUtils.isEmpty(response.getData().get(6).getRewardTitle())) day7TitleView.setText(response.getData().get(6).getRewardTitle());
    }

    /**
     * Empty image URLs leave the box's current image; no placeholder or error image is set for
     * these loads.
     */
    private void loadRewardImages(PojoDailyCheckinBonus response) {
        // day 1 image
        if (!TextUtils.isEmpty(response.getData().get(0).getRewardImage())) {
            DrawableTypeRequest imgReq = Glide.with(this).load(response.getData().get(0).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayOneImage);
        }
        // day 2 image
        if (!TextUtils.isEmpty(response.getData().get(1).getRewardImage())) {
            DrawableTypeRequest imgReq = Glide.with(this).load(response.getData().get(1).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayTwoImage);
        }
        // day 3 image
        if (!TextUtils.isEmpty(response.getData().get(2).getRewardImage())) {
            DrawableTypeRequest imgReq = Glide.with(this).load(response.getData().get(2).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayThreeImage);
        }
        // day 4 image
        if (!TextUtils.isEmpty(response.getData().get(3).getRewardImage())) {
            DrawableTypeRequest imgReq = Glide.with(this).load(response.getData().get(3).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayFourImage);
        }
        // day 5 image
        if (!TextUtils.isEmpty(response.getData().get(4).getRewardImage())) {
            DrawableTypeRequest imgReq = Glide.with(this).load(response.getData().get(4).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(dayFiveImage);
        }

        // day 6 image
        if (!TextUtils.isEmpty(response.getData().get(5).getRewardImage())) {
            DrawableTypeRequest imgReq = Glide.with(this).load(response.getData().get(5).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(daySixImage);
        }

        // day 7 image
        if (!TextUtils.isEmpty(response.getData().get(6).getRewardImage())) {
            DrawableTypeRequest imgReq = Glide.with(this).load(response.getData().get(6).getRewardImage());
            imgReq.dontAnimate();
            imgReq.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            imgReq.into(daySevenImage);
        }

    }

    /**
     * Sets the week arrows from week_no and the total number of weeks. For example week 1 of 3
     * hides back and shows next, week 3 of 3 shows back and hides next, week 1 of 1 hides both,
     * and week 2 of 3 shows both. Week 1 with a total of 0 matches none of the first three checks
     * and shows both.
     */
    private void updateWeekArrows(PojoDailyCheckinBonus response) {

        weekNumber = String.valueOf(response.getWeekNo());

        if (weekNumber.equals("1") && response.getTotalWeekNo() > 1) {
            dailyBonusBackIcon.setVisibility(View.INVISIBLE);
            dailyBonusForwardLayout.setVisibility(View.VISIBLE);
        } else if (weekNumber.equals(String.valueOf(response.getTotalWeekNo())) && !weekNumber.equals("1")) {
            dailyBonusBackIcon.setVisibility(View.VISIBLE);
            dailyBonusForwardLayout.setVisibility(View.INVISIBLE);
        } else if (weekNumber.equals(String.valueOf(response.getTotalWeekNo())) && weekNumber.equals("1")) {
            dailyBonusBackIcon.setVisibility(View.INVISIBLE);
            dailyBonusForwardLayout.setVisibility(View.INVISIBLE);
        } else {
            dailyBonusBackIcon.setVisibility(View.VISIBLE);
            dailyBonusForwardLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts Fragment_Dashboard through an Intent, so that class must be an Activity declared in
     * the manifest.
     */
    final void openDashboard() {
        Intent intent = new Intent(this, Fragment_Dashboard.class);
        startActivity(intent);
    }

    /**
     * Fills all seven boxes from one reply and sets the arrows; it needs bindDailyBonusViews to
     * have run and leaves the frame's visibility unchanged.
     */
    void prepareCheckinFrame(PojoDailyCheckinBonus response) {
        // set all title views
        setRewardTitles(response);
        bindFirstLiners(response);
        bindSecondLiners(response);
        // load all images
        loadRewardImages(response);
        showDailyBonus(response);
        // check week level 1st then show forward arrow at right. and so on
        updateWeekArrows(response);
    }

    /**
     * Toggles rather than refreshes: an open panel closes and a closed one opens.
     */
    public void refreshData() {
        toggleWalletPanel();
    }

    /**
     * Requests the logged-in user's data with the encrypted userId in the query string;
     * HomePageResponseCallback receives the reply. Offline it does nothing and shows nothing, and
     * a null encryption result also skips the request.
     */
    public void fetchLoggedInUserData() {
        if (NetworkUtils.isNetworkAvailable(ActivityHomePage.this)) {
            JsonObject object = new JsonObject();
            object.addProperty("user_id", userId);
            CryptoHelper cryptoHelper = new CryptoHelper();
            String outcome = "";
            if (!TextUtils.isEmpty(object.toString())) {
                try {
                    outcome = cryptoHelper.encrypt(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (outcome == null) return;
            try {
                String strEndPoint = "/Registration/newgetloggedinuserdata?requestParams=" + outcome;
                PostApiRequest.configure(strEndPoint, null,
                        session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).
                        send().setListener(new HomePageResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                appController.hideLoader();
            }
        }
    }

    /**
     * Unlike the other calls, builds its own OkHttp client with certificate pinning and 60-second
     * timeouts and runs the request with execute, which blocks the calling thread until the reply
     * arrives or a timeout fires.
     */
    public void fetchLoggedInSetting() {
        if (NetworkUtils.isNetworkAvailable(ActivityHomePage.this)) {
            try {
                // The TLS connection is accepted only if the server's certificate chain contains a
                // key matching one of the three pinned SHA-256 hashes; otherwise execute throws
                // and the outer catch logs it.
                CertificatePinner certificatePinner = new CertificatePinner.Builder()
                        .add("admin.service.example", "sha256/PXpXnKJnRtzPkUSXuvjvJttpCxfyCyFOPK9kw7OrfWY=")
                        .add("admin.service.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                        .add("admin.service.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                        .build();
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS);
                Request.Builder req = new Request.Builder()
                        .url(getString(R.string.server_base_url) + "/getLoggedinSetting.json");
                req.addHeader("X-API-KEY", session.getAuthorizationKeyNew());
                req.addHeader("USER-ID", session.getUserIdNew());
                req.addHeader("GUID", session.getSecurityHashNew());
                req.addHeader("DeviceID", session.getUuidNew());
                req.addHeader("EDOCNOISREV", String.valueOf(223));
                Response response = builder.build().newCall(req.build()).execute();
                // Only a successful status reads the body; it passes through JSONObject first, so
                // malformed JSON is caught before handleUserDataResponse. A failed status just
                // closes the response and leaves the loader as it was.
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    appController.hideLoader();
                    try {
                        JSONObject object = new JSONObject(res);
                        handleUserDataResponse(object.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    response.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes the picked image at full size through the content resolver; any failure shows the
     * unable-to-choose snackbar.
     */
    private void loadGalleryImage(Uri data) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data);
            showCropDialog(bitmap);
        } catch (Exception e) {
            MessageLogger.log(ActivityHomePage.class.getSimpleName() + " manipulateGalleryImage", e.toString());
            AppUtils.showSnackbar(rootLayout, getString(R.string.notelist_unabletoChooseImage));
        }
    }

    /**
     * Opens a 1:1 crop with handles and guides hidden. The crop button gets
     * PhotoChangeClickListener with the view and the dialog, and the rotate button gets
     * RotateClickListener.
     */
    private void showCropDialog(Bitmap bitmap) {
        final Dialog mCropDialog = new Dialog(this);
        mCropDialog.setContentView(R.layout.dialog_crop);
        mCropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        final CropImageView cropImageView = (CropImageView) mCropDialog.findViewById(R.id.iv_cropImageView);
        Button btnCriop = (Button) mCropDialog.findViewById(R.id.btn_crop);
        Button btnRotate = (Button) mCropDialog.findViewById(R.id.btn_rotate);
        cropImageView.setImageBitmap(bitmap);
        cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);
        cropImageView.setHandleShowMode(CropImageView.ShowMode.NOT_SHOW);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.NOT_SHOW);
        cropImageView.setCropEnabled(true);
        btnCriop.setOnClickListener(new PhotoChangeClickListener(this, cropImageView, mCropDialog));
        btnRotate.setOnClickListener(new RotateClickListener(this, cropImageView));
        mCropDialog.show();
    }

    /**
     * Marks the connection header as active and shows learnFragment, a TopEarnersFragment; only
     * ll_dashboard becomes unclickable, so the other three header tabs stay tappable.
     */
    public void showConnectionTab() {
        iv_connection.setImageResource(R.drawable.ic_sb_connection_hover);
        iv_learn.setImageResource(R.drawable.ic_header_learnit);
        iv_ykart.setImageResource(R.drawable.ic_header_ykart);
        iv_notification.setImageResource(R.drawable.ic_header_notification);
        tv_learn.setTextColor(Color.parseColor("#ffffff"));
        tv_ykart.setTextColor(Color.parseColor("#ffffff"));
        tv_connection.setTextColor(Color.parseColor("#45ba88"));
        tv_notification.setTextColor(Color.parseColor("#ffffff"));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_content, this.learnFragment);
        transaction.commitAllowingStateLoss();
        ll_learn.setClickable(true);
        ll_ykart.setClickable(true);
        ll_dashboard.setClickable(false);
        ll_notification.setClickable(true);
    }

    /**
     * JPEG at quality 60, then Base64 with NO_WRAP so the result has no line breaks and fits a
     * single JSON string value.
     */
    public String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Also hides the loader, so a failing handler can end with this call alone.
     */
    final void showErrorMessage() {
        AppUtils.showSnackbar(drawer_layout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    private void setupNavigationView(NavigationView navigationView) {
        // This method will trigger on item Click of navigation menu
        navigationView.setNavigationItemSelectedListener(new HomeNavigationListener(this));
    }

    /**
     * Site settings come only from a successful reply; after saving them, the local database is
     * cleared and the logged-in flag is set.
     */
    private void saveSiteSettings(PojoUserDataTwo response) {
        // A setting only overwrites its field when non-empty, so an empty value keeps the earlier
        // one.
        if (!TextUtils.isEmpty(response.getSiteSetting().getYupeesEarnedPerRightAns()))
            this.yupeesPerRightAnswer = response.getSiteSetting().getYupeesEarnedPerRightAns();
        if (!TextUtils.isEmpty(response.getSiteSetting().getPowerUpLimit())) {
            this.powerUpLimit = response.getSiteSetting().getPowerUpLimit();
        }
        if (!TextUtils.isEmpty(response.getSiteSetting().getChallengeShareYupees()))
            this.challengeShareYupees = response.getSiteSetting().getChallengeShareYupees();
        if (!TextUtils.isEmpty(response.getSiteSetting().getChallengeShareYupeeType()))
            this.challengeShareYupeeType = response.getSiteSetting().getChallengeShareYupeeType();
        if (!TextUtils.isEmpty(response.getSiteSetting().getRewardShareYupees()))
            this.rewardShareYupees = response.getSiteSetting().getRewardShareYupees();
        if (!TextUtils.isEmpty(response.getSiteSetting().getRewardShareYupeeType()))
            this.rewardShareYupeeType = response.getSiteSetting().getRewardShareYupeeType();
        saveUserDataTwo();
        AppController.getDatabase().deleteAll();
        // set login flag to true
        sharedPreferences.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }

    /**
     * Writes the balances to the session first and then shows them from the session, so the texts
     * match what was stored.
     */
    private void updateWalletDisplay(PojoWalletDetails response) {
        this.session.setRupeesInWallet(response.getData().getRupeeWinning());
        this.session.setSilverYupees(response.getData().getSilverBalance());
        this.session.setBronzeYupees(response.getData().getBonzeBalance());
        this.tv_silver_icon.setText(this.session.getSilverYupees());
        this.tv_gold_icon.setText(this.session.getBronzeYupees());
        this.tv_rupee_icon.setText(this.session.getRupeesInWallet());
    }

    /**
     * Positions: 1 Earn Rupees, 2 Bid & Earn, 3 Home, 4 Rewards, 5 Top Earners. An open wallet
     * panel is closed first. Positions 1 and 2 change only clickability and some label colours,
     * while 3 to 5 also swap icons. Home logs "Home Page Viewed"; every other value logs "<name>
     * Tab clicked", and an unknown position logs " Tab clicked" with an empty name.
     */
    private void setSelectedTab(int position) {
        if (isWalletPanelExpanded) {
            toggleWalletPanel();
        }
        String tabName = "";
        if (position == 1) {
            tabName = "Earn Rupees";
            earnRupeesTab.setClickable(true);
            rewardsTab.setClickable(true);
            friendsLayout.setClickable(true);
            earnRupeesText2.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            bidAndEarnText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
        } else if (position == 2) {
            earnRupeesTab.setClickable(true);
            tabName = "Bid & Earn";
            rewardsTab.setClickable(true);
            friendsLayout.setClickable(true);
        } else if (position == 3) {
            tabName = "Home";
            textViewHeaderAlerts.setVisibility(View.GONE);
            homeIcon.setImageResource(R.drawable.ic_home_selected_main);
            rewardsIcon.setImageResource(R.drawable.ic_y_reward_unselected);
            podiumIcon.setImageResource(R.drawable.ic_podium_unselected);

            earnYupeesLayout.setClickable(true);
            bidEarnTab.setClickable(true);
            friendsLayout.setClickable(true);
            rewardsTab.setClickable(true);

            homeLabel.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            friendsText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            homeText.setTextColor(getResources().getColor(R.color.colorWhite));
            earnRupeesText2.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            bidAndEarnText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
        } else if (position == 4) {
            textViewHeaderAlerts.setVisibility(View.GONE);
            tabName = "Rewards";
            homeIcon.setImageResource(R.drawable.ic_home_unselected_main);
            rewardsIcon.setImageResource(R.drawable.ic_y_reward_selected);
            podiumIcon.setImageResource(R.drawable.ic_podium_unselected);
            earnRupeesTab.setClickable(true);
            rewardsTab.setClickable(false);
            friendsLayout.setClickable(true);
            homeLabel.setTextColor(getResources().getColor(R.color.colorWhite));
            friendsText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            homeText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            earnRupeesText2.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            bidAndEarnText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
        } else if (position == 5) {
            textViewHeaderAlerts.setVisibility(View.VISIBLE);
            textViewHeaderAlerts.setText("TOP EARNERS");
            tabName = "Top Earners";
            homeIcon.setImageResource(R.drawable.ic_home_unselected_main);
            rewardsIcon.setImageResource(R.drawable.ic_y_reward_unselected);
            podiumIcon.setImageResource(R.drawable.ic_podium_selected);
            earnRupeesTab.setClickable(true);
            rewardsTab.setClickable(true);
            friendsLayout.setClickable(false);
            homeLabel.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            friendsText.setTextColor(getResources().getColor(R.color.colorWhite));
            homeText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            earnRupeesText2.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
            bidAndEarnText.setTextColor(getResources().getColor(R.color.bottom_text_home_unselected_color));
        }
        if (tabName.equals("Home")) {
            AppUtils.logEvent(this, tabName + " Page Viewed");
        } else {
            AppUtils.logEvent(this, tabName + " Tab clicked");
        }
    }

    /**
     * Claims one day's bonus by bonus id and day number; DailyCheckinResponseListener receives the
     * reply.
     */
    final void collectDailyBonus(String bonusId, String dayNumber) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("daily_earning_bonus_id", bonusId);
            jsonObject.addProperty("day_number", dayNumber);
            CryptoHelper cryptoHelper = new CryptoHelper();
            // If encryption throws, encryptedParams stays empty rather than null, so the request is still sent
            // with an empty requestParams value.
            String encryptedParams = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedParams != null) {
                try {
                    PostApiRequest.configure("/registration/collectdailyearningbonus",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedParams)
                                    .build(),
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew()
                    ).send().setListener(new DailyCheckinResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Copies the login reply into fields, then writes them to the session through saveUserData and
     * marks the user logged in.
     */
    private void setUserDetails(PojoLogin.UserDeatils userDeatils) {
        // Only the first two space-separated words are kept. "A B C" gives firstName "A" and
        // surname "B".
        if (!TextUtils.isEmpty(userDeatils.getDisplayName())) {
            if (userDeatils.getDisplayName().contains(" ")) {
                String[] split = userDeatils.getDisplayName().split(" ");
                try {
                    this.firstName = split[0];
                    // A name with a trailing space, such as "A ", splits to one element. The
                    // exception is caught, firstName becomes "A", and surname keeps its
                    // previous value.
                    this.surname = split[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.firstName = userDeatils.getDisplayName();
                this.surname = "";
            }
        }
        // Each field below is copied only when non-empty, so a missing value keeps what the field
        // already held, and saveUserData writes it either way.
        if (!TextUtils.isEmpty(userDeatils.getUserId())) {
            this.userId = userDeatils.getUserId();
        }
        if (!TextUtils.isEmpty(userDeatils.getStateID())) {
            this.stateId = userDeatils.getStateID();
        }
        if (!TextUtils.isEmpty(userDeatils.getIsContestAllowed())) {
            this.isContestAllowed = userDeatils.getIsContestAllowed();
        }
        if (!TextUtils.isEmpty(userDeatils.getEmail())) {
            this.emailId = userDeatils.getEmail();
        }
        if (!TextUtils.isEmpty(userDeatils.getYid())) {
            this.yid = userDeatils.getYid();
        }
        if (!TextUtils.isEmpty(userDeatils.getGender())) {
            this.gender = userDeatils.getGender();
        }
        if (!TextUtils.isEmpty(userDeatils.getDateOfBirth())) {
            this.dateOfBirth = userDeatils.getDateOfBirth();
        }
        if (!TextUtils.isEmpty(userDeatils.getLocation())) {
            this.location = userDeatils.getLocation();
        }
        if (!TextUtils.isEmpty(userDeatils.getMobileNumber())) {
            this.phoneNumber = userDeatils.getMobileNumber();
        }
        if (!TextUtils.isEmpty(userDeatils.getSilverYuppes())) {
            this.silverYupees = userDeatils.getSilverYuppes();
        }
        if (!TextUtils.isEmpty(userDeatils.getBronzeYupees())) {
            this.bronzeYupees = userDeatils.getBronzeYupees();
        }
        if (!TextUtils.isEmpty(userDeatils.getGreenYupees())) {
            this.greenYupees = userDeatils.getGreenYupees();
        }
        if (!TextUtils.isEmpty(userDeatils.getUserType())) {
            this.profileUserType = userDeatils.getUserType();
        }
        if (!TextUtils.isEmpty(userDeatils.getSignupType())) {
            this.signupType = userDeatils.getSignupType();
        }
        if (!TextUtils.isEmpty(userDeatils.getProfilePhoto())) {
            this.profilePhoto = userDeatils.getProfilePhoto();
        }
        if (!TextUtils.isEmpty(userDeatils.getyTaxConfiguration())) {
            this.yTaxConfiguration = userDeatils.getyTaxConfiguration();
        }
        if (!TextUtils.isEmpty(userDeatils.getIsGuest())) {
            this.isGuest = userDeatils.getIsGuest();
        }
        if (!TextUtils.isEmpty(userDeatils.getGuestType())) {
            this.guestType = userDeatils.getGuestType();
        }
        if (!TextUtils.isEmpty(userDeatils.getLearningEnabled())) {
            this.learningEnabled = userDeatils.getLearningEnabled();
        }
        if (!TextUtils.isEmpty(userDeatils.getFacebookID())) {
            this.facebookId = userDeatils.getFacebookID();
        }
        if (!TextUtils.isEmpty(userDeatils.getGoogleID())) {
            this.googleId = userDeatils.getGoogleID();
        }
        // A missing sound setting object throws inside the try, which is logged; soundEffect then
        // keeps its earlier value and the remaining fields are still read.
        try {
            if (!TextUtils.isEmpty(userDeatils.getSoundSetting().getSoundEffect())) {
                this.soundEffect = userDeatils.getSoundSetting().getSoundEffect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(userDeatils.getKey())) {
            this.authorizationKey = userDeatils.getKey();
        }
        if (!TextUtils.isEmpty(userDeatils.getGuid())) {
            this.guid = userDeatils.getGuid();
        }
        if (!TextUtils.isEmpty(userDeatils.getUuid())) {
            this.uuid = userDeatils.getUuid();
        }
        if (!TextUtils.isEmpty(userDeatils.getReferralCampaignCode())) {
            this.referralCampaignCode = userDeatils.getReferralCampaignCode();
        }
        if (!TextUtils.isEmpty(userDeatils.getTotalYenUsers())) {
            this.totalYenUsers = userDeatils.getTotalYenUsers();
        }
        // Orientation details are saved only when the URL, id and title are all present; a partial
        // object clears them, and a missing object leaves the stored value unchanged.
        if (userDeatils.getAppOrientation() != null) {
            if (!TextUtils.isEmpty(userDeatils.getAppOrientation().getOrientationUrl())
                    && !TextUtils.isEmpty(userDeatils.getAppOrientation().getOrientationId())
                    && !TextUtils.isEmpty(userDeatils.getAppOrientation().getOrientationTitle())) {
                this.session.setAppOrientationDetails(new Gson().toJson(userDeatils.getAppOrientation()));
            } else {
                this.session.setAppOrientationDetails("");
            }
        }
        // updateDailyBonusDot needs bonusDotImage from initDrawerViews.
        updateDailyBonusDot(userDeatils.isDailyBonusCollected());
        setWeekNo(userDeatils.getNotificationCount());
        saveUserData();

        // Uses userType read at startup, not the profileUserType just received, to decide which
        // balances to refresh.
        if (userType.equals("Learner")) {
            tv_silver_icon.setText(session.getSilverYupees());
            tv_gold_icon.setText(session.getBronzeYupees());

        } else if (userType.equals("Enablers")) {
            tv_green_icon.setText(session.getGreenYupees());
        }


        sharedPreferences.edit().putBoolean(getResources().getString(R.string.prefIsLoggedIn), true).apply();
    }

    /**
     * Stores the flag, then reads it back, so the session value decides: true (collected) hides
     * the red dot, and false shows it with an endlessly repeating flash.
     */
    void updateDailyBonusDot(boolean dailyBonusCollected) {
        MessageLogger.log("okhttp===", "====red daily checking bonus===" + dailyBonusCollected);
        session.setShowDailyCheckinBonusDot(dailyBonusCollected);
        if (session.isShowDailyCheckinBonusDot()) {
            MessageLogger.log("okhttp===", "====red daily checking bonus dot ture===" + dailyBonusCollected);
            bonusDotImage.setVisibility(View.GONE);
        } else {
            MessageLogger.log("okhttp===", "====red daily checking bonus dot false===" + dailyBonusCollected);
            bonusDotImage.setVisibility(View.VISIBLE);
            startFlashAnimation(bonusDotImage);
        }
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        MessageLogger.log("okhttp==", "on success===" + appUpdateInfo.toString());
        // Play Core values: updateAvailability 3 is an update already in progress, 2 is an update
        // available, installStatus 11 is downloaded, and update type 1 is IMMEDIATE. Anything else
        // shows the up-to-date toast.
        if (appUpdateInfo.updateAvailability() == 3) {
            processInBackground(appUpdateInfo, 1);
        } else if (appUpdateInfo.installStatus() == 11) {
            showUpdateSnackbar();
        } else if (appUpdateInfo.updateAvailability() == 2) {
            if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                processInBackground(appUpdateInfo, 1);
            }
        } else {
            AppUtils.showToast(this, "Your App Version is Up to date!");
        }
    }

    /**
     * Hands the update info and type to ResolvePendingRunnable on a new thread, so this callback
     * returns without waiting.
     */
    private void processInBackground(AppUpdateInfo appUpdateInfo, final int appUpdateType) {
        new Thread(new ResolvePendingRunnable(this, appUpdateInfo, appUpdateType, this)).start();
    }

    /**
     * Permission rationale: Request hands requestCode to PermissionDialogListener and Cancel goes
     * to HomeDialogDismissListener. Outside taps do not close it, and it is not shown while
     * finishing.
     */
    private void showAlertDialog(String message, final int requestCode) {

        AlertDialog.Builder localAlertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        localAlertDialogBuilder.setTitle(getResources().getString(R.string.msg_alert));
        localAlertDialogBuilder.setMessage(message);
        localAlertDialogBuilder.setCancelable(true);
        localAlertDialogBuilder.setPositiveButton(getResources().
                getString(R.string.text_request), new PermissionDialogListener(this, requestCode));
        localAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.text_cancel),
                new HomeDialogDismissListener(this));
        Dialog localAlertDialog = localAlertDialogBuilder.create();
        localAlertDialog.setCanceledOnTouchOutside(false);
        if (!this.isFinishing()) {
            localAlertDialog.show();
        }
    }

    /**
     * Asks for the user's name: the dialog cannot be cancelled and its claim button starts
     * disabled, with HomePageTextWatcher on both name fields. When cheque is true, the bonus
     * amount appears with the silver icon for type "1" and the bronze icon for any other type.
     */
    void showWelcomeBonusDialog(boolean cheque) {
        MessageLogger.log("okhttp====", "====showing welcome bonus dialog");
        final Dialog welcomeDialog;
        welcomeDialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        welcomeDialog.setContentView(R.layout.dialog_claim_welcome_bonus_with);
        welcomeDialog.setCanceledOnTouchOutside(false);
        welcomeDialog.setCancelable(false);
        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        claimMainLayout = welcomeDialog.findViewById(R.id.rl_main_claim);
        userInputLayout = welcomeDialog.findViewById(R.id.ll_user_input);
        firstNameEditText = welcomeDialog.findViewById(R.id.et_first_name);
        lastNameEditText = welcomeDialog.findViewById(R.id.et_last_name);
        claimDetailsText = welcomeDialog.findViewById(R.id.tv_claim_details);
        bonusClaimLayout = welcomeDialog.findViewById(R.id.linear_bonus_claim);
        yupeeClaimImage = welcomeDialog.findViewById(R.id.imageview_yupee_claim);
        bonusYupeeText = welcomeDialog.findViewById(R.id.tv_bonus_yupee_claim);
        this.claimWelcomeBonusButton = welcomeDialog.findViewById(R.id.tv_claim_welcome_bonus);
        claimDetailsText.setTypeface(this.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        bonusYupeeText.setTypeface(this.appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
        bonusYupeeText.setTypeface(this.appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
        claimWelcomeBonusButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        this.claimWelcomeBonusButton.setTextColor(getResources().getColor(android.R.color.black));
        this.claimWelcomeBonusButton.setClickable(false);
        this.claimWelcomeBonusButton.setEnabled(false);
        firstNameEditText.addTextChangedListener(new HomePageTextWatcher(this));
        lastNameEditText.addTextChangedListener(new HomePageTextWatcher(this));
        if (cheque) {
            bonusClaimLayout.setVisibility(View.VISIBLE);
            bonusYupeeText.setText(bonusAmount);
            if (this.welcomeYupeeType.equals("1")) {
                this.yupeeClaimImage.setImageResource(R.drawable.ic_yupee_silver_large);
            } else {
                this.yupeeClaimImage.setImageResource(R.drawable.ic_bronze_icon);
            }
        } else {
            bonusClaimLayout.setVisibility(View.GONE);
        }
        this.claimWelcomeBonusButton.setOnClickListener(new InviteDialogClickListener(this, welcomeDialog));
        welcomeDialog.show();
    }

    /**
     * Sends the names with PUT rather than POST, capitalised by AppUtils before encryption;
     * RegistrationResponseHandler gets the raw names together with the reply.
     */
    void updateProfileBonus(String firstName, String lastName) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("fname", AppUtils.capitalize(firstName));
            jsonObject.addProperty("lname", AppUtils.capitalize(lastName));
            CryptoHelper cryptoHelper = new CryptoHelper();
            String encryptedParams = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedParams = cryptoHelper.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedParams != null) {
                try {
                    PutApiRequest.configure("/Registration/profileupdatebonus",
                            new FormBody.Builder()
                                    .add("requestParams", encryptedParams)
                                    .build(),
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew()

                    ).
                            send().setListener(new RegistrationResponseHandler(this, firstName, lastName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Second half of opening the wallet: stores the balances, then toggles the panel, which opens
     * it when it was closed.
     */
    void handleWalletDetails(PojoWalletDetails walletDetails) {
        updateWalletDisplay(walletDetails);
        toggleWalletPanel();
    }

    /**
     * Static, so any screen can log with the same user parameters; the third argument goes under
     * the orientation id key, and onClick passes orientationId there. A null context logs nothing.
     */
    public static void logFlurryEvent(Context context, String key, String tvUserOrientationTitle) {
        if (context != null) {
            try {
                AppPreferences session = new AppPreferences(context);
                Map<String, String> map = new HashMap<>();
                map.put(context.getResources().getString(R.string.flurry_key_location_small), session.getLocation());
                map.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
                map.put(context.getResources().getString(R.string.flurry_key_gender), session.getGender());
                map.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
                map.put(context.getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
                map.put(context.getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
                map.put(context.getResources().getString(R.string.flurry_key_orientation_id), tvUserOrientationTitle);
                FlurryAgent.logEvent(key, map);
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * repeat(-1) loops the one-second flash forever.
     */
    private void startFlashAnimation(ImageView imageView) {
        YoYo.with(Techniques.Flash)
                .duration(1000)
                .repeat(-1)
                .playOn(imageView);
    }

    /**
     * Draws a full-width horizontal band instead of a circle around the target: the band is
     * showcaseSize tall (margin_fortyeight), centred on the target point, and cut out of an
     * overlay painted in custom_showcase_bg.
     */
    private class CustomShowcaseDrawer implements ShowcaseDrawer {

        private final float screenWidth;
        private final float showcaseSize;
        private final Paint highlightPaint;
        private final Paint bitmapPaint;
        private final int backgroundColor;

        private final RectF highlightRect;

        public CustomShowcaseDrawer(Resources resources) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;
            showcaseSize = resources.getDimension(R.dimen.margin_fortyeight);

            backgroundColor = resources.getColor(R.color.custom_showcase_bg);

            bitmapPaint = new Paint();

            // Transparent paint that cuts the highlighted strip out of the overlay
            highlightPaint = new Paint();
            highlightPaint.setColor(ContextCompat.getColor(ActivityHomePage.this, android.R.color.transparent));
            highlightPaint.setAlpha(0);
            // With MULTIPLY the result alpha is source alpha times destination alpha; the source
            // alpha is 0, so the band becomes fully transparent and the target shows through.
            highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            highlightPaint.setAntiAlias(true);

            highlightRect = new RectF();
        }

        @Override
        public void setShowcaseColour(int color) {
            // Ignores the requested colour and keeps the cut-out transparent.
            highlightPaint.setColor(ContextCompat.getColor(ActivityHomePage.this, android.R.color.transparent));
        }

        @Override
        public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
            Canvas bufferCanvas = new Canvas(buffer);
            // For example a width of 1080, target (540, 300) and showcaseSize 144 give a band from
            // 0 to 1080 across and 228 to 372 down.
            highlightRect.left = x - screenWidth / 2;
            highlightRect.right = x + screenWidth / 2;
            highlightRect.top = y - showcaseSize / 2;
            highlightRect.bottom = y + showcaseSize / 2;
            bufferCanvas.drawRect(highlightRect, highlightPaint);
        }

        @Override
        public void setBackgroundColour(int backgroundColor) {
            // The background color is fixed; the requested color is ignored
        }

        @Override
        public void erase(Bitmap bitmapBuffer) {
            bitmapBuffer.eraseColor(backgroundColor);
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
            canvas.drawBitmap(bitmapBuffer, 0, 0, bitmapPaint);
        }

        @Override
        public float getBlockedRadius() {
            return screenWidth;
        }

        @Override
        public int getShowcaseWidth() {
            return (int) screenWidth;
        }

        @Override
        public int getShowcaseHeight() {
            return (int) showcaseSize;
        }
    }

    @OnClick(R.id.tv_vb_coins)
    public void rupeeRedirection() {
    }
}

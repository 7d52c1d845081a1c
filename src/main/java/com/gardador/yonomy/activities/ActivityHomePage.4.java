/*
 * Builds the home screen of this activity and wires it to the rest of the app. initHomeScreen
 * relaxes StrictMode, hands the activity to the application controller, and binds the toolbar,
 * bottom bar, scratch card, orientation hint and daily bonus views. It then acts on the launch
 * intent's extras, registers seven local broadcast receivers, reads values from the session, and
 * makes a folder on external storage. bindDailyBonusViews is called from inside initHomeScreen,
 * after the scratch card setup and before the bottom bar listeners, so the call order between them
 * is fixed here. Both methods look views up by id, so they must run after the activity's layout is
 * set.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.goibibo.libs.views.ScratchRelativeLayoutView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * The activity is its own View.OnClickListener: initHomeScreen routes clicks on nine layouts (five
 * bottom tabs, bid and earn, results, my deals and the orientation hint) to this activity's
 * onClick.
 */
public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener,
        b.e.b.b.a.e.a_2<b.e.b.b.a.a.a_2> {

    private Toolbar toolbar;
    LinearLayout inviteLayout;
    private TextView inviteText;
    private LinearLayout offerLayout;
    private ImageView offerImage;
    private TextView offerText;

    private RelativeLayout earnRupeesLayout;
    private ImageView homeIcon;
    private TextView homeText;
    private RelativeLayout earnYupeesLayout;
    private ImageView earnYupeesIcon;
    private TextView earnYupeesText;
    private RelativeLayout myDealsLayout;
    private ImageView myDealsIcon;
    private TextView myDealsText;
    private RelativeLayout yRewardsLayout;
    private ImageView yRewardsIcon;
    private TextView yRewardsText;
    private RelativeLayout friendsLayout;
    private ImageView friendsIcon;
    private TextView friendsText;
    private LinearLayout circleBottomBarLayout;
    private FrameLayout bottomContainer;
    private RelativeLayout bidAndEarnLayout;
    private ImageView bidAndEarnIcon;
    private TextView bidAndEarnText;
    private ImageView earnRupeesIcon;
    private TextView earnRupeesText;
    private RelativeLayout resultsLayout;
    private ImageView resultsIcon;
    private TextView resultsText;
    /**
     * The seven day icon and status text pairs are bound in bindDailyBonusViews, not in
     * initHomeScreen, so they stay null until that method has run.
     */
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
    /**
     * Created, registered and initialized with this activity in initHomeScreen, always in that
     * order.
     */
    private BroadcastHelper dataHelper;
    /**
     * These start as empty strings so they are never null before anything assigns them;
     * initHomeScreen replaces only userId, with a value read from the session.
     */
    private String userId = "";
    private String extraTextOne = "";
    private String bundleKeySix = "";
    private String accountHolder = "";
    AppController appController;
    /**
     * Both are filled from session in initHomeScreen, after the broadcast receivers are
     * registered.
     */
    String userType, loginType;
    /**
     * Taken from the app controller and used for the access connection and profile photo
     * receivers; the other five receivers register through
     * LocalBroadcastManager.getInstance(this).
     */
    private LocalBroadcastManager localBroadcastManager;
    Dialog dialog;
    /**
     * initHomeScreen calls methods on this field, so it must be non-null before initHomeScreen
     * runs or that call throws a NullPointerException.
     */
    b.h.a.e.a_2 session;
    RelativeLayout homeLayout;
    TextView claimScratchCardText;
    TextView winPriceText;
    FrameLayout scratchFrame;
    ScratchRelativeLayoutView scratchLayoutView;
    /**
     * Becomes true when the launch intent carries a show_welcome_bonus extra; only the key's
     * presence is checked, so any value, even false, sets it.
     */
    boolean showWelcomeBonus = false;
    /**
     * Bound to the clickable layer view, which starts hidden (GONE) in initHomeScreen.
     */
    LinearLayout bottomLayout;
    private LinearLayout orientationLayout;
    private ImageView orientationImage;
    private ImageView orientationArrow;
    private TextView orientationTitleText;
    NotificationManager notificationManager;
    // broadcast refresh profile photo receiver
    private BroadcastReceiver profilePhotoReceiver = new HomePageImageReceiver(this);
    // broadcast for access connection receiver
    private BroadcastReceiver accessConnectionReceiver = new HomePageRefreshReceiver(this);
    /**
     * Like the two receivers above, these are built during field initialization with a reference
     * to this activity, before any lifecycle method runs; initHomeScreen then registers each one
     * for its own action string.
     */
    private BroadcastReceiver silverYupeesReceiver = new HomeBalanceReceiver(this);
    private BroadcastReceiver earnRedirectionReceiver = new YkartBroadcastReceiver(this);
    private BroadcastReceiver yupeeBarShowcaseReceiver = new HomeNetworkReceiver(this);
    private BroadcastReceiver refreshHomePageReceiver = new HomePageReceiver(this);
    private BroadcastReceiver clickableLayerReceiver = new HomePageNetworkReceiver(this);
    /**
     * Bound in initHomeScreen next to the scratch frame.
     */
    private LinearLayout scratchAlphaLayout;
    private SharedPreferences sharedPreferences;
    /**
     * Container for the seven day daily bonus panel; bindDailyBonusViews sets it to GONE after
     * binding every child view.
     */
    FrameLayout dailyBonusFrame;
    private ImageView dailyBonusCloseIcon;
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
    /**
     * Bound in bindDailyBonusViews along with the daily bonus views.
     */
    private KonfettiView konfettiView;
    private ImageView dailyBonusBackIcon;
    private LinearLayout dailyBonusMoreLayout;
    /**
     * Row containers for each day box; the lookups run in the order 1, 4, 2, 5, 3, 6, 7, and
     * because each findViewById call stands alone, that order has no effect.
     */
    private LinearLayout day1RowLayout;
    private LinearLayout day4RowLayout;
    private LinearLayout day2RowLayout;
    private LinearLayout day5RowLayout;
    private LinearLayout day3RowLayout;
    private LinearLayout day6RowLayout;
    private LinearLayout day7RowLayout;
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
     * Binds every view in the daily bonus panel, one block per day. Each block binds a title, two
     * text lines, an image, a tap-to-collect view, a collected-status layout, and a status icon
     * and text. Only after that does it bind the row boxes and tap labels, hide the panel and
     * attach listeners.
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
        // INVISIBLE hides the back icon and the more layout but keeps their space in the layout,
        // unlike GONE, so the header does not shift when they are shown.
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
        // The whole panel starts hidden (GONE) and takes no space until something makes it
        // visible.
        dailyBonusFrame.setVisibility(View.GONE);
        // Called last, so any view field it touches has already been looked up.
        setClickListeners();
    }

    /**
     * Sets up the whole home screen in one pass. It uses session, so session must be assigned
     * before this runs. The steps run in order: policy changes first, then view binding, then
     * intent handling, fragments, receivers, session reads and finally the storage folder.
     */
    private void initHomeScreen() {
        // permitAll lets this thread do disk and network work without StrictMode flagging it,
        // which covers the folder check and mkdirs at the end of this method.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // On API 24 and above the static method is looked up and called by reflection, so the
        // receiver argument is null. If the call fails, the stack trace is printed and setup
        // continues.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This cast works only if the application class is AppController; any other class throws
        // ClassCastException here.
        appController = (AppController) getApplicationContext();
        appController.setCurrentActivity(this);

        dataHelper = new BroadcastHelper();
        dataHelper.register(this);
        dataHelper.initialize(this);

        // The first use of session; a null session fails here, before any view is bound.
        session.O(false);
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this app.
        sharedPreferences = getSharedPreferences(getString(R.string.pref_shared), 0);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // AppCompat throws IllegalStateException here if the activity theme already supplies a
        // window action bar.
        setSupportActionBar(toolbar);
        inviteLayout = (LinearLayout) findViewById(R.id.ll_invite);
        bottomLayout = (LinearLayout) findViewById(R.id.linear_clickable_layer);
        // The clickable layer starts hidden (GONE); clickableLayerReceiver is registered below for
        // the set_clickable_layer action.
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
        // nextInt(1000) returns a value from 0 to 999 inclusive, so the prize text reads, for
        // example, 742, and it is chosen anew each time this method runs.
        winPriceText.setText(String.valueOf((new Random().nextInt(1000))));
        // The claim button starts with the rematch background and is neither clickable nor
        // enabled, so HomePageClickListener4 cannot fire until both flags are switched back on.
        claimScratchCardText.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        claimScratchCardText.setClickable(false);
        claimScratchCardText.setEnabled(false);
        scratchLayoutView = (ScratchRelativeLayoutView) findViewById(R.id.lytScratch);
        // The scratch card frame starts hidden (GONE), though its views are bound and the prize
        // text is already set.
        scratchFrame.setVisibility(View.GONE);

        claimScratchCardText.setOnClickListener(new HomePageClickListener4(this));

        // The daily bonus panel is bound here, so its setClickListeners call runs before the nine
        // setOnClickListener calls below.
        bindDailyBonusViews();

        orientationLayout = (LinearLayout) findViewById(R.id.linear_orientation_home);
        orientationImage = (ImageView) findViewById(R.id.iv_orientation_image);
        orientationArrow = (ImageView) findViewById(R.id.orientation_arrow);
        orientationTitleText = (TextView) findViewById(R.id.textview_app_orientation_title);
        // The orientation hint starts hidden (GONE) but still gets this activity as its click
        // listener below.
        orientationLayout.setVisibility(View.GONE);

        resultsLayout = (RelativeLayout) findViewById(R.id.relative_results);
        resultsIcon = (ImageView) findViewById(R.id.imageview_results);
        resultsText = (TextView) findViewById(R.id.textview_results);
        myDealsLayout = (RelativeLayout) findViewById(R.id.relative_my_deals);
        myDealsIcon = (ImageView) findViewById(R.id.imageview_my_deals);
        myDealsText = (TextView) findViewById(R.id.textview_my_deals);
        // Each of these nine layouts sends its clicks to this activity's onClick.
        yRewardsLayout.setOnClickListener(this);
        friendsLayout.setOnClickListener(this);
        earnRupeesLayout.setOnClickListener(this);
        earnYupeesLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        bidAndEarnLayout.setOnClickListener(this);
        orientationLayout.setOnClickListener(this);
        resultsLayout.setOnClickListener(this);
        myDealsLayout.setOnClickListener(this);

        if (getIntent().hasExtra("show_welcome_bonus")) {
            showWelcomeBonus = true;
        }
        // A deeplink value of gcm, matched without regard to case (so GCM or Gcm count too), opens
        // the website string; any other value opens the deeplink string instead.
        if (getIntent().hasExtra("deeplink")) {
            if (getIntent().getStringExtra("deeplink").equalsIgnoreCase("gcm")) {
                AppUtils.openUrl(this, getResources().getString(R.string.website_text_static));
            } else {
                AppUtils.openUrl(this, getResources().getString(R.string.deeplink_text_static));
            }
        }

        // The invite layout uses its own listener, built with this activity, instead of this
        // activity's onClick.
        inviteLayout.setOnClickListener(new HomePageClickListener5(this));

        // Fragments are set up before any receiver is registered, so a broadcast can reach the
        // activity only after initFragments returns.
        initFragments();
        localBroadcastManager = appController.getLocalBroadcastManager();
        // These two receivers are registered on the app controller's manager, each filtered by an
        // action read from string resources.
        localBroadcastManager.registerReceiver(accessConnectionReceiver, new IntentFilter(getString(R.string.broadcastAccessConnection)));
        localBroadcastManager.registerReceiver(profilePhotoReceiver, new IntentFilter(getString(R.string.broadcastUpdateProfilePhoto)));
        // The remaining five receivers use the manager returned by getInstance(this); four of them
        // filter on literal action strings.
        LocalBroadcastManager.getInstance(this).registerReceiver(silverYupeesReceiver, new IntentFilter(getResources().getString(R.string.broadcast_update_silver_yupees_on_purchase)));
        LocalBroadcastManager.getInstance(this).registerReceiver(earnRedirectionReceiver, new IntentFilter("show_earn_redirection"));
        LocalBroadcastManager.getInstance(this).registerReceiver(yupeeBarShowcaseReceiver, new IntentFilter("show_yupee_bar_showcase"));
        LocalBroadcastManager.getInstance(this).registerReceiver(clickableLayerReceiver, new IntentFilter("set_clickable_layer"));
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshHomePageReceiver, new IntentFilter("refresh_home_page"));

        // These session values are read after the receivers are registered, so a broadcast handled
        // before this point sees userType, loginType and userId still at their defaults.
        userType = session.Ba();
        loginType = session.d();
        userId = session.za();
        // The notification id is passed to the app controller only when the intent carries that
        // extra; otherwise the controller's value is left as it was.
        if (getIntent().hasExtra(getString(R.string.bundleNotificationId))) {
            appController.setNotificationId(getIntent().getStringExtra(getString(R.string.bundleNotificationId)));
        }
        try {
            // The Yonomy folder sits at the root of external storage. success stays true when the
            // folder already exists, so the log line appears only when mkdirs returns false.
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
}

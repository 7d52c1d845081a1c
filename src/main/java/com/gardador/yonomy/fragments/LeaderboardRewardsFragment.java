/*
 * Shows the leaderboard rewards screen: three tabbed lists of rewards, a banner pager of feature
 * offers that turns itself, a filter button, tooltip overlays and a modal loading dialog.
 * onCreateView builds the loader, binds the views and registers three local broadcast receivers.
 * loadRewards clears the four data lists and sends the current filter values, encrypted, to the
 * rewards endpoint. A parsed PojoLeaderboardRewards is applied through applyRewards, which fills
 * the lists, shows the buttons for non-empty sections and picks a starting tab, and through
 * populateFeatureOffers, which fills the pager and starts its timer. The filter strings and the
 * lists are shared by the request, the filter screen and the list adapters.
 */
package com.gardador.yonomy.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.GenericListAdapter;
import app.ui.InviteBannerPagerAdapter;
import app.ui.ViewHolder;
import app.session.AppPreferences;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.flurry.android.FlurryAgent;
import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.gson.JsonObject;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityFilterLeaderboardRewards;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoLeaderboardRewards;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.NonScrollListView;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Acts as its own click listener for the three section buttons and the filter icon, which onClick
 * tells apart by reference.
 */
public class LeaderboardRewardsFragment extends Fragment implements View.OnClickListener {

    /**
     * Typeface is set in applyButtonFonts.
     */
    TextView emptyText;
    /**
     * The learnit, ytax and yupee row fields below point at the views of whichever list row was
     * bound last by the matching bind*Holder method. The card and title methods write to those
     * fields, not to a row they are given.
     */
    private CardView learnitContainer;
    private ImageView learnitImage;
    private TextView learnitEarn;
    private TextView learnitHeader;
    private TextView learnitTitle;
    private TextView learnitDetails;
    private TextView ytaxHeader;
    private CardView ytaxContainer;
    private ImageView ytaxImage;
    private TextView ytaxEarn;
    private TextView ytaxTitle;
    private TextView ytaxDetails;
    private TextView yupeeHeader;
    private CardView yupeeContainer;
    private ImageView yupeeImage;
    private TextView yupeeEarn;
    private TextView yupeeTitle;
    private TextView yupeeDetails;

    private Context context;
    private RelativeLayout mainLayout;
    private View dividerView;
    /**
     * Banner pager for feature offers. It is shown only when the response has at least one offer,
     * and it is turned by the timer started in startSlideshow.
     */
    ViewPager offersPager;
    /**
     * Kept so that startSlideshow can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private HorizontalScrollView horizontalScroll;
    LinearLayout buttonsLayout;
    Button learnitButton;
    Button ytaxButton;
    private Button yupeeButton;
    private NonScrollListView learnitList;
    private NonScrollListView ytaxList;
    private NonScrollListView yupeeList;
    private ScrollView mainScrollView;
    private ImageView filterIcon;

    private ImageView learnitOfferIcon;
    private TextView learnitCongrats;

    private ImageView ytaxOfferIcon;
    private TextView ytaxCongrats;

    private ImageView yupeeOfferIcon;
    private TextView yupeeCongrats;

    private AlertDialog loaderDialog;

    AppPreferences userSession;
    AppController appController;

    GenericListAdapter<PojoLeaderboardRewards.YRewards.LearningCard> learnitAdapter;
    List<PojoLeaderboardRewards.YRewards.LearningCard> learnitCards = new ArrayList<>();

    GenericListAdapter<PojoLeaderboardRewards.YRewards.YTax> ytaxAdapter;
    List<PojoLeaderboardRewards.YRewards.YTax> ytaxRewards = new ArrayList<>();

    GenericListAdapter<PojoLeaderboardRewards.YRewards.Yupee> yupeeAdapter;
    List<PojoLeaderboardRewards.YRewards.Yupee> yupeeRewards = new ArrayList<>();

    InviteBannerPagerAdapter offersAdapter;
    /**
     * Milliseconds before the first auto-advance task runs.
     */
    final long slideStartDelay = 1000L;
    /**
     * Milliseconds between later auto-advance tasks.
     */
    final long slideInterval = 4500L;
    Handler handler;
    /**
     * Recreated by each startSlideshow call, because a cancelled java.util.Timer cannot schedule
     * again. loadRewards, the filter click and onDestroy cancel it.
     */
    Timer refreshTimer;
    Runnable slideRunnable;
    /**
     * Cleared by loadRewards and appended to by populateFeatureOffers, so after a reload it holds
     * only the latest response's offers.
     */
    List<PojoLeaderboardRewards.FeatureOffer> featureOffers = new ArrayList<>();

    /**
     * Gate for startSlideshow; set true in populateFeatureOffers when the response carries offers.
     */
    boolean hasFeatureOffers = false;
    /**
     * Filter flags and range bounds are kept as strings. They go unchanged into the request
     * properties in loadRewards and into the extras of the filter screen intent. Defaults are "1"
     * for the bronze, silver and sold-out flags and "0" for the range flags, range bounds and card
     * ids.
     */
    String bronzeFilter = "1";
    String silverFilter = "1";
    String soldOutFilter = "1";
    String silverYupeeRangeFilter = "0";
    String silverYupeeStartFilter = "0";
    String silverYupeeEndFilter = "0";
    String bronzeYupeeRangeFilter = "0";
    String bronzeYupeeStartFilter = "0";
    String bronzeYupeeEndFilter = "0";
    String cardIdFilter = "0";
    /**
     * "0" keeps the plain filter icon in loadRewards; any other value switches it to the ticked
     * icon.
     */
    String appliedFilter = "0";
    int tabIndex = 0;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Holds the showcase built most recently by showLearnitShowcase or showYtaxShowcase.
     */
    ShowcaseView showcaseView;
    /**
     * Registered for the broadcast_leaderboard_filter action in registerReceivers and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver leaderboardFilterReceiver;

    FrameLayout rewardsContainer;

    /**
     * All three receivers are created once, here, and each gets this fragment. registerReceivers
     * and onDestroy only register and unregister these same instances.
     */
    public LeaderboardRewardsFragment() {
        leaderboardFilterReceiver = new FilterBroadcastReceiver(this);
        tooltipReceiver = new TooltipReceiver(this);
        timerReceiver = new RefreshReceiver(this);
    }

    /**
     * Selects the ytax tab. Its button gets the active drawable and white text, the other two get
     * the disabled drawable and black text, and only ytaxList is visible. Each of the three
     * show*Section methods sets all three buttons and lists, so the result does not depend on
     * which tab was showing before.
     */
    private void showYtaxSection() {

        learnitButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));
        ytaxButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard));
        yupeeButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));
        yupeeButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        ytaxButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        learnitButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        mainLayout.requestFocus();

        learnitList.setVisibility(View.GONE);
        ytaxList.setVisibility(View.VISIBLE);
        yupeeList.setVisibility(View.GONE);

    }

    private void showYupeeSection() {

        learnitButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));
        ytaxButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));
        yupeeButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard));
        yupeeButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        ytaxButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        learnitButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        mainLayout.requestFocus();

        learnitList.setVisibility(View.GONE);
        ytaxList.setVisibility(View.GONE);
        yupeeList.setVisibility(View.VISIBLE);

    }

    /**
     * Has no effect unless populateFeatureOffers has found offers. The old page listener is
     * removed first, so repeated calls leave one listener on the pager instead of stacking them.
     * java.util.Timer runs its task on its own background thread, while the Handler created here
     * is bound to the calling thread's Looper. loadRewards cancels refreshTimer before each
     * request, so a reload does not leave the old timer running next to this one.
     */
    final void startSlideshow() {

        if(hasFeatureOffers) {

            if(pageChangeListener != null) {

                offersPager.removeOnPageChangeListener(pageChangeListener);
            }

            pageChangeListener = new PagerPageChangeListener(this);

            offersPager.addOnPageChangeListener(pageChangeListener);

            handler = new Handler();

            slideRunnable = new PagerAutoAdvanceRunnable(this);

            refreshTimer = new Timer();

            // First run after slideStartDelay ms, then repeats every slideInterval ms.
            refreshTimer.schedule(new PagerAutoScrollTask(this), slideStartDelay, slideInterval);
        }
    }

    /**
     * Each section button logs an analytics event and then switches tabs. The event name is read
     * from a string resource, and a missing resource is caught so the tab still changes.
     */
    @Override
    public void onClick(View v) {

        if(v == learnitButton) {

            try {

                logSectionEvent(context.getResources().getString(R.string.flurry_event_leaderboard_earnit_card_section));

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

            showLearnitSection();

        }
        else if(v == ytaxButton) {

            try {

                logSectionEvent(context.getResources().getString(R.string.flurry_event_leaderboard_ytax_section));

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

            showYtaxSection();

        }
        else if(v == yupeeButton) {

            try {

                logSectionEvent(context.getResources().getString(R.string.flurry_event_leadrboard_yupee_section));

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

            showYupeeSection();

        }
        else if(v == filterIcon) {

            // Stops the banner auto-advance before the filter screen comes to the front.
            try {

                if(refreshTimer != null) {

                    refreshTimer.cancel();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every current filter value travels as an extra keyed by a string resource, including
            // appliedFilter, so the filter screen can start from the current selection.
            Intent intent = new Intent(getActivity(), ActivityFilterLeaderboardRewards.class)
                    .putExtra(getResources().getString(R.string.bundle_bronze_selected), bronzeFilter)
                    .putExtra(getResources().getString(R.string.bundle_silver_selected), silverFilter)
                    .putExtra(getResources().getString(R.string.bundle_yupee_range_selected), silverYupeeRangeFilter)
                    .putExtra(getResources().getString(R.string.bundle_yupee_start_range), silverYupeeStartFilter)
                    .putExtra(getResources().getString(R.string.bundle_yupee_end_range), silverYupeeEndFilter)
                    .putExtra(getResources().getString(R.string.bundle_bronze_yupee_range_selected), bronzeYupeeRangeFilter)
                    .putExtra(getResources().getString(R.string.bundle_bronze_yupee_start_range), bronzeYupeeStartFilter)
                    .putExtra(getResources().getString(R.string.bundle_bronze_yupee_end_range), bronzeYupeeEndFilter)
                    .putExtra(getResources().getString(R.string.bundle_include_sold_out_reward), soldOutFilter)
                    .putExtra(getResources().getString(R.string.bundle_selected_card_ids), cardIdFilter)
                    .putExtra(getResources().getString(R.string.bundle_filter_applied), appliedFilter);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * No rewards are requested here; loading starts in loadRewards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_leaderboard_rewards, container, false);

        createLoader(getActivity());

        // bindViews assigns appController, the buttons and emptyText, so applyButtonFonts has to
        // run after it.
        bindViews(view);

        applyButtonFonts();

        return view;
    }

    /**
     * Undoes what bindViews set up by unregistering the three receivers from
     * LocalBroadcastManager. It also stops the banner timer so no auto-advance task runs after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(leaderboardFilterReceiver);

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(timerReceiver);

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tooltipReceiver);

        try {
            if(refreshTimer != null) {

                refreshTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Does nothing but show the internet dialog when there is no network. Otherwise it refreshes
     * the filter icon, shows the loader, empties the lists and stops the banner timer before
     * sending the request. The lists are cleared first because applyRewards and
     * populateFeatureOffers append with addAll; without this, a second load would show every
     * reward twice.
     */
    final void loadRewards() {

        if(NetworkUtils.isNetworkAvailable(getActivity())) {

            if(appliedFilter.equals("0")) {

                filterIcon.setImageResource(R.drawable.ic_filter);
            }
            else {

                filterIcon.setImageResource(R.drawable.ic_filter_tick);
            }

            showLoader();

            ytaxRewards.clear();

            featureOffers.clear();

            yupeeRewards.clear();

            learnitCards.clear();

            try {

                if (refreshTimer != null) {

                    refreshTimer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every filter field goes into the request as a string, exactly as stored. With the
            // defaults, that means bronze, silver and sold-out as "1" and all range and card
            // values as "0".
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("user_id", userSession.getUserIdNew());
            requestParams.addProperty("RewardType", "Leaderboard");
            requestParams.addProperty("filter_bronze_yupee", bronzeFilter);
            requestParams.addProperty("filter_silver_yupee", silverFilter);
            requestParams.addProperty("filter_silver_yupee_range", silverYupeeRangeFilter);
            requestParams.addProperty("filter_bronze_yupee_range", bronzeYupeeRangeFilter);
            requestParams.addProperty("silver_yupee_start_range", silverYupeeStartFilter);
            requestParams.addProperty("silver_yupee_end_range", silverYupeeEndFilter);
            requestParams.addProperty("bronze_yupee_start_range", bronzeYupeeStartFilter);
            requestParams.addProperty("bronze_yupee_end_range", bronzeYupeeEndFilter);
            requestParams.addProperty("filter_sold_out", soldOutFilter);
            requestParams.addProperty("filter_card_id", cardIdFilter);

            // The JSON text is encrypted by CryptoHelper before sending. Any exception from
            // encrypt is caught and printed.
            CryptoHelper crypto = new CryptoHelper();
            String requestParamsEncoded = "";

            if (!TextUtils.isEmpty(requestParams.toString())) {
                try {
                    requestParamsEncoded = crypto.encrypt(requestParams.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestParamsEncoded != null) {

                try {

                    // The encrypted parameters ride in the query string of the getallrewards path.
                    // The remaining arguments come from AppPreferences: the authorization key,
                    // user id, security hash and uuid. The response goes to a
                    // LeaderboardRewardsResponseHandler bound to this fragment.
                    PostApiRequest
                            .configure("/ycart/getallrewards?requestParams=" + requestParamsEncoded, null, userSession.getAuthorizationKeyNew(),
                                    userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new LeaderboardRewardsResponseHandler(this));

                } catch (Exception e) {

                    // A failure to configure or send is only printed here; the loader shown above
                    // is not dismissed on this path.
                    e.printStackTrace();
                }
            }
        }
        else {

            // With no network, the lists, the timer and the filter icon are left as they were.
            appController.showInternetDialog(getActivity());
        }

    }

    /**
     * Unregisters before registering, so calling this again, for example from a second
     * onCreateView, never leaves a receiver registered twice. Two actions come from string
     * resources, and the timer receiver listens for the literal action "start_timer".
     */
    private void registerReceivers() {

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(leaderboardFilterReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tooltipReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(timerReceiver);

        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(leaderboardFilterReceiver, new IntentFilter(getResources().getString(R.string.broadcast_leaderboard_filter)));

        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(tooltipReceiver, new IntentFilter(getResources().getString(R.string.broadcast_show_tool_tip_rewards_cards)));

        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(timerReceiver, new IntentFilter("start_timer"));
    }

    /**
     * All four views get the bold typeface from the app config.
     */
    private void applyButtonFonts() {

        learnitButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        ytaxButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        yupeeButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        emptyText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
    }

    /**
     * Builds a new adapter on the shared learnitCards list with the learnit row layout, and passes
     * this fragment in. It runs after applyRewards has appended the response's cards.
     */
    private void setupLearnitAdapter() {

        mainLayout.requestFocus();

        learnitAdapter = new LearningCardAdapter(this, getActivity(), learnitCards, R.layout.row_item_leaderboard__learnit_rewards);
        learnitList.setAdapter(learnitAdapter);
    }

    /**
     * Acts on the learnit row fields, so it only reaches a row after bindLearnitHolder has pointed
     * the fields at that row's views.
     */
    final void applyLearnitFonts() {

        learnitCongrats.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        learnitEarn.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        learnitHeader.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        learnitTitle.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        learnitDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
    }

    final void applyYtaxFonts() {

        ytaxCongrats.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        ytaxEarn.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        ytaxHeader.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        ytaxTitle.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        ytaxDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
    }

    final void applyYupeeFonts() {

        yupeeCongrats.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        yupeeEarn.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
        yupeeHeader.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        yupeeTitle.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", getActivity()));
        yupeeDetails.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", getActivity()));
    }

    /**
     * Same as setupLearnitAdapter, for ytaxRewards and the ytax row layout.
     */
    private void setupYtaxAdapter() {

        mainLayout.requestFocus();

        ytaxAdapter = new RewardsTaxAdapter(this, getActivity(), ytaxRewards, R.layout.row_item_leaderboard__ytax_rewards);
        ytaxList.setAdapter(ytaxAdapter);
    }

    /**
     * Same as setupLearnitAdapter, for yupeeRewards and the yupee row layout.
     */
    private void setupYupeeAdapter() {

        mainLayout.requestFocus();

        yupeeAdapter = new YupeeRewardAdapter(this, getActivity(), yupeeRewards, R.layout.row_item_leaderboard__yupee_rewards);
        yupeeList.setAdapter(yupeeAdapter);
    }

    /**
     * Selects the learnit tab, which is also the tab bindViews shows before any data arrives.
     */
    private void showLearnitSection() {

        learnitButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard));
        ytaxButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));
        yupeeButton.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.roundshape_bg_leaderboard_disabled));
        yupeeButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        ytaxButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        learnitButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        mainLayout.requestFocus();

        learnitList.setVisibility(View.VISIBLE);
        ytaxList.setVisibility(View.GONE);
        yupeeList.setVisibility(View.GONE);

    }

    /**
     * Checks isAdded and getActivity first, because a failed request can report back after the
     * fragment has left its activity. When detached, neither the snackbar nor the loader dismissal
     * happens.
     */
    final void showLoadError() {

        if(isAdded() && getActivity() != null) {

            AppUtils.showSnackbar(mainLayout, getActivity().getResources().getString(R.string.msg_something_wrong));

            dismissLoader();
        }
    }

    /**
     * Highlights the learnit button by its view id, with a drawer that cuts out a rectangle the
     * size of that button. The drawer reads the button's width and height when it is constructed.
     * Called before the button has been laid out, both are 0 and the cut-out is empty. Clicks on
     * the overlay go to a TooltipClickListener bound to this fragment.
     */
    final void showLearnitShowcase() {

        showcaseView = new ShowcaseView.Builder(getActivity())
                .setTarget(new ViewTarget(R.id.button_earnit_cards, getActivity()))
                .setContentTitle(R.string.showcase_earnit_cards_title)
                .setContentText(R.string.showcase_earnit_cards_descriptor)
                .setShowcaseDrawer(new LearnitShowcaseDrawer(getResources()))
                .setContentTitlePaint(AppUtils.createUnderlinePaint(getActivity()))
                .setContentTextPaint(AppUtils.createRegularPaint(getActivity()))
                .setStyle(R.style.CustomShowcaseTheme2)
                .setOnClickListener(new TooltipClickListener(this))
                .build();

        showcaseView.setButtonText(getString(R.string.text_got_it));

        showcaseView.setClickable(true);
    }

    /**
     * Same as showLearnitShowcase but for the ytax button. It uses YtaxShowcaseDrawer, and overlay
     * clicks go to a TooltipDismissListener.
     */
    final void showYtaxShowcase() {

        showcaseView = new ShowcaseView.Builder(getActivity())
                .setTarget(new ViewTarget(R.id.button_ytax, getActivity()))
                .setContentTitle(R.string.showcase_ytax_title)
                .setContentText(R.string.showcase_ytax_cards_descriptor)
                .setShowcaseDrawer(new YtaxShowcaseDrawer(getResources()))
                .setContentTitlePaint(AppUtils.createUnderlinePaint(getActivity()))
                .setContentTextPaint(AppUtils.createRegularPaint(getActivity()))
                .setStyle(R.style.CustomShowcaseTheme2)
                .setOnClickListener(new TooltipDismissListener(this))
                .build();

        showcaseView.setButtonText(getString(R.string.text_got_it));

        showcaseView.setClickable(true);
    }

    /**
     * Public entry point that runs a full reload with the current filter values.
     */
    public void refreshRewards() {

        loadRewards();
    }

    /** Cuts a rectangle the size of the learnit button out of the showcase overlay. */
    private class LearnitShowcaseDrawer implements ShowcaseDrawer {

        /**
         * Captured once from the button's size at construction. They are not updated if the button
         * is resized later.
         */
        private final float blockWidth;
        private final float blockHeight;
        private final Paint clearPaint;
        private final Paint drawPaint;
        private final int backgroundColor;
        private final RectF highlightRect;

        public LearnitShowcaseDrawer(Resources resources) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            blockWidth = learnitButton.getWidth();
            blockHeight = learnitButton.getHeight();

            // Mode.MULTIPLY gives alpha Sa times Da and colour Sc times Dc. With a transparent
            // source whose alpha is 0, every pixel under the rectangle becomes fully transparent,
            // and the highlighted button shows through the dimmed overlay.
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
            clearPaint = new Paint();
            clearPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            clearPaint.setAlpha(0);
            clearPaint.setXfermode(xfermode);
            clearPaint.setAntiAlias(true);
            // Colour that erase paints over the whole buffer before each cut-out is drawn.
            backgroundColor = resources.getColor(R.color.custom_showcase_bg);
            drawPaint = new Paint();
            highlightRect = new RectF();
        }

        @Override
        public void setShowcaseColour(int color) {
            clearPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }

        @Override
        public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
            Canvas bufferCanvas = new Canvas(buffer);
            highlightRect.left = x - blockWidth / 2;
            highlightRect.right = x + blockWidth / 2;
            highlightRect.top = y - blockHeight / 2;
            highlightRect.bottom = y + blockHeight / 2;
            bufferCanvas.drawRect(highlightRect, clearPaint);
        }

        @Override
        public void setBackgroundColour(int backgroundColor) {
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
            canvas.drawBitmap(bitmapBuffer, 0, 0, drawPaint);
        }

        @Override
        public void erase(Bitmap bitmapBuffer) {
            bitmapBuffer.eraseColor(backgroundColor);
        }

        @Override
        public float getBlockedRadius() {
            return blockWidth;
        }

        @Override
        public int getShowcaseWidth() {
            return (int) blockWidth;
        }

        @Override
        public int getShowcaseHeight() {
            return (int) blockHeight;
        }

    }

    /** Cuts a rectangle the size of the ytax button out of the showcase overlay. */
    private class YtaxShowcaseDrawer implements ShowcaseDrawer {

        /**
         * Same as in LearnitShowcaseDrawer but measured from ytaxButton, so it too needs the
         * button laid out before construction.
         */
        private final float blockWidth;
        private final float blockHeight;
        private final Paint clearPaint;
        private final Paint drawPaint;
        private final int backgroundColor;
        private final RectF highlightRect;

        public YtaxShowcaseDrawer(Resources resources) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            blockWidth = ytaxButton.getWidth();
            blockHeight = ytaxButton.getHeight();

            // Uses the same MULTIPLY cut-out as the learnit drawer: the rectangle is cleared to
            // full transparency.
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
            clearPaint = new Paint();
            clearPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            clearPaint.setAlpha(0);
            clearPaint.setXfermode(xfermode);
            clearPaint.setAntiAlias(true);
            backgroundColor = resources.getColor(R.color.custom_showcase_bg);
            drawPaint = new Paint();
            highlightRect = new RectF();
        }

        @Override
        public void setShowcaseColour(int color) {
            clearPaint.setColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        }

        @Override
        public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
            Canvas bufferCanvas = new Canvas(buffer);
            highlightRect.left = x - blockWidth / 2;
            highlightRect.right = x + blockWidth / 2;
            highlightRect.top = y - blockHeight / 2;
            highlightRect.bottom = y + blockHeight / 2;
            bufferCanvas.drawRect(highlightRect, clearPaint);
        }

        @Override
        public void setBackgroundColour(int backgroundColor) {
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
            canvas.drawBitmap(bitmapBuffer, 0, 0, drawPaint);
        }

        @Override
        public void erase(Bitmap bitmapBuffer) {
            bitmapBuffer.eraseColor(backgroundColor);
        }

        @Override
        public float getBlockedRadius() {
            return blockWidth;
        }

        @Override
        public int getShowcaseWidth() {
            return (int) blockWidth;
        }

        @Override
        public int getShowcaseHeight() {
            return (int) blockHeight;
        }

    }

    /**
     * Sends the named event through FlurryAgent. The parameters are location, age, gender, current
     * date, full name and user id, with keys read from string resources. The name is first name, a
     * space, then last name. Callers wrap this in try/catch, because a missing key resource throws
     * Resources.NotFoundException.
     */
    private void logSectionEvent(String event) {

        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(context.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        eventParams.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        eventParams.put(context.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        eventParams.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        eventParams.put(context.getResources().getString(R.string.flurry_key_user_name), (userSession.getFirstName() + " " + userSession.getLastName()));
        eventParams.put(context.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());

        MessageLogger.log("flurry params", "===" + eventParams.toString());

        FlurryAgent.logEvent(event, eventParams);
    }

    /**
     * Registered for the broadcast_show_tool_tip_rewards_cards action in registerReceivers.
     */
    private BroadcastReceiver tooltipReceiver;

    /**
     * Points the yupee row fields at this holder's views. It must run before bindYupeeReward or
     * applyYupeeFonts for the same row, because those methods write to whatever these fields
     * reference.
     */
    void bindYupeeHolder(ViewHolder holder) {

        yupeeHeader = (TextView) holder.findViewById(R.id.textview_yupee_header_categoty);
        yupeeContainer = (CardView) holder.findViewById(R.id.cardview_yupee_product_container);
        yupeeImage = (ImageView) holder.findViewById(R.id.imageview_yupee_product);
        yupeeOfferIcon = (ImageView) holder.findViewById(R.id.imageview_yupee_offer_item_yupee);
        yupeeEarn = (TextView) holder.findViewById(R.id.textview_yupee_earn);
        yupeeTitle = (TextView) holder.findViewById(R.id.textview_yupee_product_title);
        yupeeDetails = (TextView) holder.findViewById(R.id.textview_yupee_product_details);
        yupeeCongrats = (TextView) holder.findViewById(R.id.textview_yupee_congrates);
    }

    /**
     * Same as bindYupeeHolder, for the ytax row fields, which bindYtaxReward and applyYtaxFonts
     * then use.
     */
    void bindYtaxHolder(ViewHolder holder) {

        ytaxHeader = (TextView) holder.findViewById(R.id.textview_ytax_header_categoty);
        ytaxContainer = (CardView) holder.findViewById(R.id.cardview_ytax_product_container);
        ytaxImage = (ImageView) holder.findViewById(R.id.imageview_ytax_product);
        ytaxOfferIcon = (ImageView) holder.findViewById(R.id.imageview_ytax_offer_item_ytax);
        ytaxEarn = (TextView) holder.findViewById(R.id.textview_ytax_earn);
        ytaxTitle = (TextView) holder.findViewById(R.id.textview_ytax_product_title);
        ytaxDetails = (TextView) holder.findViewById(R.id.textview_ytax_product_details);
        ytaxCongrats = (TextView) holder.findViewById(R.id.textview_ytax_congrates);
    }

    /**
     * Same as bindYupeeHolder, for the learnit row fields, which bindLearnitReward and
     * applyLearnitFonts then use.
     */
    void bindLearnitHolder(ViewHolder holder) {

        learnitHeader = (TextView) holder.findViewById(R.id.textview_learnit_header_categoty);
        learnitContainer = (CardView) holder.findViewById(R.id.cardview_learnit_product_container);
        learnitImage = (ImageView) holder.findViewById(R.id.imageview_learnit_product);
        learnitOfferIcon = (ImageView) holder.findViewById(R.id.imageview_learnit_offer_item_yupee);
        learnitEarn = (TextView) holder.findViewById(R.id.textview_learnit_earn);
        learnitTitle = (TextView) holder.findViewById(R.id.textview_learnit_product_title);
        learnitDetails = (TextView) holder.findViewById(R.id.textview_learnit_product_details);
        learnitCongrats = (TextView) holder.findViewById(R.id.textview_learnit_congrates);
    }

    /**
     * Only a non-empty offer list shows the pager. A null or empty list, or any exception while
     * setting it up, hides it. The offers are appended to featureOffers and wrapped in a fresh
     * InviteBannerPagerAdapter.
     */
    void populateFeatureOffers(PojoLeaderboardRewards rewards) {

        try {

            if (rewards.getFeatureOffers() != null && rewards.getFeatureOffers().size() > 0) {

                hasFeatureOffers = true;
                offersPager.setVisibility(View.VISIBLE);
                featureOffers.addAll(rewards.getFeatureOffers());
                offersAdapter = new InviteBannerPagerAdapter(getActivity(), featureOffers);
                offersPager.setAdapter(offersAdapter);

                // Turning off clip-to-padding, with 40 px of side padding and a 20 px page margin,
                // lets the edges of the neighbouring pages show on either side of the current one.
                offersPager.setClipToPadding(false);
                offersPager.setPadding(40, 0, 40, 0);
                offersPager.setPageMargin(20);

                // A failure to start the slideshow is printed and the pager stays visible.
                try {

                    startSlideshow();
                } catch (Exception e) {

                    e.printStackTrace();
                }

            } else {

                offersPager.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {

            offersPager.setVisibility(View.GONE);
        }
    }

    /**
     * A non-product entry shows only the header row: the card is hidden, and the header shows the
     * title when there is one. When the title is empty, the header keeps whatever visibility and
     * text it already had.
     */
    private void showLearnitTitle(PojoLeaderboardRewards.YRewards.LearningCard product) {

        learnitContainer.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(product.getRewardTitle())) {

            learnitHeader.setVisibility(View.VISIBLE);
            learnitHeader.setText(product.getRewardTitle());
        }
    }

    /**
     * Same as showLearnitTitle, for the ytax row fields.
     */
    private void showYtaxTitle(PojoLeaderboardRewards.YRewards.YTax product) {

        ytaxContainer.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(product.getRewardTitle())) {

            ytaxHeader.setVisibility(View.VISIBLE);
            ytaxHeader.setText(product.getRewardTitle());
        }
    }

    /**
     * Same as showLearnitTitle, for the yupee row fields.
     */
    void showYupeeTitle(PojoLeaderboardRewards.YRewards.Yupee product) {

        yupeeContainer.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(product.getRewardTitle())) {

            yupeeHeader.setVisibility(View.VISIBLE);
            yupeeHeader.setText(product.getRewardTitle());
        }
    }

    /**
     * Shows the product card and hides the header. The image loads through Glide, with no_image
     * shown while loading and on error.
     */
    void bindLearnitCard(PojoLeaderboardRewards.YRewards.LearningCard product) {

        learnitContainer.setVisibility(View.VISIBLE);
        learnitHeader.setVisibility(View.GONE);

        DrawableTypeRequest request = Glide.with(context).load(product.getRewardImage());
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(learnitImage);

        // An empty required-yupee value hides the icon and amount with INVISIBLE rather than GONE,
        // so the row keeps its layout.
        if(!TextUtils.isEmpty(product.getRequiredYupees())) {

            learnitOfferIcon.setVisibility(View.VISIBLE);
            learnitEarn.setVisibility(View.VISIBLE);
            learnitEarn.setText(product.getRequiredYupees());

            // Only the exact values "Silver" and "Bronze" change the icon; any other type leaves
            // the image the view already had.
            if(!TextUtils.isEmpty(product.getYupeeType())) {

                if(product.getYupeeType().equals("Silver")) {
                    learnitOfferIcon.setImageResource(R.drawable.ic_yupee_silver_large);
                }
                else if(product.getYupeeType().equals("Bronze")) {
                    learnitOfferIcon.setImageResource(R.drawable.ic_bronze_icon);
                }
            }

        }
        else {

            learnitOfferIcon.setVisibility(View.INVISIBLE);
            learnitEarn.setVisibility(View.INVISIBLE);
        }

        // Title and description are written only when they are non-empty; otherwise the views keep
        // their earlier text.
        if(!TextUtils.isEmpty(product.getRewardTitle())) {

            learnitTitle.setText(product.getRewardTitle());
        }

        if(!TextUtils.isEmpty(product.getRewardDescription())) {

            // The description passes through AppUtils.toSpanned and is then flattened with
            // toString, so the text is set without any spans.
            learnitDetails.setText(AppUtils.toSpanned(product.getRewardDescription()).toString());
        }

        // The congratulation text shows only for unlocked rewards, and INVISIBLE keeps its space
        // otherwise.
        if(product.isUnlockStatus()) {

            learnitCongrats.setVisibility(View.VISIBLE);
        }
        else {

            learnitCongrats.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Follows the same rules as bindLearnitCard, using the ytax row fields.
     */
    void bindYtaxCard(PojoLeaderboardRewards.YRewards.YTax product) {

        ytaxContainer.setVisibility(View.VISIBLE);
        ytaxHeader.setVisibility(View.GONE);

        DrawableTypeRequest request = Glide.with(context).load(product.getRewardImage());
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(ytaxImage);

        if(!TextUtils.isEmpty(product.getRequiredYupees())) {

            ytaxOfferIcon.setVisibility(View.VISIBLE);
            ytaxEarn.setVisibility(View.VISIBLE);
            ytaxEarn.setText(product.getRequiredYupees());

            if(!TextUtils.isEmpty(product.getYupeeType())) {

                if(product.getYupeeType().equals("Silver")) {
                    ytaxOfferIcon.setImageResource(R.drawable.ic_yupee_silver_large);
                }
                else if(product.getYupeeType().equals("Bronze")) {
                    ytaxOfferIcon.setImageResource(R.drawable.ic_bronze_icon);
                }
            }

        }
        else {

            ytaxOfferIcon.setVisibility(View.INVISIBLE);
            ytaxEarn.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(product.getRewardTitle())) {

            ytaxTitle.setText(product.getRewardTitle());
        }

        if(!TextUtils.isEmpty(product.getRewardDescription())) {

            ytaxDetails.setText(AppUtils.toSpanned(product.getRewardDescription()).toString());
        }

        if(product.isUnlockStatus()) {

            ytaxCongrats.setVisibility(View.VISIBLE);
        }
        else {

            ytaxCongrats.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Follows the same rules as bindLearnitCard, using the yupee row fields.
     */
    private void bindYupeeCard(PojoLeaderboardRewards.YRewards.Yupee product) {

        yupeeContainer.setVisibility(View.VISIBLE);
        yupeeHeader.setVisibility(View.GONE);

        DrawableTypeRequest request = Glide.with(context).load(product.getRewardImage());
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        request.into(yupeeImage);

        if(!TextUtils.isEmpty(product.getRequiredYupees())) {

            yupeeOfferIcon.setVisibility(View.VISIBLE);
            yupeeEarn.setVisibility(View.VISIBLE);
            yupeeEarn.setText(product.getRequiredYupees());

            if(!TextUtils.isEmpty(product.getYupeeType())) {

                if(product.getYupeeType().equals("Silver")) {
                    yupeeOfferIcon.setImageResource(R.drawable.ic_yupee_silver_large);
                }
                else if(product.getYupeeType().equals("Bronze")) {
                    yupeeOfferIcon.setImageResource(R.drawable.ic_bronze_icon);
                }
            }

        }
        else {

            yupeeOfferIcon.setVisibility(View.INVISIBLE);
            yupeeEarn.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(product.getRewardTitle())) {

            yupeeTitle.setText(product.getRewardTitle());
        }

        if(!TextUtils.isEmpty(product.getRewardDescription())) {

            yupeeDetails.setText(AppUtils.toSpanned(product.getRewardDescription()).toString());
        }

        if(product.isUnlockStatus()) {

            yupeeCongrats.setVisibility(View.VISIBLE);
        }
        else {

            yupeeCongrats.setVisibility(View.INVISIBLE);
        }

    }

    // Product rewards get the full card, anything else only its title as a header.
    private void bindLearnitReward(PojoLeaderboardRewards.YRewards.LearningCard product) {

        // The type is matched case-insensitively against the text_product string. An empty type
        // leaves the row as it was.
        if(!TextUtils.isEmpty(product.getType())) {

            if(product.getType().equalsIgnoreCase(getString(R.string.text_product))) {

                bindLearnitCard(product);
            }
            else {

                showLearnitTitle(product);
            }
        }
    }

    /**
     * Follows the same rules as bindLearnitReward: product entries get bindYupeeCard, other
     * non-empty types get showYupeeTitle, and an empty type changes nothing.
     */
    private void bindYupeeReward(PojoLeaderboardRewards.YRewards.Yupee product) {

        if(!TextUtils.isEmpty(product.getType())) {

            if(product.getType().equalsIgnoreCase(getString(R.string.text_product))) {

                bindYupeeCard(product);
            }
            else {

                showYupeeTitle(product);
            }
        }
    }

    /**
     * Follows the same rules as bindLearnitReward, routing to bindYtaxCard or showYtaxTitle.
     */
    private void bindYtaxReward(PojoLeaderboardRewards.YRewards.YTax product) {

        if(!TextUtils.isEmpty(product.getType())) {

            if(product.getType().equalsIgnoreCase(getString(R.string.text_product))) {

                bindYtaxCard(product);
            }
            else {

                showYtaxTitle(product);
            }
        }
    }

    /**
     * Must run while the fragment is attached, because context, appController and the receiver
     * registration all come from getActivity.
     */
    private void bindViews(View view) {

        context = getActivity();
        appController = (AppController) context.getApplicationContext();
        userSession = new AppPreferences(getActivity());
        mainLayout = (RelativeLayout) view.findViewById(R.id.relative_rewards_main);
        dividerView = view.findViewById(R.id.view);
        offersPager = (ViewPager) view.findViewById(R.id.pager);
        horizontalScroll = (HorizontalScrollView) view.findViewById(R.id.horizaontal_scroll_rewards);
        buttonsLayout = (LinearLayout) view.findViewById(R.id.linear_buttons);
        learnitButton = (Button) view.findViewById(R.id.button_earnit_cards);
        ytaxButton = (Button) view.findViewById(R.id.button_ytax);
        yupeeButton = (Button) view.findViewById(R.id.button_yupee);
        learnitList = (NonScrollListView) view.findViewById(R.id.listview_leaderboar_rewards_earnit_cards);
        ytaxList = (NonScrollListView) view.findViewById(R.id.listview_leaderboar_rewards_ytax);
        yupeeList = (NonScrollListView) view.findViewById(R.id.listview_leaderboar_rewards_yupee);
        mainScrollView = (ScrollView) view.findViewById(R.id.scroll_main);
        filterIcon = (ImageView) view.findViewById(R.id.imageview_filter);
        rewardsContainer = (FrameLayout) view.findViewById(R.id.frame_layout_rewards_container);
        emptyText = (TextView) view.findViewById(R.id.textview_empty);

        // All three section buttons start hidden; applyRewards shows only those whose lists are
        // non-empty.
        learnitButton.setVisibility(View.GONE);
        ytaxButton.setVisibility(View.GONE);
        yupeeButton.setVisibility(View.GONE);

        learnitButton.setOnClickListener(this);
        ytaxButton.setOnClickListener(this);
        yupeeButton.setOnClickListener(this);
        filterIcon.setOnClickListener(this);

        showLearnitSection();

        registerReceivers();
    }

    /**
     * Handles each of the three categories in turn. A non-empty category shows its button, appends
     * its items and builds its adapter if the fragment is still added. The starting tab goes to
     * learnit first, then ytax, then yupee. For example, with no learnit cards, 3 ytax and 5 yupee
     * items, learnitButton is GONE, so ytax is selected and logged. Yupee gets its button but is
     * not selected, because ytaxButton is visible. When getYRewards is null, no button visibility
     * changes.
     */
    void applyRewards(PojoLeaderboardRewards rewards) {

        if (rewards.getYRewards() != null) {

            if (rewards.getYRewards().getLearningCard() != null && rewards.getYRewards().getLearningCard().size() > 0) {

                learnitButton.setVisibility(View.VISIBLE);

                learnitCards.addAll(rewards.getYRewards().getLearningCard());

                // isAdded guards the adapter, because the response can arrive after the fragment
                // has left its activity.
                try {
                    if(isAdded()) {
                        setupLearnitAdapter();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    logSectionEvent(context.getResources().getString(R.string.flurry_event_leaderboard_earnit_card_section));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if(isAdded()) {
                        showLearnitSection();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else {

                learnitButton.setVisibility(View.GONE);

            }

            if (rewards.getYRewards().getYTax() != null && rewards.getYRewards().getYTax().size() > 0) {

                ytaxButton.setVisibility(View.VISIBLE);

                ytaxRewards.addAll(rewards.getYRewards().getYTax());

                try {
                    if(isAdded()) {
                        setupYtaxAdapter();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                // Open the ytax section only when there are no learnit cards.
                if (learnitButton.getVisibility() == View.GONE) {

                    try {

                        logSectionEvent(context.getResources().getString(R.string.flurry_event_leaderboard_ytax_section));

                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        if(isAdded()) {
                            showYtaxSection();
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {

                ytaxButton.setVisibility(View.GONE);
            }

            if (rewards.getYRewards().getYupees() != null && rewards.getYRewards().getYupees().size() > 0) {

                yupeeButton.setVisibility(View.VISIBLE);

                yupeeRewards.addAll(rewards.getYRewards().getYupees());

                try {
                    if(isAdded()) {
                        setupYupeeAdapter();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                // Open the yupee section only when it is the only one with rewards.
                if (learnitButton.getVisibility() == View.GONE && ytaxButton.getVisibility() == View.GONE) {

                    try {

                        logSectionEvent(context.getResources().getString(R.string.flurry_event_leadrboard_yupee_section));

                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        if(isAdded()) {
                            showYupeeSection();
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {

                yupeeButton.setVisibility(View.GONE);
            }
        }

        // Posted one second later on the calling thread's Looper, whether or not any rewards were
        // present.
        new Handler().postDelayed(new PagerStartRunnable(this), 1000L);
    }

    /**
     * Dismisses only a dialog that is showing, so calling it twice is harmless. Any exception from
     * dismiss is caught and printed.
     */
    public void dismissLoader() {

        try {

            if (loaderDialog != null && loaderDialog.isShowing()) {

                loaderDialog.dismiss();

                MessageLogger.log("dismiss gif loader", "===dismiss gif loader");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Called once from onCreateView, before the views are bound. It replaces any previous dialog
     * reference with a new one that the user cannot cancel by back press or an outside touch.
     */
    public void createLoader(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(activity, R.style.appCompatDialogWithoutTitle));

        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.gif_loader_layout, null);

        builder.setView(dialogView);

        ImageView loader = (ImageView) dialogView.findViewById(R.id.loader);

        // Glide plays the loader drawable as an animated GIF inside the dialog's image view.
        Glide.with(activity).load(Integer.valueOf(R.drawable.loader)).asGif().into(loader);

        loaderDialog = null;

        loaderDialog = builder.create();
        // The transparent window background leaves only the animated image visible over the
        // screen.
        loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loaderDialog.setCancelable(false);
        loaderDialog.setCanceledOnTouchOutside(false);

        MessageLogger.log("from loader", "===form loader");
    }

    /**
     * Shows the dialog only when it exists and is not already showing, so a second loadRewards
     * while one is in flight does not show it again.
     */
    public void showLoader() {

        try {

            if (loaderDialog != null && !loaderDialog.isShowing()) {

                MessageLogger.log("show gif loader", "===show gif loader");

                loaderDialog.show();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Registered for the literal "start_timer" action in registerReceivers.
     */
    private BroadcastReceiver timerReceiver;

}

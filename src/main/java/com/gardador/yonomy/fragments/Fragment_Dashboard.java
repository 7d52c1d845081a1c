/*
 * Shows a user's dashboard: win, tie and loss percentages in a pie chart, Y-tax contribution and
 * YXP totals, the top three monthly ranking cards, up to three hall-of-fame badges, and, for
 * enabler accounts, a slide-up grid of learners. onCreate binds the views, logs a Flurry event,
 * adjusts the layout by user type and screen width, then calls loadDashboard; enablers also call
 * loadLearnerList. Each load method shows the AppController loader, encrypts a small JSON body
 * holding the user id with CryptoHelper, and sends it as the requestParams query value through
 * PostApiRequest with the session's header values. The three response methods parse raw JSON
 * replies with Gson, hide the loader, and either fill the views or fall back to an empty chart and
 * an error snackbar. Ranking data reaches ActivityMonthlyRanking through three leaderboard lists
 * held on AppController, which loadRanking clears before each request.
 */
package com.gardador.yonomy.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.session.AppPreferences;
import app.ui.LearnerListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flurry.android.FlurryAgent;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityChallengeHistory;
import com.gardador.yonomy.activities.ActivityHallOfFame;
import com.gardador.yonomy.activities.ActivityMonthlyRanking;
import com.gardador.yonomy.activities.ActivityYtax;
import com.gardador.yonomy.activities.ActivityYtaxContributionCongrats;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.item.LearnerList;
import com.gardador.yonomy.pojo.PojoDashboard;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoLearnerList;
import com.gardador.yonomy.util.ChartColors;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs as an activity and is its own listener for clicks, chart value selection and seek bar
 * events. Only onClick does any work, so chart taps act only through the plain click handler.
 */
public class Fragment_Dashboard extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener, View.OnClickListener {
    /**
     * JSON keys for the request bodies. card_id is sent only by buildRankingRequest, and always as
     * an empty string.
     */
    private static final String PARAMS_USER_ID = "user_id";
    private static final String PARAM_CARD_ID = "card_id";
    static ArrayList<LearnerList> learnerList = new ArrayList<>();
    RoundedImageView masterImage;
    RoundedImageView winnerImage;
    RoundedImageView connectionImage;
    RoundedImageView localImage;
    RoundedImageView globalImage;
    PieChart resultChart;
    LinearLayout resultLayout;
    LinearLayout ytaxLabelLayout;
    LinearLayout ytaxContributionLayout;
    LinearLayout badgesLayout;
    GridView learnerGrid;
    AppController appController;
    AppPreferences session;
    /**
     * Holds the stored user type; onCreate compares it with "Learner" and "Enablers" to choose the
     * layout.
     */
    String userType;
    RelativeLayout rootLayout;
    RelativeLayout learnerListLayout;
    RelativeLayout contentLayout;
    TextView monthlyRankingsMore;
    TextView hallOfFameMore;
    TextView ytaxContributionMore;
    TextView challengeRecordsMore;
    TextView lostCountText;
    TextView tieCountText;
    TextView winsCountText;
    TextView connectionNameText;
    TextView localNameText;
    TextView globalNameText;
    TextView kingBadgeText;
    TextView winnerBadgeText;
    TextView masterBadgeText;
    TextView ytaxContributionText;
    TextView yxpEarnedText;
    TextView noBadgesText;
    ImageView ytaxImage;
    ImageView learnerImage;
    ImageView cancelButton;
    ImageView backButton;
    RoundedImageView kingImage;

    /**
     * Fetches the main dashboard data. Without a network, it draws the empty chart state first so
     * the ring is still visible behind the offline dialog, and sends no request.
     */
    final void loadDashboard() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            updateChart(0, 0, 0);
            appController.showInternetDialog(this);
            return;
        }
        // createLoader comes before showLoader here, as in every load method; the loader is hidden
        // again in the reply path.
        appController.createLoader(this);
        appController.showLoader();
        JsonObject obj = new JsonObject();
        // The body has a single field, such as {"user_id": <stored id>}, read from the session.
        obj.addProperty(PARAMS_USER_ID, session.getUserIdNew());
        // If encryption throws, encryptedParams stays empty. The request is still sent, with an empty
        // requestParams value.
        String encryptedParams = "";
        CryptoHelper cryptoHelper = new CryptoHelper();
        if (!TextUtils.isEmpty(obj.toString())) {
            try {
                encryptedParams = cryptoHelper.encrypt(obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedParams != null) {
            try {
                // The encrypted text is placed in the URL query, the second argument is null, and
                // the remaining four values come from the session. Any exception while configuring
                // or sending is printed and not rethrown.
                PostApiRequest.configure("/Registration/dashboard?requestParams=" + encryptedParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new DashboardErrorHandler(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the learner grid for an enabler account. It does not check the network itself;
     * onCreate checks before calling it. buildLearnerListRequest runs twice, once for the
     * emptiness test and once for the text that is encrypted, and each run reads the user id
     * again.
     */
    final void loadLearnerList() {
        appController.createLoader(this);
        appController.showLoader();
        String encryptedParams = "";
        CryptoHelper cryptoHelper = new CryptoHelper();
        if (!TextUtils.isEmpty(buildLearnerListRequest())) {
            try {
                encryptedParams = cryptoHelper.encrypt(buildLearnerListRequest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedParams != null) {
            try {
                // The header values come from four separate AppPreferences instances rather than
                // from the session field.
                PostApiRequest.configure("/Registration/learnerlistforenabler?requestParams=" + encryptedParams, null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(), new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew()).send().setListener(new DashboardResponseHandler(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests ranking data and is reached only from openMonthlyRankings, which has already
     * checked the network. The three shared leaderboard lists are cleared first, so
     * onLeaderboardResponse appends into empty lists and entries from an earlier request do not
     * pile up.
     */
    final void loadRanking() {
        appController.createLoader(this);
        appController.showLoader();
        appController.connectionsLeaderboard.clear();
        appController.localLeaderboard.clear();
        appController.globalLeaderboard.clear();
        String encryptedParams = "";
        CryptoHelper cryptoHelper = new CryptoHelper();
        // The body carries the user id and an empty card_id, as in {"user_id": <id>, "card_id":
        // ""}.
        if (!TextUtils.isEmpty(buildRankingRequest())) {
            try {
                encryptedParams = cryptoHelper.encrypt(buildRankingRequest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedParams != null) {
            try {
                PostApiRequest.configure("/Registration/rankingdashboard?requestParams=" + encryptedParams, null, session.getAuthorizationKeyNew(), session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew()).send().setListener(new DashboardMessageHandler(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each listener is this activity, and onClick tells the sources apart by comparing view
     * references.
     */
    private void setClickListeners() {
        cancelButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        challengeRecordsMore.setOnClickListener(this);
        resultChart.setOnClickListener(this);
        ytaxContributionLayout.setOnClickListener(this);
        ytaxContributionMore.setOnClickListener(this);
        monthlyRankingsMore.setOnClickListener(this);
        learnerImage.setOnClickListener(this);
        hallOfFameMore.setOnClickListener(this);
    }

    /**
     * In percent mode each slice is drawn as its share of the sum: lost 20, tie 30, wins 50 gives
     * 20%, 30% and 50% of the ring, and 2, 2, 4 gives 25%, 25% and 50%. The start angle is fixed
     * at 90 degrees with touch rotation off. A 3-percent hole sits inside a 10-percent translucent
     * circle. The 1400 ms Y animation with ease-in-out starts as soon as this setup runs.
     */
    private void setupChart() {
        resultChart.setUsePercentValues(true);
        resultChart.setDescription("");
        resultChart.setExtraOffsets(0, 0, 0, 0);
        resultChart.setDragDecelerationFrictionCoef(0.0f);
        resultChart.setDrawHoleEnabled(true);
        resultChart.setHoleColor(Color.WHITE);
        resultChart.setTransparentCircleColor(Color.WHITE);
        resultChart.setTransparentCircleAlpha(110);
        resultChart.setHoleRadius(3f);
        resultChart.setTransparentCircleRadius(10f);
        resultChart.setDrawCenterText(false);
        resultChart.setRotationAngle(90);
        resultChart.setRotationEnabled(false);
        resultChart.setHighlightPerTapEnabled(true);
        resultChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * When the stored Y-tax configuration equals "1", the congrats screen opens directly with no
     * network check. It receives "0" for the game and model-line type extras, empty strings for
     * the challenge user and quit-challenge extras, and user_from "ytax". Any other value,
     * including null, needs a network and opens ActivityYtax instead.
     */
    private void openYtaxContribution() {
        // The null test comes first so that equals is never called on a missing configuration.
        if (session.getYtaxConfiguration() != null && session.getYtaxConfiguration().equals("1")) {
            Intent intent = new Intent(getApplicationContext(), ActivityYtaxContributionCongrats.class);
            intent.putExtra(getString(R.string.bundle_typeofgame), "0");
            intent.putExtra(getString(R.string.bundleChallengeUserId), "");
            intent.putExtra(getString(R.string.bundle_typeofmodeline), "0");
            intent.putExtra(getString(R.string.quit_challenge), "");
            intent.putExtra("user_from", "ytax");
            startActivity(intent);
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                appController.showInternetDialog(this);
                return;
            }
            startActivity(new Intent(this, ActivityYtax.class));
        }
    }


    /**
     * Handles the dashboard reply in three ways. A true result flag with dashboard data fills the
     * screen. Otherwise a non-empty server error message goes to a snackbar and the chart is left
     * as it is. Anything else resets the chart to the empty ring and shows the generic message;
     * this includes a null parse, which Gson returns for empty input.
     */
    final void onDashboardResponse(String result) {
        PojoDashboard response = new Gson().fromJson(result, PojoDashboard.class);
        // Pairs with showLoader in loadDashboard, so the dialog closes on every path after
        // parsing.
        appController.hideLoader();
        if (response != null && response.getResultFlag() && response.getDashboarddata() != null) {
            populateDashboard(response);
        } else if (response != null && !TextUtils.isEmpty(response.getErrorMessage())) {
            AppUtils.showSnackbar(rootLayout, response.getErrorMessage());
        } else {
            updateChart(0, 0, 0);
            AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        }
    }

    /**
     * Handles the learner list reply. A null reply or a false flag goes to showError, which also
     * resets the dashboard chart. A successful reply with a null or empty list leaves the grid
     * unchanged, so it keeps whatever adapter it already had, or none.
     */
    final void onLearnerListResponse(String data) {
        PojoLearnerList response = new Gson().fromJson(data, PojoLearnerList.class);
        appController.hideLoader();
        if (response == null || !response.getResultFlag()) {
            showError();
            return;
        }
        if (response.getLearnerList() != null && response.getLearnerList().size() > 0) {
            // A new adapter replaces any earlier one, built on the parsed list.
            LearnerListAdapter adapter = new LearnerListAdapter(this, response.getLearnerList());
            learnerGrid.setAdapter(adapter);
        }
    }

    /**
     * Fills each AppController leaderboard list from the matching non-empty group of the reply's
     * Y-tax contribution, then opens ActivityMonthlyRanking. The intent itself carries only an
     * empty card name, the success message as the leaderboard name, the leaderboard message and
     * the visibility flag. A false flag, a missing contribution, or malformed JSON caught as
     * JsonSyntaxException leads to showError.
     */
    final void onLeaderboardResponse(String result) {
        try {
            PojoLeaderboard response = new Gson().fromJson(result, PojoLeaderboard.class);
            // hideLoader runs only after parsing succeeds; if parsing throws, showError hides the
            // loader instead.
            appController.hideLoader();
            if (response.isResultFlag() && response.getYtaxContribution() != null) {
                if (response.getYtaxContribution().getConnections() != null && response.getYtaxContribution().getConnections().size() > 0) {
                    appController.connectionsLeaderboard.addAll(response.getYtaxContribution().getConnections());
                }
                if (response.getYtaxContribution().getLocal() != null && response.getYtaxContribution().getLocal().size() > 0) {
                    appController.localLeaderboard.addAll(response.getYtaxContribution().getLocal());
                }
                if (response.getYtaxContribution().getGlobal() != null && response.getYtaxContribution().getGlobal().size() > 0) {
                    appController.globalLeaderboard.addAll(response.getYtaxContribution().getGlobal());
                }
                startActivity(new Intent(this, ActivityMonthlyRanking.class).putExtra(getString(R.string.bundleCardName), "")
                        .putExtra(getString(R.string.bundleLeaderBoardName), response.getSuccessMessage())
                        .putExtra(getString(R.string.bundleLeaderboardMessage), response.getLeaderboardMessage())
                        .putExtra(getString(R.string.bundleLeaderboardVisiblity), response.isLeaderboardVisibility()));
            } else {
                showError();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Checks the network before starting the ranking request, so loadRanking itself need not
     * check.
     */
    private void openMonthlyRankings() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            appController.showInternetDialog(this);
            return;
        }
        loadRanking();
    }

    /**
     * Logs one Flurry dashboard event whose parameter keys come from string resources. The user
     * name is the first and last name joined by a single space, and the date comes from
     * TimeFormatter.currentDate.
     */
    private void logDashboardEvent() {
        Map<String, String> params = new HashMap<>();
        params.put(getResources().getString(R.string.flurry_key_location_small), session.getLocation());
        params.put(getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this));
        params.put(getResources().getString(R.string.flurry_key_gender), session.getGender());
        params.put(getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        params.put(getResources().getString(R.string.flurry_key_user_name), session.getFirstName() + " " + session.getLastName());
        params.put(getResources().getString(R.string.flurry_key_user_id), session.getUserIdNew());
        FlurryAgent.logEvent(getResources().getString(R.string.flurry_key_dashboard_page), params);
    }

    /**
     * Builds {"user_id": <id>} from a new AppPreferences and returns a fresh string on each call.
     */
    private String buildLearnerListRequest() {
        JsonObject obj = new JsonObject();
        obj.addProperty(Fragment_Dashboard.PARAMS_USER_ID, new AppPreferences(this).getUserIdNew());
        return obj.toString();
    }

    private String buildRankingRequest() {
        JsonObject obj = new JsonObject();
        obj.addProperty(Fragment_Dashboard.PARAMS_USER_ID, session.getUserIdNew());
        obj.addProperty(Fragment_Dashboard.PARAM_CARD_ID, "");
        return obj.toString();
    }


    /**
     * Must run right after setContentView: it sets appController and session, which later methods
     * in this class rely on, and binds each view field by id. contentLayout is bound afterwards in
     * onCreate, to the same relative_dashboard id as rootLayout.
     */
    private void initViews() {
        appController = (AppController) getApplicationContext();
        session = new AppPreferences(this);
        appController.createLoader(this);
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        learnerGrid = (GridView) findViewById(R.id.gv_learner_list);
        learnerListLayout = (RelativeLayout) findViewById(R.id.rl_learner_list);
        backButton = (ImageView) findViewById(R.id.imageview_dashboard_back);
        rootLayout = (RelativeLayout) findViewById(R.id.relative_dashboard);
        monthlyRankingsMore = (TextView) findViewById(R.id.tv_view_more_monthly_rankings);
        hallOfFameMore = (TextView) findViewById(R.id.tv_view_more_hall_of_fame);
        ytaxContributionMore = (TextView) findViewById(R.id.tv_view_more_ytax_contribution);
        challengeRecordsMore = (TextView) findViewById(R.id.tv_view_more_challenge_records);
        lostCountText = (TextView) findViewById(R.id.tv_lost_count);
        tieCountText = (TextView) findViewById(R.id.tv_tie_count);
        winsCountText = (TextView) findViewById(R.id.tv_wins_count);
        connectionNameText = (TextView) findViewById(R.id.tv_monthly_ranking_card_name_connections);
        localNameText = (TextView) findViewById(R.id.tv_monthly_ranking_card_name_local);
        globalNameText = (TextView) findViewById(R.id.tv_monthly_ranking_card_name_global);
        kingBadgeText = (TextView) findViewById(R.id.textview_king);
        winnerBadgeText = (TextView) findViewById(R.id.textview_winner);
        masterBadgeText = (TextView) findViewById(R.id.textview_master);
        ytaxImage = (ImageView) findViewById(R.id.iv_ytax_contribution);
        kingImage = (RoundedImageView) findViewById(R.id.riv_king);
        masterImage = (RoundedImageView) findViewById(R.id.riv_master);
        winnerImage = (RoundedImageView) findViewById(R.id.riv_winner);
        connectionImage = (RoundedImageView) findViewById(R.id.riv_monthly_ranking_connection);
        localImage = (RoundedImageView) findViewById(R.id.riv_monthly_ranking_local);
        globalImage = (RoundedImageView) findViewById(R.id.riv_monthly_ranking_global);
        resultChart = (PieChart) findViewById(R.id.pc_result_chart);
        resultLayout = (LinearLayout) findViewById(R.id.ll_result);
        learnerImage = (ImageView) findViewById(R.id.iv_learner_dashboard);
        ytaxLabelLayout = (LinearLayout) findViewById(R.id.ll_ytax_contribution_label);
        ytaxContributionLayout = (LinearLayout) findViewById(R.id.ll_ytax_contribution);
        badgesLayout = (LinearLayout) findViewById(R.id.linear_badges);
        ytaxContributionText = (TextView) findViewById(R.id.tv_ytax_contribution);
        yxpEarnedText = (TextView) findViewById(R.id.textview_yxp_earned);
        noBadgesText = (TextView) findViewById(R.id.text_no_badges_found);
    }


    private boolean isLearnerListVisible() {
        return (learnerListLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Matches the back button in onClick: a first press closes an open learner panel without
     * animation, and a press with the panel hidden finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (learnerListLayout.getVisibility() == View.VISIBLE) {
            learnerListLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * cancelButton and learnerImage both call toggleLearnerList. The chart and the
     * challenge-records link open the challenge history, and the hall-of-fame link opens its
     * screen; each of these starts only when a network is available, and otherwise the offline
     * dialog is shown.
     */
    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            toggleLearnerList();
        } else if (v == backButton) {
            if (learnerListLayout.getVisibility() == View.VISIBLE) {
                learnerListLayout.setVisibility(View.GONE);
            } else {
                finish();
            }
        } else if (v == challengeRecordsMore || v == resultChart) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                startActivity(new Intent(Fragment_Dashboard.this, ActivityChallengeHistory.class));
            } else {
                appController.showInternetDialog(this);
            }
        } else if (v == ytaxContributionLayout || v == ytaxContributionMore) {
            openYtaxContribution();
        } else if (v == monthlyRankingsMore) {
            openMonthlyRankings();
        } else if (v == learnerImage) {
            toggleLearnerList();
        } else if (v == hallOfFameMore) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                startActivity(new Intent(Fragment_Dashboard.this, ActivityHallOfFame.class));
            } else {
                appController.showInternetDialog(this);
            }
        }
    }

    /**
     * The order matters: the views must be bound before listeners, layout changes and sizing touch
     * them, and loadDashboard comes last because its offline branch redraws the already configured
     * chart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dashboard);
        initViews();
        logDashboardEvent();
        setClickListeners();
        contentLayout = (RelativeLayout) findViewById(R.id.relative_dashboard);
        ((AppController) getApplicationContext()).shareText = "";
        userType = new AppPreferences(this).getUserType();
        // The learner panel starts hidden for every user type.
        learnerListLayout.setVisibility(View.GONE);
        // "Learner" shows the Y-tax label and contribution block and hides the learner button.
        // "Enablers" shows the button, switches to the bronze icon, hides the Y-tax block and
        // loads the learner list when online. Any other value keeps the layout's defaults.
        if(userType.equals("Learner")) {
            learnerImage.setVisibility(View.GONE);
            ytaxImage.setImageResource(R.drawable.ic_yupee_silver_glod);
            ytaxLabelLayout.setVisibility(View.VISIBLE);
            ytaxContributionLayout.setVisibility(View.VISIBLE);
        }
        else if(userType.equals("Enablers")) {
            learnerImage.setVisibility(View.VISIBLE);
            ytaxImage.setImageResource(R.drawable.ic_bronze_icon);
            ytaxLabelLayout.setVisibility(View.GONE);
            ytaxContributionLayout.setVisibility(View.GONE);
            if (NetworkUtils.isNetworkAvailable(this)) {
                loadLearnerList();
            } else {
                ((AppController) getApplicationContext()).showInternetDialog(Fragment_Dashboard.this);
            }
        }
        setupChart();
        resultChart.setOnChartValueSelectedListener(this);
        resultChart.getLegend().setEnabled(false);
        // Integer division sets the sizes. On a 1080 px wide screen, each of the six round images
        // becomes a 270 by 270 square. On a 1920 px tall screen, the result row becomes 240 px
        // high.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels/4 ;
        int height = displaymetrics.heightPixels/8;
        kingImage.getLayoutParams().height = width;
        kingImage.getLayoutParams().width = width;
        masterImage.getLayoutParams().height = width;
        masterImage.getLayoutParams().width = width;
        winnerImage.getLayoutParams().height = width;
        winnerImage.getLayoutParams().width = width;
        connectionImage.getLayoutParams().height = width;
        connectionImage.getLayoutParams().width = width;
        localImage.getLayoutParams().height = width;
        localImage.getLayoutParams().width = width;
        globalImage.getLayoutParams().height = width;
        globalImage.getLayoutParams().width = width;
        resultLayout.getLayoutParams().height = height;
        loadDashboard();
    }

    /**
     * Slides the learner panel in with the bottom_up animation or out with bottom_down.
     * learnerImage is hidden while the panel is open, so the panel is closed with cancelButton or
     * back.
     */
    public void toggleLearnerList() {
        if (!isLearnerListVisible()) {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
            learnerListLayout.startAnimation(slideUpAnimation);
            learnerListLayout.setVisibility(View.VISIBLE);
            learnerImage.setVisibility(View.GONE);
        } else {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
            learnerListLayout.startAnimation(slideUpAnimation);
            learnerListLayout.setVisibility(View.GONE);
            learnerImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slice selection does nothing; chart taps are handled in onClick.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * The seek bar callbacks are empty, and no seek bar in this class registers this listener.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Resets the chart to the empty ring, shows the generic snackbar and hides the loader. Callers
     * such as onLearnerListResponse have already hidden it once.
     */
    final void showError() {
        updateChart(0, 0, 0);
        AppUtils.showSnackbar(rootLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Each dashboard entry writes to the same views, so with several entries the values of the
     * last one stay shown. Within an entry the same holds for challenge records: each record
     * rewrites the three percentage texts and redraws the chart.
     */
    private void populateDashboard(PojoDashboard dashboard) {
        if (dashboard.getDashboarddata() != null && dashboard.getDashboarddata().size() > 0) {
            for (int i = 0; i < dashboard.getDashboarddata().size(); i++) {
                final PojoDashboard.Dashboarddatum data = dashboard.getDashboarddata().get(i);

                // Concatenating with an empty string turns the value into text whatever its type.
                ytaxContributionText.setText("" + data.getYTaxContribution());
                yxpEarnedText.setText("" + data.getUserYxp());

                if (data.getChallengeRecords() != null && data.getChallengeRecords().size() > 0) {
                    for (int j = 0; j < data.getChallengeRecords().size(); j++) {
                        final PojoDashboard.ChallengeRecord challengecord = data.getChallengeRecords().get(j);
                        // intValue drops any fractional part, so a value of 33.7 is shown and
                        // charted as 33.
                        int lost = challengecord.getLost().intValue();
                        int tie = challengecord.getTie().intValue();
                        int wins = challengecord.getWins().intValue();

                        lostCountText.setText(lost+"%");
                        tieCountText.setText(tie+"%");
                        winsCountText.setText(wins+"%");

                        updateChart(lost, tie, wins);


                    }
                }
                // Only the first three ranking entries are used, by position: 0 fills the
                // connections card, 1 the local card and 2 the global card; later entries are
                // ignored. Each card gets its own click listener bound to its entry.
                if (data.getMonthlyRankung() != null && data.getMonthlyRankung().size() > 0) {
                    for (int k = 0; k < data.getMonthlyRankung().size(); k++) {
                        final PojoDashboard.MonthlyRankung rankung = data.getMonthlyRankung().get(k);
                        if (k == 0) {
                            connectionNameText.setText("" + rankung.getUserName());
                            // Glide.with on an activity that is being torn down can throw, so the
                            // load is skipped once isFinishing is true. For this first card, any
                            // exception is also caught and printed.
                            try {
                                if (isFinishing()) {
                                    // Do nothing.
                                } else {
                                    Glide.with(this)
                                            .load(rankung.getProfilePic())
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .placeholder(R.drawable.no_image)
                                            .error(R.drawable.no_image)
                                            .fitCenter()
                                            .into(connectionImage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            connectionImage.setOnClickListener(new MonthlyRankClickListener(this, rankung));
                        } else if (k == 1) {
                            localNameText.setText("" + rankung.getUserName());
                            if (isFinishing()) {
                                // Do nothing.
                            } else {
                                Glide.with(this)
                                        .load(rankung.getProfilePic())
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(R.drawable.no_image)
                                        .error(R.drawable.no_image)
                                        .fitCenter()
                                        .into(localImage);
                            }
                            localImage.setOnClickListener(new MonthlyRankClickListener2(this, rankung));
                        } else if (k == 2) {
                            globalNameText.setText("" + rankung.getUserName());
                            if (isFinishing()) {
                                // Do nothing.
                            } else {
                                Glide.with(this)
                                        .load(rankung.getProfilePic())
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(R.drawable.no_image)
                                        .error(R.drawable.no_image)
                                        .fitCenter()
                                        .into(globalImage);
                            }
                            globalImage.setOnClickListener(new MonthlyRankClickListener3(this, rankung));
                        }
                    }
                }
                // A non-empty hall-of-fame list shows the badge row and hides the no-badges text.
                // Positions 0, 1 and 2 fill the king, master and winner slots, and later badges
                // are ignored. A null or empty list does the reverse.
                if (data.getHallOfFame() != null && data.getHallOfFame().size() > 0) {
                    badgesLayout.setVisibility(View.VISIBLE);
                    noBadgesText.setVisibility(View.GONE);
                    for (int l = 0; l < data.getHallOfFame().size(); l++) {
                        final PojoDashboard.HallOfFame hallOfFame = data.getHallOfFame().get(l);
                        if (l == 0) {
                            kingBadgeText.setText("" + hallOfFame.getBadgeName());
                            if (isFinishing()) {
                                // Do nothing.
                            } else {
                                Glide.with(this)
                                        .load(hallOfFame.getColorImage())
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(R.drawable.no_image)
                                        .error(R.drawable.no_image)
                                        .fitCenter()
                                        .into(kingImage);
                            }
                        } else if (l == 1) {
                            masterBadgeText.setText("" + hallOfFame.getBadgeName());
                            if (isFinishing()) {
                                // Do nothing.
                            } else {
                                Glide.with(this)
                                        .load(hallOfFame.getColorImage())
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(R.drawable.no_image)
                                        .error(R.drawable.no_image)
                                        .fitCenter()
                                        .into(masterImage);
                            }
                        } else if (l == 2) {
                            winnerBadgeText.setText("" + hallOfFame.getBadgeName());
                            if (isFinishing()) {
                                // Do nothing.
                            } else {
                                Glide.with(this)
                                        .load(hallOfFame.getColorImage())
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .placeholder(R.drawable.no_image)
                                        .error(R.drawable.no_image)
                                        .fitCenter()
                                        .into(winnerImage);
                            }
                        }
                    }
                } else {
                    badgesLayout.setVisibility(View.GONE);
                    noBadgesText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Always builds exactly three entries in the order lost, tie, wins, with the loop index
     * attached as entry data. When any value is non-zero, the given values are used as they are:
     * lost 0, tie 0, wins 40 gives a single wins slice that fills the ring.
     */
    private void updateChart(int lost, int tie, int wins) {
        final int count = 3;
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // With no results yet, the middle slice fills the whole chart
            if (lost == 0 && tie == 0 && wins == 0) {
                if (i == 0) {
                    entries.add(new PieEntry(0, i));
                } else if (i == 1) {
                    entries.add(new PieEntry(100, i));
                } else if (i == 2) {
                    entries.add(new PieEntry(0, i));
                }
            } else {
                if(i==0) {
                    entries.add(new PieEntry(lost, i));
                }
                else if(i==1) {
                    entries.add(new PieEntry(tie, i));
                }
                else if(i==2) {
                    entries.add(new PieEntry(wins, i));
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        // Slice i takes color i of this list, wrapping around by list size. The ChartColors.COLORS
        // values come first and Holo blue is appended last, so Holo blue colors a slice only when
        // COLORS holds fewer than three values.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ChartColors.COLORS) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A zero text size and a transparent color keep slice values from being drawn; the
        // percentages appear in the three TextViews instead.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.TRANSPARENT);
        resultChart.setData(data);
        // Any highlighted slice is cleared before invalidate redraws the chart with the new data.
        resultChart.highlightValues(null);
        resultChart.invalidate();
    }

}

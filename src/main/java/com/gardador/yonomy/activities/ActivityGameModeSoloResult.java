package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import app.session.AppPreferences;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.dialog.ConfirmLinkingDialog;
import com.gardador.yonomy.pojo.PojoCommonLearningSummary;
import com.gardador.yonomy.pojo.PojoDatabaseAnswers;
import com.gardador.yonomy.pojo.PojoDatabaseFPIO;
import com.gardador.yonomy.pojo.PojoDatabaseImageMatch;
import com.gardador.yonomy.pojo.PojoDatabaseQuestion;
import com.gardador.yonomy.pojo.PojoDatabaseTextMatch;
import com.gardador.yonomy.pojo.PojoGameMode;
import com.gardador.yonomy.pojo.PojoInternalQuizNumber;
import com.gardador.yonomy.pojo.PojoLeaderboard;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.pojo.PojoPurchasePouch;
import com.gardador.yonomy.pojo.PojoRegistration;
import com.gardador.yonomy.pojo.PojoVariableLearning;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import com.gardador.yonomy.utils.ResponseListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Receives rewarded-video callbacks, which can resume the continue-learning flow after an ad, and
 * chart selection callbacks, registered in setupChart.
 */
public class ActivityGameModeSoloResult extends AppCompatActivity implements RewardedVideoAdListener, OnChartValueSelectedListener {
    /**
     * Application object, cast from getApplicationContext in onCreate. It holds state read and
     * written by other screens: gameModeName, gameSource, the leaderboard lists, the quiz counters
     * and commonLearningSummary.
     */
    AppController app;
    /**
     * Points at this activity once onCreate sets it. Dialogs, the network check in fetchRanking
     * and the typeface lookups in applyTypefaces use it, so it must be set before applyTypefaces
     * runs.
     */
    Context context;
    /**
     * Created in bindViews, before the timer checks there read the stored remaining time. Every
     * request takes its user id, authorization key, security hash and uuid from here, and the
     * balance cards take their current totals from here.
     */
    AppPreferences userSession;
    CoordinatorLayout coordinatorLayout;
    /**
     * The same object as app.commonLearningSummary, assigned in onCreate after bindViews. All
     * bind, chart, lock and learning methods read it, so none of them may run before that
     * assignment.
     */
    PojoCommonLearningSummary learningSummary;
    /**
     * Empty until populateFromSummary copies the summary's card name. It is passed to the ranking
     * screen and to the leaderboard analytics event.
     */
    String cardName = "";

    TextView tv_continue_learning, textview_proceed, timerText;
    LinearLayout linear_learning_sum_learboard, linear_learning_sum_learnit;
    ImageView imageview_learning_sum_back;
    ImageView imageview_inappropriate_imogi, imageview_boring_imogi, imageview_average_imogi, imageview_interesting_imogi, imageview_amazing_imogi;

    private TextView tv_total_xp_start_level_value, tv_total_xp_start_level, tv_total_xp_level_value, tv_total_xp_end_level_value, tv_total_xp_end_level;
    private TextView tv_yxp_iearned_value, tv_yxp_iearned_label, tv_day_streak_value, tv_day_streak_label, tv_module_completion_bonus_value, tv_module_completion_bonus_label, tv_change_yxps_value, tv_change_yxps_label;
    private TextView textview_bronze_green_opening_total, textview_bronze_opening_total, textview_silver_opening_total, textview_bronze_green_yupees_earned, textview_bronze_yupees_earned, textview_silver_yupees_earned, textview_bronze_green_ytax_contributed, textview_bronze_green_yupees_spent_on_powerups, textview_bronze_yupees_spent_on_powerups, textview_silver_yupees_spent_on_powerups, textview_bronze_green_current_total, textview_bronze_current_total, textview_silver_current_total;
    private TextView textview_learning_sum_opening_total_label, textview_learning_sum_silver_opening_total_label, textview_learning_sum_yupees_earned_label, textview_learning_sum_silver_yupees_earned_label, textview_learning_sum_ytax_label, textview_learning_sum_powerups_used_label, textview_learning_sum_silver_powerups_used_label, textview_learning_sum_current_total_label, textview_learning_sum_silver_current_total_label;
    private TextView textView_total_yxp, textview_solo_result_leaderboard, textview_solo_result_learn, textview_learning_sum_header;
    private TextView textview_ycheckpoint_header, textview_ycheckpoint_footer, tv_yxp_coin, tv_silver_yupee, tv_learnig_graph;
    private ImageView imageview_bronze_green_opening_total, imageview_bronze_green_yupees_earned, imageview_bronze_green_ytax_contributed, imageview_bronze_green_yupees_spent_on_powerups, imageview_bronze_green_current_total;
    private ImageView imageview_ycheckpoint, iv_yxp_coin, iv_silver_yupee;
    private LinearLayout ll_yipee, ll_day_streak, ll_module_completion_bonus, linFeedback, ll_legend;
    private FrameLayout framelayout_ycheckpoint;
    private SeekBar seekBar_total_yxp;
    private CardView cardview_learning_summary, cardview_learning_summary_silver;
    /**
     * Created only by startCountdown, so it stays null when no remaining time was stored or the
     * timer was hidden; onDestroy cancels it only when non-null.
     */
    private CountDownTimer countDownTimer;
    private LineChart chart;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Copied from the summary only when the summary value is non-empty. It picks the balance card
     * in populateFromSummary and the lock dialog in startLearning; an empty value matches neither
     * and falls through to the default branches.
     */
    private String yupeeType = "";
    /**
     * Empty means no emoji was chosen. The select methods set it to "1" through "5". Continue,
     * leaderboard, learn and back all check it and post it with submitFeedback before doing their
     * own work.
     */
    private String feedbackRating = "";
    /**
     * Names the action that triggered submitFeedback, as one of four string resources.
     * handleFeedbackResponse compares against the same resources to decide whether to check
     * learning, open the leaderboard, go home or finish.
     */
    private String pendingAction = "";
    /**
     * Card id copied from the summary when non-empty. Ranking requests and purchasePouch send it;
     * it stays empty when the summary has none.
     */
    private String cardId = "";
    /**
     * Becomes true when a rewarded video grants its reward. onRewardedVideoAdClosed then skips
     * proceedAfterAd, so one ad does not continue the flow twice.
     */
    private boolean adWatched = false;
    /**
     * Holds the last result of getMinutesUntilUnlock, which writes it as a side effect before
     * returning it.
     */
    private long minute = 0;

    /**
     * One listener serves every clickable view wired in setListeners. Each case below must match
     * an id registered there.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // Dispatches on the clicked view's id. An id with no case does nothing.
            switch (view.getId()) {
                case R.id.tv_continue_learning:
                    showAdIfEnabled();
                    break;
                case R.id.linear_learning_sum_learboard:
                    onLeaderboardClicked();
                    break;
                case R.id.linear_learning_sum_learnit:
                    onLearnClicked();
                    break;
                case R.id.textview_proceed:
                    openCardDetails();
                    break;
                case R.id.imageview_learning_sum_back:
                    handleBackNavigation();
                    break;
                case R.id.imageview_inappropriate_imogi:
                    selectInappropriateFeedback();
                    break;
                case R.id.imageview_boring_imogi:
                    selectBoringFeedback();
                    break;
                case R.id.imageview_average_imogi:
                    selectAverageFeedback();
                    break;
                case R.id.imageview_interesting_imogi:
                    selectInterestingFeedback();
                    break;
                case R.id.imageview_amazing_imogi:
                    selectAmazingFeedback();
                    break;
            }
        }
    };

    /**
     * Used by proceedLearning and controlNewBack when the topic is locked. It builds the same
     * overlay as showLockedTopicOverlay, but the text is written inline, and when no time remains
     * it falls through to countinueLearning instead of proceedAfterFeedback.
     */
    private void showLockedTimerOverlay() {
        long minutes = getMinutesUntilUnlock();
        // A positive count keeps the player on the overlay. Zero, a negative difference or a parse
        // failure, which all come back as 0 or less, lets the flow continue.
        if (minutes > 0) {
            framelayout_ycheckpoint.setVisibility(View.VISIBLE);
            // The lock mode picks between two overlay styles: the earned mode uses a dark
            // background, a bonus image and the earning amount, and any other mode uses a light
            // background with the refresh image.
            if (learningSummary.getTopicLocked().getLockMode().equals(getString(R.string.text_earned_constant))) {
                framelayout_ycheckpoint.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black));
                textview_ycheckpoint_header.setText(getString(R.string.text_ycheckpoint_earn_one));
                imageview_ycheckpoint.setImageResource(R.drawable.bonus_round);
                textview_ycheckpoint_header.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                textview_ycheckpoint_footer.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                // The footer shows minutes + 1, so a count of 4 reads "5 minutes !" and any
                // remaining part of a minute is shown as a whole minute.
                textview_ycheckpoint_footer.setText(getString(R.string.text_ycheckpoint_earn_two) + " " + learningSummary.getTopicLocked().getEarning() + " " + getString(R.string.text_ycheckpoint_earn_three) + "\n\n" + getString(R.string.text_ycheckpoint_earn_four) + "\n" + (minutes + 1) + " minutes !" + "\n\n" + getString(R.string.text_ycheckpoint_earn_five));

            } else {
                framelayout_ycheckpoint.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
                textview_ycheckpoint_header.setText(getString(R.string.text_ycheckpoint_refresh_one));
                imageview_ycheckpoint.setImageResource(R.drawable.ic_topic_refresh);
                textview_ycheckpoint_header.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                textview_ycheckpoint_footer.setTextColor(ContextCompat.getColor(this, android.R.color.black));
                // Refresh-mode text. It carries only the waiting time, with no earning figure.
                textview_ycheckpoint_footer.setText(getString(R.string.text_ycheckpoint_refresh_two) + "\n\n" + getString(R.string.text_ycheckpoint_refresh_three) + "\n\n" + (minutes + 1) + " minutes !" + "\n\n" + getString(R.string.text_ycheckpoint_refresh_four));

            }
        } else {
            // No minutes left, so the lock is treated as expired and continuing goes through the
            // feedback check.
            countinueLearning();
        }
    }

    /**
     * Runs from onCreate. When the summary flag is set it shows the app loader for 3000 ms and
     * then hides it; it shows no ad by itself.
     */
    private void showSoloAd() {
        if (learningSummary.isShowGoogleIAdSoloResult()) {
            app.createLoader(ActivityGameModeSoloResult.this);
            app.showLoader();
            // The Handler is created on the main thread in onCreate, so the hide runs on the main
            // thread three seconds later.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                public void run() {
                    app.hideLoader();
                }
            }, 3000);
        }
    }

    /**
     * Returns the minutes left until the topic unlocks, computed from the summary's unlockedAt
     * string, and stores the same value in the minute field.
     */
    private long getMinutesUntilUnlock() {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The pattern must match the format of unlockedAt, "yyyy-MM-dd HH:mm:ss". Any other format
        // throws ParseException and yields 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // The current time is formatted and then parsed back with the same formatter as the unlock
        // time, so both Dates come from one pattern and one zone handling.
        String timeNow = simpleDateFormat.format(calendar.getTime());
        String unlockTime = learningSummary.getTopicLocked().getUnlockedAt();
        Date currentDate, unlockedDate;
        long difference;


        try {
            Date date = simpleDateFormat.parse(unlockTime);
            currentDate = simpleDateFormat.parse(timeNow);
            unlockedDate = date;
            // Milliseconds from now to the unlock time. It is negative once the unlock time has
            // passed, which gives a result of 0 or less.
            difference = unlockedDate.getTime() - currentDate.getTime();
            long convertMiliSecondToSecond = TimeUnit.MILLISECONDS.toSeconds(difference);
            // Whole minutes, reduced modulo 60. For example, 754,000 ms gives 754 s and then 12
            // minutes; 3,900 s gives 65 minutes and then 65 % 60 = 5; -120 s gives -2.
            minute = (convertMiliSecondToSecond / 60) % 60;

        } catch (ParseException e) {
            e.printStackTrace();
            // A malformed unlock time counts as unlocked, because callers treat 0 as no wait.
            minute = 0;
        }

        return minute;

    }

    /**
     * Records a rating of 5 and shows only the fifth emoji as selected. Unlike the other four
     * select methods, it also tries to bring up the app rating dialog.
     */
    final void selectAmazingFeedback() {
        feedbackRating = "5";
        imageview_inappropriate_imogi.setImageResource(R.drawable.ic_emo_1);
        imageview_boring_imogi.setImageResource(R.drawable.ic_emo_2);
        imageview_average_imogi.setImageResource(R.drawable.ic_emo_3);
        imageview_interesting_imogi.setImageResource(R.drawable.ic_emo_4);
        imageview_amazing_imogi.setImageResource(R.drawable.ic_emo_5_selected);
        // Clearing gameModeName makes the later challenge_constant checks on this screen, such as
        // onBackPressed and proceedAfterAd, take the non-challenge branch.
        app.gameModeName = "";
        // Any failure from the rating library is printed and swallowed, so the chosen rating still
        // stands.
        try {
            showRateDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a rating of 4 and marks only the fourth emoji. Tapping another emoji later
     * overwrites feedbackRating and resets the other icons.
     */
    final void selectInterestingFeedback() {
        feedbackRating = "4";
        imageview_inappropriate_imogi.setImageResource(R.drawable.ic_emo_1);
        imageview_boring_imogi.setImageResource(R.drawable.ic_emo_2);
        imageview_average_imogi.setImageResource(R.drawable.ic_emo_3);
        imageview_interesting_imogi.setImageResource(R.drawable.ic_emo_4_selected);
        imageview_amazing_imogi.setImageResource(R.drawable.ic_emo_5);
        // Cleared here as in every select method, so a screen opened in challenge mode takes the
        // non-challenge branches once the player has rated it.
        app.gameModeName = "";
    }

    /**
     * Records a rating of 1 and marks only the first emoji; every other icon is reset to its
     * unselected image.
     */
    final void selectInappropriateFeedback() {
        feedbackRating = "1";
        imageview_inappropriate_imogi.setImageResource(R.drawable.ic_emo_1_selected);
        imageview_boring_imogi.setImageResource(R.drawable.ic_emo_2);
        imageview_average_imogi.setImageResource(R.drawable.ic_emo_3);
        imageview_interesting_imogi.setImageResource(R.drawable.ic_emo_4);
        imageview_amazing_imogi.setImageResource(R.drawable.ic_emo_5);
        app.gameModeName = "";

    }

    /**
     * Records a rating of 3 and marks only the middle emoji.
     */
    final void selectAverageFeedback() {
        feedbackRating = "3";
        imageview_inappropriate_imogi.setImageResource(R.drawable.ic_emo_1);
        imageview_boring_imogi.setImageResource(R.drawable.ic_emo_2);
        imageview_average_imogi.setImageResource(R.drawable.ic_emo_3_selected);
        imageview_interesting_imogi.setImageResource(R.drawable.ic_emo_4);
        imageview_amazing_imogi.setImageResource(R.drawable.ic_emo_5);
        app.gameModeName = "";
    }

    /**
     * Records a rating of 2 and marks only the second emoji.
     */
    final void selectBoringFeedback() {
        feedbackRating = "2";
        imageview_inappropriate_imogi.setImageResource(R.drawable.ic_emo_1);
        imageview_boring_imogi.setImageResource(R.drawable.ic_emo_2_selected);
        imageview_average_imogi.setImageResource(R.drawable.ic_emo_3);
        imageview_interesting_imogi.setImageResource(R.drawable.ic_emo_4);
        imageview_amazing_imogi.setImageResource(R.drawable.ic_emo_5);
        app.gameModeName = "";
    }

    /**
     * Reached from textview_proceed. It opens the card details screen for the summary's card and
     * closes this screen, without posting any chosen rating.
     */
    final void openCardDetails() {
        // Cleared before leaving so the next screen does not see challenge mode left over from
        // this round.
        app.gameModeName = "";
        startActivity(new Intent(getApplicationContext(), ActivityCardDetails.class).putExtra("card_id", learningSummary.getCardID()));
        finish();

    }

    /**
     * Called first in bindViews, so both ad types start loading while the layout is still being
     * bound. The interstitial's close event and the rewarded callbacks are the points where the
     * continue-learning flow resumes.
     */
    private void initAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Closing the interstitial always leads to proceedAfterAd, so the player moves on whether
        // or not the ad was watched to the end.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                proceedAfterAd();
            }
        });
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // The rewarded instance is tied to this activity; onPause, onResume and onDestroy forward
        // the lifecycle to it.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Starts loading the rewarded video now, so isLoaded can already be true when the player
        // taps continue.
        loadRewardedAd();
    }

    /**
     * Turns the learning timer off in preferences and clears the prime card id and name, so other
     * screens see no running timer. Hiding timerText sends proceedLearning down the non-timer
     * branch.
     */
    private void hideTimer() {
        userSession.setTimerOn(false);
        userSession.setPrimeCardId("");
        userSession.setPrimeCardName("");
        timerText.setVisibility(View.GONE);

    }

    /**
     * Looks up and caches every view, then sets the visibility and labels that depend on challenge
     * mode and on gameSource. It reads app fields, so app must be assigned first; it runs before
     * learningSummary is set and must not touch the summary.
     */
    private void bindViews() {

        initAds();

        linear_learning_sum_learboard = findLinearLayout(R.id.linear_learning_sum_learboard);
        linear_learning_sum_learnit = findLinearLayout(R.id.linear_learning_sum_learnit);
        linFeedback = findLinearLayout(R.id.linear_feedback);
        ll_yipee = findLinearLayout(R.id.ll_yxp_iearned);
        ll_day_streak = findLinearLayout(R.id.ll_day_streak);
        ll_module_completion_bonus = findLinearLayout(R.id.ll_module_completion_bonus);

        tv_continue_learning = findTextView(R.id.tv_continue_learning);
        tv_total_xp_start_level_value = findTextView(R.id.tv_total_xp_start_level_value);
        tv_total_xp_start_level = findTextView(R.id.tv_total_xp_start_level);
        tv_total_xp_level_value = findTextView(R.id.tv_total_xp_level_value);
        tv_total_xp_end_level_value = findTextView(R.id.tv_total_xp_end_level_value);
        tv_total_xp_end_level = findTextView(R.id.tv_total_xp_end_level);
        tv_yxp_iearned_value = findTextView(R.id.tv_yxp_iearned_value);
        tv_yxp_iearned_label = findTextView(R.id.tv_yxp_iearned_label);
        tv_day_streak_value = findTextView(R.id.tv_day_streak_value);
        tv_day_streak_label = findTextView(R.id.tv_day_streak_label);
        tv_module_completion_bonus_value = findTextView(R.id.tv_module_completion_bonus_value);
        tv_module_completion_bonus_label = findTextView(R.id.tv_module_completion_bonus_label);
        tv_change_yxps_value = findTextView(R.id.tv_change_yxps_value);
        tv_change_yxps_label = findTextView(R.id.tv_change_yxps_label);

        textview_bronze_green_opening_total = findTextView(R.id.textview_bronze_green_opening_total);
        textview_bronze_opening_total = findTextView(R.id.textview_bronze_opening_total);
        textview_silver_opening_total = findTextView(R.id.textview_silver_opening_total);
        textview_bronze_green_yupees_earned = findTextView(R.id.textview_bronze_green_yupees_earned);
        textview_bronze_yupees_earned = findTextView(R.id.textview_bronze_yupees_earned);
        textview_silver_yupees_earned = findTextView(R.id.textview_silver_yupees_earned);
        textview_bronze_green_ytax_contributed = findTextView(R.id.textview_bronze_green_ytax_contributed);
        textview_bronze_green_yupees_spent_on_powerups = findTextView(R.id.textview_bronze_green_yupees_spent_on_powerups);
        textview_bronze_yupees_spent_on_powerups = findTextView(R.id.textview_bronze_yupees_spent_on_powerups);
        textview_silver_yupees_spent_on_powerups = findTextView(R.id.textview_silver_yupees_spent_on_powerups);
        textview_bronze_green_current_total = findTextView(R.id.textview_bronze_green_current_total);
        textview_bronze_current_total = findTextView(R.id.textview_bronze_current_total);
        textview_silver_current_total = findTextView(R.id.textview_silver_current_total);

        textview_learning_sum_opening_total_label = findTextView(R.id.textview_learning_sum_opening_total_label);
        textview_learning_sum_silver_opening_total_label = findTextView(R.id.textview_learning_sum_silver_opening_total_label);
        textview_learning_sum_yupees_earned_label = findTextView(R.id.textview_learning_sum_yupees_earned_label);
        textview_learning_sum_silver_yupees_earned_label = findTextView(R.id.textview_learning_sum_silver_yupees_earned_label);
        textview_learning_sum_ytax_label = findTextView(R.id.textview_learning_sum_ytax_label);
        textview_learning_sum_powerups_used_label = findTextView(R.id.textview_learning_sum_powerups_used_label);
        textview_learning_sum_silver_powerups_used_label = findTextView(R.id.textview_learning_sum_silver_powerups_used_label);
        textview_learning_sum_current_total_label = findTextView(R.id.textview_learning_sum_current_total_label);
        textview_learning_sum_silver_current_total_label = findTextView(R.id.textview_learning_sum_silver_current_total_label);

        textView_total_yxp = findTextView(R.id.textView_total_yxp);
        textview_solo_result_leaderboard = findTextView(R.id.textview_solo_result_leaderboard);
        textview_solo_result_learn = findTextView(R.id.textview_solo_result_learn);
        textview_learning_sum_header = findTextView(R.id.textview_learning_sum_header);

        imageview_bronze_green_opening_total = findImageView(R.id.imageview_bronze_green_opening_total);
        imageview_learning_sum_back = findImageView(R.id.imageview_learning_sum_back);
        imageview_bronze_green_yupees_earned = findImageView(R.id.imageview_bronze_green_yupees_earned);
        imageview_bronze_green_ytax_contributed = findImageView(R.id.imageview_bronze_green_ytax_contributed);
        imageview_bronze_green_yupees_spent_on_powerups = findImageView(R.id.imageview_bronze_green_yupees_spent_on_powerups);
        imageview_bronze_green_current_total = findImageView(R.id.imageview_bronze_green_current_total);
        // The seek bar is only a display; updateLevelProgress sets its progress and disables
        // input.
        seekBar_total_yxp = (SeekBar) findViewById(R.id.seekBar_total_yxp);


        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.relative_game_mode_solo_result);
        cardview_learning_summary = (CardView) findViewById(R.id.cardview_learning_summary);
        cardview_learning_summary_silver = (CardView) findViewById(R.id.cardview_learning_summary_silver);
        // The visibility of timerText set below is later used as a flag: proceedLearning and
        // controlNewBack branch on whether it is GONE.
        timerText = (TextView) findViewById(R.id.textview_timer);
        // Created before the timer decision below, which reads the stored remaining time from it.
        userSession = new AppPreferences(ActivityGameModeSoloResult.this);

        // Challenge rounds and rounds that came from the learning-ad source never show the timer,
        // and the stored timer state is cleared for them.
        if (app.gameModeName.equals(getString(R.string.challenge_constant)) || app.gameSource.equals(getString(R.string.learning_ad))) {
            hideTimer();
        } else {
            // A non-empty stored remaining time, expected as "HH:mm:ss", starts a visible
            // countdown; an empty one turns the timer off.
            if (!TextUtils.isEmpty(userSession.getRemainingTime())) {
                startCountdown();
            } else {
                hideTimer();
            }
        }

        imageview_inappropriate_imogi = findImageView(R.id.imageview_inappropriate_imogi);
        imageview_boring_imogi = findImageView(R.id.imageview_boring_imogi);
        imageview_average_imogi = findImageView(R.id.imageview_average_imogi);
        imageview_interesting_imogi = findImageView(R.id.imageview_interesting_imogi);
        imageview_amazing_imogi = findImageView(R.id.imageview_amazing_imogi);
        framelayout_ycheckpoint = findFrameLayout(R.id.framelayout_ycheckpoint);
        textview_ycheckpoint_header = findTextView(R.id.textview_ycheckpoint_header);
        textview_ycheckpoint_footer = findTextView(R.id.textview_ycheckpoint_footer);
        textview_proceed = findTextView(R.id.textview_proceed);
        imageview_ycheckpoint = findImageView(R.id.imageview_ycheckpoint);

        // Starts with every emoji unselected, matching feedbackRating's initial empty value.
        imageview_inappropriate_imogi.setImageResource(R.drawable.ic_emo_1);
        imageview_boring_imogi.setImageResource(R.drawable.ic_emo_2);
        imageview_average_imogi.setImageResource(R.drawable.ic_emo_3);
        imageview_interesting_imogi.setImageResource(R.drawable.ic_emo_4);
        imageview_amazing_imogi.setImageResource(R.drawable.ic_emo_5);

        // The overlay starts hidden. Back handling checks this visibility, and while the overlay
        // is shown both the back key and the back icon are ignored.
        framelayout_ycheckpoint.setVisibility(View.GONE);

        // Challenge mode hides the continue button, shows the back icon and relabels the bonus
        // row; other modes do the reverse.
        if (app.gameModeName.equals(getString(R.string.challenge_constant))) {
            tv_continue_learning.setVisibility(View.GONE);
            imageview_learning_sum_back.setVisibility(View.VISIBLE);
            tv_module_completion_bonus_label.setText(getString(R.string.challenge_completion_bonus));
        } else {
            tv_continue_learning.setVisibility(View.VISIBLE);
            imageview_learning_sum_back.setVisibility(View.GONE);
            tv_module_completion_bonus_label.setText(getString(R.string.module_bonus));
        }

        chart = (LineChart) findViewById(R.id.chart1);

        ll_legend = (LinearLayout) findViewById(R.id.ll_legend);
        iv_yxp_coin = findImageView(R.id.iv_yxp_coin);
        tv_yxp_coin = findTextView(R.id.tv_yxp_coin);
        iv_silver_yupee = findImageView(R.id.iv_silver_yupee);
        tv_silver_yupee = findTextView(R.id.tv_silver_yupee);

        // A round started from the learning-ad source labels earned yupees as a bonus.
        if (app.gameSource.equals(getString(R.string.learning_ad))) {
            textview_learning_sum_yupees_earned_label.setText(getString(R.string.text_bonus_yupees));
        } else {
            textview_learning_sum_yupees_earned_label.setText(getString(R.string.text_yupees_earned));
        }
        tv_learnig_graph = (TextView) findViewById(R.id.tv_learnig_graph);

    }

    /**
     * Sets up the third-party rate dialog for the store listing and asks it to show. It is called
     * only from selectAmazingFeedback.
     */
    private void showRateDialog() {
        hotchemi.android.rate.AppRate builder = hotchemi.android.rate.AppRate.with(this);
        builder.setStoreType(hotchemi.android.rate.StoreType.GOOGLEPLAY);
        // Zero install days and zero launches make the library's time and launch conditions met
        // from the first call.
        builder.setInstallDays(0);
        builder.setLaunchTimes(0);
        builder.setRemindInterval(3);
        // In this library, debug mode makes showRateDialogIfMeetsConditions show the dialog
        // regardless of the stored counters.
        builder.setDebug(true);
        builder.setCancelable(false);
        builder.setShowNeverButton(false);
        // Button clicks get no extra handling here; the library handles opening the store or
        // deferring.
        builder.setOnClickButtonListener(which -> {
        });
        builder.setMessage(R.string.rate_dialog_message);
        builder.setTitle(R.string.new_rate_dialog_title);
        builder.setTextLater(R.string.new_rate_dialog_later);
        builder.setTextNever(R.string.new_rate_dialog_never);
        builder.setTextRateNow(R.string.new_rate_dialog_ok);
        // monitor() updates the library's launch bookkeeping before the condition check on the
        // next line.
        builder.monitor();
        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this);

    }

    /**
     * Continuation for the learn button. With no rating it goes home at once; with a rating it
     * posts the rating first, and handleFeedbackResponse goes home when the post succeeds.
     */
    private void proceedAfterFeedback() {
        if (feedbackRating.equals("")) {
            goToHomePage();
        } else {
            submitFeedback();
            // Set after the request is started; handleFeedbackResponse reads it to go home, so it
            // must be in place before that handler runs.
            pendingAction = getString(R.string.text_learn_it);
        }
        // The overlay is hidden on both branches, so the back handling that checks its visibility
        // works again.
        framelayout_ycheckpoint.setVisibility(View.GONE);
    }

    /**
     * Starts a load only when no video is ready, so calling this while an ad is already loaded
     * does not replace it.
     */
    private void loadRewardedAd() {
        if (!mRewardedVideoAd.isLoaded())
            mRewardedVideoAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID",
                    new AdRequest.Builder().build());
    }

    /**
     * Logs which kind of round the leaderboard was opened from. Any failure while building or
     * sending the event is swallowed, so logging cannot block the leaderboard.
     */
    private void logLeaderboardVisit() {
        // The event name depends on gameModeName, and this is read before onLeaderboardClicked clears it.
        if (app.gameModeName.equals(getString(R.string.challenge))) {
            try {
                logFlurryLeaderboardEvent(cardName, getResources().getString(R.string.flurry_event_card_leaderboard_visit_on_from_earning_summary_challange));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                logFlurryLeaderboardEvent(cardName, getResources().getString(R.string.flurry_event_card_leaderboard_visit_on_from_earning_summary_solo));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the chosen rating together with the user, last quiz and topic ids, in solo mode. The
     * response goes to handleFeedbackResponse, which continues whatever pendingAction names.
     */
    final void submitFeedback() {
        if (NetworkUtils.isNetworkAvailable(ActivityGameModeSoloResult.this)) {
            // Uses the loader created earlier by onCreate or by a later createLoader call;
            // handleFeedbackResponse hides it.
            app.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userSession.getUserIdNew());
            jsonObject.addProperty("feedback", feedbackRating);
            jsonObject.addProperty("screen_name", getString(R.string.text_learning_summary));
            // app.lastQuizId identifies the quiz that was just played.
            jsonObject.addProperty("quiz_id", app.lastQuizId);
            jsonObject.addProperty("topic_id", userSession.getTopicId());
            jsonObject.addProperty("quizMode", getString(R.string.gametype_solo));
            // The JSON is encrypted and sent as one form field. If encryption throws,
            // encryptedRequest keeps its initial empty string.
            CryptoHelper h = new CryptoHelper();
            String encryptedRequest = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedRequest = h.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest != null) {
                try {
                    // Sent as a POST with a form body whose single field, requestParams, holds the
                    // encrypted JSON.
                    String endpoint = "/Registration/feedbackrating";
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", encryptedRequest).build();


                    // Every request on this screen passes the same four session values from
                    // preferences to PostApiRequest.
                    PostApiRequest
                            .configure(endpoint, requestBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new ResponseListener() {
                                @Override
                                public void onResponse(final String response, Exception error) {
                                    //getting feedback response from server
                                    handleFeedbackResponse(response);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Offline, only the internet dialog appears. The caller still sets pendingAction, but
            // no response arrives to continue it.
            app.showInternetDialog(ActivityGameModeSoloResult.this);
        }
    }

    /**
     * Loads the ranking dashboard for the given card. It clears the three shared leaderboard lists
     * first, so handleLeaderboardResponse fills them from empty.
     */
    final void fetchRanking() {
        // Checks the network through context, so it must run after onCreate has assigned context.
        if (NetworkUtils.isNetworkAvailable(context)) {
            app.createLoader(ActivityGameModeSoloResult.this);
            app.showLoader();
            // Clearing here means the ranking screen never sees rows left over from an earlier
            // request, even when this request fails.
            app.connectionsLeaderboard.clear();
            app.localLeaderboard.clear();
            app.globalLeaderboard.clear();
            CryptoHelper h = new CryptoHelper();
            String encryptedRequest = "";
            // buildCardJson is called twice with the same id and gives the same string both times:
            // once for the emptiness check and once for encryption.
            if (!TextUtils.isEmpty(buildCardJson(cardId))) {
                try {
                    encryptedRequest = h.encrypt(buildCardJson(cardId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest != null) {

                try {
                    // The encrypted JSON goes in the query string and the body is null, unlike the
                    // feedback and purchase requests, which send a form body.
                    String endpoint = "/Registration/rankingdashboard?requestParams=" + encryptedRequest;
                    PostApiRequest
                            .configure(endpoint, null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new ResponseListener() {
                                @Override
                                public void onResponse(final String response, Exception error) {
                                    //handling ranking response
                                    handleLeaderboardResponse(response);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(ActivityGameModeSoloResult.this);
        }
    }

    /**
     * Sent when the player accepts the like popup. It posts the user and card ids, ignores the
     * response and does nothing when offline.
     */
    final void changeCardStatus() {
        if (app.isNetworkAvailable()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userID", userSession.getUserIdNew());
            jsonObject.addProperty("cardID", learningSummary.getCardID());
            CryptoHelper h = new CryptoHelper();
            String encryptedRequest = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedRequest = h.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedRequest != null) {
                try {
                    String endpoint = "/Trivia/changestatusforcard";
                    RequestBody requestBody = new FormBody.Builder().add("requestParams", encryptedRequest).build();


                    PostApiRequest
                            .configure(endpoint, requestBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new ResponseListener() {
                                @Override
                                public void onResponse(final String response, Exception error) {
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sent when the player declines the like popup; it has the same payload as changeCardStatus.
     * The response is ignored and nothing is sent offline.
     */
    final void rejectLikeOnOccasion() {
        if (app.isNetworkAvailable()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userID", userSession.getUserIdNew());
            jsonObject.addProperty("cardID", learningSummary.getCardID());
            CryptoHelper h = new CryptoHelper();
            String encryptedRequest = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedRequest = h.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedRequest != null) {
                try {
                    String endpoint = "/Trivia/rejectlikeonoccasion";
                    RequestBody requestBody = new FormBody.Builder().add("requestParams", encryptedRequest).build();


                    PostApiRequest
                            .configure(endpoint, requestBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new ResponseListener() {
                                @Override
                                public void onResponse(final String response, Exception error) {
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Used by the leaderboard button through onLeaderboardFetch, which checks the network first.
     * It has the same request and response flow as fetchRanking, but the JSON comes from
     * buildCardRequestJson and the cardId field.
     */
    final void fetchRankingDashboard() {
        app.createLoader(ActivityGameModeSoloResult.this);
        app.showLoader();
        // The lists live on the application object; clearing before the request keeps them in step
        // with what the ranking screen will show.
        app.connectionsLeaderboard.clear();
        app.localLeaderboard.clear();
        app.globalLeaderboard.clear();
        CryptoHelper h = new CryptoHelper();
        String encryptedRequest = "";
        if (!TextUtils.isEmpty(buildCardRequestJson())) {
            try {
                encryptedRequest = h.encrypt(buildCardRequestJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (encryptedRequest != null) {
            try {
                String endpoint = "/Registration/rankingdashboard?requestParams=" + encryptedRequest;
                PostApiRequest
                        .configure(endpoint, null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                        .send()
                        .setListener(new ResponseListener() {
                            @Override
                            public void onResponse(final String response, Exception error) {
                                //getting leaderboard response from server
                                handleLeaderboardResponse(response);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Continuation for continue learning and for expired locks. With no rating it goes straight to
     * the server learning check; with a rating it posts the rating and resumes the check from
     * handleFeedbackResponse.
     */
    private void countinueLearning() {
        if (feedbackRating.equals("")) {
            checkLearningEnabled();
        } else {
            submitFeedback();
            // Set after the request is started; handleFeedbackResponse maps this value to
            // checkLearningEnabled.
            pendingAction = getString(R.string.text_countinue_learning);
        }
        framelayout_ycheckpoint.setVisibility(View.GONE);
    }

    /**
     * Asks the server whether learning is enabled for the user. handleRegistrationResponse stores
     * the answer and then either starts learning or may show the account-linking dialog.
     */
    final void checkLearningEnabled() {
        if (app.isNetworkAvailable()) {
            // A fresh loader is created and shown; handleRegistrationResponse hides it on every
            // path it handles.
            app.createLoader(ActivityGameModeSoloResult.this);
            app.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userSession.getUserIdNew());
            CryptoHelper h = new CryptoHelper();
            String encryptedRequest = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedRequest = h.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest != null) {
                try {
                    // Query-string request with a null body, like the ranking requests.
                    String endpoint = "/Registration/checklearningenabled?requestParams=" + encryptedRequest;
                    PostApiRequest
                            .configure(endpoint, null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new ResponseListener() {
                                @Override
                                public void onResponse(final String response, Exception error) {
                                    //getting learning status response from server
                                    handleRegistrationResponse(response);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(ActivityGameModeSoloResult.this);
        }
    }

    /**
     * Reached from the back icon, which bindViews shows only in challenge mode. It does nothing
     * while the overlay is visible; otherwise it finishes at once or after the rating has been
     * posted.
     */
    final void handleBackNavigation() {
        if (framelayout_ycheckpoint.getVisibility() == View.GONE) {
            if (feedbackRating.equals("")) {
                finish();
            } else {
                submitFeedback();
                // handleFeedbackResponse maps this value to finish() once the post succeeds.
                pendingAction = getString(R.string.text_back);
            }
        }
    }

    /**
     * Informs the player that the topic is locked for silver learning, then stays on this screen
     * after the single button is pressed.
     */
    private void showTopicLockDialog() {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prime_topic_lock);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog layout's text view and button are looked up by id; both must exist in
        // dialog_prime_topic_lock.
        TextView text = (TextView) dialog.findViewById(R.id.textview_earning_time_up);

        TextView dialogButton = (TextView) dialog.findViewById(R.id.textview_cool);
        // The two font lookups use different paths, one with the fonts/ prefix and one without, as
        // throughout this class.
        text.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityGameModeSoloResult.this));
        dialogButton.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityGameModeSoloResult.this));
        // An empty locked message from the summary falls back to the fixed text "Topic Locked".
        if (!TextUtils.isEmpty(learningSummary.getLockedMessage())) {
            text.setText(learningSummary.getLockedMessage());
        } else {
            text.setText("Topic Locked");
        }

        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Learn button. Challenge rounds skip the lock check; other rounds go through the lock overlay
     * when the topic is locked, and continue to proceedAfterFeedback otherwise.
     */
    final void onLearnClicked() {
        if (app.gameModeName.equals(getString(R.string.challenge_constant))) {
            proceedAfterFeedback();
        } else {
            // With no topic-lock object in the summary the button does nothing, apart from
            // clearing gameModeName below.
            if (learningSummary.getTopicLocked() != null) {
                if (!learningSummary.getTopicLocked().isTopicLocked()) {
                    proceedAfterFeedback();
                } else {
                    showLockedTopicOverlay();
                }
            }
        }
        // Cleared after the branch above, so the challenge check sees the mode the screen was
        // opened with.
        app.gameModeName = "";
    }

    /**
     * Fills the shared bronze/green card with bronze figures and hides the silver card. Figures
     * come from the summary, except the current total, which comes from preferences that
     * saveYupeesFromSummary updated just before.
     */
    private void bindBronzeBalances() {
        cardview_learning_summary.setVisibility(View.VISIBLE);
        cardview_learning_summary_silver.setVisibility(View.GONE);
        imageview_bronze_green_opening_total.setImageResource(R.drawable.ic_bronze_icon);
        imageview_bronze_green_yupees_earned.setImageResource(R.drawable.ic_bronze_icon);
        imageview_bronze_green_ytax_contributed.setImageResource(R.drawable.ic_bronze_icon);
        imageview_bronze_green_yupees_spent_on_powerups.setImageResource(R.drawable.ic_bronze_icon);
        imageview_bronze_green_current_total.setImageResource(R.drawable.ic_bronze_icon);

        // The tax row is shown as a deduction: "0" stays "0", "12" becomes "-12", and an empty
        // value shows "0".
        if (!TextUtils.isEmpty(learningSummary.getyTaxYupees())) {
            if (learningSummary.getyTaxYupees().equals("0")) {
                textview_bronze_green_ytax_contributed.setText("0");
            } else {
                textview_bronze_green_ytax_contributed.setText("-" + learningSummary.getyTaxYupees());
            }
        } else {
            textview_bronze_green_ytax_contributed.setText("0");
        }


        // The opening total row is hidden when the summary has no opening balance object or its
        // bronze figure is empty.
        if (learningSummary.getOpeningBalance() != null) {
            if (!TextUtils.isEmpty(learningSummary.getOpeningBalance().getBronze())) {
                textview_bronze_green_opening_total.setText(learningSummary.getOpeningBalance().getBronze());
                textview_bronze_green_opening_total.setVisibility(View.VISIBLE);
            } else {
                textview_bronze_green_opening_total.setVisibility(View.GONE);
            }
        } else {
            textview_bronze_green_opening_total.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(learningSummary.getEarnYupees())) {
            textview_bronze_green_yupees_earned.setText(learningSummary.getEarnYupees());
            textview_bronze_green_yupees_earned.setVisibility(View.VISIBLE);
        } else {
            textview_bronze_green_yupees_earned.setVisibility(View.GONE);
        }

        // Spent power-ups also show as a deduction ("0" stays "0", "5" becomes "-5"); an empty
        // value hides the row instead of showing 0.
        if (!TextUtils.isEmpty(learningSummary.getSpentPowerUps())) {

            if (learningSummary.getSpentPowerUps().equals("0")) {
                textview_bronze_green_yupees_spent_on_powerups.setText(learningSummary.getSpentPowerUps());
            } else {
                textview_bronze_green_yupees_spent_on_powerups.setText("-" + learningSummary.getSpentPowerUps());
            }
            textview_bronze_green_yupees_spent_on_powerups.setVisibility(View.VISIBLE);
        } else {
            textview_bronze_green_yupees_spent_on_powerups.setVisibility(View.GONE);
        }

        // The current total is read from preferences, so it reflects the latest stored balance
        // rather than a figure computed on this screen.
        if (!TextUtils.isEmpty(userSession.getBronzeYupees())) {
            textview_bronze_green_current_total.setText(userSession.getBronzeYupees());
            textview_bronze_green_current_total.setVisibility(View.VISIBLE);
        } else {
            textview_bronze_green_current_total.setVisibility(View.GONE);
        }
    }

    /**
     * Same layout and rules as bindBronzeBalances. It differs only in reading the green opening
     * balance and the stored green total; the icons stay the bronze image.
     */
    private void bindGreenBalances() {
        cardview_learning_summary.setVisibility(View.VISIBLE);
        cardview_learning_summary_silver.setVisibility(View.GONE);
        imageview_bronze_green_opening_total.setImageResource(R.drawable.ic_bronze_icon);
        imageview_bronze_green_yupees_earned.setImageResource(R.drawable.ic_bronze_icon);
        imageview_bronze_green_ytax_contributed.setImageResource(R.drawable.ic_bronze_icon);
        imageview_bronze_green_yupees_spent_on_powerups.setImageResource(R.drawable.ic_bronze_icon);
        imageview_bronze_green_current_total.setImageResource(R.drawable.ic_bronze_icon);

        if (!TextUtils.isEmpty(learningSummary.getyTaxYupees())) {
            if (learningSummary.getyTaxYupees().equals("0")) {
                textview_bronze_green_ytax_contributed.setText("0");
            } else {
                textview_bronze_green_ytax_contributed.setText("-" + learningSummary.getyTaxYupees());
            }
        } else {
            textview_bronze_green_ytax_contributed.setText("0");
        }


        // The opening balance uses the green field of the summary's opening balance object.
        if (learningSummary.getOpeningBalance() != null) {
            if (!TextUtils.isEmpty(learningSummary.getOpeningBalance().getGreen())) {
                textview_bronze_green_opening_total.setText(learningSummary.getOpeningBalance().getGreen());
                textview_bronze_green_opening_total.setVisibility(View.VISIBLE);
            } else {
                textview_bronze_green_opening_total.setVisibility(View.GONE);
            }
        } else {
            textview_bronze_green_opening_total.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(learningSummary.getEarnYupees())) {
            textview_bronze_green_yupees_earned.setText(learningSummary.getEarnYupees());
            textview_bronze_green_yupees_earned.setVisibility(View.VISIBLE);
        } else {
            textview_bronze_green_yupees_earned.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(learningSummary.getSpentPowerUps())) {

            if (learningSummary.getSpentPowerUps().equals("0")) {
                textview_bronze_green_yupees_spent_on_powerups.setText(learningSummary.getSpentPowerUps());
            } else {
                textview_bronze_green_yupees_spent_on_powerups.setText("-" + learningSummary.getSpentPowerUps());
            }
            textview_bronze_green_yupees_spent_on_powerups.setVisibility(View.VISIBLE);
        } else {
            textview_bronze_green_yupees_spent_on_powerups.setVisibility(View.GONE);
        }

        // The current total uses the stored green balance.
        if (!TextUtils.isEmpty(userSession.getGreenYupees())) {
            textview_bronze_green_current_total.setText(userSession.getGreenYupees());
            textview_bronze_green_current_total.setVisibility(View.VISIBLE);
        } else {
            textview_bronze_green_current_total.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the silver card, hides the bronze/green card, and fills silver and bronze figures side
     * by side.
     */
    private void bindSilverBalances() {
        cardview_learning_summary.setVisibility(View.GONE);
        cardview_learning_summary_silver.setVisibility(View.VISIBLE);
        // Silver and bronze opening totals are checked separately, so one can be visible while the
        // other is hidden.
        if (learningSummary.getOpeningBalance() != null) {
            if (!TextUtils.isEmpty(learningSummary.getOpeningBalance().getSilver())) {
                textview_silver_opening_total.setText(learningSummary.getOpeningBalance().getSilver());
                textview_silver_opening_total.setVisibility(View.VISIBLE);
            } else {
                textview_silver_opening_total.setVisibility(View.GONE);
            }
        } else {
            textview_silver_opening_total.setVisibility(View.GONE);
        }
        if (learningSummary.getOpeningBalance() != null) {

            if (!TextUtils.isEmpty(learningSummary.getOpeningBalance().getBronze())) {
                textview_bronze_opening_total.setText(learningSummary.getOpeningBalance().getBronze());
                textview_bronze_opening_total.setVisibility(View.VISIBLE);
            } else {
                textview_bronze_opening_total.setVisibility(View.GONE);
            }
        } else {
            textview_bronze_opening_total.setVisibility(View.GONE);
        }
        // Earned yupees appear only in the silver row of this card.
        if (!TextUtils.isEmpty(learningSummary.getEarnYupees())) {
            textview_silver_yupees_earned.setText(learningSummary.getEarnYupees());
            textview_silver_yupees_earned.setVisibility(View.VISIBLE);
        } else {
            textview_silver_yupees_earned.setVisibility(View.GONE);
        }

        // Spent power-ups appear in the bronze row of the silver card, using the same "-" prefix
        // rule as the other cards.
        if (!TextUtils.isEmpty(learningSummary.getSpentPowerUps())) {


            if (learningSummary.getSpentPowerUps().equals("0")) {
                textview_bronze_yupees_spent_on_powerups.setText(learningSummary.getSpentPowerUps());
            } else {
                textview_bronze_yupees_spent_on_powerups.setText("-" + learningSummary.getSpentPowerUps());
            }
            textview_bronze_yupees_spent_on_powerups.setVisibility(View.VISIBLE);
        } else {
            textview_bronze_yupees_spent_on_powerups.setVisibility(View.GONE);
        }

        // Both current totals come from preferences and are hidden one at a time when their stored
        // value is empty.
        if (!TextUtils.isEmpty(userSession.getSilverYupees())) {
            textview_silver_current_total.setText(userSession.getSilverYupees());
            textview_silver_current_total.setVisibility(View.VISIBLE);
        } else {
            textview_silver_current_total.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(userSession.getBronzeYupees())) {
            textview_bronze_current_total.setText(userSession.getBronzeYupees());
            textview_bronze_current_total.setVisibility(View.VISIBLE);
        } else {
            textview_bronze_current_total.setVisibility(View.GONE);
        }

    }

    /**
     * Applies bold or regular fonts from the app config to the cached views. It must run after
     * bindViews and after context is set, since every view field and the context are used here.
     */
    private void applyTypefaces() {
        tv_continue_learning.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tv_total_xp_start_level_value.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tv_total_xp_start_level.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tv_total_xp_level_value.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tv_total_xp_end_level_value.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tv_total_xp_end_level.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tv_yxp_iearned_value.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tv_yxp_iearned_label.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tv_day_streak_value.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tv_day_streak_label.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tv_module_completion_bonus_value.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tv_module_completion_bonus_label.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tv_change_yxps_value.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tv_change_yxps_label.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

        textview_bronze_green_opening_total.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_silver_opening_total.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_bronze_opening_total.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_bronze_green_yupees_earned.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_bronze_yupees_earned.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_silver_yupees_earned.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_bronze_green_ytax_contributed.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_bronze_green_yupees_spent_on_powerups.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_silver_yupees_spent_on_powerups.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_bronze_yupees_spent_on_powerups.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_bronze_green_current_total.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_silver_current_total.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_bronze_current_total.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));

        textview_learning_sum_opening_total_label.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_learning_sum_silver_opening_total_label.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_learning_sum_yupees_earned_label.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_learning_sum_silver_yupees_earned_label.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_learning_sum_ytax_label.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_learning_sum_powerups_used_label.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_learning_sum_silver_powerups_used_label.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_learning_sum_current_total_label.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_learning_sum_silver_current_total_label.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textView_total_yxp.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

        textview_solo_result_leaderboard.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_solo_result_learn.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_learning_sum_header.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        textview_ycheckpoint_header.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        textview_ycheckpoint_footer.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        textview_proceed.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        timerText.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        tv_yxp_coin.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        tv_silver_yupee.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

    }

    /**
     * Sets the level bar from the level bounds and the card's total XP, then places the total
     * label over the bar's current position.
     */
    private void updateLevelProgress() {

        String second, first, cardYXp;
        // Empty bounds and XP become "0"; any non-integer text makes Integer.parseInt throw, and
        // that exception is not caught here.
        second = !TextUtils.isEmpty(learningSummary.getLevelSecondValue()) ? learningSummary.getLevelSecondValue() : "0";
        first = !TextUtils.isEmpty(learningSummary.getLevelFirstValue()) ? learningSummary.getLevelFirstValue() : "0";
        // Width of the current level band, for example 200 - 100 = 100.
        int total = Integer.parseInt(second) - Integer.parseInt(first);
        cardYXp = !TextUtils.isEmpty(learningSummary.getCardYXp()) ? learningSummary.getCardYXp() : "0";
        // XP gained inside the band, for example 150 - 100 = 50.
        int userYxp = Integer.parseInt(cardYXp) - Integer.parseInt(first);
        double i = 0;
        try {
            // Integer division happens before widening to double: 50 * 100 / 100 = 50, and 33 *
            // 100 / 100 = 33. A zero band throws ArithmeticException, which is caught and leaves i
            // at 0.
            i = (userYxp * 100) / total;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("error : " + e);
        }
        final int progress = (int) i;

        // Values outside 1..100, such as 0 or 130, leave the bar at its layout default.
        if (progress > 0 && progress <= 100)
            seekBar_total_yxp.setProgress(progress);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        try {
            textView_total_yxp.setText("Total YXP\n" + learningSummary.getCardYXp());
            // place the label above the current progress position once it has been laid out
            textView_total_yxp.post(new Runnable() {
                @Override
                public void run() {
                    // Centres the label on the progress point with a further 40 px shift: with
                    // width 1080, progress 50 and a 200 px label, x = 540 - (100 + 40) = 400.
                    int xPosition = progress * widthPixels / 100 - (textView_total_yxp.getWidth() / 2 + 40);
                    textView_total_yxp.setX(xPosition);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            textView_total_yxp.setText("0");
        }
        // The bar is made display-only, so the player cannot drag it.
        seekBar_total_yxp.setClickable(false);
        seekBar_total_yxp.setFocusable(false);
        seekBar_total_yxp.setEnabled(false);
    }

    /**
     * Fills the level bounds, level names and the three XP rows from the summary, hiding any row
     * whose value is empty, then writes their sum into the change row.
     */
    private void bindXpDetails() {
        if (!TextUtils.isEmpty(learningSummary.getLevelFirstValue())) {
            tv_total_xp_start_level_value.setText(learningSummary.getLevelFirstValue());
            tv_total_xp_start_level_value.setVisibility(View.VISIBLE);
        } else {
            tv_total_xp_start_level_value.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(learningSummary.getLevelfirst())) {
            tv_total_xp_start_level.setText("Lev " + learningSummary.getLevelfirst());
            tv_total_xp_start_level.setVisibility(View.VISIBLE);
        } else {
            tv_total_xp_start_level.setVisibility(View.GONE);
        }

        // The "+ XP" text is set when present, but the view is always made INVISIBLE, so it keeps
        // its space in the layout without showing.
        if (!TextUtils.isEmpty(learningSummary.getCardYXp())) {
            tv_total_xp_level_value.setText("+ " + learningSummary.getCardYXp());
        }
        tv_total_xp_level_value.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(learningSummary.getLevelSecondValue())) {
            tv_total_xp_end_level_value.setText(learningSummary.getLevelSecondValue());
            tv_total_xp_end_level_value.setVisibility(View.VISIBLE);
        } else {
            tv_total_xp_end_level_value.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(learningSummary.getLevelSecond())) {
            tv_total_xp_end_level.setText("Lev " + learningSummary.getLevelSecond());

            tv_total_xp_end_level.setVisibility(View.VISIBLE);

        } else {
            tv_total_xp_end_level.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(learningSummary.getyXpLearned())) {
            tv_yxp_iearned_value.setText(learningSummary.getyXpLearned());
            tv_yxp_iearned_value.setVisibility(View.VISIBLE);
        } else {
            tv_yxp_iearned_value.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(learningSummary.getDayStreakBonus())) {
            tv_day_streak_value.setText(learningSummary.getDayStreakBonus());
            tv_day_streak_value.setVisibility(View.VISIBLE);
        } else {
            tv_day_streak_value.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(learningSummary.getModuleCompletionBonus())) {
            tv_module_completion_bonus_value.setText(learningSummary.getModuleCompletionBonus());
            tv_module_completion_bonus_value.setVisibility(View.VISIBLE);
        } else {
            tv_module_completion_bonus_value.setVisibility(View.GONE);
        }
        // Sums the three rows as whole numbers, with empty values counting as 0. For example,
        // "10", "2.5" and "5" give 10 + 2 + 5 = 17.
        int week, month, all;
        week = !TextUtils.isEmpty(learningSummary.getyXpLearned()) ? Integer.parseInt(learningSummary.getyXpLearned()) : 0;
        // Only the day streak value is parsed as a float and truncated; the other two must be
        // integer strings or parseInt throws.
        month = !TextUtils.isEmpty(learningSummary.getDayStreakBonus()) ? (int) Float.parseFloat(learningSummary.getDayStreakBonus()) : 0;
        all = !TextUtils.isEmpty(learningSummary.getModuleCompletionBonus()) ? Integer.parseInt(learningSummary.getModuleCompletionBonus()) : 0;
        tv_change_yxps_value.setText(String.valueOf(week + month + all));

    }

    /**
     * Configures axes, formatters and touch on the chart, then draws the data for bronze or
     * silver; other yupee types hide the chart and its legend. It runs only from
     * setupChartVisibility, outside challenge mode and when the yupee type is non-empty.
     */
    private void setupChart() {

        chart.setDescription(getString(R.string.text_modules));
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        YAxis leftAxis = chart.getAxisLeft();

        leftAxis.setEnabled(true);
        // Only the left axis is drawn; the right axis is disabled and its line and grid are turned
        // off.
        chart.getAxisRight().setEnabled(false);

        chart.getAxisRight().setDrawAxisLine(true);

        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Both axes start at 0, which matches the (0, 0) entry that each data set begins with.
        xAxis.setAxisMinValue(0f);
        leftAxis.setAxisMinValue(0f);

        // A granularity of 1 keeps x labels on whole module numbers.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Formats x values as module counts: 3.0 becomes "3x", and 2.6 rounds to "3x".
                return "" + Math.round(value) + "x";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        leftAxis.setValueFormatter(new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Y values show as rounded whole numbers, for example 12.4 becomes "12".
                return "" + Math.round(value);
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);

        // The comparison ignores case, so "bronze" and "BRONZE" both match the bronze constant.
        if (learningSummary.getYupeeType().equalsIgnoreCase(getString(R.string.text_bronze_constant))) {
            drawChartForYupeeType(true, false);
        } else if (learningSummary.getYupeeType().equalsIgnoreCase(getString(R.string.text_silver_constant))) {
            drawChartForYupeeType(false, true);
        } else {
            chart.setVisibility(View.GONE);
            ll_legend.setVisibility(View.GONE);
        }

        // The chart's own legend is disabled; the ll_legend row, whose icon and label
        // drawChartForYupeeType sets, is shown instead.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(false);


    }

    /**
     * Fills the yupee and XP parts of the screen from learningSummary. It runs last in onCreate,
     * after the chart setup.
     */
    private void populateFromSummary() {
        // Stores the summary's balances first, because the balance cards read their current totals
        // from preferences.
        saveYupeesFromSummary();
        if (!TextUtils.isEmpty(learningSummary.getYupeeType())) {
            yupeeType = learningSummary.getYupeeType();
        }
        if (!TextUtils.isEmpty(learningSummary.getCardName())) {
            cardName = learningSummary.getCardName();
            // The card name, when present, is appended to the total YXP label as "... on <card>".
            tv_yxp_coin.setText(getResources().getString(R.string.text_total_yxp) + " on " + cardName);
        } else {
            tv_yxp_coin.setText(getResources().getString(R.string.text_total_yxp));
        }
        if (!TextUtils.isEmpty(learningSummary.getCardID())) {
            cardId = learningSummary.getCardID();
        }
        // Checked before the balance cards are bound; the popup is a dialog, so the cards are
        // still filled behind it.
        showLikePopupIfNeeded();

        // These literals are compared ignoring case; a type other than Bronze, Silver or Green
        // hides both balance cards.
        if (yupeeType.equalsIgnoreCase("Bronze")) {
            bindBronzeBalances();
        } else if (yupeeType.equalsIgnoreCase("Silver")) {
            bindSilverBalances();
        } else if (yupeeType.equalsIgnoreCase("Green")) {
            bindGreenBalances();
        } else {
            cardview_learning_summary.setVisibility(View.GONE);
            cardview_learning_summary_silver.setVisibility(View.GONE);
        }

        bindXpDetails();
        updateLevelProgress();

    }

    /**
     * Picks the ad format named by the summary: rewarded video, full-screen image, or none. Every
     * failure and every unknown type continues through proceedAfterAd, so the player is never left
     * without a next step.
     */
    private void showFullScreenAdByType() {
        if (app.commonLearningSummary.getShowGiaType().equalsIgnoreCase(getString(R.string.text_rewarded_video))) {
            try {
                showVideoAd();
            } catch (Exception e) {
                proceedAfterAd();
                e.printStackTrace();
            }
        } else if (app.commonLearningSummary.getShowGiaType().equalsIgnoreCase(getString(R.string.text_full_screen_images))) {
            // Only a debug log entry; it does not affect the flow.
            MessageLogger.log("okhttp show full page ad", "====" + "show full page ad");
            try {
                showInterstitial();
            } catch (Exception e) {
                proceedAfterAd();
                e.printStackTrace();
            }
        } else {
            proceedAfterAd();
        }
    }

    /**
     * Continue-learning button. When the summary enables ads it tries to show one; otherwise, or
     * on any exception, including one from reading the summary, it continues through
     * proceedAfterAd.
     */
    final void showAdIfEnabled() {

        try {
            if (app.commonLearningSummary.isShowGoogleIAdSoloResult()) {
                try {
                    showFullScreenAdByType();

                } catch (Exception e) {
                    proceedAfterAd();
                    e.printStackTrace();
                }
            } else {
                proceedAfterAd();
            }
        } catch (Exception e) {
            proceedAfterAd();
            e.printStackTrace();
        }
    }

    /**
     * Used for the full-screen-image ad type. When an ad shows, the interstitial's onAdClosed
     * listener set in initAds continues the flow after it closes.
     */
    private void showInterstitial() {
        // When isLoaded() returns false, the flow continues straight away instead of waiting for an ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            proceedAfterAd();
        }
    }

    /**
     * Leaderboard button. It logs the visit, then opens the ranking at once or after posting the
     * chosen rating. gameModeName is cleared last so the logging above still sees the round's
     * mode.
     */
    final void onLeaderboardClicked() {
        logLeaderboardVisit();
        if (feedbackRating.equals("")) {
            onLeaderboardFetch();
        } else {
            submitFeedback();
            // handleFeedbackResponse maps this value to onLeaderboardFetch once the post succeeds.
            pendingAction = getString(R.string.text_leaderboard);
        }
        app.gameModeName = "";
    }

    /**
     * Shows the like popup only when the summary flag is exactly "1" and a message is present; any
     * other value shows nothing.
     */
    private void showLikePopupIfNeeded() {
        if (!TextUtils.isEmpty(learningSummary.getLikePopup()) && learningSummary.getLikePopup().equals("1") && !TextUtils.isEmpty(learningSummary.getLikePopupMessage())) {
            showWinDialog(learningSummary.getLikePopupMessage());
        }
    }

    /**
     * Lock path for the learn button. It shows the overlay while time remains, using the shared
     * text helpers, and otherwise continues through proceedAfterFeedback.
     */
    private void showLockedTopicOverlay() {
        long minutes = getMinutesUntilUnlock();
        if (minutes > 0) {
            framelayout_ycheckpoint.setVisibility(View.VISIBLE);
            if (learningSummary.getTopicLocked().getLockMode().equals(getString(R.string.text_earned_constant))) {
                showLockedCheckpointText(minutes);

            } else {
                showLockedTimerText(minutes);
            }
        } else {
            proceedAfterFeedback();
        }
    }

    /**
     * Marks the timer as running in preferences, records this card as the prime card and counts
     * the stored "HH:mm:ss" time down on timerText once a second.
     */
    private void startCountdown() {
        userSession.setTimerOn(true);
        userSession.setPrimeCardId(userSession.getCardId());
        // cardName is stored as it is at the time of the call.
        userSession.setPrimeCardName(cardName);
        timerText.setVisibility(View.VISIBLE);
        String timer = userSession.getRemainingTime();
        String[] times = timer.split(":");
        // "01:02:03" gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms. Each product is an int, so
        // it stays exact only up to about 596 hours. A string without three colon-separated
        // numbers throws.
        long milisec = (Integer
                .parseInt(times[0]) * 60 * 60 * 1000)
                + (Integer
                .parseInt(times[1]) * 60 * 1000) + (Integer
                .parseInt(times[2]) * 1000);
        // Ticks every 1000 ms; each tick only redraws the text and does not write back to
        // preferences.
        countDownTimer = new CountDownTimer(milisec, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Converts the remaining milliseconds to hours, minutes and seconds: 3,723,000 ms
                // is 3723 s, giving 01:02:03.
                timerText.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();

    }

    /**
     * Called from controlNewBack when the timer is showing and silver is not locked. It re-reads
     * the stored remaining time: a time of zero ends the timer and offers a time-up dialog, and
     * any other time goes to startLearning.
     */
    private void onCountdownFinished() {
        timerText.setVisibility(View.VISIBLE);
        // The stored time must hold three colon-separated integers, for example "00:00:00";
        // anything else throws before the check.
        final String[] time = userSession.getRemainingTime().split(":");
        long milisec = (Integer
                .parseInt(time[0]) * 60 * 60 * 1000)
                + (Integer
                .parseInt(time[1]) * 60 * 1000) + (Integer
                .parseInt(time[2]) * 1000);
        if (milisec == 0) {
            // Turning the timer off and clearing the prime card id here lets other screens see
            // that the timed session has ended.
            userSession.setTimerOn(false);
            userSession.setPrimeCardId("");
            final Dialog dialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_earning_time_up);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text = (TextView) dialog.findViewById(R.id.textview_earning_time_up);

            TextView dialogButton = (TextView) dialog.findViewById(R.id.textview_cool);
            TextView notNow = (TextView) dialog.findViewById(R.id.textview_not_now);
            text.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
            dialogButton.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
            notNow.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
            // "Not now" only closes the dialog and leaves the player on this screen.
            notNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The confirm button closes both the dialog and this screen.
                    finish();
                }
            });
            dialog.show();
        } else {
            startLearning();
        }
    }

    /**
     * Tries the rewarded video first. If the video is not loaded, or the summary lacks its reward
     * amount or message, it falls back to the interstitial, and then to proceedAfterAd when that
     * is not loaded either.
     */
    private void showVideoAd() {
        if (mRewardedVideoAd.isLoaded()) {
            // The reward amount and post-ad message must both be non-empty; the dialog shown after
            // the reward displays both.
            if (!TextUtils.isEmpty(app.commonLearningSummary.getShowGiaYupees()) && !TextUtils.isEmpty(app.commonLearningSummary.getVideoAdPostMsg()) && !TextUtils.isEmpty(app.commonLearningSummary.getVideoAdPostMsg())) {
                MessageLogger.log("okhttp show video ad", "====");
                if (mRewardedVideoAd.isLoaded()) {
                    // After show(), onRewarded and onRewardedVideoAdClosed decide how the flow
                    // continues.
                    mRewardedVideoAd.show();
                    MessageLogger.log("okhttp show video ad loaded", "====");

                } else {
                    MessageLogger.log("okhttp show video ad not loaded", "====");
                    proceedAfterAd();
                }
            } else {
                // Reached when the video is loaded but the summary lacks the reward texts; the
                // interstitial is used instead.
                MessageLogger.log("okhttp empty full page", "====" + "show full page ad");
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    proceedAfterAd();
                }
            }
        } else {
            MessageLogger.log("okhttp video ad not loaded", "====" + "show full page ad");
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                proceedAfterAd();
            }

        }
    }

    /**
     * Shown from onRewarded. It asks the server for the reward and tells the player what was
     * earned.
     */
    private void showVideoWatchedDialog() {
        // Set before anything else so that onRewardedVideoAdClosed() does not also call proceedAfterAd for the same ad.
        // After a reward, the flow only continues from here when the dialog fails to show.
        adWatched = true;
        if (!TextUtils.isEmpty(app.commonLearningSummary.getVideoAdPostMsg())) {

            // The reward request starts before the dialog is built, and its response is ignored.
            requestGiaReward();
            // Keeps the text before the placeholder marker. For example, "You earned ##Yupees##
            // ##YupeeType## today" gives "You earned "; the amount and icon are shown separately.
            String desc = app.commonLearningSummary.getVideoAdPostMsg().split("##Yupees## ##YupeeType##")[0];


            final android.app.Dialog dialog = new android.app.Dialog(ActivityGameModeSoloResult.this, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dailog_video_ad_watched);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RelativeLayout linear_confirm_linking = (RelativeLayout) dialog.findViewById(R.id.rl_confirm_linking);
            TextView tv = (TextView) dialog.findViewById(R.id.tv_confirm_linking);

            TextView tvDescription = (TextView) dialog.findViewById(R.id.tv_description);
            ImageButton ibOk = (ImageButton) dialog.findViewById(R.id.ib_ok);
            ImageView iv = (ImageView) dialog.findViewById(R.id.yupee_icon);
            TextView tvYupees = (TextView) dialog.findViewById(R.id.tv_descriptionn);

            tvDescription.setText(desc);
            // The reward type picks the icon, ignoring case; any type other than SILVER shows the
            // bronze icon.
            if (app.commonLearningSummary.getShowGiaYupeesType().equalsIgnoreCase("BRONZE")) {
                iv.setImageResource(R.drawable.ic_bronze_icon);
            } else if (app.commonLearningSummary.getShowGiaYupeesType().equalsIgnoreCase("SILVER")) {
                iv.setImageResource(R.drawable.ic_silver_icon);
            } else {
                iv.setImageResource(R.drawable.ic_bronze_icon);
            }
            tvYupees.setText(app.commonLearningSummary.getShowGiaYupees());
            ibOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only dismisses the dialog; the player then uses the screen's buttons to
                    // go on.
                    dialog.dismiss();

                }
            });
            try {
                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
                proceedAfterAd();

            }
        } else {
            proceedAfterAd();
        }
    }

    /**
     * Stores each non-empty balance from the summary in preferences; an empty value keeps the
     * stored one, so a partial summary does not wipe a balance.
     */
    private void saveYupeesFromSummary() {
        if (!TextUtils.isEmpty(learningSummary.getSilverYupees())) {
            userSession.setSilverYupees(learningSummary.getSilverYupees());
        }
        if (!TextUtils.isEmpty(learningSummary.getGreenYupees())) {
            userSession.setGreenYupees(learningSummary.getGreenYupees());
        }
        if (!TextUtils.isEmpty(learningSummary.getBronzeYupees())) {
            userSession.setBronzeYupees(learningSummary.getBronzeYupees());
        }
    }


    /**
     * System back. With the overlay hidden, a challenge round just closes, and other rounds open
     * the card details for the summary's card before closing; with the overlay shown, back does
     * nothing.
     */
    @Override
    public void onBackPressed() {
        if (framelayout_ycheckpoint.getVisibility() == View.GONE) {
            if (app.gameModeName.equals(getString(R.string.challenge_constant))) {
                finish();
            } else {
                startActivity(new Intent(getApplicationContext(), ActivityCardDetails.class).putExtra("card_id", learningSummary.getCardID()));
                finish();
            }
        }
    }

    /**
     * Applies the stored language, inflates the layout, binds views and fonts and wires the
     * clicks, then takes the summary from the application object and fills the screen. bindViews,
     * applyTypefaces and setListeners must come before any method that reads learningSummary.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences languagePrefs = new AppPreferences(this);
        // Language types 1, 2 and 3 select English, Hindi and Portuguese; any other value keeps
        // the current configuration. Locale.setDefault also changes the process-wide default
        // locale.
        if (languagePrefs.getLanguageType() == 2) {
            String lang = "hi";
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Updating the base context resources makes later getString calls on this screen
            // resolve in the chosen language.
            ActivityGameModeSoloResult.this.getBaseContext().getResources().updateConfiguration(config, ActivityGameModeSoloResult.this.getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_accept_challenge_go_first);
        } else if (languagePrefs.getLanguageType() == 1) {
            String lang = "en";
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            ActivityGameModeSoloResult.this.getBaseContext().getResources().updateConfiguration(config, ActivityGameModeSoloResult.this.getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_accept_challenge_go_first);
        } else if (languagePrefs.getLanguageType() == 3) {
            String lang = "pt";
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            ActivityGameModeSoloResult.this.getBaseContext().getResources().updateConfiguration(config, ActivityGameModeSoloResult.this.getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_accept_challenge_go_first);
        }

        // This layout holds every view id that bindViews looks up.
        setContentView(R.layout.activity_learning_summary);

        // app must be set before bindViews, which reads app.gameModeName and app.gameSource to decide the
        // timer and challenge layout.
        app = (AppController) this.getApplicationContext();
        context = ActivityGameModeSoloResult.this;
        bindViews();
        applyTypefaces();
        setListeners();
        // Creates the loader that submitFeedback and fetchAllQuestions show without creating their
        // own.
        app.createLoader(this);

        learningSummary = app.commonLearningSummary;

        // The loader shown by showSoloAd overlaps the screen for its 3000 ms while the rest of
        // onCreate fills the views.
        showSoloAd();
        // Runs after learningSummary is assigned, because both it and setupChart read the
        // summary's yupee type.
        setupChartVisibility();
        populateFromSummary();

    }

    /**
     * Releases the rewarded ad and stops the countdown, so no tick tries to update the text after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRewardedVideoAd.destroy(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Forwards the pause to the rewarded ad, as the mobile ads API expects.
     */
    @Override
    public void onPause() {
        super.onPause();
        mRewardedVideoAd.pause(this);
    }

    /**
     * Forwards the resume to the rewarded ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRewardedVideoAd.resume(this);
    }

    /**
     * Shown by startLearning when every topic is locked. It shows the summary's bronze lock
     * message, or an empty text when there is none; both buttons and an outside touch just close
     * it.
     */
    private void showBronzeLockDialog() {
        String message = "";
        if (!TextUtils.isEmpty(learningSummary.getBronzeLockMessage())) {
            message = learningSummary.getBronzeLockMessage();
        }
        final Dialog dialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView dailog_btn_cancel = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView dailog_btn_ok = (TextView) dialog.findViewById(R.id.textview_not_now);
        text.setText("" + message);
        text.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        dailog_btn_cancel.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        dailog_btn_ok.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        dailog_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dailog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Builds the XP line: a leading (0, 0) point, then one point per analytics response at x = 1,
     * 2, and so on.
     */
    private LineDataSet createYxpDataSet(){

        ArrayList<Entry> entries = new ArrayList<Entry>();

        // With no analytics responses the set is empty and the chart draws no line.
        if(learningSummary.getAnalyticsResponses()!=null && learningSummary.getAnalyticsResponses().size()>0){
            List<PojoCommonLearningSummary.AnalyticsResponse> analyticsResponses = learningSummary.getAnalyticsResponses();
            entries.add(new Entry(0, 0));

            for(int i = 0;i<analyticsResponses.size();i++){
                // For yXp values "12" and "30" the points are (0,0), (1,12) and (2,30). A null or
                // non-numeric value makes parseFloat throw.
                entries.add(new Entry(i+1, Float.parseFloat(analyticsResponses.get(i).getyXp())));
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, getString(R.string.text_yxp));
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4f);

        dataSet.setColor(Color.parseColor("#673AB7"));
        dataSet.setDrawCircles(false);
        dataSet.setCircleColor(Color.parseColor("#673AB7"));
        dataSet.setValueFormatter(new RoundedValueFormatter());
        dataSet.setFillColor(Color.parseColor("#673AB7"));
        // Point values are not drawn on the line; the chart shows only axes and filled areas.
        dataSet.setDrawValues(false);
        return dataSet;
    }

    /**
     * Builds the bronze yupee line from each response's yupee amount, in the same point layout as
     * the XP line.
     */
    private LineDataSet createBronzeDataSet(){

        ArrayList<Entry> entries = new ArrayList<Entry>();

        if(learningSummary.getAnalyticsResponses()!=null && learningSummary.getAnalyticsResponses().size()>0){
            List<PojoCommonLearningSummary.AnalyticsResponse> analyticsResponses = learningSummary.getAnalyticsResponses();
            entries.add(new Entry(0, 0));

            for(int i = 0;i<analyticsResponses.size();i++){
                entries.add(new Entry(i+1, Float.parseFloat(analyticsResponses.get(i).getYupees())));
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, getString(R.string.text_bronze_line_data));
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4f);

        dataSet.setColor(Color.parseColor("#E36C09"));
        dataSet.setDrawCircles(false);
        dataSet.setCircleColor(Color.parseColor("#E36C09"));
        dataSet.setValueFormatter(new RoundedValueFormatter());
        dataSet.setFillColor(Color.parseColor("#E36C09"));
        dataSet.setDrawValues(false);
        return dataSet;
    }

    /**
     * Builds the silver yupee line from the same yupee field as the bronze line; only the label
     * and colour differ.
     */
    private LineDataSet createSilverDataSet(){

        ArrayList<Entry> entries = new ArrayList<Entry>();

        if(learningSummary.getAnalyticsResponses()!=null && learningSummary.getAnalyticsResponses().size()>0){
            List<PojoCommonLearningSummary.AnalyticsResponse> analyticsResponses = learningSummary.getAnalyticsResponses();
            entries.add(new Entry(0, 0));

            for(int i = 0;i<analyticsResponses.size();i++){
                entries.add(new Entry(i+1, Float.parseFloat(analyticsResponses.get(i).getYupees())));
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, getString(R.string.silver_yupees));
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleRadius(4f);

        dataSet.setColor(Color.parseColor("#999999"));
        dataSet.setDrawCircles(false);
        dataSet.setCircleColor(Color.parseColor("#999999"));
        dataSet.setValueFormatter(new RoundedValueFormatter());
        dataSet.setFillColor(Color.parseColor("#999999"));
        dataSet.setDrawValues(false);
        return dataSet;
    }

    /**
     * Rounds chart point values to whole numbers for display, for example 12.6 becomes "13".
     */
    public class RoundedValueFormatter implements ValueFormatter {

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "" + Math.round(value);
        }
    }

    /**
     * The chart reports selections here because setupChart registers this activity; selecting a
     * point changes nothing on screen.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Continuation used by proceedLearning when the timer is showing. With the timer visible, a
     * stored time and a known silver lock flag decide between onCountdownFinished and the topic
     * lock dialog; a missing flag shows an error, and no stored time starts learning directly.
     */
    private void controlNewBack() {
        if (timerText.getVisibility() == View.GONE) {
            // This branch runs only when the timer is hidden, and it repeats the lock check from
            // proceedLearning.
            if (learningSummary.getTopicLocked() != null) {
                if (!learningSummary.getTopicLocked().isTopicLocked()) {
                    countinueLearning();
                } else {
                    showLockedTimerOverlay();
                }
            }
        } else {
            if (!TextUtils.isEmpty(userSession.getRemainingTime())) {
                // getSilverLocked returns a Boolean object, so null is checked before unboxing;
                // null shows the generic error snackbar.
                if (learningSummary != null && learningSummary.getSilverLocked() != null) {
                    if (!learningSummary.getSilverLocked()) {
                        onCountdownFinished();
                    } else {
                        showTopicLockDialog();
                    }
                } else {
                    AppUtils.showSnackbar(coordinatorLayout, getResources().getString(R.string.msg_something_wrong));
                }
            } else {
                startLearning();
            }
        }
    }

    /**
     * Shown by startLearning when bronze learning is locked. When the summary gives a positive
     * unlock cost, the player can buy a pouch; otherwise the dialog shows a single OK.
     */
    private void showBronzeUnlockDialog() {
        String message = "";
        final String coins;
        if (!TextUtils.isEmpty(learningSummary.getBronzeLockMessage())) {
            message = learningSummary.getBronzeLockMessage();
        }
        // An empty unlock cost counts as "0", which selects the single-button form below.
        if (!TextUtils.isEmpty(learningSummary.getYupeesUnlock())) {
            coins = learningSummary.getYupeesUnlock();
        } else {
            coins = "0";
        }

        // Weight 0 and wrap-content let the lone button keep its own width once the other button
        // is hidden.
        LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parameters.weight = 0;

        final android.app.Dialog dialog = new android.app.Dialog(ActivityGameModeSoloResult.this, R.style.appCompatDialogWithoutTitle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView dailog_btn_cancel = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView dailog_btn_ok = (TextView) dialog.findViewById(R.id.textview_not_now);

        text.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", ActivityGameModeSoloResult.this));
        dailog_btn_cancel.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", ActivityGameModeSoloResult.this));

        text.setText(message);
        // The cost must be an integer string; for example "50" shows the unlock label and both
        // buttons.
        if (Integer.parseInt(coins) > 0) {
            dailog_btn_cancel.setText(getResources().getString(R.string.text_unlock_bronze));
            dailog_btn_ok.setVisibility(View.VISIBLE);
        } else {
            dailog_btn_cancel.setText(getResources().getString(R.string.ok));
            dailog_btn_ok.setVisibility(View.GONE);
            dailog_btn_cancel.setLayoutParams(parameters);
        }

        dailog_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dailog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The cost is checked again on click, so with "0" the button only closes the
                // dialog.
                if (Integer.parseInt(coins) > 0) {
                    purchasePouch(coins);
                }
            }
        });
        // Shows the dialog only when it is not already showing.
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Shown by startLearning when silver learning is locked. The second button appears only when a
     * non-zero pouch cost is known; the button held in dailog_btn_close is then labelled yes and
     * starts the purchase.
     */
    private void showSilverLockDialog() {
        final String coins;
        // An empty pouch cost becomes "", which hides the second button and leaves only an OK
        // label.
        if (!TextUtils.isEmpty(learningSummary.getBronzeRequiredForPouch())) {
            coins = learningSummary.getBronzeRequiredForPouch();
        } else {
            coins = "";
        }
        String message = "";
        if (!TextUtils.isEmpty(learningSummary.getSilverLockMessage())) {
            message = learningSummary.getSilverLockMessage();
        }
        final Dialog dialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView dailog_btn_close = (TextView) dialog.findViewById(R.id.textview_cool);
        final TextView dailog_btn_yes = (TextView) dialog.findViewById(R.id.textview_not_now);
        text.setText("" + message);
        text.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        dailog_btn_close.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        dailog_btn_yes.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        dailog_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // For example "20" shows both buttons; "0" or "" shows only OK.
        if (!coins.equals("0") && !TextUtils.isEmpty(coins)) {
            dailog_btn_yes.setVisibility(View.VISIBLE);
            dailog_btn_close.setText(context.getResources().getString(R.string.yes));
        } else {
            dailog_btn_yes.setVisibility(View.GONE);
            dailog_btn_close.setText(context.getResources().getString(R.string.text_ok));
        }
        // The purchase decision is read from the other button's visibility, which the check above
        // set, so it stays in step with the label.
        dailog_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dailog_btn_yes.getVisibility() == View.VISIBLE) {
                    purchasePouch(coins);
                }
            }
        });
        dialog.show();
    }

    /**
     * Common continuation after an ad closes, is skipped or fails. Challenge rounds go straight to
     * countinueLearning; other rounds go through the timer and lock checks in proceedLearning.
     */
    final void proceedAfterAd() {
        if (app.gameModeName.equals(getString(R.string.challenge_constant))) {
            countinueLearning();
        } else {
            proceedLearning();
        }
    }

    /**
     * Decides the next step for a non-challenge round. When the timer is hidden, the topic lock
     * chooses between continuing and the lock overlay, and a missing lock object does nothing.
     * When the timer is showing, controlNewBack decides.
     */
    private void proceedLearning() {
        if (timerText.getVisibility() == View.GONE) {
            if (learningSummary.getTopicLocked() != null) {
                if (!learningSummary.getTopicLocked().isTopicLocked()) {

                    countinueLearning();

                } else {
                    showLockedTimerOverlay();
                }
            }
        } else {
            controlNewBack();
        }
    }

    /**
     * Challenge rounds hide the chart, its legend, its heading and the feedback row. Other rounds
     * keep feedback and show the chart only when the summary has a yupee type.
     */
    private void setupChartVisibility() {
        if (app.gameModeName.equals(getString(R.string.challenge_constant))) {
            chart.setVisibility(View.GONE);
            ll_legend.setVisibility(View.GONE);
            tv_learnig_graph.setVisibility(View.GONE);
            linFeedback.setVisibility(View.GONE);

        } else {
            if (TextUtils.isEmpty(learningSummary.getYupeeType())) {
                chart.setVisibility(View.GONE);
                ll_legend.setVisibility(View.GONE);
                tv_learnig_graph.setVisibility(View.GONE);
                linFeedback.setVisibility(View.VISIBLE);

            } else {
                chart.setVisibility(View.VISIBLE);
                ll_legend.setVisibility(View.VISIBLE);
                tv_learnig_graph.setVisibility(View.VISIBLE);
                linFeedback.setVisibility(View.VISIBLE);
                // setupChart runs only here, after the chart views have been made visible.
                setupChart();
            }
        }


    }

    /**
     * JSON of the user id and the current cardId field, as sent by fetchRankingDashboard.
     */
    private String buildCardRequestJson() {
        JsonObject cardObj = new JsonObject();
        cardObj.addProperty("user_id", userSession.getUserIdNew());
        cardObj.addProperty("card_id", cardId);
        return cardObj.toString();
    }

    /**
     * Same JSON as buildCardRequestJson, but the card id is passed in by the caller.
     */
    private String buildCardJson(String id) {
        JsonObject cardObj = new JsonObject();
        cardObj.addProperty("user_id", userSession.getUserIdNew());
        cardObj.addProperty("card_id", id);
        return cardObj.toString();
    }

    /**
     * Only onRewarded and onRewardedVideoAdClosed drive the flow; these rewarded-video callbacks
     * need no action.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Casts the found view; the id must belong to a view of that type in the layout or the cast
     * throws.
     */
    private LinearLayout findLinearLayout(int id) {
        return (LinearLayout) findViewById(id);
    }

    private TextView findTextView(int id) {
        return (TextView) findViewById(id);
    }

    private FrameLayout findFrameLayout(int id) {
        return (FrameLayout) findViewById(id);
    }

    private ImageView findImageView(int id) {
        return (ImageView) findViewById(id);
    }

    /**
     * Replaces the chart data with the matching yupee line plus the XP line, and sets the custom
     * legend's icon and text to match. With both flags false the data set list is empty.
     */
    private void drawChartForYupeeType(boolean bronze, boolean silver) {
        // Resets touch tracking before the new data is set.
        chart.resetTracking();

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        if (silver) {
            iv_silver_yupee.setImageResource(R.drawable.ic_yupee_silver_large);
            tv_silver_yupee.setText(R.string.text_silver_yupees);
            dataSets.add(createSilverDataSet());
            dataSets.add(createYxpDataSet());
        } else if (bronze) {
            iv_silver_yupee.setImageResource(R.drawable.ic_bronze_icon);
            tv_silver_yupee.setText(R.string.text_bronz_yupee);
            dataSets.add(createBronzeDataSet());
            dataSets.add(createYxpDataSet());
        }
        // The yupee set is added before the XP set, so it is drawn first.
        LineData lineData = new LineData(dataSets);

        chart.setData(lineData);

        // Animates both axes over 3000 ms; invalidate then redraws with the new data.
        chart.animateXY(3000, 3000);
        chart.invalidate();
    }

    /**
     * Shows the generic error snackbar and hides the loader; the player stays on this screen.
     */
    final void showErrorAndLogout() {
        AppUtils.showSnackbar(coordinatorLayout, getString(R.string.msg_something_wrong));
        app.hideLoader();
    }

    /**
     * Buys the pouch whose cost or name the lock dialogs pass in, for the current card.
     * handlePouchResponse updates the stored balances and then fetches the next round.
     */
    final void purchasePouch(String nameOfPouch) {
        if (NetworkUtils.isNetworkAvailable(ActivityGameModeSoloResult.this)) {
            app.createLoader(ActivityGameModeSoloResult.this);
            app.showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userSession.getUserIdNew());
            jsonObject.addProperty("card_id", cardId);
            // The value from the lock dialog is sent unchanged in the "Unlock" field.
            jsonObject.addProperty("Unlock", nameOfPouch);

            CryptoHelper h = new CryptoHelper();
            String encryptedRequest = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedRequest = h.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (encryptedRequest != null) {
                try {
                    String endpoint = "/Trivia/purchasepouch";
                    RequestBody requestBody = new FormBody.Builder()
                            .add("requestParams", encryptedRequest).build();

                    PostApiRequest
                            .configure(endpoint, requestBody, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new ResponseListener() {
                                @Override
                                public void onResponse(final String response, Exception error) {
                                    //handling purchasing response
                                    handlePouchResponse(response);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(ActivityGameModeSoloResult.this);
        }
    }

    /**
     * Requests the next round's questions for the stored topic and yupee type. The loader stays
     * shown until SaveQuestionsTask finishes, or until handleGameModeResponse hides it on failure.
     */
    final void fetchAllQuestions(String quizMode) {
        if (NetworkUtils.isNetworkAvailable(ActivityGameModeSoloResult.this)) {
            app.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userSession.getUserIdNew());
            // Solo requests send empty challenge user and challenge ids.
            jsonObject.addProperty("challenge_user_id", "");
            jsonObject.addProperty("topic_id", userSession.getTopicId());
            jsonObject.addProperty("yupees_type", userSession.getYupeesType());
            jsonObject.addProperty("learning_mode", quizMode);
            jsonObject.addProperty("challenge_id", "");
            CryptoHelper h = new CryptoHelper();
            String encryptedRequest = "";
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedRequest = h.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (encryptedRequest != null) {
                try {
                    // Query-string request with a null body; the response goes to
                    // handleGameModeResponse.
                    String endpoint = "/Trivia/getallquestions?requestParams=" + encryptedRequest;
                    PostApiRequest
                            .configure(endpoint, null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                            .send()
                            .setListener(new ResponseListener() {
                                @Override
                                public void onResponse(final String response, Exception error) {
                                    //getting quiz questions response from server
                                    handleGameModeResponse(response);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            app.showInternetDialog(ActivityGameModeSoloResult.this);
        }
    }

    final void handleFeedbackResponse(String response) {
        // Gson returns null for a null or empty body, which lands in showErrorAndLogout. A
        // malformed body throws JsonSyntaxException, which is caught and ends there too.
        PojoPostQuery data = null;
        try {
            data = new Gson().fromJson(response, PojoPostQuery.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // The loader is hidden before the branches, so the continuations below can show their own
        // loader.
        app.hideLoader();
        if (data != null) {
            // On success, pendingAction decides the next step; a value matching none of the four
            // resources only shows the snackbar.
            if (data.getResultFlag()) {
                AppUtils.showSnackbar(coordinatorLayout, "Posted Feedback");
                if (pendingAction.equals(getString(R.string.text_countinue_learning))) {
                    checkLearningEnabled();
                } else if (pendingAction.equals(getString(R.string.text_leaderboard))) {
                    onLeaderboardFetch();
                } else if (pendingAction.equals(getString(R.string.text_learn_it))) {

                    goToHomePage();
                } else if (pendingAction.equals(getString(R.string.text_back))) {
                    finish();
                }
            } else {
                // On failure the player stays on the screen and pendingAction is kept; a later
                // action sets it again.
                if (!TextUtils.isEmpty(data.getErrorMessage())) {
                    AppUtils.showSnackbar(coordinatorLayout, data.getErrorMessage());
                } else {

                    AppUtils.showSnackbar(coordinatorLayout, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showErrorAndLogout();
        }
    }

    /**
     * Stores the learning-enabled answer from the server, then starts learning or, for a
     * registered guest, offers account linking. A null or malformed body ends in
     * showErrorAndLogout.
     */
    final void handleRegistrationResponse(String response) {
        PojoRegistration data = null;
        try {
            data = new Gson().fromJson(response, PojoRegistration.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        try {
            app.hideLoader();
            if (data != null) {
                if (data.isResultFlag()) {
                    String message = data.getSuccessMessage();
                    // The success message text decides the stored flag; any other message leaves
                    // the stored flag unchanged.
                    if (message.equals(getString(R.string.text_learning_enabled))) {
                        userSession.setLearningEnabled(getString(R.string.yes));
                    } else if (message.equals(getString(R.string.text_learning_disabled))) {
                        userSession.setLearningEnabled(getString(R.string.no));
                    }
                    // The stored flag is re-read here, so an earlier stored value still decides
                    // when the message matched neither text.
                    if (userSession.getLearningEnabled().equals(getString(R.string.yes_constant))) {
                        startLearning();
                    } else {
                        // Only a guest whose guest type is registered is offered linking; any
                        // other user with learning disabled sees nothing further.
                        if (userSession.getIsGuest().equals(getString(R.string.yes_constant)) && userSession.getGuestType().equals(getString(R.string.guest_type_registered))) {
                            ConfirmLinkingDialog.show(ActivityGameModeSoloResult.this);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(data.getErrorMessage())) {
                        AppUtils.showSnackbar(coordinatorLayout, data.getErrorMessage());
                    } else {
                        AppUtils.showSnackbar(coordinatorLayout, getString(R.string.msg_something_wrong));
                    }
                }
            } else {
                showErrorAndLogout();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            app.hideLoader();
        }
    }

    /**
     * On success it stores any returned silver and bronze balances and then fetches the solo
     * questions, which leads on to the game screen.
     */
    final void handlePouchResponse(String response) {
        PojoPurchasePouch data = new Gson().fromJson(response, PojoPurchasePouch.class);
        app.hideLoader();
        if (data != null) {
            if (data.isResultFlag()) {
                if (!TextUtils.isEmpty(data.getSilverYupees())) {
                    userSession.setSilverYupees(data.getSilverYupees());
                }
                if (!TextUtils.isEmpty(data.getBronzeYupees())) {
                    userSession.setBronzeYupees(data.getBronzeYupees());
                }
                // The purchase leads straight into the question download for a solo round.
                fetchAllQuestions(getString(R.string.gametype_solo));
            } else {
                if (!TextUtils.isEmpty(data.getErrorMessage())) {
                    AppUtils.showSnackbar(coordinatorLayout, data.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(coordinatorLayout, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showErrorAndLogout();
        }
    }

    /**
     * Stores game-wide flags from the response, then saves the questions in the background through
     * SaveQuestionsTask. On failure it hides the loader and reports the error.
     */
    final void handleGameModeResponse(String response) {
        PojoGameMode data = new Gson().fromJson(response, PojoGameMode.class);
        if (data != null) {
            if (data.isResultFlag() && data.getQuizResponse() != null) {
                app.yelpLineEnabled = data.getQuizResponse().isYelpLine();
                userSession.setPowerUpLimit(data.getQuizResponse().getYelplineYupees());
                PojoGameMode.QuizQuestions quizQuestionPageDetails = data.getQuizResponse();
                if (quizQuestionPageDetails.getQuiz1() != null && quizQuestionPageDetails.getQuiz1().size() > 0) {
                    // The opinion flag is set from the first question of each non-empty group in
                    // turn, so the last non-empty group decides its final value; the player-poll
                    // flag comes only from the first group.
                    userSession.setOpinion(quizQuestionPageDetails.getQuiz1().get(0).isOpinion());
                    userSession.setShowPlayerPoll(quizQuestionPageDetails.getQuiz1().get(0).isShowPlayerPoll());
                }
                if (quizQuestionPageDetails.getQuiz2() != null && quizQuestionPageDetails.getQuiz2().size() > 0) {
                    userSession.setOpinion(quizQuestionPageDetails.getQuiz2().get(0).isOpinion());
                }
                if (quizQuestionPageDetails.getQuiz3() != null && quizQuestionPageDetails.getQuiz3().size() > 0) {
                    userSession.setOpinion(quizQuestionPageDetails.getQuiz3().get(0).isOpinion());
                }
                //storing questions data in the local database
                new SaveQuestionsTask().execute(quizQuestionPageDetails);
            } else {
                // The loader is hidden only on this failure path; on success onPostExecute hides
                // it.
                app.hideLoader();
                if (!TextUtils.isEmpty(data.getErrorMessage())) {
                    AppUtils.showSnackbar(coordinatorLayout, data.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(coordinatorLayout, getString(R.string.msg_something_wrong));
                }
            }
        } else {
            showErrorAndLogout();
        }
    }

    final void handleLeaderboardResponse(String response) {
        try {
            PojoLeaderboard data = new Gson().fromJson(response, PojoLeaderboard.class);
            app.hideLoader();
            // The lists were cleared when the request was sent, so these addAll calls fill them
            // from empty. ActivityMonthlyRanking reads connections from connectionsLeaderboard, local from
            // localLeaderboard and global from globalLeaderboard.
            if (data != null && data.isResultFlag() && data.getYtaxContribution() != null) {
                if (data.getYtaxContribution().getConnections() != null && data.getYtaxContribution().getConnections().size() > 0) {
                    app.connectionsLeaderboard.addAll(data.getYtaxContribution().getConnections());
                }
                if (data.getYtaxContribution().getLocal() != null && data.getYtaxContribution().getLocal().size() > 0) {
                    app.localLeaderboard.addAll(data.getYtaxContribution().getLocal());
                }
                if (data.getYtaxContribution().getGlobal() != null && data.getYtaxContribution().getGlobal().size() > 0) {
                    app.globalLeaderboard.addAll(data.getYtaxContribution().getGlobal());
                }
                // Passes the card name and the server's leaderboard name, message and visibility
                // flag to the ranking screen, which reads the rows from the shared lists.
                startActivity(new Intent(ActivityGameModeSoloResult.this, ActivityMonthlyRanking.class)
                        .putExtra(getString(R.string.bundleCardName), cardName)
                        .putExtra(getString(R.string.bundleLeaderBoardName), data.getSuccessMessage())
                        .putExtra(getString(R.string.bundleLeaderboardMessage), data.getLeaderboardMessage())
                        .putExtra(getString(R.string.bundleLeaderboardVisiblity), data.isLeaderboardVisibility()));
            } else {
                showErrorAndLogout();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            app.hideLoader();
        }
    }

    /**
     * Like popup. The dialog cannot be dismissed from outside; the yes button calls
     * changeCardStatus and the other button calls rejectLikeOnOccasion, and both close the dialog
     * first.
     */
    private void showWinDialog(String message) {
        final Dialog dialog = new Dialog(context, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earning_time_up);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView text = (TextView) dialog.findViewById(R.id.textview_earning_time_up);
        TextView dailog_btn_cancel = (TextView) dialog.findViewById(R.id.textview_cool);
        TextView dailog_btn_ok = (TextView) dialog.findViewById(R.id.textview_not_now);
        text.setText("" + message);
        text.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        dailog_btn_cancel.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        dailog_btn_ok.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", context));
        // Only the confirm button's label is set here; the other button keeps the label from the
        // layout.
        dailog_btn_cancel.setText(context.getResources().getString(R.string.yes));

        dailog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                changeCardStatus();
            }
        });
        dailog_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rejectLikeOnOccasion();
            }
        });
        dialog.show();

    }

    /**
     * Checks the network before fetching the ranking dashboard, which itself does no check.
     */
    final void onLeaderboardFetch() {
        if (NetworkUtils.isNetworkAvailable(ActivityGameModeSoloResult.this)) {
            fetchRankingDashboard();
        } else {
            app.showInternetDialog(ActivityGameModeSoloResult.this);
        }
    }

    /**
     * Wires each clickable view to the shared onClickListener. The view fields must already be
     * bound, so this runs after bindViews.
     */
    private void setListeners() {
        tv_continue_learning.setOnClickListener(onClickListener);
        linear_learning_sum_learboard.setOnClickListener(onClickListener);
        linear_learning_sum_learnit.setOnClickListener(onClickListener);
        imageview_learning_sum_back.setOnClickListener(onClickListener);
        imageview_inappropriate_imogi.setOnClickListener(onClickListener);
        imageview_boring_imogi.setOnClickListener(onClickListener);
        imageview_average_imogi.setOnClickListener(onClickListener);
        imageview_interesting_imogi.setOnClickListener(onClickListener);
        imageview_amazing_imogi.setOnClickListener(onClickListener);
        textview_proceed.setOnClickListener(onClickListener);
    }

    /**
     * Opens the home screen with flags to clear the back stack above it, then closes this screen.
     */
    public void goToHomePage() {
        Intent intent = new Intent(this, ActivityHomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Asks the server to grant the video reward. It sends no body, ignores the response and sends
     * nothing when offline.
     */
    public void requestGiaReward() {
        if (app.isNetworkAvailable()) {
            PostApiRequest
                    .configure("/Registration/giarewardbonus", null, userSession.getAuthorizationKeyNew(), userSession.getUserIdNew(), userSession.getSecurityHashNew(), userSession.getUuidNew())
                    .send()
                    .setListener(new ResponseListener() {
                        @Override
                        public void onResponse(final String response, Exception error) {
                        }
                    });
        }
    }

    /**
     * Fills the overlay for a time-based lock: a light background, the refresh image and the
     * waiting time shown as minutes + 1.
     */
    private void showLockedTimerText(long minutes) {
        framelayout_ycheckpoint.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        textview_ycheckpoint_header.setText(getString(R.string.text_ycheckpoint_refresh_one));
        imageview_ycheckpoint.setImageResource(R.drawable.ic_topic_refresh);
        textview_ycheckpoint_header.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        textview_ycheckpoint_footer.setTextColor(ContextCompat.getColor(this, android.R.color.black));
        textview_ycheckpoint_footer.setText(getString(R.string.text_ycheckpoint_refresh_two) + "\n\n" + getString(R.string.text_ycheckpoint_refresh_three) + "\n\n" + (minutes + 1) + " minutes !" + "\n\n" + getString(R.string.text_ycheckpoint_refresh_four));
    }

    /**
     * Fills the overlay for an earning lock: a dark background, the bonus image, the earning
     * amount from the topic lock and the waiting time shown as minutes + 1.
     */
    private void showLockedCheckpointText(long minutes) {
        framelayout_ycheckpoint.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black));
        textview_ycheckpoint_header.setText(getString(R.string.text_ycheckpoint_earn_one));
        imageview_ycheckpoint.setImageResource(R.drawable.bonus_round);
        textview_ycheckpoint_header.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        textview_ycheckpoint_footer.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        textview_ycheckpoint_footer.setText(getString(R.string.text_ycheckpoint_earn_two) + " " + learningSummary.getTopicLocked().getEarning() + " " + getString(R.string.text_ycheckpoint_earn_three) + "\n\n" + getString(R.string.text_ycheckpoint_earn_four) + "\n" + (minutes + 1) + " minutes !" + "\n\n" + getString(R.string.text_ycheckpoint_earn_five));
    }

    /**
     * Runs on the background thread of SaveQuestionsTask. It clears the local quiz tables, resets
     * the shared quiz state and inserts each group's questions, answers, matches and images. The
     * image downloads here block, so it must stay off the main thread.
     */
    private void saveQuestions(PojoGameMode.QuizQuestions questions) {
        List<PojoGameMode.QuizQuestions.Quiz1> quiz1 = questions.getQuiz1();
        List<PojoGameMode.QuizQuestions.Quiz2> quiz2 = questions.getQuiz2();
        List<PojoGameMode.QuizQuestions.Quiz3> quiz3 = questions.getQuiz3();
        // All six tables are wiped first, so the database holds only this round's data.
        AppController.getDatabase().deleteQuestions();
        AppController.getDatabase().deleteAnswers();
        AppController.getDatabase().deleteTextMatches();
        AppController.getDatabase().deleteImageMatches();
        AppController.getDatabase().deleteFpios();
        AppController.getDatabase().deleteTriviaData();
        // When tips are available ("1"), the tip image URL and id are stored; a .png tip image is
        // also downloaded into app.avatarBitmap.
        if (!TextUtils.isEmpty(questions.getTipsUpdates().getAvailable())) {
            app.tipsAvailable = questions.getTipsUpdates().getAvailable();
            if (app.tipsAvailable.equals("1")) {
                app.ytipImageUrl = questions.getTipsUpdates().getyTipsImage();
                app.tipsUpdatesId = questions.getTipsUpdates().getyTipsUpdatesId();
                String imageUrl = app.ytipImageUrl;
                // The extension check is case-sensitive: ".../tip.png" gives "png" and is
                // downloaded, while ".../tip.PNG" is not.
                if (imageUrl.substring(imageUrl.lastIndexOf(".") + 1).equals("png")) {
                    try {
                        URL url = new URL(app.ytipImageUrl);
                        InputStream inputStream = url.openConnection().getInputStream();
                        try {
                            app.avatarBitmap = BitmapFactory.decodeStream(inputStream);
                        } finally {
                            // The stream is closed even when decoding fails; an IOException only
                            // skips the image.
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Resets the counters and lists that the game screen fills while playing, so nothing from
        // the previous round remains.
        app.quizCount = 0;
        app.quizNumbers.clear();
        app.retryCount = 0;
        app.pageIndex = 0;
        app.gameSource = "";
        app.hasOpponentAnswers = false;
        app.variableLearnings.clear();
        app.opponentAnswers.clear();
        if (questions.getVariableLearning() != null && questions.getVariableLearning().size() > 0) {
            // each entry covers the range just below the previous one, starting from 100
            int startTime = 0;
            int endTime = 100;
            for (int i = 0; i < questions.getVariableLearning().size(); i++) {
                PojoVariableLearning learning = new PojoVariableLearning();
                learning.setTime(questions.getVariableLearning().get(i).getTime());
                // From the second entry on, the new range ends one below where the previous one
                // started.
                if (i != 0) {
                    startTime--;
                    endTime = startTime;
                }
                // For times "30" and "20": the first entry gets start 70, end 100; then start
                // becomes 69, end 69, and the new start is 69 - 20 = 49, giving 49 to 69.
                startTime = endTime - Integer.parseInt(questions.getVariableLearning().get(i).getTime());
                learning.setStartTime(startTime);
                learning.setEndTime(endTime);
                learning.setEarning(questions.getVariableLearning().get(i).getEarning());
                app.variableLearnings.add(learning);
            }
        }
        // Each non-empty group adds one to quizCount and, after its questions, one entry to
        // quizNumbers, so the counts match the groups saved.
        if (quiz1 != null && quiz1.size() > 0) {
            app.quizCount++;
            for (int i = 0; i < quiz1.size(); i++) {
                PojoGameMode.QuizQuestions.Quiz1 quiz = quiz1.get(i);
                PojoDatabaseQuestion question = new PojoDatabaseQuestion();
                String questionID;
                // A missing question id is stored as "" and a missing quiz id as "0".
                if (!TextUtils.isEmpty(quiz.getQuestionID())) {
                    questionID = quiz.getQuestionID();
                } else {
                    questionID = "";
                }
                String quizID;
                if (!TextUtils.isEmpty(quiz.getQuizID())) {
                    quizID = quiz.getQuizID();
                } else {
                    quizID = "0";
                }
                question.setChallengeId(!TextUtils.isEmpty(questions.getChallengeID()) ? questions.getChallengeID() : "");
                question.setQuizId(quizID);
                question.setQuestionType(quiz.getQuestionType());
                question.setTimeRequired(quiz.getTimeRequired());
                question.setQuestionId(questionID);
                question.setQuestion(quiz.getQuestion());
                question.setAgentName(quiz.getYAgentName());
                question.setPackageName(!TextUtils.isEmpty(quiz.getPackageName()) ? quiz.getPackageName() : "");
                // The group number is stored as a string ("1", "2" or "3"), matching the
                // quizNumbers entry added below.
                question.setQuizNumber("1");
                question.setQueImage(quiz.getQueImage());
                question.setRandomStr(quiz.getRandomStr());
                question.setFpio(quiz.getFourPicOneAnswer());
                // An empty font size defaults to "14".
                if (!TextUtils.isEmpty(quiz.getQueFontSize())) {
                    question.setFontSize(quiz.getQueFontSize());
                } else {
                    question.setFontSize("14");
                }
                // When the question has an image, it is saved under a timestamp file name. If the
                // download returns null, the internal image field is left unset rather than set to
                // "".
                if (!TextUtils.isEmpty(quiz.getQueImage())) {
                    Bitmap bitmap = AppUtils.downloadBitmap(quiz.getQueImage());
                    if (bitmap != null) {
                        String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                        if (AppUtils.saveBitmapToExternalStorage(bitmap, fileName)) {
                            question.setQueImageInternal(fileName);
                        } else {
                            question.setQueImageInternal("");
                        }
                    }
                } else {
                    question.setQueImageInternal("");
                }
                AppController.getDatabase().insertQuestion(question);
                // Plain trivia and image trivia keep their choices in the answers table; every
                // other type uses its own table below.
                if (!quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))
                        && !quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                    if (quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                        if (quiz.getTextMatch() != null && quiz.getTextMatch().size() > 0) {
                            for (int j = 0; j < quiz.getTextMatch().size(); j++) {
                                PojoGameMode.QuizQuestions.Quiz1.TextMatch match = quiz.getTextMatch().get(j);
                                List<String> match1 = quiz.getMatch1();
                                List<String> match2 = quiz.getMatch2();
                                PojoDatabaseTextMatch textMatch = new PojoDatabaseTextMatch();
                                textMatch.setTextmatchOne(match.getTextDesc1());
                                textMatch.setTextmatchTwo(match.getTextDesc2());
                                textMatch.setTextmatchQuizNo(quizID);
                                textMatch.setTextmatchQuesionNo(questionID);
                                textMatch.setTextmatchAnswerId(match.getAnsId());
                                // Orders are positions in the match1 and match2 lists; a text
                                // missing from its list is stored as "-1".
                                textMatch.setTextmatchQuestionOrder(String.valueOf(match1.indexOf(match.getTextDesc1())));
                                textMatch.setTextmatchAnswerOrder(String.valueOf(match2.indexOf(match.getTextDesc2())));
                                AppController.getDatabase().insertTextMatch(textMatch);
                            }
                        }
                    } else if (quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                        if (quiz.getImageMatch() != null && quiz.getImageMatch().size() > 0) {
                            for (int j = 0; j < quiz.getImageMatch().size(); j++) {
                                PojoGameMode.QuizQuestions.Quiz1.ImageMatch match = quiz.getImageMatch().get(j);
                                List<String> match1 = quiz.getMatch1();
                                List<String> match2 = quiz.getMatch2();
                                PojoDatabaseImageMatch imageMatch = new PojoDatabaseImageMatch();
                                // The j-th entries of match1 and match2 are paired, so both lists
                                // must have at least as many entries as the image-match list.
                                imageMatch.setImagematchOne(match1.get(j));
                                imageMatch.setImagematchTwo(match2.get(j));
                                // Scans every image match for the one whose description equals
                                // match2[j], ignoring case; when several match, the last one wins.
                                for (int k = 0; k < quiz.getImageMatch().size(); k++) {
                                    if (quiz.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2.get(j))) {
                                        imageMatch.setImagematchTwoQuestion(quiz.getImageMatch().get(k).getImagePath());
                                    }
                                }
                                imageMatch.setImagematchQuizNo(quizID);
                                imageMatch.setImagematchQuesionNo(questionID);
                                imageMatch.setImageMatchQuestionOrder(String.valueOf(match1.indexOf(match.getImagePath())));
                                imageMatch.setImageMatchAnswerOrder(String.valueOf(match2.indexOf(match.getDescription())));
                                // The image downloaded is match1[j], not the image path of this
                                // match entry.
                                Bitmap bitmap = AppUtils.downloadBitmap(quiz.getMatch1().get(j));
                                if (bitmap != null) {
                                    String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                    if (AppUtils.saveBitmapToExternalStorage(bitmap, fileName)) {
                                        imageMatch.setImageInternalPath(fileName);
                                    } else {
                                        imageMatch.setImageInternalPath("");
                                    }
                                }
                                imageMatch.setImagematchTwoQuestionInt("");
                                AppController.getDatabase().insertImageMatch(imageMatch);
                            }
                        }
                    } else if (quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))
                            && quiz.getFourPicOneQuestion() != null && quiz.getFourPicOneQuestion().size() > 0) {
                        // Each four-pictures image becomes one row linked to the quiz and question
                        // ids, together with its downloaded copy when the download succeeds.
                        for (int j = 0; j < quiz.getFourPicOneQuestion().size(); j++) {
                            PojoGameMode.QuizQuestions.Quiz1.FourPicOneQuestion picQuestion = quiz.getFourPicOneQuestion().get(j);
                            PojoDatabaseFPIO fpio = new PojoDatabaseFPIO();
                            fpio.setFpioQuizNo(quizID);
                            fpio.setFpioQustionNo(questionID);
                            fpio.setFpioImages(picQuestion.getImagePath());
                            Bitmap bitmap = AppUtils.downloadBitmap(picQuestion.getImagePath());
                            if (bitmap != null) {
                                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                if (AppUtils.saveBitmapToExternalStorage(bitmap, fileName)) {
                                    fpio.setFpioInternalPath(fileName);
                                } else {
                                    fpio.setFpioInternalPath("");
                                }
                            }
                            AppController.getDatabase().insertFpio(fpio);
                        }
                    }
                } else if (quiz.getAnswer() != null && quiz.getAnswer().size() > 0) {
                    // The first group's answers are shuffled before insertion, so their stored
                    // order is random.
                    Collections.shuffle(quiz.getAnswer(), new Random());
                    for (int j = 0; j < quiz.getAnswer().size(); j++) {
                        PojoDatabaseAnswers answers = new PojoDatabaseAnswers();
                        PojoGameMode.QuizQuestions.Quiz1.Answer answer = quiz.getAnswer().get(j);
                        answers.setQuestionId(questionID);
                        answers.setAnsId(!TextUtils.isEmpty(answer.getAnsId()) ? answer.getAnsId() : "0");
                        answers.setAnswer(answer.getAns());
                        answers.setCorrectness(answer.getCorrect());
                        answers.setCorrectAns(answer.getCorrectAns());
                        answers.setVaporize(answer.getVapourize2());
                        answers.setPlayerPoll(answer.getPlayerPoll());
                        answers.setQuizId(quizID);
                        AppController.getDatabase().insertAnswer(answers);
                    }
                }
            }
            // Marks group 1 as not yet completed for the game screen.
            PojoInternalQuizNumber number = new PojoInternalQuizNumber();
            number.setComplete(false);
            number.setQuizNumber("1");
            app.quizNumbers.add(number);
        }
        // Group 2 follows the same steps as group 1, with quiz number "2".
        if (quiz2 != null && quiz2.size() > 0) {
            app.quizCount++;
            for (int i = 0; i < quiz2.size(); i++) {
                PojoGameMode.QuizQuestions.Quiz2 quiz = quiz2.get(i);
                PojoDatabaseQuestion question = new PojoDatabaseQuestion();
                String questionID;
                if (!TextUtils.isEmpty(quiz.getQuestionID())) {
                    questionID = quiz.getQuestionID();
                } else {
                    questionID = "";
                }
                String quizID;
                if (!TextUtils.isEmpty(quiz.getQuizID())) {
                    quizID = quiz.getQuizID();
                } else {
                    quizID = "0";
                }
                question.setChallengeId(!TextUtils.isEmpty(questions.getChallengeID()) ? questions.getChallengeID() : "");
                question.setQuizId(quizID);
                question.setQuestionType(quiz.getQuestionType());
                question.setTimeRequired(quiz.getTimeRequired());
                question.setQuestionId(questionID);
                question.setQuestion(quiz.getQuestion());
                question.setAgentName(quiz.getYAgentName());
                question.setPackageName(!TextUtils.isEmpty(quiz.getPackageName()) ? quiz.getPackageName() : "");
                question.setQuizNumber("2");
                question.setQueImage(quiz.getQueImage());
                question.setRandomStr(quiz.getRandomStr());
                question.setFpio(quiz.getFourPicOneAnswer());
                if (!TextUtils.isEmpty(quiz.getQueFontSize())) {
                    question.setFontSize(quiz.getQueFontSize());
                } else {
                    question.setFontSize("14");
                }
                if (!TextUtils.isEmpty(quiz.getQueImage())) {
                    Bitmap bitmap = AppUtils.downloadBitmap(quiz.getQueImage());
                    if (bitmap != null) {
                        String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                        if (AppUtils.saveBitmapToExternalStorage(bitmap, fileName)) {
                            question.setQueImageInternal(fileName);
                        } else {
                            question.setQueImageInternal("");
                        }
                    }
                } else {
                    question.setQueImageInternal("");
                }
                AppController.getDatabase().insertQuestion(question);
                if (!quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))
                        && !quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                    if (quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                        if (quiz.getTextMatch() != null && quiz.getTextMatch().size() > 0) {
                            for (int j = 0; j < quiz.getTextMatch().size(); j++) {
                                PojoGameMode.QuizQuestions.Quiz2.TextMatch match = quiz.getTextMatch().get(j);
                                List<String> match1 = quiz.getMatch1();
                                List<String> match2 = quiz.getMatch2();
                                PojoDatabaseTextMatch textMatch = new PojoDatabaseTextMatch();
                                textMatch.setTextmatchOne(match.getTextDesc1());
                                textMatch.setTextmatchTwo(match.getTextDesc2());
                                textMatch.setTextmatchQuizNo(quizID);
                                textMatch.setTextmatchQuesionNo(questionID);
                                textMatch.setTextmatchAnswerId(match.getAnsId());
                                textMatch.setTextmatchQuestionOrder(String.valueOf(match1.indexOf(match.getTextDesc1())));
                                textMatch.setTextmatchAnswerOrder(String.valueOf(match2.indexOf(match.getTextDesc2())));
                                AppController.getDatabase().insertTextMatch(textMatch);
                            }
                        }
                    } else if (quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                        if (quiz.getImageMatch() != null && quiz.getImageMatch().size() > 0) {
                            for (int j = 0; j < quiz.getImageMatch().size(); j++) {
                                PojoGameMode.QuizQuestions.Quiz2.ImageMatch match = quiz.getImageMatch().get(j);
                                List<String> match1 = quiz.getMatch1();
                                List<String> match2 = quiz.getMatch2();
                                PojoDatabaseImageMatch imageMatch = new PojoDatabaseImageMatch();
                                imageMatch.setImagematchOne(match1.get(j));
                                imageMatch.setImagematchTwo(match2.get(j));
                                for (int k = 0; k < quiz.getImageMatch().size(); k++) {
                                    if (quiz.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2.get(j))) {
                                        imageMatch.setImagematchTwoQuestion(quiz.getImageMatch().get(k).getImagePath());
                                    }
                                }
                                imageMatch.setImagematchQuizNo(quizID);
                                imageMatch.setImagematchQuesionNo(questionID);
                                imageMatch.setImageMatchQuestionOrder(String.valueOf(match1.indexOf(match.getImagePath())));
                                imageMatch.setImageMatchAnswerOrder(String.valueOf(match2.indexOf(match.getDescription())));
                                Bitmap bitmap = AppUtils.downloadBitmap(quiz.getMatch1().get(j));
                                if (bitmap != null) {
                                    String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                    if (AppUtils.saveBitmapToExternalStorage(bitmap, fileName)) {
                                        imageMatch.setImageInternalPath(fileName);
                                    } else {
                                        imageMatch.setImageInternalPath("");
                                    }
                                }
                                imageMatch.setImagematchTwoQuestionInt("");
                                AppController.getDatabase().insertImageMatch(imageMatch);
                            }
                        }
                    } else if (quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))
                            && quiz.getFourPicOneQuestion() != null && quiz.getFourPicOneQuestion().size() > 0) {
                        for (int j = 0; j < quiz.getFourPicOneQuestion().size(); j++) {
                            PojoGameMode.QuizQuestions.Quiz2.FourPicOneQuestion picQuestion = quiz.getFourPicOneQuestion().get(j);
                            PojoDatabaseFPIO fpio = new PojoDatabaseFPIO();
                            fpio.setFpioQuizNo(quizID);
                            fpio.setFpioQustionNo(questionID);
                            fpio.setFpioImages(picQuestion.getImagePath());
                            Bitmap bitmap = AppUtils.downloadBitmap(picQuestion.getImagePath());
                            if (bitmap != null) {
                                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                if (AppUtils.saveBitmapToExternalStorage(bitmap, fileName)) {
                                    fpio.setFpioInternalPath(fileName);
                                } else {
                                    fpio.setFpioInternalPath("");
                                }
                            }
                            AppController.getDatabase().insertFpio(fpio);
                        }
                    }
                } else if (quiz.getAnswer() != null && quiz.getAnswer().size() > 0) {
                    // Group 2 answers are inserted in the order the server sent them.
                    for (int j = 0; j < quiz.getAnswer().size(); j++) {
                        PojoDatabaseAnswers answers = new PojoDatabaseAnswers();
                        PojoGameMode.QuizQuestions.Quiz2.Answer answer = quiz.getAnswer().get(j);
                        answers.setQuestionId(questionID);
                        answers.setAnsId(!TextUtils.isEmpty(answer.getAnsId()) ? answer.getAnsId() : "0");
                        answers.setAnswer(answer.getAns());
                        answers.setCorrectness(answer.getCorrect());
                        answers.setCorrectAns(answer.getCorrectAns());
                        answers.setVaporize(answer.getVapourize2());
                        answers.setPlayerPoll(answer.getPlayerPoll());
                        answers.setQuizId(quizID);
                        AppController.getDatabase().insertAnswer(answers);
                    }
                }
            }
            PojoInternalQuizNumber number = new PojoInternalQuizNumber();
            number.setComplete(false);
            number.setQuizNumber("2");
            app.quizNumbers.add(number);
        }
        // Group 3 follows the same steps, with quiz number "3".
        if (quiz3 != null && quiz3.size() > 0) {
            app.quizCount++;
            for (int i = 0; i < quiz3.size(); i++) {
                PojoGameMode.QuizQuestions.Quiz3 quiz = quiz3.get(i);
                PojoDatabaseQuestion question = new PojoDatabaseQuestion();
                String questionID;
                if (!TextUtils.isEmpty(quiz.getQuestionID())) {
                    questionID = quiz.getQuestionID();
                } else {
                    questionID = "";
                }
                String quizID;
                if (!TextUtils.isEmpty(quiz.getQuizID())) {
                    quizID = quiz.getQuizID();
                } else {
                    quizID = "0";
                }
                question.setChallengeId(!TextUtils.isEmpty(questions.getChallengeID()) ? questions.getChallengeID() : "");
                question.setQuizId(quizID);
                question.setQuestionType(quiz.getQuestionType());
                question.setTimeRequired(quiz.getTimeRequired());
                question.setQuestionId(questionID);
                question.setQuestion(quiz.getQuestion());
                question.setAgentName(quiz.getYAgentName());
                question.setPackageName(!TextUtils.isEmpty(quiz.getPackageName()) ? quiz.getPackageName() : "");
                question.setQuizNumber("3");
                question.setQueImage(quiz.getQueImage());
                question.setRandomStr(quiz.getRandomStr());
                question.setFpio(quiz.getFourPicOneAnswer());
                if (!TextUtils.isEmpty(quiz.getQueFontSize())) {
                    question.setFontSize(quiz.getQueFontSize());
                } else {
                    question.setFontSize("14");
                }
                if (!TextUtils.isEmpty(quiz.getQueImage())) {
                    Bitmap bitmap = AppUtils.downloadBitmap(quiz.getQueImage());
                    if (bitmap != null) {
                        String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                        if (AppUtils.saveBitmapToExternalStorage(bitmap, fileName)) {
                            question.setQueImageInternal(fileName);
                        } else {
                            question.setQueImageInternal("");
                        }
                    }
                } else {
                    question.setQueImageInternal("");
                }
                AppController.getDatabase().insertQuestion(question);
                if (!quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagetrivia))
                        && !quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_trivia))) {
                    if (quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_textmatch))) {
                        if (quiz.getTextMatch() != null && quiz.getTextMatch().size() > 0) {
                            for (int j = 0; j < quiz.getTextMatch().size(); j++) {
                                PojoGameMode.QuizQuestions.Quiz3.TextMatch match = quiz.getTextMatch().get(j);
                                List<String> match1 = quiz.getMatch1();
                                List<String> match2 = quiz.getMatch2();
                                PojoDatabaseTextMatch textMatch = new PojoDatabaseTextMatch();
                                textMatch.setTextmatchOne(match.getTextDesc1());
                                textMatch.setTextmatchTwo(match.getTextDesc2());
                                textMatch.setTextmatchQuizNo(quizID);
                                textMatch.setTextmatchQuesionNo(questionID);
                                textMatch.setTextmatchAnswerId(match.getAnsId());
                                textMatch.setTextmatchQuestionOrder(String.valueOf(match1.indexOf(match.getTextDesc1())));
                                textMatch.setTextmatchAnswerOrder(String.valueOf(match2.indexOf(match.getTextDesc2())));
                                AppController.getDatabase().insertTextMatch(textMatch);
                            }
                        }
                    } else if (quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_imagematchtrivia))) {
                        if (quiz.getImageMatch() != null && quiz.getImageMatch().size() > 0) {
                            for (int j = 0; j < quiz.getImageMatch().size(); j++) {
                                PojoGameMode.QuizQuestions.Quiz3.ImageMatch match = quiz.getImageMatch().get(j);
                                List<String> match1 = quiz.getMatch1();
                                List<String> match2 = quiz.getMatch2();
                                PojoDatabaseImageMatch imageMatch = new PojoDatabaseImageMatch();
                                imageMatch.setImagematchOne(match1.get(j));
                                imageMatch.setImagematchTwo(match2.get(j));
                                for (int k = 0; k < quiz.getImageMatch().size(); k++) {
                                    if (quiz.getImageMatch().get(k).getDescription().equalsIgnoreCase(match2.get(j))) {
                                        imageMatch.setImagematchTwoQuestion(quiz.getImageMatch().get(k).getImagePath());
                                    }
                                }
                                imageMatch.setImagematchQuizNo(quizID);
                                imageMatch.setImagematchQuesionNo(questionID);
                                imageMatch.setImageMatchQuestionOrder(String.valueOf(match1.indexOf(match.getImagePath())));
                                imageMatch.setImageMatchAnswerOrder(String.valueOf(match2.indexOf(match.getDescription())));
                                Bitmap bitmap = AppUtils.downloadBitmap(quiz.getMatch1().get(j));
                                if (bitmap != null) {
                                    String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                    if (AppUtils.saveBitmapToExternalStorage(bitmap, fileName)) {
                                        imageMatch.setImageInternalPath(fileName);
                                    } else {
                                        imageMatch.setImageInternalPath("");
                                    }
                                }
                                imageMatch.setImagematchTwoQuestionInt("");
                                AppController.getDatabase().insertImageMatch(imageMatch);
                            }
                        }
                    } else if (quiz.getQuestionType().equalsIgnoreCase(getString(R.string.text_api_type_fpio))
                            && quiz.getFourPicOneQuestion() != null && quiz.getFourPicOneQuestion().size() > 0) {
                        for (int j = 0; j < quiz.getFourPicOneQuestion().size(); j++) {
                            PojoGameMode.QuizQuestions.Quiz3.FourPicOneQuestion picQuestion = quiz.getFourPicOneQuestion().get(j);
                            PojoDatabaseFPIO fpio = new PojoDatabaseFPIO();
                            fpio.setFpioQuizNo(quizID);
                            fpio.setFpioQustionNo(questionID);
                            fpio.setFpioImages(picQuestion.getImagePath());
                            Bitmap bitmap = AppUtils.downloadBitmap(picQuestion.getImagePath());
                            if (bitmap != null) {
                                String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                if (AppUtils.saveBitmapToExternalStorage(bitmap, fileName)) {
                                    fpio.setFpioInternalPath(fileName);
                                } else {
                                    fpio.setFpioInternalPath("");
                                }
                            }
                            AppController.getDatabase().insertFpio(fpio);
                        }
                    }
                } else if (quiz.getAnswer() != null && quiz.getAnswer().size() > 0) {
                    // Group 3 answers are also inserted in server order.
                    for (int j = 0; j < quiz.getAnswer().size(); j++) {
                        PojoDatabaseAnswers answers = new PojoDatabaseAnswers();
                        PojoGameMode.QuizQuestions.Quiz3.Answer answer = quiz.getAnswer().get(j);
                        answers.setQuestionId(questionID);
                        answers.setAnsId(!TextUtils.isEmpty(answer.getAnsId()) ? answer.getAnsId() : "0");
                        answers.setAnswer(answer.getAns());
                        answers.setCorrectness(answer.getCorrect());
                        answers.setCorrectAns(answer.getCorrectAns());
                        answers.setVaporize(answer.getVapourize2());
                        answers.setPlayerPoll(answer.getPlayerPoll());
                        answers.setQuizId(quizID);
                        AppController.getDatabase().insertAnswer(answers);
                    }
                }
            }
            // Marks group 3 as not yet completed for the game screen.
            PojoInternalQuizNumber number = new PojoInternalQuizNumber();
            number.setComplete(false);
            number.setQuizNumber("3");
            app.quizNumbers.add(number);
        }
    }

    /**
     * Chooses how the next round starts: a bonus round opens the learning-ad screen; otherwise
     * lock flags and the yupee type decide between a lock dialog and fetchAllQuestions. A missing
     * bonus flag shows the generic error.
     */
    public void startLearning() {
        // Cleared first, so the next screen does not inherit the learning-ad source.
        app.gameSource = "";
        if (learningSummary.getBonusLearning() != null) {
            if (learningSummary.getBonusLearning().equals("1")) {
                // A bonus flag of "1" opens the learning-ad screen and closes this one.
                startActivity(new Intent(this, ActivityLearningAd.class));
                finish();
            } else {
                // The three lock flags are read once; the all-topics lock takes priority over the
                // per-type locks.
                boolean allTopicLocked = learningSummary.isAllTopicLocked();
                boolean silverLearningLocked = learningSummary.isSilverLearningLocked();
                boolean bronzeLearningLocked = learningSummary.isBronzeLearningLocked();
                if (!allTopicLocked) {
                    // The type is compared case-sensitively with the resource constants; any other
                    // type fetches questions without a lock check.
                    if (yupeeType.equals(getResources().getString(R.string.text_silver_constant))) {
                        if (silverLearningLocked) {
                            showSilverLockDialog();
                        } else {
                            fetchAllQuestions(getString(R.string.gametype_solo));
                        }
                    } else if (yupeeType.equals(getResources().getString(R.string.text_bronze_constant))) {
                        if (bronzeLearningLocked) {
                            // The bronze dialog is skipped when context is null, and any failure
                            // while building it is printed and swallowed.
                            try {
                                if (context != null) {
                                    showBronzeUnlockDialog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            fetchAllQuestions(getString(R.string.gametype_solo));
                        }
                    } else {
                        fetchAllQuestions(getString(R.string.gametype_solo));
                    }
                } else {
                    // Every topic is locked, so only the bronze lock message is shown and nothing
                    // is fetched.
                    showBronzeLockDialog();
                }
                // gameModeName is cleared only on the non-bonus path. The bonus path finishes the screen
                // instead.
                app.gameModeName = "";
            }
        } else {
            showErrorAndLogout();
        }
    }

    /**
     * When the rewarded video closes without granting a reward, the flow continues here; after a
     * reward, showVideoWatchedDialog has already set adWatched.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        MessageLogger.log("okhttp ad closed", "===ad closed");
        if (!adWatched) {
            proceedAfterAd();
        }
    }

    /**
     * Sends a leaderboard-visit analytics event with the user's location, age, gender, current
     * date, full name, user id and the given card name.
     */
    private void logFlurryLeaderboardEvent(String cardName, String eventName) {
        HashMap<String, String> map = new HashMap<>();
        map.put(context.getResources().getString(R.string.flurry_key_location_small), userSession.getLocation());
        map.put(context.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(context));
        map.put(context.getResources().getString(R.string.flurry_key_gender), userSession.getGender());
        map.put(context.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        // The name value joins the first and last names with a space.
        map.put(context.getResources().getString(R.string.flurry_key_user_name), userSession.getFirstName() + " " + userSession.getLastName());
        map.put(context.getResources().getString(R.string.flurry_key_user_id), userSession.getUserIdNew());
        map.put(context.getResources().getString(R.string.flurry_key_card_name_small), cardName);
        MessageLogger.log("flurry leader board via earning summary", "===" + map.toString());
        FlurryAgent.logEvent(eventName, map);
    }

    /**
     * The video reward was earned, so the reward is requested and the confirmation dialog is
     * shown.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        showVideoWatchedDialog();
    }

    /**
     * Runs saveQuestions off the main thread, because it downloads images and writes the database,
     * and then opens the solo game screen on the main thread.
     */
    private class SaveQuestionsTask extends AsyncTask<PojoGameMode.QuizQuestions, Void, Void> {
        @Override
        protected Void doInBackground(PojoGameMode.QuizQuestions... params) {
            // Only the first parameter is used; handleGameModeResponse passes exactly one
            // QuizQuestions object.
            saveQuestions(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            app.hideLoader();
            Intent intent = new Intent(ActivityGameModeSoloResult.this, ActivityGameMode.class);
            intent.putExtra(getString(R.string.bundle_typeofgame), getString(R.string.gametype_solo));
            intent.putExtra(getString(R.string.bundle_typeofmodeline), false);
            intent.putExtra(getString(R.string.bundleChallengeUserId), "");
            intent.putExtra(getString(R.string.bundleChallengeId), "");
            startActivity(intent);
            finish();
        }
    }

}

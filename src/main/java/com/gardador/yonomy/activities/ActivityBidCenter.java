/*
 * Runs the bid screen for one contest pool: it loads the deal from the server, draws pool details,
 * timers and the user's bids, and sends bids, insurance purchases and invalid-bid reports.
 * onCreate sets the locale and layout, binds views, prepares sounds and the bid list, wires
 * listeners, then calls fetchDealModule; refreshDealView redraws everything from dealModule and
 * starts the countdown, rank polling and refresh timer only while timersRunning is false. Each
 * request encrypts a small JSON body that carries the contest_pool_id intent extra and posts it
 * with the session credentials. dealModule and submitBid are package-visible fields that the
 * methods here only read, and helper listener classes receive the activity itself.
 */
package com.gardador.yonomy.activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.serhatsurguvec.continuablecirclecountdownview.ContinuableCircleCountDownView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoStartDealModule;
import com.gardador.yonomy.pojo.PojoSubmitBid;
import com.gardador.yonomy.pojo.PojoSubmitBid.Data.USER_ALL_BIDS;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.MessageLogger;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;
import app.session.AppPreferences;
import app.ui.GenericListAdapter;
import app.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements OnClickListener so that one onClick method dispatches every tap by comparing the
 * tapped view with the bound fields.
 */
public class ActivityBidCenter extends AppCompatActivity implements View.OnClickListener {

    private CardView remainingBidsCard;
    private CardView bonusBidsCard;
    private ImageView bonusIcon;
    private ImageView cashPoolIcon;
    private ImageView backButton;
    private TextView helpHeader;
    private RelativeLayout headerLayout;
    private LinearLayout biddingCenterLayout;
    private LinearLayout helpLayout;
    TextView tipDetails;
    /**
     * Package-visible counter, read and written only by code that receives the activity.
     */
    int tipIndex = 0;
    EditText bidInput;
    private TextView bulkBidText;
    TextView placeBidButton;
    private TextView maxBidAmount;
    private ImageView rightIcon;
    private TextView remainingBidText;
    private TextView bonusBidText;
    private TextView totalBonusText;
    private LinearLayout bonusBidLayout;
    private TextView getMoreBidsText;
    private LinearLayout currentPoolBar;
    private LinearLayout biddingBox;
    private ImageView dropdownArrow;
    private LinearLayout poolDetailsLayout;
    private TextView joinedDetails;
    private ProgressBar entriesProgress;
    private TextView cashPool;
    private TextView earningPool;
    private TextView termsForDeal;
    private LinearLayout yourBidsLayout;
    private ListView yourBidsList;
    TextView timerText;
    private TextView leaderboardButton;
    private TextView userRank;
    private TextView remainingBidsBg;
    private TextView usableBonusBidBg;
    private TextView biddingEndsInText;

    /**
     * Deal response that nearly every method dereferences; it is never assigned in this class, so
     * each method that reads it needs it to be set first.
     */
    PojoStartDealModule dealModule;
    AppController appController;
    /**
     * Latest submit-bid response; showExitDialog treats null as "no bid submitted yet" and then
     * falls back to dealModule's remaining-bid count.
     */
    PojoSubmitBid submitBid;
    FrameLayout frameMain;
    /**
     * Holds whichever start or end countdown was started last, so onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;
    Context context;
    AppPreferences session;
    String languageCode;
    Locale locale;
    Configuration configuration;
    /**
     * Rebuilt by setupBidList each time the list reference changes, not updated in place.
     */
    private GenericListAdapter<USER_ALL_BIDS> yourBidsAdapter;
    /**
     * Task and timer for the periodic deal refresh; both are kept so onDestroy can cancel them.
     */
    TimerTask refreshTask;
    /**
     * Task and timer for the 20-second rank polling, kept for cancellation in onDestroy.
     */
    TimerTask rankTask;
    private Timer refreshTimer;
    private Timer rankTimer;

    // views of the bid row currently being bound
    LinearLayout bidValueLayout;
    /**
     * These row fields are overwritten by bindRowViews for each row, so bindBidRow must run right
     * after it for the same ViewHolder or it would style the previous row's views.
     */
    private TextView bidValueText;
    private ImageView insuranceBidIcon;
    private TextView bidValueDecimal;
    private View errorBidsView;

    /**
     * Starts true because bindViews shows the pool details expanded with the expand-less arrow;
     * onClick flips it together with the visibility and icon.
     */
    private boolean poolDetailsExpanded = true;
    int pendingCount = 0;
    /**
     * Replaced wholesale by setUserBids, never appended to.
     */
    List<USER_ALL_BIDS> userBids = new ArrayList<>();

    // app orientaion video layout views
    private LinearLayout orientationHome;
    private ImageView orientationImage;
    private TextView orientationTitle;
    private ImageView orientationArrow;

    private ImageView dealImage;
    private MediaPlayer validBidSound;
    private MediaPlayer invalidBidSound;
    private MediaPlayer tickTockSound;
    /**
     * Set true both when bidding has ended and when it has not started yet, so both states count
     * as "cannot bid"; only showBiddingOpen clears it.
     */
    private boolean biddingEnded = false;
    /**
     * Ensures the unconfirmed-contest dialog appears at most once per activity instance, even
     * though refreshDealView runs on every refresh.
     */
    private boolean contestWarningShown = false;
    ContinuableCircleCountDownView circleCountdownView;

    /**
     * Checked before starting the countdown, rank polling and refresh timer and before showing the
     * loader in fetchDealModule; while it is true, refreshDealView only redraws values.
     */
    boolean timersRunning = false;
    /**
     * Cleared on the first successful refreshDealView so the tutorial screen opens at most once.
     */
    private boolean firstLoad = true;
    private TextView animationText;
    LinearLayout animationLayout;
    private ImageView thumbIcon;
    ImageView insuranceButton;

    private TextView insuranceAmountText;
    private TextView notNowText;
    private TextView applyInsuranceText;
    private ProgressBar circleProgressBar;
    /**
     * Set when the between-bids circle countdown starts.
     */
    boolean countdownStarted = false;
    /**
     * Set when a bid request is sent and cleared when a successful response is handled.
     */
    private boolean bidSubmitting = false;
    /**
     * Minimum gap between bids in milliseconds; 5000 until refreshDealView replaces it with the
     * server's seconds times 1000.
     */
    private long bidGapMillis = 5000;

    /**
     * Registered in bindViews for the "refresh_bid_earn_rank" local broadcast and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new BidCenterReceiver(this);
    /**
     * Checked before posting the bonus-bid notifier so its dialog is not scheduled again once
     * shown.
     */
    boolean bonusDialogShown = false;


    /**
     * Builds the invalid-bid player from the bundled asset only when the sound-effect preference
     * is "1"; otherwise invalidBidSound keeps its current value, which is null before the first
     * successful preparation.
     */
    private void prepareInvalidSound() {
        //====code for invalid bid sound
        if (session.getSoundEffect().equals("1")) {
            try {
                final AssetFileDescriptor descriptor = this.getAssets().openFd("music/bid_invalid.aac");
                invalidBidSound = new MediaPlayer();
                invalidBidSound.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                // prepareAsync returns at once and the player becomes ready later, which is why
                // startInvalidSound waits for the prepared callback on a fresh player.
                invalidBidSound.prepareAsync();
                invalidBidSound.setOnCompletionListener(new BidCenterCompletionListener2(this));
            } catch (Exception e) {
                // A missing asset or data-source failure is only printed; if it happens after the
                // player was created, invalidBidSound stays non-null but unprepared.
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the base context with Calligraphy so the custom fonts are applied to every view this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Redraws the screen from dealModule; a false result flag hides the content and shows the
     * server error instead. It runs on every refresh, so one-time work is gated by firstLoad,
     * timersRunning and contestWarningShown while plain view values are rewritten each time.
     */
    final void refreshDealView() {
        // Runs before the result check, so dealModule must be non-null even when the response
        // failed.
        if (!TextUtils.isEmpty(dealModule.getBidEarnTutorial())) {
            orientationHome.setVisibility(View.VISIBLE);
        } else {
            orientationHome.setVisibility(View.GONE);
        }
        if (dealModule.getResultFlag()) {

            // check is first time
            if (firstLoad) {
                firstLoad = false;

                // check tutorial to be shown or not
                if (dealModule != null && dealModule.getData() != null && dealModule.getData().getTUTORIALS() != null
                        && dealModule.getData().getTUTORIALS().size() > 0) {
                    // The tutorial screen opens automatically only when this activity was started
                    // with a show_help extra and the deal has at least one tutorial; the whole
                    // data object travels as JSON.
                    if (getIntent().hasExtra("show_help")) {
                        Intent tutorialIntent = new Intent(this, ActivityTutorialsBidCenter.class)
                                .putExtra("tutorials", new Gson().toJson(dealModule.getData()));
                        startActivity(tutorialIntent);
                    }
                }
            }


            // Example: a value of "5" gives a 5000 ms gap; an empty or non-numeric value throws
            // NumberFormatException out of this method.
            bidGapMillis = (Long.parseLong(dealModule.getData().getTIME_GAP_TO_BID_IN_SECONDS()) * 1000);
            frameMain.setVisibility(View.VISIBLE);

            // The insurance button is hidden once the server reports insurance as bought ("1") and
            // shown for any other value.
            if (dealModule.getData().getIsInsuranceBuy().equals("1")) {
                insuranceButton.setVisibility(View.GONE);
            } else {
                insuranceButton.setVisibility(View.VISIBLE);
            }

            // Countdown start failures, such as non-numeric times, are printed so the rest of the
            // screen still draws.
            if (!timersRunning) {
                try {
                    startCountdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                if (!timersRunning) {
                    if (dealModule != null) {
                        startRankPolling();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // show the user's bids
            if (dealModule.getData().getUSER_ALL_BIDS() != null && dealModule.getData().getUSER_ALL_BIDS().size() > 0) {
                setUserBids(dealModule.getData().getUSER_ALL_BIDS());
            }

            //setting user current rank
            if (!TextUtils.isEmpty(dealModule.getData().getUSER_RANK())) {
                userRank.setText(dealModule.getData().getUSER_RANK());
            }

            // The label reads the localised prefix, " : ", then the server amount; with no amount
            // the label is hidden.
            if (!TextUtils.isEmpty(dealModule.getData().getMAX_BID_AMOUNT())) {
                maxBidAmount.setVisibility(View.VISIBLE);
                String bidAmount = getResources().getString(R.string.text_max_bid_amount) + " : " + dealModule.getData().getMAX_BID_AMOUNT();
                maxBidAmount.setText(bidAmount);
            } else maxBidAmount.setVisibility(View.GONE);

            // Example: remaining "3" and limit "10" display as "3/10"; if either value is empty
            // the old text stays.
            if (!TextUtils.isEmpty(dealModule.getData().getUSER_REMAINING_BIDS()) && !TextUtils.isEmpty(dealModule.getData().getMAX_BID_LIMIT())) {
                remainingBidText.setText(dealModule.getData().getUSER_REMAINING_BIDS() + "/"
                        + dealModule.getData().getMAX_BID_LIMIT());
            }

            // When no regular bids remain, the bonus card gets the active gradient and the regular
            // card is greyed with the disabled gradient; otherwise the colours are swapped the
            // other way.
            if (!TextUtils.isEmpty(dealModule.getData().getDEALS_ENDS_IN())) {
                if (dealModule.getData().getUSER_REMAINING_BIDS().equalsIgnoreCase("0")) {
                    remainingBidsBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
                    usableBonusBidBg.setBackgroundResource(R.drawable.gradient_bidding_center);
                    remainingBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));
                    bonusBidsCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    remainingBidsBg.setBackgroundResource(R.drawable.gradient_bidding_center);
                    usableBonusBidBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
                    bonusBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));
                    remainingBidsCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }

            // The bonus section shows only when both counts are present and the limit parses above
            // zero, e.g. "2" and "5" give "2/5"; a limit of "0" or a missing value hides it. The
            // get-more-bids link is made visible in every branch except when the total bonus is
            // empty.
            if (!TextUtils.isEmpty(dealModule.getData().getREMAINING_BONUS_BID_TO_USED()) && !TextUtils.isEmpty(dealModule.getData().getBID_USED_LIMIT())) {

                if (Integer.parseInt(dealModule.getData().getBID_USED_LIMIT()) > 0) {
                    bonusBidText.setText(dealModule.getData().getREMAINING_BONUS_BID_TO_USED() + "/" +
                            dealModule.getData().getBID_USED_LIMIT());
                    if (!TextUtils.isEmpty(dealModule.getData().getTotalBonus())) {
                        totalBonusText.setText(dealModule.getData().getTotalBonus());
                        bonusBidLayout.setVisibility(View.VISIBLE);
                        getMoreBidsText.setVisibility(View.VISIBLE);
                    }
                } else {
                    bonusBidLayout.setVisibility(View.GONE);
                    getMoreBidsText.setVisibility(View.VISIBLE);
                }

            } else {
                bonusBidLayout.setVisibility(View.GONE);
                getMoreBidsText.setVisibility(View.VISIBLE);
            }

            // Pool details are redrawn after the counters so the joined count, image and progress
            // follow every refresh.
            populateDeal();

            // The periodic refresh timer starts only for a deal that has an end time and has
            // started.
            if (!TextUtils.isEmpty(dealModule.getData().getDEALS_ENDS_IN())) {
                if (!dealModule.getData().getIsDealsStarted().equals("0")) {
                    if (!timersRunning) {
                        startRefreshTimer();
                    }
                }
            }
            // Runs after the card colours above so the not-started look overrides them.
            if (dealModule.getData().getIsDealsStarted().equals("0")) {
                showBiddingNotStarted();
            }

            if (!contestWarningShown) {
                // A contest-confirm flag of "0" shows the warning once; contestWarningShown is set
                // first so later refreshes skip it.
                if (dealModule.getData().getIsContestConfirm().equals("0")) {
                    contestWarningShown = true;
                    String errorMessage = getString(R.string.text_contest_not_confrimed);
                    showMessageDialog(errorMessage);
                }
            }


        } else {
            showDealError();
        }
    }

    /**
     * Applies the stored submitBid response. The input is cleared in every case; on success the
     * place-bid button is left disabled here, and only the failure branch re-enables it.
     */
    final void handleBidResponse() {
        bidInput.setText("");
        if (submitBid.getResultFlag()) {

            // A server message about bid consumption is shown before the result animation starts.
            if (!TextUtils.isEmpty(submitBid.getData().getBidConsumingMsg()))
                showMessageDialog(submitBid.getData().getBidConsumingMsg());

            // show the user's bids
            if (submitBid.getData().getUSER_ALL_BIDS() != null && submitBid.getData().getUSER_ALL_BIDS().size() > 0) {
                setUserBids(submitBid.getData().getUSER_ALL_BIDS());
            }

            // The submit is finished, and the circle countdown shows the bidGapMillis wait before
            // the next bid.
            bidSubmitting = false;
            startCircleCountdown();

            // IS_UNIQUE "1" plays the valid sound with the green thumbs-up; any other value plays
            // the invalid sound with the red thumbs-down.
            if (submitBid.getData().getIS_UNIQUE().equals("1")) {
                playValidSound();
                showUniqueResult(1);
            } else {
                playInvalidSound();
                showUniqueResult(0);
            }

            MessageLogger.log("okhttp===", "= on submit user reaming bid==" + submitBid.getData().getUSER_REMAINING_BIDS());
            // The remaining count comes from the submit response but the denominator still comes
            // from dealModule, e.g. "2" and "10" show "2/10".
            if (!TextUtils.isEmpty(submitBid.getData().getUSER_REMAINING_BIDS()) && !TextUtils.isEmpty(dealModule.getData().getMAX_BID_LIMIT())) {
                MessageLogger.log("okhttp===", "= on submit user reaming bid if==" + submitBid.getData().getUSER_REMAINING_BIDS());
                remainingBidText.setText(submitBid.getData().getUSER_REMAINING_BIDS() + "/" +
                        dealModule.getData().getMAX_BID_LIMIT());
            } else {
                MessageLogger.log("okhttp===", "= on submit user reaming bid else==" + submitBid.getData().getUSER_REMAINING_BIDS());
            }

            // Written without an emptiness check, so empty strings show "/" and null values show
            // "null/null" through string concatenation.
            bonusBidText.setText(submitBid.getData().getREMAINING_BONUS_BID_TO_USED() + "/" +
                    submitBid.getData().getBID_USED_LIMIT());


            // This block runs only when bonus bids have not been used for this deal and the
            // regular bids have just reached "0".
            if (submitBid.getData().getBonusBidUserForDeal().equals("0")) {
                if (submitBid.getData().getUSER_REMAINING_BIDS().equals("0")) {
                    MessageLogger.log("okhttp===", "====remaing bid 0");
                    // For a confirmed contest, the bonus notifier is posted after 1200 ms if the
                    // bonus section is visible and its dialog has not been shown yet, and the
                    // bonus card becomes the active one.
                    if (submitBid.getData().getIsContestConfirm().equals("1")) {
                        MessageLogger.log("okhttp===", "====show bonus bid useable dialog");
                        if (!bonusDialogShown) {
                            if (bonusBidLayout.getVisibility() == View.VISIBLE) {
                                new Handler().postDelayed(new BidCenterBonusNotifier(this), 1200);
                            }
                        }

                        remainingBidsBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
                        usableBonusBidBg.setBackgroundResource(R.drawable.gradient_bidding_center);
                        remainingBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));
                        bonusBidsCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                    } else {
                        MessageLogger.log("okhttp===", "====show bonus bid restriction dialog");
                        new Handler().postDelayed(new BidCenterLockRunnable(this), 1200);
                        usableBonusBidBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
                        bonusBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));
                        remainingBidsBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
                        remainingBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));
                    }

                }
            }


        } else {
            // A failed submit gives the button back so the user can retry.
            placeBidButton.setClickable(true);
            placeBidButton.setEnabled(true);
            try {
                if (!TextUtils.isEmpty(submitBid.getErrorMessage())) {
                    // With a feedback link the two-button feedback dialog is used; otherwise a
                    // plain message dialog.
                    if (!TextUtils.isEmpty(submitBid.getDealFeedbackLink())) {
                        showFeedbackDialog(submitBid.getErrorMessage(), submitBid.getDealFeedbackLink());
                    } else {
                        showMessageDialog(submitBid.getErrorMessage());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    //====================Animation========================//
    // 0 for not unique
    // 1 for unique
    private void showUniqueResult(final int isUnique) {
        if (isUnique == 1) {
            animationText.setText(R.string.text_unique);
            animationText.setTextColor(Color.parseColor("#068824"));
            animationLayout.setVisibility(View.VISIBLE);
            thumbIcon.setImageResource(R.drawable.ic_thumb_up_black);
            // Pulses the result banner for 1600 ms, repeated once; the callback receives the
            // activity when the animation ends.
            YoYo.with(Techniques.Pulse).duration(1600).repeat(1).onEnd(new BidCenterAnimationCallback(this)).playOn(animationLayout);
        } else {
            animationText.setText(R.string.text_not_unique);
            animationText.setTextColor(Color.parseColor("#DC1617"));
            thumbIcon.setImageResource(R.drawable.ic_thumb_down_black);
            animationLayout.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Pulse).duration(1600).repeat(1).onEnd(new BidCenterAnimationCallback2(this)).playOn(animationLayout);
        }
    }

    /**
     * Each preparation does nothing when sound effects are off, leaving that player null.
     */
    private void initSounds() {
        //======code for unique bid sound
        prepareValidSound();
        //====code for invalid bid sound
        prepareInvalidSound();

        //===prepare tictok sound
        prepareTickTockSound();
    }

    /**
     * Requests the deal details for the current pool. The loader is shown only while timersRunning
     * is false, so periodic refreshes run without it; with no network nothing happens and no
     * dialog is shown.
     */
    final void fetchDealModule() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!timersRunning)
                appController.showLoader();

            final JsonObject params = new JsonObject();
            params.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));

            // If encryption throws, encrypted stays "" and the request is still sent with that
            // empty value.
            String encrypted = "";
            final CryptoHelper cryptoHelper = new CryptoHelper();
            try {
                if (!TextUtils.isEmpty(params.toString())) {
                    encrypted = cryptoHelper.encrypt(params.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (encrypted != null) {
                    // The response is handled by BidCenterResponseListener, which receives the
                    // activity.
                    PostApiRequest
                            .configure("/deal/startdealmodule",
                                    new okhttp3.FormBody
                                            .Builder()
                                            .add("requestParams", encrypted)
                                            .build(), session.getAuthorizationKeyNew(),
                                    session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new BidCenterResponseListener(this));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh adapter around the current userBids list and attaches it; attaching a new
     * adapter is how a replaced list reaches the screen.
     */
    private void setupBidList() {
        yourBidsAdapter = new BidCenterAdapter(this,
                this, userBids, R.layout.row_item_your_bids);
        yourBidsList.setAdapter(yourBidsAdapter);
    }

    /**
     * Expects onClick to have disabled the place-bid button; every early exit here (empty input,
     * no network) re-enables it, while a sent request leaves it disabled until the response
     * arrives.
     */
    void submitBid() {
        // Whitespace-only input counts as empty, because the text is trimmed before the check.
        if (TextUtils.isEmpty(bidInput.getText().toString().trim())) {
            bidInput.setError("Please Enter Bid Number...");
            placeBidButton.setClickable(true);
            placeBidButton.setEnabled(true);
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                bidSubmitting = true;
                appController.showLoader();

                final JsonObject params = new JsonObject();
                params.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));
                // The trimmed text is sent as a string, e.g. " 12.5 " becomes "12.5".
                params.addProperty("BID_AMOUNT", bidInput.getText().toString().trim());

                String encrypted = "";
                final CryptoHelper cryptoHelper = new CryptoHelper();
                try {
                    if (!TextUtils.isEmpty(params.toString())) {
                        encrypted = cryptoHelper.encrypt(params.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (encrypted != null) {
                        // The response is handled by SubmitBidResponseCallback, which receives the
                        // activity.
                        PostApiRequest
                                .configure("/deal/submitbid",
                                        new okhttp3.FormBody
                                                .Builder()
                                                .add("requestParams", encrypted)
                                                .build(), session.getAuthorizationKeyNew(),
                                        session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                                .send()
                                .setListener(new SubmitBidResponseCallback(this));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            } else {
                appController.showInternetDialog(this);
                placeBidButton.setClickable(true);
                placeBidButton.setEnabled(true);
            }
        }
    }

    /**
     * Pausing only when the player exists and is playing avoids touching a null or idle player.
     */
    private void pauseValidSound() {
        if (validBidSound != null && validBidSound.isPlaying()) {
            validBidSound.pause();
        }
    }

    /**
     * Same pattern as the invalid-bid sound, but it also routes the player to the music stream
     * before preparing.
     */
    private void prepareValidSound() {
        if (session.getSoundEffect().equals("1")) {
            try {
                final AssetFileDescriptor descriptor = this.getAssets().openFd("music/bid_valid.mp3");
                validBidSound = new MediaPlayer();
                validBidSound.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                validBidSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
                validBidSound.prepareAsync();
                validBidSound.setOnCompletionListener(new BidCenterCompletionListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void pauseInvalidSound() {
        if (invalidBidSound != null && invalidBidSound.isPlaying()) {
            invalidBidSound.pause();
        }
    }

    private void pauseTickTockSound() {
        if (tickTockSound != null && tickTockSound.isPlaying()) {
            tickTockSound.pause();
        }
    }

    /**
     * Wraps the start so that no sound failure can interrupt handleBidResponse.
     */
    private void playInvalidSound() {
        try {
            startInvalidSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily prepares the tick-tock player on first use, then starts it only when it is not
     * already playing, so repeated calls during a countdown do not restart the sound.
     */
    final void playTickTockSound() {
        if (tickTockSound == null) {
            prepareTickTockSound();

            try {
                // When effects are off, prepareTickTockSound leaves the player null, and this
                // check keeps start() from being called on it.
                if (session.getSoundEffect().equals("1")) {
                    tickTockSound.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (!tickTockSound.isPlaying()) {
                pauseTickTockSound();
                try {
                    if (session.getSoundEffect().equals("1")) {
                        tickTockSound.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Prepares the tick-tock player from its asset when sound effects are "1"; its completion
     * listener receives the activity.
     */
    private void prepareTickTockSound() {

        if (session.getSoundEffect().equals("1")) {
            //====code for playing tick tock sound
            try {
                final AssetFileDescriptor descriptor = this.getAssets().openFd("music/tick_tock.mp3");
                tickTockSound = new MediaPlayer();
                tickTockSound.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                tickTockSound.setAudioStreamType(AudioManager.STREAM_MUSIC);
                tickTockSound.prepareAsync();
                tickTockSound.setOnCompletionListener(new MediaCompletionListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Lazily prepares the valid-bid player, then plays it only when sound effects are on and it is
     * not already playing.
     */
    private void playValidSound() {
        if (validBidSound == null) {

            prepareValidSound();
            if (session.getSoundEffect().equals("1")) {
                try {
                    validBidSound.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {
            if (!validBidSound.isPlaying()) {
                pauseValidSound();
                if (session.getSoundEffect().equals("1")) {
                    validBidSound.start();
                }


            }
        }
    }

    /**
     * The insurance dialog opens only when the deal carries an insurance amount; a failure while
     * logging the event does not block it.
     */
    private void onInsuranceClicked() {
        if (!TextUtils.isEmpty(dealModule.getData().getInsuranceAmount())) {
            try {
                AppUtils.logDetailedEvent(this, "Bid Insurance clicked", "", dealModule.getData().getCARD_NAME(),
                        "", "", "", "", "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            showInsuranceDialog();
        }
    }

    /**
     * Chooses the exit-confirmation text. Example: after a successful submit with the bonus
     * section visible, remaining "0" and bonus "0" give the all-zero message, remaining "2" gives
     * the standard message, and remaining "0" with bonus "1" gives the second message. A failed
     * submit always gives the all-zero text, and with no submit yet dealModule's remaining count
     * decides. Integer.parseInt throws on empty values; onBackPressed catches that and finishes.
     */
    private void showExitDialog() {
        if (submitBid != null) {
            if (submitBid.getResultFlag()) {
                if (bonusBidLayout.getVisibility() == View.VISIBLE) {
                    if (Integer.parseInt(submitBid.getData().getUSER_REMAINING_BIDS()) == 0 &&
                            Integer.parseInt(submitBid.getData().getREMAINING_BONUS_BID_TO_USED()) == 0) {
                        showConfirmDialog(getResources().getString(R.string.bidding_exit_message_for_all_bids_zero));
                    } else {
                        if (Integer.parseInt(submitBid.getData().getUSER_REMAINING_BIDS()) > 0) {
                            showConfirmDialog(getResources().getString(R.string.bidding_exit_message));
                        } else {
                            showConfirmDialog(getResources().getString(R.string.bidding_exit_message_two));
                        }
                    }
                } else {
                    if (Integer.parseInt(submitBid.getData().getUSER_REMAINING_BIDS()) > 0) {
                        showConfirmDialog(getResources().getString(R.string.bidding_exit_message));
                    } else {
                        showConfirmDialog(getResources().getString(R.string.bidding_exit_message_two));
                    }
                }
            } else {
                showConfirmDialog(getResources().getString(R.string.bidding_exit_message_for_all_bids_zero));
            }

        } else {
            if (Integer.parseInt(dealModule.getData().getUSER_REMAINING_BIDS()) > 0) {
                showConfirmDialog(getResources().getString(R.string.bidding_exit_message));
            } else {
                showConfirmDialog(getResources().getString(R.string.bidding_exit_message_two));
            }
        }
    }

    /**
     * The first run happens immediately, then repeats every RefreshTimeInterval seconds, e.g. "10"
     * gives 10000 ms. Timer tasks run on the Timer's own thread, not the UI thread, and a period
     * of zero makes scheduleAtFixedRate throw IllegalArgumentException.
     */
    private void startRefreshTimer() {
        refreshTask = new DelayedLoadHost(this);
        Timer timer = new Timer();
        refreshTimer = timer;
        long millis = Long.parseLong(dealModule.getData().getRefreshTimeInterval()) * 1000;
        timer.scheduleAtFixedRate(refreshTask, 0, millis);
    }

    /**
     * Language types 1, 2 and 3 select English, Hindi and Portuguese, set the default locale,
     * update the resources and inflate the layout; any other value skips setContentView, so the
     * view lookups in bindViews would return null.
     */
    private void applyLocaleAndLayout() {
        if (session.getLanguageType() == 2) {
            //setting for hindi layout
            languageCode = "hi";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_bidding);

        } else if (session.getLanguageType() == 1) {
            languageCode = "en";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_bidding);

        } else if (session.getLanguageType() == 3) {
            languageCode = "pt";
            locale = new Locale(languageCode);
            Locale.setDefault(locale);
            configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_bidding);

        }
    }

    /**
     * Opens the tutorials on request; unlike the automatic open in refreshDealView it adds a
     * "help" extra and does not depend on show_help.
     */
    private void openHelpTutorials() {
        try {
            AppUtils.logDetailedEvent(this,
                    "Help clicked under bid center", "",
                    dealModule.getData().getCARD_NAME(),
                    "", "", "",
                    "", "",
                    "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The screen opens only when at least one tutorial exists, so a tap with none does
        // nothing.
        if (dealModule != null && dealModule.getData() != null && dealModule.getData().getTUTORIALS() != null
                && dealModule.getData().getTUTORIALS().size() > 0) {
            Intent tutorialIntent = new Intent(this, ActivityTutorialsBidCenter.class)
                    .putExtra("tutorials", new Gson().toJson(dealModule.getData()))
                    .putExtra("help", "");
            startActivity(tutorialIntent);
        }
    }

    /**
     * Puts the screen into its ended state: the timer is zeroed and hidden, the place-bid button
     * is disabled, both cards and the bidding box are greyed, and biddingEnded is set.
     */
    private void showBiddingEnded() {
        timerText.setText("00:00:00");
        timerText.setVisibility(View.GONE);
        biddingEnded = true;
        placeBidButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        placeBidButton.setClickable(false);
        placeBidButton.setEnabled(false);
        remainingBidsBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
        remainingBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));

        usableBonusBidBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
        bonusBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));
        biddingEndsInText.setText(R.string.text_bidding_ended);
        biddingBox.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
    }

    /**
     * Reverses the ended and not-started states: the button and leaderboard are re-enabled and the
     * regular-bids card becomes the active one.
     */
    final void showBiddingOpen() {
        biddingEnded = false;
        placeBidButton.setBackgroundResource(R.drawable.selector_bg_btn_oranage_small);
        placeBidButton.setClickable(true);
        placeBidButton.setEnabled(true);
        remainingBidsBg.setBackgroundResource(R.drawable.gradient_bidding_center);
        usableBonusBidBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
        bonusBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));
        remainingBidsCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        biddingEndsInText.setText(R.string.text_bidding_ends_in);
        biddingBox.setBackgroundResource(R.drawable.gradient_bidding_center);
        leaderboardButton.setBackgroundResource(R.drawable.selector_bg_btn_oranage_small);
        leaderboardButton.setClickable(true);
        leaderboardButton.setEnabled(true);
    }

    /**
     * Same disabled look as the ended state, but the label says bidding starts in and the
     * leaderboard is also disabled; showBiddingOpen re-enables it.
     */
    private void showBiddingNotStarted() {
        biddingEnded = true;
        placeBidButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        placeBidButton.setClickable(false);
        placeBidButton.setEnabled(false);
        remainingBidsBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
        remainingBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));
        usableBonusBidBg.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
        bonusBidsCard.setCardBackgroundColor(Color.parseColor("#DFDEDC"));
        biddingEndsInText.setText(R.string.text_bidding_starts_in);
        biddingBox.setBackgroundResource(R.drawable.gradient_bidding_center_disable);
        leaderboardButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        leaderboardButton.setClickable(false);
        leaderboardButton.setEnabled(false);
    }

    /**
     * Before the deal starts the timer counts down DEALS_STARTS_IN, afterwards DEALS_ENDS_IN; both
     * are passed straight to CountDownTimer, so they are milliseconds, e.g. 90000 counts 90 s. An
     * empty end time shows the ended state at once.
     */
    private void startCountdown() {
        if (!TextUtils.isEmpty(dealModule.getData().getDEALS_ENDS_IN())) {
            if (dealModule.getData().getIsDealsStarted().equals("0")) {
                startStartCountdown(Long.parseLong(dealModule.getData().getDEALS_STARTS_IN()));
            } else {
                startEndCountdown(Long.parseLong(dealModule.getData().getDEALS_ENDS_IN()));
            }
        } else {
            showBiddingEnded();
        }
    }

    /**
     * Builds a non-cancellable insurance dialog that shows the insurance amount; the not-now and
     * apply buttons get listeners holding the activity and the dialog, and it is shown only while
     * the activity is not finishing.
     */
    private void showInsuranceDialog() {
        final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_buy_insurance);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        insuranceAmountText = (TextView) dialog.findViewById(R.id.tv_bronze_value_for_insurence);
        notNowText = (TextView) dialog.findViewById(R.id.textview_not_now);
        applyInsuranceText = (TextView) dialog.findViewById(R.id.textview_apply);

        insuranceAmountText.setText(dealModule.getData().getInsuranceAmount());
        notNowText.setOnClickListener(new BidCenterDismissClickListener(this,
                dialog));
        applyInsuranceText.setOnClickListener(new BidInsuranceApplyClickListener(this,
                dialog));
        if (!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Scales the bar with the spot count as maximum and the joined count as progress, e.g. 45 of
     * 100 fills 45 %. It is skipped when either value is empty, and non-numeric values throw.
     */
    private void updateEntriesProgress() {
        if (!TextUtils.isEmpty(dealModule.getData().getTOTAL_USER_JOIN()) &&
                !TextUtils.isEmpty(dealModule.getData().getNUMBER_OF_SPOTS())) {
            int totalJoin = Integer.parseInt(dealModule.getData().getTOTAL_USER_JOIN());
            int totalSpots = Integer.parseInt(dealModule.getData().getNUMBER_OF_SPOTS());
            entriesProgress.setMax(totalSpots);
            entriesProgress.setProgress(totalJoin);
            entriesProgress.setOnTouchListener(new BidCenterTouchListener(this));
        }
    }

    /**
     * Hides the main content, then shows the server's error message if there is one; a null
     * message or data is caught and printed.
     */
    private void showDealError() {
        frameMain.setVisibility(View.GONE);
        try {
            if (!TextUtils.isEmpty(dealModule.getErrorMessage())) {
                showErrorDialog(dealModule.getErrorMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls immediately and then every 20000 ms, i.e. 20 seconds, on its own Timer thread.
     */
    private void startRankPolling() {
        try {
            rankTask = new BidCenterRefreshTask(this);
            Timer timer = new Timer();
            rankTimer = timer;
            long seconds = 20000;
            timer.scheduleAtFixedRate(rankTask, 0, seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the circle duration to bidGapMillis, makes it visible and restarts it from zero; the
     * tick listener is attached after start and receives the activity.
     */
    private void startCircleCountdown() {
        countdownStarted = true;
        circleCountdownView.setTimer(bidGapMillis);
        circleCountdownView.setVisibility(View.VISIBLE);
        circleCountdownView.startFrom(0, true);
        ContinuableCircleCountDownView.CircleAngleAnimation anim = new ContinuableCircleCountDownView.CircleAngleAnimation(circleCountdownView, 360);
        anim.setFillAfter(true);
        circleCountdownView.start();

        circleCountdownView.setListener(new CountdownTickListener(this));
    }


    /**
     * When sound effects are off the player stays null, and the try also covers the resulting
     * exception.
     */
    private void startInvalidSound() {
        if (invalidBidSound == null) {

            prepareInvalidSound();

            try {
                // A fresh player is still preparing asynchronously, so playback starts from the
                // prepared callback instead of right away.
                invalidBidSound.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // An existing player is restarted only when idle, so a sound already playing is not
            // cut off.
            if (!invalidBidSound.isPlaying()) {
                pauseInvalidSound();
                try {
                    invalidBidSound.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Must run after applyLocaleAndLayout has inflated the layout, since every lookup depends on
     * it. It also creates the shared loader and registers the refresh receiver, which onDestroy
     * unregisters.
     */
    private void bindViews() {
        context = this;

        appController = (AppController) getApplicationContext();
        appController.createLoader(this);


        headerLayout = findViewById(R.id.relative_header);
        backButton = findViewById(R.id.imageview_back);
        helpHeader = findViewById(R.id.textview_help_header);
        biddingCenterLayout = findViewById(R.id.linear_bidding_center);
        helpLayout = findViewById(R.id.ll_help);
        tipDetails = findViewById(R.id.tv_tip_details);
        bidInput = findViewById(R.id.et_bid);
        // Limits typed bids to 8 integer digits, 2 decimals and a value of at most 10,000,000.
        bidInput.setFilters(new InputFilter[]{new DecimalInputFilter(MAX_DIGITS, MAX_DECIMAL_PLACES, MAX_BID_LIMIT)});
        bulkBidText = findViewById(R.id.textview_bulk_bid);
        placeBidButton = findViewById(R.id.textview_btn_place_bid);

        maxBidAmount = findViewById(R.id.tv_max_bid_amount);
        remainingBidsCard = findViewById(R.id.card_remaining_bids);
        rightIcon = findViewById(R.id.iv_right_icon);
        remainingBidText = findViewById(R.id.tv_remaining_bid);

        getMoreBidsText = findViewById(R.id.tv_btn_get_more_bid);

        //================pool detailsView==========//
        currentPoolBar = findViewById(R.id.ll_current_pool_bar);
        biddingBox = findViewById(R.id.ll_bidding_box);
        dropdownArrow = findViewById(R.id.imageview_dropdown_arrow_tearms);
        poolDetailsLayout = findViewById(R.id.ll_current_pool_details);
        joinedDetails = findViewById(R.id.tv_joined_details);
        dealImage = findViewById(R.id.iv_deal_image);
        entriesProgress = findViewById(R.id.progress_bar_entries);
        cashPool = findViewById(R.id.tv_cash_pool);
        cashPoolIcon = findViewById(R.id.iv_cash_pool_icon);
        earningPool = findViewById(R.id.tv_earing_pool);
        termsForDeal = findViewById(R.id.tv_terms_for_deal);

        //=============Your bids layout ==============
        yourBidsLayout = findViewById(R.id.linear_your_bids);
        yourBidsList = findViewById(R.id.listview_your_bids);


        //==========timer text =========//
        timerText = findViewById(R.id.tv_timer);

        leaderboardButton = findViewById(R.id.textview_btn_leaderboard);
        userRank = findViewById(R.id.tv_user_cureent_rank);
        remainingBidsBg = findViewById(R.id.tv_reamining_bid_bg);
        usableBonusBidBg = findViewById(R.id.tv_usable_bonus_bid_bg);
        biddingEndsInText = findViewById(R.id.tv_bidding_ends_in_timer);

        frameMain = findViewById(R.id.frame_main);
        // Content stays hidden until refreshDealView receives a successful response.
        frameMain.setVisibility(View.GONE);

        // Starts expanded, matching poolDetailsExpanded = true.
        poolDetailsLayout.setVisibility(View.VISIBLE);
        dropdownArrow.setImageResource(R.drawable.ic_expand_less);

        // The earning-pool and orientation listeners are attached here rather than in
        // bindListeners.
        earningPool.setOnClickListener(this);

        //--------bonus bids layout ----------//

        bonusBidsCard = findViewById(R.id.card_bonus_bids);
        bonusIcon = findViewById(R.id.iv_bonus_icon);
        bonusBidText = findViewById(R.id.tv_bonus_bid);
        totalBonusText = findViewById(R.id.tv_total_bonus_bids);
        bonusBidLayout = findViewById(R.id.ll_bonus_bid);
        animationLayout = findViewById(R.id.ll_animation);
        thumbIcon = findViewById(R.id.image_thumsup);
        insuranceButton = findViewById(R.id.iv_insurance);
        animationText = findViewById(R.id.tv_animation_text);
        animationLayout.setVisibility(View.GONE);

        circleProgressBar = findViewById(R.id.progressBarCircle);
        circleCountdownView = findViewById(R.id.circleCountDownView);
        // INVISIBLE keeps the circle's space in the layout until startCircleCountdown shows it.
        circleCountdownView.setVisibility(View.INVISIBLE);

        //-------for app orientation video layout views----------//
        orientationHome = findViewById(R.id.linear_orientation_home);
        orientationImage = findViewById(R.id.iv_orientation_image);
        orientationArrow = findViewById(R.id.orientation_arrow);
        orientationTitle = findViewById(R.id.textview_app_orientation_title);


        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refresh_bid_earn_rank"));
        orientationHome.setOnClickListener(this);
    }

    /**
     * Asks for confirmation only while the deal has started and the label does not yet read the
     * ended text; otherwise it broadcasts "refresh_contest_list_live" and finishes. Any exception
     * on the outer path finishes without the broadcast.
     */
    @Override
    public void onBackPressed() {
        try {
            if (dealModule != null) {
                // The ended state is detected by comparing the label text with the localised ended
                // string set by showBiddingEnded.
                if (!dealModule.getData().getIsDealsStarted().equals("0") && !biddingEndsInText.getText().toString().equals(getResources().getString(R.string.text_bidding_ended))) {
                    try {
                        showExitDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the dialog cannot be built, for example because a count is not
                        // numeric, the screen still exits with the refresh broadcast.
                        Intent refresh = new Intent("refresh_contest_list_live");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(refresh);
                        finish();
                    }
                } else {
                    Intent refresh = new Intent("refresh_contest_list_live");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(refresh);
                    finish();
                }
            } else {
                Intent refresh = new Intent("refresh_contest_list_live");
                LocalBroadcastManager.getInstance(this).sendBroadcast(refresh);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are matched by view identity against the bound fields.
        if (v == currentPoolBar) {
            try {
                AppUtils.logDetailedEvent(this, "Current pool status clicked", "",
                        dealModule.getData().getCARD_NAME(), "", "", "", "", "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Toggles the details panel together with its arrow icon and poolDetailsExpanded.
            if (!poolDetailsExpanded) {
                poolDetailsLayout.setVisibility(View.VISIBLE);
                poolDetailsExpanded = true;
                dropdownArrow.setImageResource(R.drawable.ic_expand_less);

            } else {
                poolDetailsExpanded = false;
                poolDetailsLayout.setVisibility(View.GONE);
                dropdownArrow.setImageResource(R.drawable.ic_expand_more);

            }
        } else if (v == backButton) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
                Intent refresh = new Intent("refresh_contest_list_live");
                LocalBroadcastManager.getInstance(this).sendBroadcast(refresh);
                finish();
            }
        } else if (v == helpLayout) {
            openHelpTutorials();
        } else if (v == placeBidButton) {
            // The button is disabled before submitting to block double taps; submitBid and the
            // failure branch of handleBidResponse are the paths that re-enable it.
            placeBidButton.setClickable(false);
            placeBidButton.setEnabled(false);
            try {
                AppUtils.logDetailedEvent(this, "Place bid clicked under bid center", "",
                        dealModule.getData().getCARD_NAME(),
                        "", "", "", "", "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                submitBid();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v == earningPool) {
            // The pool id is sent as both contest_id and contest_pool_id to the reward breakup
            // screen.
            if (!TextUtils.isEmpty(dealModule.getData().getCONTEST_POOL_ID())) {
                AppUtils.logDetailedEvent(this, "Earning Pool clicked from bid center", "", dealModule.getData().getCARD_NAME(),
                        "", "", "", "", "",
                        "");

                Intent intent = new Intent(this, ActivityLiveRewardBreakUpPageDeal.class)
                        .putExtra("contest_id", dealModule.getData().getCONTEST_POOL_ID())
                        .putExtra("contest_pool_id", dealModule.getData().getCONTEST_POOL_ID());

                startActivity(intent);
            }
        } else if (v == leaderboardButton) {
            if (dealModule != null && dealModule.getData() != null) {
                try {
                    AppUtils.logDetailedEvent(this, "Leader board clicked under bid center", "",
                            dealModule.getData().getCARD_NAME(), "", "", "", "", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The extra user_from_bid_center = "1" goes to the leaderboard screen along with
                // the pool id.
                Intent leaderboardIntent = new Intent(this, ActivityLeaderBoardBidAndEarn.class)
                        .putExtra("contest_pool_id", dealModule.getData().getCONTEST_POOL_ID())
                        .putExtra("user_from_bid_center", "1");
                startActivity(leaderboardIntent);
            }
        } else if (v == getMoreBidsText) {
            try {
                AppUtils.logDetailedEvent(this, "Get Bonus Bids Clicked", "", dealModule.getData().getCARD_NAME(), "", "", "", "", "",
                        "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The total bonus from dealModule is passed to the bonus-bids screen.
            Intent bonusBidsIntent = new Intent(this, ActivityGetBonusBids.class)
                    .putExtra("total_bonus_bid", dealModule.getData().getTotalBonus());
            startActivity(bonusBidsIntent);

        } else if (v == insuranceButton) {
            onInsuranceClicked();
        } else if (v == orientationHome) {
            // The orientation screen is opened only with a tutorial link present, and is passed
            // is_from_home = "1" and a "skip" button name.
            if (!TextUtils.isEmpty(dealModule.getBidEarnTutorial())) {
                Intent intent = new Intent(this, ActivityAppOrientation.class);
                intent.putExtra("app_orientation_video", dealModule.getBidEarnTutorial());
                intent.putExtra("is_from_home", "1");
                intent.putExtra("button_name", "skip");
                startActivity(intent);
            }
        }
    }

    /**
     * The order matters: session is read by the locale step, the layout must exist before
     * bindViews, the list and listeners need bound views, and the first fetch runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new AppPreferences(this);
        applyLocaleAndLayout();
        bindViews();
        initSounds();
        setupBidList();
        bindListeners();

        try {
            fetchDealModule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the countdown, both TimerTasks and both Timers so no further ticks or polls run,
     * then releases any created media players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        try {
            if (countDownTimer != null) countDownTimer.cancel();
            if (refreshTask != null) refreshTask.cancel();
            if (refreshTimer != null) refreshTimer.cancel();
            if (rankTask != null) rankTask.cancel();
            if (rankTimer != null) rankTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (validBidSound != null) validBidSound.release();
        if (invalidBidSound != null) invalidBidSound.release();
        if (tickTockSound != null) tickTockSound.release();
    }

    /**
     * Only the tick-tock sound is paused when the screen leaves the foreground; the short bid
     * sounds are left alone.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            pauseTickTockSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the shared loader on every return to the screen, including after other activities
     * opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        appController.hideLoader();
    }

    /**
     * Sends the insurance choice as a string, e.g. 1 becomes "1"; the response callback receives
     * the same flag. With no network, the internet dialog is shown instead.
     */
    final void buyInsurance(int isInsuranceBuy) {
        if (NetworkUtils.isNetworkAvailable(this)) {

            appController.showLoader();

            final JsonObject params = new JsonObject();
            params.addProperty("CONTEST_POOL_ID", getIntent().getStringExtra("contest_pool_id"));
            params.addProperty("IS_INSURANCE_BUY", String.valueOf(isInsuranceBuy));

            String encrypted = "";
            final CryptoHelper cryptoHelper = new CryptoHelper();
            try {
                if (!TextUtils.isEmpty(params.toString())) {
                    encrypted = cryptoHelper.encrypt(params.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (encrypted != null) {
                    PostApiRequest
                            .configure("/deal/buyinsurance",
                                    new okhttp3.FormBody
                                            .Builder()
                                            .add("requestParams", encrypted)
                                            .build(), session.getAuthorizationKeyNew(),
                                    session.getUserIdNew(), session.getSecurityHashNew(), session.getUuidNew())
                            .send()
                            .setListener(new BidCenterResponseCallback(this,
                                    isInsuranceBuy));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            appController.showInternetDialog(this);
        }
    }

    /**
     * Non-cancellable single-button message dialog; its OK button gets BidCenterDismissListener2
     * with the activity and the dialog.
     */
    final void showQuitDialog(String message) {
        final Dialog dialog = new Dialog
                (this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView ok_btn = (TextView) dialog.findViewById(R.id.textview_ok);

        Typeface myTypeface = appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this);
        Typeface myTypeBoldface = appController.getAppConfig().getTypeface("Lato-Bold.ttf", this);
        messageText.setTypeface(myTypeface);
        ok_btn.setTypeface(myTypeBoldface);
        messageText.setText(message);

        ok_btn.setOnClickListener(new BidCenterDismissListener2(this,
                dialog));

        if (!isFinishing() && !dialog.isShowing())
            dialog.show();

    }

    /**
     * Exit-confirmation dialog; unlike the other message dialogs it is shown before its texts are
     * filled and without the isFinishing check. Cancel closes through the dismiss listener, while
     * OK gets PauseBiddingClickListener with the activity only.
     */
    private void showConfirmDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_join_contest);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        ImageButton cancelBtn = (ImageButton) dialog.findViewById(R.id.ib_cancel);
        ImageButton okBtn = (ImageButton) dialog.findViewById(R.id.ib_ok);
        TextView linkingText = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        final TextView descriptionText = (TextView) dialog.findViewById(R.id.tv_description);
        descriptionText.setText(msg);
        linkingText.setVisibility(View.GONE);

        cancelBtn.setOnClickListener(new BidCenterDialogDismissListener
                (this, dialog));

        okBtn.setOnClickListener(new PauseBiddingClickListener(this));
    }

    /**
     * Same layout and fonts as showQuitDialog, but OK is wired to DialogDismissClickListener7.
     */
    private void showErrorDialog(String statusMessage) {
        final Dialog dialog = new Dialog
                (this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView message = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView ok_btn = (TextView) dialog.findViewById(R.id.textview_ok);

        Typeface myTypeface = appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this);
        Typeface myTypeBoldface = appController.getAppConfig().getTypeface("Lato-Bold.ttf", this);
        message.setTypeface(myTypeface);
        ok_btn.setTypeface(myTypeBoldface);
        message.setText(statusMessage);

        ok_btn.setOnClickListener(new DialogDismissClickListener7
                (this, dialog));


        if (!isFinishing() && !dialog.isShowing())
            dialog.show();

    }

    /**
     * General non-cancellable message dialog used for server messages and warnings; OK uses the
     * shared dismiss listener.
     */
    final void showMessageDialog(String message) {
        final Dialog dialog = new Dialog
                (this, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_quit_challenge);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView errorMessage = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
        TextView ok_btn = (TextView) dialog.findViewById(R.id.textview_ok);

        Typeface myTypeface = appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this);
        Typeface myTypeBoldface = appController.getAppConfig().getTypeface("Lato-Bold.ttf", this);
        errorMessage.setTypeface(myTypeface);
        ok_btn.setTypeface(myTypeBoldface);
        errorMessage.setText(message);

        ok_btn.setOnClickListener(new BidCenterDialogDismissListener
                (this, dialog));


        if (!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Attaches the remaining click listeners and a text watcher on the bid input that receives the
     * activity.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        currentPoolBar.setOnClickListener(this);
        placeBidButton.setOnClickListener(this);
        leaderboardButton.setOnClickListener(this);
        getMoreBidsText.setOnClickListener(this);
        insuranceButton.setOnClickListener(this);
        bidInput.addTextChangedListener(new BidCenterTextWatcher(this));
    }

    /**
     * Flashes the timer text for 1000 ms, repeated ten times.
     */
    final void flashTimer() {
        YoYo.with(Techniques.Flash).duration(1000).repeat(10).playOn(timerText);
    }

    /**
     * Fills the pool panel: the joined label reads the localised word, the joined count, "/" and
     * the spot count, e.g. 45/100, and the card image loads through Glide with no_image as both
     * placeholder and error image.
     */
    private void populateDeal() {
        joinedDetails.setText(getString(R.string.text_joined) + " " + dealModule.getData().getTOTAL_USER_JOIN() +
                "/" + dealModule.getData().getNUMBER_OF_SPOTS());

        com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(context)
                .load(dealModule.getData().getCARD_IMAGE());

        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(dealImage);


        if (!TextUtils.isEmpty(dealModule.getData().getCARD_DEAL_PRICE())) {
            // Bronze and silver pools show their coin icon with the raw price and hide the terms;
            // any other currency hides the icon and shows the rupee-symbol string, the price and
            // the cash-pool label, with the terms visible.
            if (dealModule.getData().getEarningPoolCurrency().equals(ContestConstants.PrizeCurrency.BRONZE.code)) {
                cashPoolIcon.setVisibility(View.VISIBLE);
                cashPoolIcon.setImageResource(R.drawable.ic_bronze_icon);
                cashPool.setText(dealModule.getData().getCARD_DEAL_PRICE());
                termsForDeal.setVisibility(View.GONE);
            } else if (dealModule.getData().getEarningPoolCurrency().equals(ContestConstants.PrizeCurrency.SILVER.code)) {
                cashPoolIcon.setVisibility(View.VISIBLE);
                cashPoolIcon.setImageResource(R.drawable.ic_silver_icon);
                cashPool.setText(dealModule.getData().getCARD_DEAL_PRICE());
                termsForDeal.setVisibility(View.GONE);
            } else {
                termsForDeal.setVisibility(View.VISIBLE);
                cashPoolIcon.setVisibility(View.INVISIBLE);
                cashPool.setText(getString(R.string.rupee_symbol) + dealModule.getData().getCARD_DEAL_PRICE() + " " +
                        getString(R.string.text_cash_pool));
            }
        }
        // The terms text is replaced only when a note is present, so an empty note keeps the
        // previous text.
        if (!TextUtils.isEmpty(dealModule.getData().getNOTE()))
            termsForDeal.setText(dealModule.getData().getNOTE());

        //----code for updating progress bar
        updateEntriesProgress();

    }

    /**
     * Starts the end countdown, ticking every 1000 ms; zero or negative values start nothing and
     * keep any earlier countDownTimer.
     */
    private void startEndCountdown(long requiredMillis) {
        if (requiredMillis > 0) {
            MessageLogger.log("okhttp==", "===" + requiredMillis);
            countDownTimer = new BidCountdownTimer(this, requiredMillis, 1000).start();
        }
    }

    /**
     * Same as the end countdown but uses the pre-start timer class.
     */
    private void startStartCountdown(long requiredMillis) {

        if (requiredMillis > 0) {
            MessageLogger.log("okhttp==", "===" + requiredMillis);
            countDownTimer = new BidCountdownTimer2(this, requiredMillis, 1000).start();
        }


    }

    /**
     * Shows a non-cancellable dialog with the error text; the cross button only dismisses it,
     * while the positive button gets the feedback link and the dialog through
     * OpenLinkClickListener.
     */
    final void showFeedbackDialog(String errorMessage, final String feedBackLink) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_bidding_common);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView message = (TextView) dialog.findViewById(R.id.textview_dailog_msg);
        TextView ok = (TextView) dialog.findViewById(R.id.textview_positive_btn);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageview_cross);

        message.setText(errorMessage);
        imageView.setOnClickListener(new BidCenterDialogDismissListener
                (this, dialog));

        ok.setOnClickListener(new OpenLinkClickListener
                (this, feedBackLink, dialog));

    }

    /**
     * Reports a bid by sending the encrypted parameters in the query string with a null body,
     * reading each credential from a new AppPreferences; the callback receives the bid amount and
     * pool id.
     */
    void reportInvalidBid(final String bidAmount, final String contestPoolId) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            appController.showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("CONTEST_POOL_ID", contestPoolId);
            object.addProperty("BID_AMOUNT", bidAmount);

            String encrypted = "";
            final CryptoHelper cryptoHelper = new CryptoHelper();
            try {
                if (!TextUtils.isEmpty(object.toString())) {
                    encrypted = cryptoHelper.encrypt(object.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (encrypted != null) {
                    PostApiRequest.configure("/deal/invalidbids?requestParams=" + encrypted,
                            null, new AppPreferences(this).getAuthorizationKeyNew(), new AppPreferences(this).getUserIdNew(),
                            new AppPreferences(this).getSecurityHashNew(), new AppPreferences(this).getUuidNew())
                            .send().setListener(new BidCenterResponseCallback2
                            (this, bidAmount, contestPoolId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((AppController) this.getApplicationContext()).showInternetDialog(this);
        }
    }

    /**
     * Shows a generic error snackbar anchored to the back button and hides the loader.
     */
    final void appErrorToast() {
        AppUtils.showSnackbar(backButton, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }

    /**
     * Replaces the list reference, logs its size and rebuilds the adapter so the new list appears.
     */
    private void setUserBids(List<USER_ALL_BIDS> allBids) {
        userBids = allBids;
        MessageLogger.log("okhttp==", "==size===" + userBids.size());
        setupBidList();
    }


    /**
     * Limits used by the bid input filter: the highest accepted value, the integer digit count and
     * the decimal count.
     */
    private static final double MAX_BID_LIMIT = 10000000;
    private static final int MAX_DIGITS = 8;
    private static final int MAX_DECIMAL_PLACES = 2;

    /**
     * Computes the text that the edit would produce, strips it to digits and a few symbols, parses
     * it, and either accepts it (null, Android's keep-as-typed result) or rejects it ("" drops the
     * typed input). A value above the maximum, too many integer digits, too many decimals, or text
     * that cannot be parsed is rejected.
     */
    public class DecimalInputFilter implements InputFilter {

        private final String separator = ".";
        private double maxValue;
        private int maxIntegerDigits;
        private int maxDecimalDigits;

        public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits, double maxValue) {
            this.maxIntegerDigits = maxIntegerDigits;
            this.maxDecimalDigits = maxDecimalDigits;
            this.maxValue = maxValue;
        }

        private CharSequence checkMaxValue(double input, String inputText) {
            // Only values within the maximum reach the digit checks, e.g. 10000001 is rejected
            // even though it has only 8 digits.
            return input <= maxValue ? checkDecimalOrLength(inputText) : emptyString();
        }

        private String stripNonNumeric(String s) {
            // Keeps digits, '?', '!' and '.', and removes every other character before parsing.
            return s.replaceAll("[^0-9?!\\.]", "");
        }

        private boolean containsDecimal(String text) {
            return text.contains(".");
        }

        private CharSequence checkDecimalOrLength(String inputText) {
            // Text with a dot is checked for decimals; otherwise the whole length is compared with
            // the digit limit, e.g. "123456789" has 9 characters against 8 and is rejected.
            return containsDecimal(inputText) ? checkDecimalPlaces(inputText) : checkIntegerDigits(inputText.length());
        }

        private CharSequence checkDecimalPlaces(String inputText) {
            // Measures from the dot up to the last character, excluding it: "12.345" gives
            // substring(2, 5) = ".34", length 3 > 2, so it is rejected; "12.34" gives ".3", length
            // 2, so it is accepted.
            int digitsAfterDecimal = inputText.substring(inputText.indexOf("."), inputText.length() - 1).length();
            return digitsAfterDecimal > maxDecimalDigits ? emptyString() : null;
        }

        private CharSequence checkIntegerDigits(int length) {
            return length > maxIntegerDigits ? emptyString() : null;
        }

        /**
         * An empty field yields "", so the first keystroke is always accepted by filter. A
         * deletion (empty source) removes the single character at dstart, e.g. "123" with dstart 2
         * becomes "12"; otherwise the source is inserted at dstart, and dend is ignored, so
         * replacing a selection is checked as a plain insertion.
         */
        private String buildResultText(CharSequence source, Spanned dest, int dstart) {
            if (!dest.toString().isEmpty()) {
                if (source.toString().isEmpty()) {
                    return deleteTouchedCharacter(dest, dstart);
                } else {
                    try {
                        return new StringBuilder(dest).insert(dstart, source).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return emptyString();
        }

        private String deleteTouchedCharacter(Spanned dest, int dstart) {
            try {
                // An out-of-range index is caught and the result is "", which filter then accepts.
                return new StringBuilder(dest).deleteCharAt(dstart).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        private String emptyString() {
            return "";
        }

        /**
         * Examples: typing "5" after "1234567" gives "12345675", 8 digits and within the maximum,
         * so it is kept; typing after "12345678" gives 9 digits and is rejected; "1.2.3" cannot be
         * parsed and is rejected.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String text = buildResultText(source, dest, dstart);
            String numericText = stripNonNumeric(text);
            // An empty result is accepted so the field can be cleared or receive its first
            // character.
            if (text.isEmpty())
                return null;
            try {
                double value = Double.parseDouble(numericText);
                return checkMaxValue(value, numericText);

            } catch (NumberFormatException exception) {
                return emptyString();
            }

        }
    }


    /**
     * Styles one row through the fields set by bindRowViews. The amount is split on a literal dot,
     * e.g. "12.50" shows "12" large and ".50" small; a unique bid is green without the error
     * marker, anything else is red with the marker.
     */
    void bindBidRow(USER_ALL_BIDS item, ViewHolder viewHolder) {
        if (!TextUtils.isEmpty(item.getBID_AMOUNT())) {
            if (item.getBID_AMOUNT().contains(".")) {
                bidValueDecimal.setVisibility(View.VISIBLE);
                String[] splitAmountString = item.getBID_AMOUNT().split(Pattern.quote("."));
                bidValueText.setText(splitAmountString[0]);
                bidValueDecimal.setText("." + splitAmountString[1]);
            } else {
                bidValueDecimal.setVisibility(View.GONE);
                bidValueText.setText(item.getBID_AMOUNT());
            }
        }

        if (item.getIS_UNIQUE().equalsIgnoreCase("1")) {
            bidValueText.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
            bidValueDecimal.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
            errorBidsView.setVisibility(View.GONE);
        } else {
            errorBidsView.setVisibility(View.VISIBLE);
            bidValueText.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            bidValueDecimal.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
        }

        // Top bids override the colours: a unique top bid is white on the gradient background, and
        // a non-unique top bid is red on a transparent background.
        if (item.getIsTopBid().equals("1")) {
            MessageLogger.log("okhttp===", "==top unique==" + item.getIsTopBid());
            if (item.getIS_UNIQUE().equals("1")) {
                bidValueText.setTextColor(getResources().getColor(android.R.color.white));
                bidValueDecimal.setTextColor(getResources().getColor(android.R.color.white));
                bidValueLayout.setBackgroundResource(R.drawable.gradient_bidding_center_rectengle);
            } else {
                bidValueText.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                bidValueDecimal.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                bidValueLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }

        } else {
            // Non-top rows reset to a transparent background, since list rows are reused and could
            // still carry the top-bid gradient.
            bidValueLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            if (item.getIS_UNIQUE().equalsIgnoreCase("1")) {
                bidValueText.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                bidValueDecimal.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
            } else {
                bidValueText.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                bidValueDecimal.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            }
        }

        // The insurance icon shows only for rows whose insurance flag is "1".
        if (item.getIsInsuranceBid().equals("1")) {
            insuranceBidIcon.setVisibility(View.VISIBLE);
        } else {
            insuranceBidIcon.setVisibility(View.GONE);
        }

        MessageLogger.log("okhttp===", "==root view position==" + viewHolder.getPosition());

    }

    /**
     * Looks up one row's views into the shared fields and hides the insurance icon by default;
     * bindBidRow then sets it per item.
     */
    void bindRowViews(ViewHolder viewHolder) {
        bidValueLayout = (LinearLayout) viewHolder.findViewById(R.id.linear_bid_value);
        bidValueText = (TextView) viewHolder.findViewById(R.id.textview_bid_value);
        insuranceBidIcon = (ImageView) viewHolder.findViewById(R.id.iv_insurance_bid);
        bidValueDecimal = (TextView) viewHolder.findViewById(R.id.textview_bid_value_decimal);
        errorBidsView = viewHolder.findViewById(R.id.view_error_bids);
        insuranceBidIcon.setVisibility(View.GONE);
    }

    /**
     * Reports whether this app's package is absent from the foreground: on API levels above 20 it
     * scans running processes with IMPORTANCE_FOREGROUND for this package, and on older levels it
     * compares the package of the top task's top activity. It returns true unless a match is
     * found.
     */
    boolean isAppInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName()))
                            isInBackground = false;
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }
        return isInBackground;
    }


}

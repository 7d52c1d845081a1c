/*
 * Shows the screen a player sees after a contest or between its modules. It reads the contest
 * status held in AppController.startContest and switches the layout among four server-reported
 * scenarios: contest end, module break, pause and resume. onCreate applies the saved locale,
 * inflates the layout and binds views, then calls showScenarioState, which picks one show...State
 * method; that method in turn fills values from the summary. A navigation tap stores a code in
 * pendingAction. If a feedback emoji was chosen, submitFeedback posts the rating first and
 * handleFeedbackResponse then performs the stored action; otherwise the action runs at once.
 * onContestStatusLoaded handles a start-contest response: it stores the status back on
 * AppController and opens the trivia game or shows an error.
 */
package com.gardador.yonomy.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoPostQuery;
import com.gardador.yonomy.pojo.PojoStartContest;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.BroadcastHelper;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.Locale;

import okhttp3.FormBody;

import app.session.AppPreferences;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Registers itself as the click listener for every interactive view, so onClick tells the views
 * apart by reference comparison rather than by id.
 */
public class ActivityContestSummry extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout contestSummaryLayout, soloResultHeaderLayout;
    /**
     * goToMyContestButton, continueEarningButton and resumeEarningButton are plain TextViews used
     * as buttons; each scenario state shows at most one of them.
     */
    private TextView headerText, leaderboardText, contestStatusText, yxpEarningText, wrongAnswersText, correctAnswersText, attemptedQuestionText, totalQuestionText, contestEndsOnText, resultsDeclaredOnText, yupeeEarningText, startEarningText, leftButtonText, rightButtonText, contestStatusTwoText, goToMyContestButton, continueEarningButton, resumeEarningButton, resultsStatusText, checkMoreContestText, remainingQuestionsText;
    private ImageView backButton, inappropriateEmojiView, boringEmojiView, averageEmojiView, navigationHelperEmojiView, amazingEmojiView, resultsTimingIcon, yxpInfoIcon;
    private LinearLayout mainLayout, leaderboardLayout, answersLayout, contestDetailsLayout, questionAttemptedLayout, correctAnswerLayout, yupeeEarningsLayout, contestEndsOnLayout, resultsDeclaredOnLayout, feedbackLayout, pauseScenarioLayout, contentLayout, questionRemainingLayout;
    private View yayStartView, yayEndView, contestDetailsEndView, contestDetailsStartViewPlaceholder, feedbackEndView, feedbackStartView, contestEndEndView, yupeeEarningStartView, yupeeEarningEndView, contestEndStartView, questionRemainingEndView, questionRemainingStartView, yupeeEarningCenterView, contestEndCenterView;
    private FrameLayout buttonsFrame;
    private TextView resultsTimingLabel;
    private Activity activity;
    private AppPreferences sessionManager;
    AppController appController;
    /**
     * Starts as an empty object, but initViews replaces it with appController.startContest, which
     * may be null; in that case showScenarioState finishes the activity.
     */
    private PojoStartContest contestStatus = new PojoStartContest();
    /**
     * quizId stays "0" unless the launching intent carries quiz_id. feedbackRating stays empty
     * until an emoji is tapped, and onClick uses that emptiness to decide whether feedback must be
     * posted before navigating.
     */
    private String quizId = "0", contestPoolId, contestId, feedbackRating = "";
    /**
     * Set by initViews when the intent has a contest_timed_out extra, whatever its value;
     * showContestEndState then shows the server's success message instead of the fixed completion
     * text.
     */
    private boolean contestTimedOut = false;
    private BroadcastHelper navigationHelper = new BroadcastHelper();
    // action to run once the feedback has been posted
    int pendingAction = 0;
    private String remainingQuestionsMessage = "";

    /**
     * Configures the AppRate prompt: install-day and launch-count thresholds of zero, a three-day
     * remind interval, not cancelable and without the never button, with ContestSummaryListener
     * receiving button clicks. monitor() records this launch, and showRateDialogIfMeetsConditions
     * then shows the dialog only when the library's conditions hold.
     */
    private void showRateDialog() {
        hotchemi.android.rate.AppRate builder = hotchemi.android.rate.AppRate.with(this);
        builder.setStoreType(hotchemi.android.rate.StoreType.GOOGLEPLAY);
        builder.setInstallDays(0);
        builder.setLaunchTimes(0);
        builder.setRemindInterval(3);
        builder.setDebug(true);
        builder.setCancelable(false);
        builder.setShowNeverButton(false);
        builder.setOnClickButtonListener(new ContestSummaryListener(this));
        builder.setMessage(R.string.rate_dialog_message);
        builder.setTitle(R.string.new_rate_dialog_title);
        builder.setTextLater(R.string.new_rate_dialog_later);
        builder.setTextNever(R.string.new_rate_dialog_never);
        builder.setTextRateNow(R.string.new_rate_dialog_ok);
        builder.monitor();
        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this);
    }

    /**
     * Posts the chosen emoji rating for this quiz; ContestSummaryResultCallback receives the
     * reply, and handleFeedbackResponse runs whatever pendingAction holds. Without a network only
     * the internet dialog appears, so the pending action waits until the user taps again.
     */
    final void submitFeedback() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The loader shown here is hidden in handleFeedbackResponse once the reply is parsed.
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", sessionManager.getUserIdNew());
            jsonObject.addProperty("feedback", feedbackRating);
            jsonObject.addProperty("screen_name", "ContestSummary");
            // Sends "0" when the launching intent had no quiz_id extra.
            jsonObject.addProperty("quiz_id", quizId);
            jsonObject.addProperty("topic_id", "0");
            jsonObject.addProperty("quizMode", getString(R.string.gametype_solo));

            String encryptedValue = "";
            CryptoHelper helper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    // The JSON is encrypted and sent as the single requestParams form field. If
                    // encryption throws, the value falls back to an empty string and the request
                    // still goes out with it.
                    encryptedValue = helper.encrypt(((jsonObject.toString())));
                } catch (Exception e) {
                    encryptedValue = "";
                    e.printStackTrace();
                }

            }
            if (encryptedValue != null) {
                try {
                    // The session's authorization key, user id, security hash and uuid go
                    // alongside the body; exceptions while configuring or sending are only logged.
                    PostApiRequest.configure("/Registration/feedbackrating", new FormBody.Builder()
                            .add("requestParams", encryptedValue).build(), sessionManager.getAuthorizationKeyNew(),
                            sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(),
                            sessionManager.getUuidNew()

                    ).send()
                            .setListener(new ContestSummaryResultCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // No request is made offline, and pendingAction keeps the value onClick set.
            appController.showInternetDialog(this);
        }
    }

    /**
     * Sends the contest and pool ids read in initViews, with IS_FROM_SUMMARY set to "1", to
     * /cash/startcontestmodule. The body is encrypted the same way as in submitFeedback, and
     * ContestSummaryResponseListener receives the reply.
     */
    final void startContest() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The loader stays up until the response handling hides it; showErrorAndFinish is one
            // path that does so.
            appController.showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("CONTEST_ID", contestId);
            jsonObject.addProperty("CONTEST_POOL_ID", contestPoolId);
            jsonObject.addProperty("IS_FROM_SUMMARY", "1");

            String encryptedValue = "";
            CryptoHelper helper = new CryptoHelper();
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                try {
                    encryptedValue = helper.encrypt(((jsonObject.toString())));
                } catch (Exception e) {
                    encryptedValue = "";
                    e.printStackTrace();
                }

            }
            if (encryptedValue != null) {
                try {
                    PostApiRequest.configure("/cash/startcontestmodule", new FormBody.Builder()
                            .add("requestParams", encryptedValue).build(), sessionManager.getAuthorizationKeyNew(),
                            sessionManager.getUserIdNew(), sessionManager.getSecurityHashNew(),
                            sessionManager.getUuidNew()

                    ).send()

                            .setListener(new ContestSummaryResponseListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Offline, nothing is sent and the loader is not shown.
            appController.showInternetDialog(this);
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered inside this app's process
     * get the show_my_contest action.
     */
    private void sendShowMyContestBroadcast() {
        Intent intent = new Intent("show_my_contest");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Called from onBackPressed so in-app receivers get refresh_contest_list after the user leaves
     * this screen.
     */
    private void sendRefreshContestListBroadcast() {
        Intent intent = new Intent("refresh_contest_list");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Fills the counts, both dates and both earnings, yupees and yxp. Unlike the three mid-contest
     * values methods, it puts the results-declared date, not the remaining time, in the timing
     * row.
     */
    private void showContestSummaryValues() {
        totalQuestionText.setText(contestStatus.getData().getSUMMARY().getTOTALNOOFQUESTION());
        attemptedQuestionText.setText(contestStatus.getData().getSUMMARY().getNOOFQUESTIONATTEMPTED());
        correctAnswersText.setText(contestStatus.getData().getSUMMARY().getCORRECTANSWERCOUNT());
        wrongAnswersText.setText(contestStatus.getData().getSUMMARY().getWRONGANSWERCOUNT());
        contestEndsOnText.setText(contestStatus.getData().getSUMMARY().getCONTESTENDSON());
        resultsDeclaredOnText.setText(contestStatus.getData().getSUMMARY().getRESULTDECLAREON());
        yupeeEarningText.setText(contestStatus.getData().getSUMMARY().getYUPEESEARNED());
        yxpEarningText.setText(contestStatus.getData().getSUMMARY().getYxpEarned());

    }

    /**
     * Applies the bold face to the action labels; initViews must already have bound these views
     * and created appController.
     */
    private void applyLatoBoldFonts() {
        startEarningText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        continueEarningButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        resumeEarningButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        goToMyContestButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        startEarningText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        checkMoreContestText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
    }

    /**
     * Sends taps on the action views and the five feedback emoji to onClick. The left and right
     * labels are registered in initViews and the back button in setBackClickListener.
     */
    private void setButtonListeners() {
        continueEarningButton.setOnClickListener(this);
        resumeEarningButton.setOnClickListener(this);
        goToMyContestButton.setOnClickListener(this);
        startEarningText.setOnClickListener(this);
        leaderboardLayout.setOnClickListener(this);
        yxpInfoIcon.setOnClickListener(this);
        inappropriateEmojiView.setOnClickListener(this);
        boringEmojiView.setOnClickListener(this);
        averageEmojiView.setOnClickListener(this);
        navigationHelperEmojiView.setOnClickListener(this);
        amazingEmojiView.setOnClickListener(this);
    }

    /**
     * Layout for a break between modules. Only the continue button shows among the three action
     * TextViews, and the back button is INVISIBLE, so it keeps its space but cannot be tapped.
     * Earnings and feedback rows are hidden, and the remaining-questions row is shown.
     */
    private void showModuleBreakState() {
        leftButtonText.setText("Leaderboard");
        rightButtonText.setText("Continue Earning");
        resumeEarningButton.setVisibility(View.GONE);
        continueEarningButton.setVisibility(View.VISIBLE);
        pauseScenarioLayout.setVisibility(View.GONE);
        goToMyContestButton.setVisibility(View.GONE);
        resultsTimingLabel.setText("Time Remaining");
        // This placeholder time is replaced right away by showModuleBreakValues with the server's
        // TIMEREMAINING.
        resultsDeclaredOnText.setText("01:24:25");
        resultsTimingIcon.setImageResource(R.drawable.ic_time_remaining);
        contestStatusText.setText("Pit Stop!Take a deep breath!\nGet Set Go!");
        yupeeEarningStartView.setVisibility(View.GONE);
        yupeeEarningEndView.setVisibility(View.GONE);
        yupeeEarningsLayout.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.GONE);
        backButton.setVisibility(android.view.View.INVISIBLE);
        headerText.setText("Summary");
        resultsStatusText.setVisibility(View.GONE);
        contestStatusTwoText.setVisibility(View.GONE);
        questionRemainingLayout.setVisibility(View.VISIBLE);
        showModuleBreakValues();
    }

    /**
     * Fills the counts and the remaining time but not the earnings, whose rows this state hides.
     */
    private void showModuleBreakValues() {
        totalQuestionText.setText(contestStatus.getData().getSUMMARY().getTOTALNOOFQUESTION());
        attemptedQuestionText.setText(contestStatus.getData().getSUMMARY().getNOOFQUESTIONATTEMPTED());
        correctAnswersText.setText(contestStatus.getData().getSUMMARY().getCORRECTANSWERCOUNT());
        wrongAnswersText.setText(contestStatus.getData().getSUMMARY().getWRONGANSWERCOUNT());
        contestEndsOnText.setText(contestStatus.getData().getSUMMARY().getCONTESTENDSON());
        resultsDeclaredOnText.setText(contestStatus.getData().getSUMMARY().getTIMEREMAINING());
    }

    /**
     * Pause layout: all three action TextViews are hidden and the pause section is shown instead.
     * A pause icon is drawn left of the status text, and a second status line points the user to
     * My Contest.
     */
    private void showPauseState() {
        leftButtonText.setText("Leaderboard");
        rightButtonText.setText("Resume Earning");
        resumeEarningButton.setVisibility(View.GONE);
        continueEarningButton.setVisibility(View.GONE);
        pauseScenarioLayout.setVisibility(View.VISIBLE);
        goToMyContestButton.setVisibility(View.GONE);
        resultsTimingLabel.setText("Time Remaining");
        // Overwritten by showPauseValues with the server's remaining time.
        resultsDeclaredOnText.setText("01:24:25");
        resultsTimingIcon.setImageResource(R.drawable.ic_time_remaining);
        contestStatusText.setText("Paused for a break?");
        // Padding values are raw pixels.
        contestStatusText.setPadding(32, 32, 8, 0);
        yupeeEarningStartView.setVisibility(View.GONE);
        yupeeEarningEndView.setVisibility(View.GONE);
        yupeeEarningsLayout.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.GONE);
        backButton.setVisibility(android.view.View.INVISIBLE);
        headerText.setText("Summary");
        resultsStatusText.setVisibility(View.GONE);
        contestStatusTwoText.setVisibility(View.VISIBLE);
        contestStatusTwoText.setText("You can Resume from My Contest!");
        contestStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause, 0, 0, 0);
        questionRemainingLayout.setVisibility(View.VISIBLE);
        showPauseValues();
    }

    private void showPauseValues() {
        totalQuestionText.setText(contestStatus.getData().getSUMMARY().getTOTALNOOFQUESTION());
        attemptedQuestionText.setText(contestStatus.getData().getSUMMARY().getNOOFQUESTIONATTEMPTED());
        correctAnswersText.setText(contestStatus.getData().getSUMMARY().getCORRECTANSWERCOUNT());
        wrongAnswersText.setText(contestStatus.getData().getSUMMARY().getWRONGANSWERCOUNT());
        contestEndsOnText.setText(contestStatus.getData().getSUMMARY().getCONTESTENDSON());
        resultsDeclaredOnText.setText(contestStatus.getData().getSUMMARY().getTIMEREMAINING());
    }

    /**
     * Resume layout: the resume button is shown, and unlike the module-break and pause states the
     * back button is VISIBLE and tappable.
     */
    private void showResumeState() {
        leftButtonText.setText("Leaderboard");
        rightButtonText.setText("Resume Earning");
        resumeEarningButton.setVisibility(View.VISIBLE);
        continueEarningButton.setVisibility(View.GONE);
        pauseScenarioLayout.setVisibility(View.GONE);
        goToMyContestButton.setVisibility(View.GONE);
        resultsTimingLabel.setText("Time Remaining");
        // Overwritten by showResumeValues with the server's remaining time.
        resultsDeclaredOnText.setText("01:24:25");
        resultsTimingIcon.setImageResource(R.drawable.ic_time_remaining);
        contestStatusText.setText("Fresh from your break?\nGet Set Go!");
        yupeeEarningStartView.setVisibility(View.GONE);
        yupeeEarningEndView.setVisibility(View.GONE);
        yupeeEarningsLayout.setVisibility(View.GONE);
        feedbackLayout.setVisibility(View.GONE);
        backButton.setVisibility(android.view.View.VISIBLE);
        headerText.setText("Summary");
        resultsStatusText.setVisibility(View.GONE);
        contestStatusTwoText.setVisibility(View.GONE);
        questionRemainingLayout.setVisibility(View.VISIBLE);
        showResumeValues();
    }

    private void showResumeValues() {
        totalQuestionText.setText(contestStatus.getData().getSUMMARY().getTOTALNOOFQUESTION());
        attemptedQuestionText.setText(contestStatus.getData().getSUMMARY().getNOOFQUESTIONATTEMPTED());
        correctAnswersText.setText(contestStatus.getData().getSUMMARY().getCORRECTANSWERCOUNT());
        wrongAnswersText.setText(contestStatus.getData().getSUMMARY().getWRONGANSWERCOUNT());
        contestEndsOnText.setText(contestStatus.getData().getSUMMARY().getCONTESTENDSON());
        resultsDeclaredOnText.setText(contestStatus.getData().getSUMMARY().getTIMEREMAINING());
    }

    /**
     * Chooses the layout from RESUMESCENARIO. A value other than the four compared leaves the
     * inflated layout unchanged but still fills the remaining count. Any exception here, such as
     * missing data or a null scenario, reaches the catch in onCreate, which finishes the activity.
     */
    private void showScenarioState() {
        if (contestStatus != null) {
            if (contestStatus.getData().getSUMMARY().getRESUMESCENARIO().equals("CONTESTEND")) {
                showContestEndState();
            } else if (contestStatus.getData().getSUMMARY().getRESUMESCENARIO().equals("MODULEBREAK")) {
                showModuleBreakState();
            } else if (contestStatus.getData().getSUMMARY().getRESUMESCENARIO().equals("PAUSE")) {
                showPauseState();
            } else if (contestStatus.getData().getSUMMARY().getRESUMESCENARIO().equals("RESUME")) {
                showResumeState();
            }
            // Computed for every scenario, even CONTESTEND, where its row is hidden. For example,
            // TOTALNOOFQUESTION "10" and NOOFQUESTIONATTEMPTED "7" give "Remaining Questions : 3".
            // parseInt throws NumberFormatException on a non-numeric or null count.
            remainingQuestionsMessage = "Remaining Questions : " + (Integer.parseInt(contestStatus.getData().getSUMMARY().getTOTALNOOFQUESTION()) - Integer.parseInt(contestStatus.getData().getSUMMARY().getNOOFQUESTIONATTEMPTED()));
            remainingQuestionsText.setText(remainingQuestionsMessage);
        } else {
            // No status was stored on AppController, so there is nothing to summarise.
            finish();
        }
    }

    /**
     * Final layout: the Go to My Contest button, earnings and feedback rows are shown and the
     * remaining-questions row is hidden. The right label is set to the exact text onClick compares
     * against, so changing one string without the other changes what that button does.
     */
    private void showContestEndState() {
        leftButtonText.setText("Leaderboard");
        rightButtonText.setText("Go to My Contest");
        resumeEarningButton.setVisibility(View.GONE);
        continueEarningButton.setVisibility(View.GONE);
        pauseScenarioLayout.setVisibility(View.GONE);
        goToMyContestButton.setVisibility(View.VISIBLE);
        resultsTimingLabel.setText("Results declared On");
        resultsTimingIcon.setImageResource(R.drawable.ic_results_declared_on);
        // contestTimedOut comes from the launching intent, not from the server status.
        if (contestTimedOut) {
            contestStatusText.setText(contestStatus.getSuccessMessage());
        } else {
            contestStatusText.setText("Yay! Contest Completed \nCheck leaderboard for Rankings");
        }
        yupeeEarningStartView.setVisibility(View.VISIBLE);
        yupeeEarningEndView.setVisibility(View.VISIBLE);
        yupeeEarningsLayout.setVisibility(View.VISIBLE);
        feedbackLayout.setVisibility(View.VISIBLE);
        feedbackStartView.setVisibility(View.VISIBLE);
        feedbackEndView.setVisibility(View.VISIBLE);
        backButton.setVisibility(android.view.View.INVISIBLE);
        headerText.setText("Contest Summary");
        resultsStatusText.setVisibility(View.VISIBLE);
        contestStatusTwoText.setVisibility(View.GONE);
        showContestSummaryValues();
        questionRemainingLayout.setVisibility(View.GONE);
    }

    /**
     * Completes a tap that was deferred while feedback was posted. pendingAction codes: 1 starts
     * the contest, 2 is back, 3 is the home page, 4 is My Contest, 5 is the leaderboard detail; 0
     * and any unlisted value just finish.
     */
    final void handleFeedbackResponse(String response) {
        // Gson returns null for an empty response body, which falls to the error branch below. A
        // malformed body throws JsonSyntaxException, which is caught and ends there too.
        PojoPostQuery resultEntity = null;
        try {
            resultEntity = new Gson().fromJson(response, PojoPostQuery.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        appController.hideLoader();
        // A parsed result with a false flag finishes the screen without running the stored action.
        if (resultEntity != null) {
            if (resultEntity.getResultFlag()) {
                AppUtils.showSnackbar(amazingEmojiView, "Posted Feedback");
                if (pendingAction == 0) {
                    finish();
                } else if (pendingAction == 1) {
                    startContest();
                } else if (pendingAction == 2) {
                    finish();
                } else if (pendingAction == 3) {
                    startActivity(new Intent(this, ActivityHomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    navigationHelper.sendShowHomeFragment(this);
                    finish();
                } else if (pendingAction == 4) {
                    // Code 4 here always logs, broadcasts show_my_contest and finishes; it does
                    // not re-check the right label the way onClick does.
                    AppUtils.logContestEvent(ActivityContestSummry.this,"go to my contest under contest summary",contestStatus.getData().getCONTESTNAME(),"",contestStatus.getData().getTEMPLATENAME(),"","");
                    sendShowMyContestBroadcast();
                    finish();
                } else if (pendingAction == 5) {
                    AppUtils.logContestEvent(ActivityContestSummry.this,"view leaderboard",contestStatus.getData().getCONTESTNAME(),"",contestStatus.getData().getTEMPLATENAME(),"","Contest Summary");
                    // Unlike the other codes, this leaves the summary open beneath the
                    // leaderboard.
                    startActivity(new Intent(this, ActivityLeaderBoardDetail.class).putExtra("contest_pool_id", contestPoolId).putExtra("contest_name", contestStatus.getData().getCONTESTNAME()));
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            showErrorAndFinish();
        }
    }

    /**
     * Shows the server's message in a dialog that ignores outside taps and the back key, so
     * SummaryDismissListener on the OK button is the only way to close it. An empty message shows
     * nothing.
     */
    private void showQuitDialog(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            final Dialog dialog = new Dialog(this, R.style.appCompatDialogWithoutTitle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_user_quit_challenge);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView quitChallengeText = (TextView) dialog.findViewById(R.id.textview_quit_challenge);
            TextView okButton = (TextView) dialog.findViewById(R.id.textview_ok);

            // The regular face is looked up under a fonts/ path, while the bold face is looked up
            // by bare file name.
            quitChallengeText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", this));
            okButton.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", this));
            quitChallengeText.setText(errorMessage);

            okButton.setOnClickListener(new SummaryDismissListener(this,dialog));

            // Avoids showing a dialog on an activity that is finishing, which Android rejects with
            // a window token error.
            if (!isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }



    /**
     * The back button maps to pendingAction 2 in onClick.
     */
    private void setBackClickListener() {
        backButton.setOnClickListener(this);
    }

    /**
     * Must run first in onCreate: it binds every view, creates the loader that later requests
     * show, reads the intent extras and takes the contest status shared through
     * AppController.startContest.
     */
    private void initViews() {

        activity = this;
        appController = (AppController) getApplicationContext();
        // The loader must exist before submitFeedback or startContest calls showLoader.
        appController.createLoader(activity);
        sessionManager = new AppPreferences(this);
        // This object is shared application-wide, and onContestStatusLoaded overwrites it with
        // each new start-contest response.
        contestStatus = appController.startContest;

        mainLayout = (LinearLayout) findViewById(R.id.linear_contest_summry_main);
        contestSummaryLayout = (RelativeLayout) findViewById(R.id.relative_contest_summry);
        soloResultHeaderLayout = (RelativeLayout) findViewById(R.id.relative_solo_result_header);
        backButton = (ImageView) findViewById(R.id.imageview_learning_sum_back);
        headerText = (TextView) findViewById(R.id.textview_learning_sum_header);
        leaderboardLayout = (LinearLayout) findViewById(R.id.linear_learning_sum_learboard);
        leaderboardText = (TextView) findViewById(R.id.textview_solo_result_leaderboard);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        yayStartView = findViewById(R.id.view_yay_start);
        contestStatusText = (TextView) findViewById(R.id.textview_contest_status);
        contestStatusTwoText = (TextView) findViewById(R.id.textview_contest_status_two);
        yayEndView = findViewById(R.id.view_yay_end);
        contestDetailsStartViewPlaceholder = findViewById(R.id.view_contest_details_start);
        contestDetailsLayout = (LinearLayout) findViewById(R.id.ll_contest_details);
        questionAttemptedLayout = (LinearLayout) findViewById(R.id.linear_question_attempted);
        attemptedQuestionText = (TextView) findViewById(R.id.tv_question_attempted);
        totalQuestionText = (TextView) findViewById(R.id.tv_total_question);
        answersLayout = (LinearLayout) findViewById(R.id.ll_answers);
        correctAnswerLayout = (LinearLayout) findViewById(R.id.ll_correct_answer);
        correctAnswersText = (TextView) findViewById(R.id.tv_correct_answers);
        wrongAnswersText = (TextView) findViewById(R.id.tv_wrong_answer);
        contestDetailsEndView = findViewById(R.id.view_contest_details_end);
        yupeeEarningStartView = findViewById(R.id.view_yupee_earning_start);
        yupeeEarningsLayout = (LinearLayout) findViewById(R.id.ll_yupee_earnings);
        yupeeEarningText = (TextView) findViewById(R.id.tv_yupee_earning);
        yupeeEarningCenterView = findViewById(R.id.view_yupee_earning_center);
        yxpEarningText = (TextView) findViewById(R.id.tv_yxp_earning);
        yxpInfoIcon = (ImageView) findViewById(R.id.iv_yxp_info);
        yupeeEarningEndView = findViewById(R.id.view_yupee_earning_end);
        contestEndStartView = findViewById(R.id.view_contestend_on_start);
        contestEndsOnLayout = (LinearLayout) findViewById(R.id.ll_contest_ends_on);
        contestEndsOnText = (TextView) findViewById(R.id.tv_contest_ends_on);
        contestEndCenterView = findViewById(R.id.view_contest_end_on_center);
        resultsDeclaredOnLayout = (LinearLayout) findViewById(R.id.ll_results_declared_on);
        resultsTimingIcon = (ImageView) findViewById(R.id.iv_results_and_timing);
        resultsTimingLabel = (TextView) findViewById(R.id.tv_result_dec_and_timing_text);
        resultsDeclaredOnText = (TextView) findViewById(R.id.tv_result_declared_on);
        resultsStatusText = (TextView) findViewById(R.id.tv_results_status);
        contestEndEndView = findViewById(R.id.view_contestend_on_end);
        feedbackStartView = findViewById(R.id.view_feedback_start);
        feedbackLayout = (LinearLayout) findViewById(R.id.linear_feedback);
        inappropriateEmojiView = (ImageView) findViewById(R.id.imageview_inappropriate_imogi);
        boringEmojiView = (ImageView) findViewById(R.id.imageview_boring_imogi);
        averageEmojiView = (ImageView) findViewById(R.id.imageview_average_imogi);
        navigationHelperEmojiView = (ImageView) findViewById(R.id.imageview_interesting_imogi);
        amazingEmojiView = (ImageView) findViewById(R.id.imageview_amazing_imogi);
        feedbackEndView = findViewById(R.id.view_feedback_end);
        buttonsFrame = (FrameLayout) findViewById(R.id.frame_buttons);
        goToMyContestButton = (TextView)findViewById(R.id.tv_go_to_my_contest);
        continueEarningButton = (TextView) findViewById(R.id.tv_continue_earning);
        resumeEarningButton = (TextView) findViewById(R.id.tv_resume_earning);
        pauseScenarioLayout = (LinearLayout) findViewById(R.id.ll_pause_scenario);
        checkMoreContestText = (TextView) findViewById(R.id.textview_check_more_contest);
        startEarningText = (TextView) findViewById(R.id.textview_start_earning);
        leftButtonText = (TextView) findViewById(R.id.textview_left_button);
        rightButtonText = (TextView) findViewById(R.id.textview_right_button);
        questionRemainingLayout = (LinearLayout) findViewById(R.id.ll_question_remaning);
        // Hidden by default; the module-break, pause and resume states make it visible again.
        questionRemainingLayout.setVisibility(View.GONE);
        questionRemainingStartView = findViewById(R.id.view_que_rem_start);
        remainingQuestionsText = (TextView) findViewById(R.id.tv_remaining_questions);
        questionRemainingEndView = findViewById(R.id.view__que_rem_end);


        // AppUtils.toSpanned turns the resource string into styled text.
        resultsStatusText.setText(AppUtils.toSpanned(getResources().getString(R.string.text_view_results)));

        // The left label opens the leaderboard detail and the right label's effect depends on its
        // text, both handled in onClick.
        leftButtonText.setOnClickListener(this);
        rightButtonText.setOnClickListener(this);

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Read without defaults, so both stay null when the extra is absent.
                contestPoolId = bundle.getString("contest_pool_id");
                contestId = bundle.getString("contest_id");
                if(getIntent().hasExtra("quiz_id")){
                    quizId = bundle.getString("quiz_id");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failure while reading extras shows the generic error snackbar, but the screen
            // stays open.
            showErrorAndFinish();
        }
        // Only the extra's presence matters; its value is never read.
        if (getIntent().hasExtra("contest_timed_out")) {
            contestTimedOut = true;
        }

    }

    /**
     * Highest rating, "5". Each select method stores its rating and resets all five emoji images,
     * so exactly one shows the selected drawable; each also clears appController.feedbackText.
     * Only this one opens the rating prompt, and any exception from it is logged and ignored.
     */
    private void selectAmazingFeedback() {
        feedbackRating = "5";
        inappropriateEmojiView.setImageResource(R.drawable.ic_emo_1);
        boringEmojiView.setImageResource(R.drawable.ic_emo_2);
        averageEmojiView.setImageResource(R.drawable.ic_emo_3);
        navigationHelperEmojiView.setImageResource(R.drawable.ic_emo_4);
        amazingEmojiView.setImageResource(R.drawable.ic_emo_5_selected);
        appController.feedbackText = "";
        try {
            showRateDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rating "4"; no rating prompt.
     */
    private void selectInterestingFeedback() {
        feedbackRating = "4";
        inappropriateEmojiView.setImageResource(R.drawable.ic_emo_1);
        boringEmojiView.setImageResource(R.drawable.ic_emo_2);
        averageEmojiView.setImageResource(R.drawable.ic_emo_3);
        navigationHelperEmojiView.setImageResource(R.drawable.ic_emo_4_selected);
        amazingEmojiView.setImageResource(R.drawable.ic_emo_5);
        appController.feedbackText = "";

    }

    /**
     * Lowest rating, "1".
     */
    private void selectInappropriateFeedback() {
        feedbackRating = "1";
        inappropriateEmojiView.setImageResource(R.drawable.ic_emo_1_selected);
        boringEmojiView.setImageResource(R.drawable.ic_emo_2);
        averageEmojiView.setImageResource(R.drawable.ic_emo_3);
        navigationHelperEmojiView.setImageResource(R.drawable.ic_emo_4);
        amazingEmojiView.setImageResource(R.drawable.ic_emo_5);
        appController.feedbackText = "";
    }

    /**
     * Rating "3".
     */
    private void selectAverageFeedback() {
        feedbackRating = "3";
        inappropriateEmojiView.setImageResource(R.drawable.ic_emo_1);
        boringEmojiView.setImageResource(R.drawable.ic_emo_2);
        averageEmojiView.setImageResource(R.drawable.ic_emo_3_selected);
        navigationHelperEmojiView.setImageResource(R.drawable.ic_emo_4);
        amazingEmojiView.setImageResource(R.drawable.ic_emo_5);
        appController.feedbackText = "";
    }

    /**
     * Rating "2".
     */
    private void selectBoringFeedback() {
        feedbackRating = "2";
        inappropriateEmojiView.setImageResource(R.drawable.ic_emo_1);
        boringEmojiView.setImageResource(R.drawable.ic_emo_2_selected);
        averageEmojiView.setImageResource(R.drawable.ic_emo_3);
        navigationHelperEmojiView.setImageResource(R.drawable.ic_emo_4);
        amazingEmojiView.setImageResource(R.drawable.ic_emo_5);
        appController.feedbackText = "";
    }



    /**
     * Wraps the base context with Calligraphy so fonts declared on inflated views are applied.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The system back key finishes the activity without posting any chosen feedback, unlike the
     * on-screen back button, and then tells receivers to refresh the contest list.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendRefreshContestListBroadcast();
    }





    /**
     * Each navigation tap first stores its pendingAction code. With no emoji chosen the action
     * runs at once; otherwise submitFeedback posts the rating and handleFeedbackResponse performs
     * the same action afterwards. Emoji taps only change the selection, and the yxp icon only
     * shows a tooltip.
     */
    @Override
    public void onClick(View view) {
        // Start, continue and resume all map to code 1 and end in startContest.
        if(view == continueEarningButton || view == resumeEarningButton || view == startEarningText){
            pendingAction = 1;
            if(feedbackRating.equals("")){
                startContest();
            }else{
                submitFeedback();
            }
        }else if(view == backButton){
            pendingAction = 2;
            if(feedbackRating.equals("")){
                finish();
            }else{
                submitFeedback();
            }
        }else if(view == leaderboardLayout){
            // The leaderboard layout leads to the home page with the task cleared, not to the
            // leaderboard detail; the left label opens that detail.
            pendingAction = 3;
            if(feedbackRating.equals("")){
                // CLEAR_TASK combined with NEW_TASK empties the back stack so the home page
                // becomes its root.
                startActivity(new Intent(this, ActivityHomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                navigationHelper.sendShowHomeFragment(this);
                finish();
            }else{
                submitFeedback();
            }
        }else if(view == rightButtonText){
            pendingAction = 4;
            if(feedbackRating.equals("")){
                // Compares against the label set in showContestEndState; any other label, as in
                // the mid-contest states, starts the contest instead.
                if(rightButtonText.getText().equals("Go to My Contest")){
                    AppUtils.logContestEvent(ActivityContestSummry.this,"go to my contest under contest summary",contestStatus.getData().getCONTESTNAME(),"",contestStatus.getData().getTEMPLATENAME(),"","");
                    sendShowMyContestBroadcast();
                    finish();
                }else{
                    startContest();
                }
            }else{
                submitFeedback();
            }
        }else if(view == leftButtonText){
            // The leaderboard detail opens on top without finishing this screen.
            pendingAction = 5;
            if(feedbackRating.equals("")){
                AppUtils.logContestEvent(ActivityContestSummry.this,"view leaderboard",contestStatus.getData().getCONTESTNAME(),"",contestStatus.getData().getTEMPLATENAME(),"","Contest Summary");
                startActivity(new Intent(this, ActivityLeaderBoardDetail.class).putExtra("contest_pool_id", contestPoolId).putExtra("contest_name", contestStatus.getData().getCONTESTNAME()));
            }else{
                submitFeedback();
            }
        }else if(view == yxpInfoIcon){
            AppUtils.showTooltip(activity,yxpInfoIcon, "Yxp points are calculated based on Initiation Bonus (100) + Speed + Accuracy", true);
        }else if(view == amazingEmojiView){
            selectAmazingFeedback();
        }else if(view == navigationHelperEmojiView){
            selectInterestingFeedback();
        }else if(view == averageEmojiView){
            selectAverageFeedback();
        }else if(view == boringEmojiView){
            selectBoringFeedback();
        }else if(view == inappropriateEmojiView){
            selectInappropriateFeedback();
        }else if(view ==goToMyContestButton){
            startActivity(new Intent(this,ActivityEarnRupeeHomePage.class).putExtra("redirection","2"));
        }
    }

    /**
     * Applies the saved language before inflating: type 1 is English, 2 Hindi and 3 Portuguese.
     * Each branch sets the default locale and updates the base resources, so setContentView
     * resolves strings in that language.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences preferences = new AppPreferences(this);
        if (preferences.getLanguageType() == 2) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_summry);
        } else if (preferences.getLanguageType() == 1) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_summry);
        } else if (preferences.getLanguageType() == 3) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;

            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_contest_summry);
        }
        // Order matters: initViews binds views and loads contestStatus before the listeners, fonts
        // and scenario rendering use them.
        initViews();
        setButtonListeners();
        applyLatoBoldFonts();
        // Exceptions from scenario rendering, such as a missing summary or a non-numeric count,
        // close the screen.
        try{
            showScenarioState();
        }catch (Exception ex){
            ex.printStackTrace();
            finish();
        }
        setBackClickListener();
    }



    /**
     * Stores the new status on AppController before checking it, so the shared copy is replaced
     * even when the response reports failure. On success with SHOWSUM "0", it opens
     * ActivityGameModeCashTrivia with the pool and contest ids and finishes; any other SHOWSUM
     * shows the generic error.
     */
    final void onContestStatusLoaded(PojoStartContest resultEntity) {
        appController.startContest = resultEntity;
        if (resultEntity.isResultFlag()) {
            try {
                if (resultEntity.getData().getSHOWSUM().equals("0")) {
                    Intent intent = new Intent(this, ActivityGameModeCashTrivia.class);
                    intent.putExtra("contest_pool_id",contestPoolId);
                    intent.putExtra("contest_id",contestId);
                    // setFlags replaces any earlier flags on this intent rather than adding to
                    // them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    showErrorAndFinish();
                }
            } catch (Exception ex) {
                // Exceptions such as a null data object or SHOWSUM are only logged, leaving the
                // screen as it was.
                ex.printStackTrace();
            }

        } else {
            // On failure, an isTimeOver of "1" opens the quit dialog with the server message; any
            // other or empty value shows the message in a snackbar. An empty message gives the
            // generic error.
            try {
                if (!TextUtils.isEmpty(resultEntity.getErrorMessage())) {
                    if(!TextUtils.isEmpty(resultEntity.getIsTimeOver())){
                        if(resultEntity.getIsTimeOver().equals("1")){
                            showQuitDialog(resultEntity.getErrorMessage());
                        }else{
                            AppUtils.showSnackbar(contestSummaryLayout, resultEntity.getErrorMessage());
                        }
                    }else{
                        AppUtils.showSnackbar(contestSummaryLayout, resultEntity.getErrorMessage());
                    }
                } else {
                    showErrorAndFinish();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Shows the generic error text in a snackbar anchored on the summary layout and hides the
     * loader; the activity itself stays open.
     */
    final void showErrorAndFinish() {
        AppUtils.showSnackbar(contestSummaryLayout, getString(R.string.msg_something_wrong));
        appController.hideLoader();
    }
}

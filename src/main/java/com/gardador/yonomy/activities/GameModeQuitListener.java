/*
 * Runs when the player confirms quitting a game. It disables game mode, stops the timer and makes
 * sure an answer is stored. It then submits the result, opens the contribution screen, or reports
 * that there is no network. Solo games and offline challenges take the same steps with different
 * submit calls, while an online challenge only calls quitChallenge. Each branch logs an analytics
 * event, and the dialog is dismissed last.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

class GameModeQuitListener implements View.OnClickListener {
    private final ActivityGameMode activity;
    private final Dialog dialog;

    GameModeQuitListener(ActivityGameMode activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // isBusy is set first and cleared only on the no-network paths below, where the player
        // stays on this screen and can try again.
        activity.isBusy = true;

        activity.app.disableGameMode("0");

        // Any game type other than "Solo", compared ignoring case, is handled as a challenge.
        if (activity.gameType.equalsIgnoreCase("Solo")) {
            activity.app.gameModeName = "";

            // The timer is cancelled only if it exists and is running, so a missing or stopped
            // timer is left alone.
            if (activity.gameTimer != null && activity.gameTimer.isRunning()) {
                activity.gameTimer.cancel();
            }

            // When the local trivia data is empty, an empty answer with "0" is saved before any
            // submit call below.
            if (AppController.getDatabase().getTriviaData().size() <= 0) {

                activity.saveAnswer("", "0");
            }
            if (activity.app.isNetworkAvailable()) {
                activity.app.showLoader();

                // The contribution screen replaces the submit call only when the session's ytax
                // status is "1" and its yupee type equals the bronze constant, ignoring case.
                if (activity.session.getYtaxStatus() != null && activity.session.getYtaxStatus().equals("1") && activity.session.getYtaxYupeeType().equalsIgnoreCase(activity.getString(R.string.text_bronze_constant))) {
                    Intent intent = new Intent(activity.getApplicationContext(), ActivityYtaxContributionCongrats.class);
                    intent.putExtra(activity.getString(R.string.bundle_typeofgame), activity.gameType);
                    intent.putExtra(activity.getString(R.string.bundleChallengeUserId), "");
                    intent.putExtra(activity.getString(R.string.bundle_typeofmodeline), activity.isOnline);
                    intent.putExtra(activity.getString(R.string.quit_challenge), "");
                    // The activity finishes right after the next screen starts, so the quit game
                    // is not left on the back stack.
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.submitQuizResponse("1");
                }
            } else {
                // Both flags are reset because no request was sent. Both dialog calls run, and a
                // failure in the second is only logged.
                activity.isBusy = false;
                activity.isRequestPending = false;
                activity.app.showInternetDialog(activity);
                try {
                    activity.showNoInternetDialog("general");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Flurry
            Map<String, String> sButtonEvent = new HashMap<>();
            // The solo event takes its values from the session and resources, and records the
            // bronze text as the yupee type.
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_topic_small), activity.session.getTopicName());
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_topic_id), activity.session.getTopicId());
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_location_small), activity.session.getLocation());
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_game_mode), activity.gameType);
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_yupee_type), activity.activity.getResources().getString(R.string.text_bronze));
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity.activity));
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_gender), activity.session.getGender());
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_user_name), activity.session.getFirstName() + " " + activity.session.getLastName());
            sButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_user_id), activity.session.getUserId());

            FlurryAgent.logEvent(activity.activity.getResources().getString(R.string.flurry_key_solo_quit), sButtonEvent);


        } else {
            //code to quit from challenge game mode
            activity.app.gameModeName = activity.getString(R.string.challenge);

            // An online challenge is handed entirely to quitChallenge; none of the timer, answer
            // or submit steps below run for it.
            if (activity.isOnline) {

                activity.quitChallenge();
            } else {

                // quitAction records that this offline challenge ended by quitting, before the
                // summary is submitted.
                activity.quitAction = "quit";

                if (activity.gameTimer != null && activity.gameTimer.isRunning()) {
                    activity.gameTimer.cancel();
                }


                if (AppController.getDatabase().getTriviaData().size() <= 0) {

                    activity.saveAnswer("", "0");
                }

                if (activity.app.isNetworkAvailable()) {
                    activity.app.showLoader();
                    // roundNumber is read as 1-based: in round 3, the entry at index 2 is marked
                    // complete.
                    if (activity.app.quizNumbers.get(activity.roundNumber - 1) != null) {
                        activity.app.quizNumbers.get(activity.roundNumber - 1).setComplete(true);
                    }
                    for (int i = 0; i < activity.app.quizNumbers.size(); i++) {
                        if (activity.app.quizNumbers.get(i).isComplete()) {
                            continue;
                        } else {
                            break;
                        }
                    }

                    if (activity.session.getYtaxStatus() != null && activity.session.getYtaxStatus().equals("1") && activity.session.getYtaxYupeeType().equalsIgnoreCase(activity.getString(R.string.text_bronze_constant))) {
                        Intent intent = new Intent(activity.getApplicationContext(), ActivityYtaxContributionCongrats.class);
                        intent.putExtra(activity.getString(R.string.bundle_typeofgame), activity.gameType);
                        // Unlike the solo path, the challenge user id is forwarded from the intent
                        // that started this activity, and the quit extra carries the
                        // continue-challenge string.
                        intent.putExtra(activity.getString(R.string.bundleChallengeUserId), activity.getIntent().getStringExtra(activity.getString(R.string.bundleChallengeUserId)));
                        intent.putExtra(activity.getString(R.string.bundle_typeofmodeline), activity.isOnline);
                        intent.putExtra(activity.getString(R.string.quit_challenge), activity.getString(R.string.countinue_challenge));
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.submitChallengeSummary("1");
                    }
                } else {
                    activity.isBusy = false;
                    activity.isRequestPending = false;
                    activity.app.showInternetDialog(activity);
                    try {
                        activity.showNoInternetDialog("general");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //Flurry
            Map<String, String> challengeButtonEvent = new HashMap<>();
            // The challenge event records the challenge game mode and the green yupee type. It is
            // logged under the same event-name resource as the solo quit.
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_topic_small), activity.session.getTopicName());
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_topic_id), activity.session.getTopicId());
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_location_small), activity.session.getLocation());
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_game_mode), activity.getString(R.string.challenge));
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_yupee_type), activity.activity.getResources().getString(R.string.text_green));
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(activity.activity));
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_gender), activity.session.getGender());
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_user_name), activity.session.getFirstName() + " " + activity.session.getLastName());
            challengeButtonEvent.put(activity.activity.getResources().getString(R.string.flurry_key_user_id), activity.session.getUserId());

            FlurryAgent.logEvent(activity.activity.getResources().getString(R.string.flurry_key_solo_quit), challengeButtonEvent);


        }

        // The dialog is dismissed last on every path, even after finish() has been called.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

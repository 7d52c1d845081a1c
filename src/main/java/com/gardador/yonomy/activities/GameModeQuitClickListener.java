/*
 * Handles a confirmed quit from a running game. It marks the activity busy and disables game mode,
 * then splits on game type. A solo game or an offline challenge stops the timer, saves an empty
 * answer when no trivia data is stored, and then either submits the result or opens the
 * contribution-congrats screen; an online challenge hands off to quitChallenge instead. Every
 * branch logs a Flurry event with topic, location, user and mode fields, and the dialog is
 * dismissed last.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.util.TimeFormatter;

import java.util.HashMap;
import java.util.Map;

class GameModeQuitClickListener implements View.OnClickListener {
    final ActivityGameMode activity;
    final Dialog dialog;

    GameModeQuitClickListener(ActivityGameMode activityGameMode, Dialog dialog) {
        this.activity = activityGameMode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Set first, so the activity is marked busy for the rest of the quit; only the two
        // no-network paths below reset it to false.
        this.activity.isBusy = true;
        this.activity.app.disableGameMode("0");
        // Only "Solo", in any letter case, takes this path; every other gameType is handled as a
        // challenge.
        if (this.activity.gameType.equalsIgnoreCase("Solo")) {
            this.activity.app.gameModeName = "";
            // The guard means that quitting before the timer exists, or after it has stopped, does
            // not call cancel on it.
            if (this.activity.gameTimer != null && this.activity.gameTimer.isRunning()) {
                this.activity.gameTimer.cancel();
            }
            // An empty answer with "0" is saved only when the stored trivia data has no entries;
            // existing answers are left as they are.
            if (AppController.getDatabase().getTriviaData().size() <= 0) {
                this.activity.saveAnswer("", "0");
            }
            if (this.activity.app.isNetworkAvailable()) {
                this.activity.app.showLoader();
                // The congrats screen opens only when the ytax flag is exactly "1" and the ytax
                // yupee type matches the bronze constant, ignoring case. A null flag, any other
                // flag value or another type submits the quiz response with "1" instead.
                if (this.activity.session.getYtaxFlag() == null || !this.activity.session.getYtaxFlag().equals("1") || !this.activity.session.getYtaxYupeeType().equalsIgnoreCase(this.activity.getString(R.string.text_bronze_constant))) {
                    this.activity.submitQuizResponse("1");
                } else {
                    // The intent carries the game type, an empty challenger id, the online flag
                    // and an empty quit_challenge extra. finish() then removes this game screen
                    // from the back stack.
                    Intent intent = new Intent(this.activity.getApplicationContext(), ActivityYtaxContributionCongrats.class);
                    intent.putExtra(this.activity.getString(R.string.bundle_typeofgame), this.activity.gameType);
                    intent.putExtra(this.activity.getString(R.string.bundleChallengeUserId), "");
                    intent.putExtra(this.activity.getString(R.string.bundle_typeofmodeline), this.activity.isOnline);
                    intent.putExtra(this.activity.getString(R.string.quit_challenge), "");
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
            } else {
                // Without network nothing is submitted. The busy and pending flags are cleared and
                // both the app-level and the activity-level no-internet dialogs are requested; an
                // exception from the second is only printed.
                this.activity.isBusy = false;
                this.activity.isRequestPending = false;
                this.activity.app.showInternetDialog(this.activity);
                try {
                    this.activity.showNoInternetDialog("general");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event is logged after the network branch, whichever way it went. Keys come from
            // string resources and values from the session, the yupee type is fixed to the bronze
            // label, and the user name is the first and last name joined by one space.
            Map<String, String> map = new HashMap<>();
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_topic_small), this.activity.session.getTopicName());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_topic_id), this.activity.session.getTopicId());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_location_small), this.activity.session.getLocation());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_game_mode), this.activity.gameType);
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_yupee_type), this.activity.activity.getResources().getString(R.string.text_bronze));
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this.activity.activity));
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_gender), this.activity.session.getGender());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_user_name), this.activity.session.getFirstName() + " " + this.activity.session.getLastName());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_user_id), this.activity.session.getUserId());
            FlurryAgent.logEvent(this.activity.activity.getResources().getString(R.string.flurry_key_solo_quit), map);
        } else {
            // The challenge label is stored as gameModeName before the online check, whereas the
            // solo path clears it.
            this.activity.app.gameModeName = this.activity.getString(R.string.challenge);
            // Online challenges pass all the work to quitChallenge; offline ones set quitAction to
            // "quit" and follow steps like the solo path.
            if (this.activity.isOnline) {
                this.activity.quitChallenge();
            } else {
                int i;
                this.activity.quitAction = "quit";
                if (this.activity.gameTimer != null && this.activity.gameTimer.isRunning()) {
                    this.activity.gameTimer.cancel();
                }
                if (AppController.getDatabase().getTriviaData().size() <= 0) {
                    this.activity.saveAnswer("", "0");
                }
                if (this.activity.app.isNetworkAvailable()) {
                    this.activity.app.showLoader();
                    // roundNumber is treated as 1-based, so round 3 marks entry 2 of quizNumbers
                    // as complete.
                    if (this.activity.app.quizNumbers.get(this.activity.roundNumber - 1) != null) {
                        this.activity.app.quizNumbers.get(this.activity.roundNumber - 1).setComplete(true);
                    }
                    // Counts completed entries from the start of the list; for example, complete
                    // flags of true, true, false stop i at 2.
                    i = 0;
                    while (i < this.activity.app.quizNumbers.size() && this.activity.app.quizNumbers.get(i).isComplete()) {
                        i++;
                    }
                    // This is the same ytax test as the solo path, but the fallback here is
                    // submitChallengeSummary("1").
                    if (this.activity.session.getYtaxFlag() == null || !this.activity.session.getYtaxFlag().equals("1") || !this.activity.session.getYtaxYupeeType().equalsIgnoreCase(this.activity.getString(R.string.text_bronze_constant))) {
                        this.activity.submitChallengeSummary("1");
                    } else {
                        Intent intent = new Intent(this.activity.getApplicationContext(), ActivityYtaxContributionCongrats.class);
                        intent.putExtra(this.activity.getString(R.string.bundle_typeofgame), this.activity.gameType);
                        // Unlike the solo intent, this one passes on the challenger id from this
                        // activity's own launch intent and sets quit_challenge to the
                        // continue-challenge string.
                        intent.putExtra(this.activity.getString(R.string.bundleChallengeUserId), this.activity.getIntent().getStringExtra(this.activity.getString(R.string.bundleChallengeUserId)));
                        intent.putExtra(this.activity.getString(R.string.bundle_typeofmodeline), this.activity.isOnline);
                        intent.putExtra(this.activity.getString(R.string.quit_challenge), this.activity.getString(R.string.countinue_challenge));
                        this.activity.startActivity(intent);
                        this.activity.finish();
                    }
                } else {
                    this.activity.isBusy = false;
                    this.activity.isRequestPending = false;
                    this.activity.app.showInternetDialog(this.activity);
                    try {
                        this.activity.showNoInternetDialog("general");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // This event is also logged after quitChallenge on the online path. It uses the same
            // flurry_key_solo_quit event name as the solo branch, with mode set to the challenge
            // label and yupee type set to the green label.
            Map<String, String> map = new HashMap<>();
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_topic_small), this.activity.session.getTopicName());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_topic_id), this.activity.session.getTopicId());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_location_small), this.activity.session.getLocation());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_game_mode), this.activity.getString(R.string.challenge));
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_yupee_type), this.activity.activity.getResources().getString(R.string.text_green));
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_age), AppUtils.getAgeString(this.activity.activity));
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_gender), this.activity.session.getGender());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_user_name), this.activity.session.getFirstName() + " " + this.activity.session.getLastName());
            map.put(this.activity.activity.getResources().getString(R.string.flurry_key_user_id), this.activity.session.getUserId());
            FlurryAgent.logEvent(this.activity.activity.getResources().getString(R.string.flurry_key_solo_quit), map);
        }
        // Runs last in every branch; the null and isShowing checks skip a dialog that is absent or
        // already closed.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}

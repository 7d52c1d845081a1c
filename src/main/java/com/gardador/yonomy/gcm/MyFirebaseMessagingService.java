/*
 * Turns each incoming Firebase data message into either an immediately launched challenge screen
 * or a status-bar notification. The screen that a tap opens depends on the payload's Identifier
 * value. onMessageReceived copies the data map into a Bundle and reads the known keys, falling
 * back to empty strings or defaults. It stores the identifier and challenge id on the
 * AppController. For a non-blank title it then calls showNotificationWithImage when feature_image
 * is non-empty, or showNotification otherwise. Both builders choose a PendingIntent in a large
 * switch, fall back to the general notification screen when no case sets one, and post under a
 * counter kept in shared preferences.
 */
package com.gardador.yonomy.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityAcceptRejectChallengeNotification;
import com.gardador.yonomy.activities.ActivityBidAndEarnHomePage;
import com.gardador.yonomy.activities.ActivityBidCenter;
import com.gardador.yonomy.activities.ActivityBuySilverYupee;
import com.gardador.yonomy.activities.ActivityCardDetails;
import com.gardador.yonomy.activities.ActivityChallengeNotification;
import com.gardador.yonomy.activities.ActivityContestDetails;
import com.gardador.yonomy.activities.ActivityContestNotification;
import com.gardador.yonomy.activities.ActivityContestResultNotification;
import com.gardador.yonomy.activities.ActivityContests;
import com.gardador.yonomy.activities.ActivityDealContests;
import com.gardador.yonomy.activities.ActivityDealDetails;
import com.gardador.yonomy.activities.ActivityEarnRupeeHomePage;
import com.gardador.yonomy.activities.ActivityEarnYupeeHomePage;
import com.gardador.yonomy.activities.ActivityGameConfusedColorsDetails;
import com.gardador.yonomy.activities.ActivityGeneralNotification;
import com.gardador.yonomy.activities.ActivityHomePage;
import com.gardador.yonomy.activities.ActivityInviteAndEarn;
import com.gardador.yonomy.activities.ActivityLeaderboardRewardsDetails;
import com.gardador.yonomy.activities.ActivityMyRewards;
import com.gardador.yonomy.activities.ActivityMyYenEarning;
import com.gardador.yonomy.activities.ActivityNewTopicLaunch;
import com.gardador.yonomy.activities.ActivityPaytmTransactionErrorYen;
import com.gardador.yonomy.activities.ActivityPaytmTransactionErrorr;
import com.gardador.yonomy.activities.ActivityPaytmTransactionErrorrClaim;
import com.gardador.yonomy.activities.ActivityPlayEarnLandingPage;
import com.gardador.yonomy.activities.ActivityPromoCode;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;
import com.gardador.yonomy.activities.ActivityRewardNotification;
import com.gardador.yonomy.activities.ActivitySelectCategory;
import com.gardador.yonomy.activities.ActivityTransactionHistory;
import com.gardador.yonomy.activities.ActivityYourEarningNetwork;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;
import app.config.ContestConstants;
import app.config.ContestConstants.ContestType;
import app.session.AppPreferences;

import java.util.Map;

import org.json.JSONObject;

/**
 * The fields carry per-message values from onMessageReceived into the two builders. extraFields
 * and hasFeatureImage are reset for every message. The split parts are only overwritten by the
 * cases that use them, so they may still hold an earlier message's values.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds the comma-split pieces of extraFields. Only the Category, Area,
     * USER_EARNING_DETAILS_FAILED and claim cases fill it and the three part fields below. For
     * example, "5,12,7" gives firstPart "5", secondPart "12" and thirdPart "7".
     */
    private String[] extraFieldParts;

    /**
     * Raw extra_fields payload value, cleared for each message in onMessageReceived. Both builders
     * read the field directly instead of taking it as an argument. Depending on the case, it is
     * sent whole under contest_id, card_id, area_id or contest_pool_id, or it is split on commas
     * first.
     */
    private String extraFields;
    private String firstPart;
    private String secondPart;
    private String thirdPart;

    /**
     * True only when the payload carries a non-empty feature_image. onMessageReceived uses it to
     * choose between the two builders.
     */
    private boolean hasFeatureImage = false;

    private String playSound = "0";

    /**
     * Content intent of the notification being built. Each builder sets it to null before its
     * switch, so the null check after the switch sees only this message's result and never one
     * left from an earlier message.
     */
    PendingIntent pendingIntent;
    /**
     * Preferences file holding the running push-notification id. It is assigned in
     * onMessageReceived just before either builder runs. Both builders dereference it at once, so
     * neither may be called before that assignment.
     */
    private SharedPreferences preferences;

    /**
     * Runs for each data message. An empty payload does nothing beyond the optional log. Otherwise
     * the known keys are read, CHALLENGE_POPUP launches its screen at once without a notification,
     * and any other identifier produces a notification only when the title is non-blank.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The raw map is logged only when it has entries; the Bundle check below applies the same
        // emptiness test to decide whether to do any work at all.
        if (remoteMessage.getData().size() > 0) {
            MessageLogger.log("okhttp===", "Message data payload: " + remoteMessage.getData());

        }

        // Copies every data key into a Bundle so the rest of the method reads values through
        // containsKey and getString. Keys not checked below are carried along but ignored.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> es : remoteMessage.getData().entrySet()) {
            bundle.putString(es.getKey(), es.getValue());
        }

        // An empty payload skips everything below: nothing is stored on the AppController, and no
        // screen or notification appears.
        if (!bundle.isEmpty()) {
            MessageLogger.log("bundle", bundle.toString());

            // Each value starts as an empty string, so a missing key leaves a harmless default
            // that the switch and string checks can handle. contestTypeId instead defaults to "1"
            // when CONTEST_TYPE_ID is absent, which the contest-type comparisons in the builders
            // then see.
            String notificationTitle = "";
            String notificationMessage = "";
            String notificationId = "";
            String notificationIdentifier = "";
            String challengeId = "";
            String additionalData = "";
            String featureImageUrl = "";
            String commonName = "";
            // extraFields and hasFeatureImage are fields rather than locals, so they are cleared
            // here. This keeps a previous message's values from reaching this message's
            // notification when the keys are missing.
            extraFields = "";
            hasFeatureImage = false;
            String contestTypeId = "1";

            if (bundle.containsKey("title")) {
                notificationTitle = bundle.getString("title");
            }

            if (bundle.containsKey("body")) {
                notificationMessage = bundle.getString("body");
            }

            // NotificationID travels to most target screens, under isFromGcm or under the
            // bundleNotificationId resource key, so those screens can tell which notification
            // opened them.
            if (bundle.containsKey("NotificationID")) {
                notificationId = bundle.getString("NotificationID");
            }

            if (bundle.containsKey("Identifier")) {
                notificationIdentifier = bundle.getString("Identifier");
            }

            // ChallengeID is reused as a generic id: depending on the identifier it becomes a
            // reward id, a card id or a topic id, not only a challenge id.
            if (bundle.containsKey("ChallengeID")) {
                challengeId = bundle.getString("ChallengeID");
            }

            //Extra Data
            if (bundle.containsKey("AdditionalData")) {
                // AdditionalData is expected to be JSON only for the Contest, Deal and
                // CONTEST_JOIN_INVITATION cases. The builders parse it there and pass it unchanged
                // to the challenge popup.
                additionalData = bundle.getString("AdditionalData");
            }

            // CommonName reaches only the image builder, and only its YTAX_LEADERBOARD case reads
            // it.
            if (bundle.containsKey("CommonName")) {
                commonName = bundle.getString("CommonName");
            }

            if (bundle.containsKey("extra_fields")) {
                extraFields = bundle.getString("extra_fields");
            }

            if (bundle.containsKey("play_sound")) {
                playSound = bundle.getString("play_sound");
            }

            // The contest type refines the Contest, ContestList, Channel and Area cases. An
            // unmatched type leaves pendingIntent null, so the general screen is used.
            if (bundle.containsKey("CONTEST_TYPE_ID")) {
                contestTypeId = bundle.getString("CONTEST_TYPE_ID");
            }

            // An empty feature_image counts as no image. A payload with feature_image set to ""
            // still takes the text-only path.
            if (bundle.containsKey("feature_image")) {
                featureImageUrl = bundle.getString("feature_image");
                if (!TextUtils.isEmpty(featureImageUrl)) {
                    hasFeatureImage = true;
                } else {
                    hasFeatureImage = false;
                }
            }
            ((AppController) getApplicationContext()).listUpdate = notificationIdentifier;
            ((AppController) getApplicationContext()).currentChallengeId = challengeId;

            // The identifier and ChallengeID have just been stored on the AppController for every
            // non-empty message, whether or not a notification follows. CHALLENGE_POPUP skips the
            // title check and the notification. It builds an intent for the accept/reject screen
            // carrying AdditionalData, ChallengeID and NotificationID.
            if (notificationIdentifier.equals("CHALLENGE_POPUP")) {
                Intent resultIntent = new Intent(this, ActivityAcceptRejectChallengeNotification.class);
                resultIntent.putExtra("bundleChallengeNotAdditional", additionalData);
                resultIntent.putExtra("bundleChallengeNotCUserId", challengeId);
                resultIntent.putExtra("bundleNotificationId", notificationId);

                // A request code taken from the clock keeps this PendingIntent apart from earlier
                // ones, since extras are not part of PendingIntent matching. Without distinct
                // codes, FLAG_UPDATE_CURRENT would overwrite an older intent's extras. The int
                // cast keeps only the low 32 bits of the milliseconds, so the code may be
                // negative, which is allowed.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    // send() starts the activity now instead of waiting for a tap. If the
                    // PendingIntent has been cancelled, the exception is printed and no screen
                    // appears.
                    pendingIntent.send(this, (int) System.currentTimeMillis(), resultIntent);
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }

            } else {
                // A null, empty or all-whitespace title suppresses the notification entirely, even
                // when an identifier and other fields are present.
                if (notificationTitle != null && notificationTitle.trim().length() > 0) {
                    // Assigned here, before either builder runs, because both builders read and
                    // bump the push id through this object.
                    preferences = getSharedPreferences(getString(R.string.pref_shared), MODE_PRIVATE);
                    if (hasFeatureImage) {
                        showNotificationWithImage(notificationTitle, notificationMessage, notificationId, notificationIdentifier, challengeId, featureImageUrl, commonName, additionalData, contestTypeId);
                    } else {
                        showNotification(notificationTitle, notificationMessage, notificationId, notificationIdentifier, challengeId, additionalData, contestTypeId);
                    }
                }
            }
        }
    }

    /**
     * Builds and posts a text notification. It picks the icon, takes and bumps the push id, and
     * sends the receiverNotification broadcast. It then chooses the tap target from identifier,
     * with contestTypeId and extraFields refining some cases and extraData supplying JSON for
     * Contest and Deal. Finally it creates the channel where needed and posts. Identifiers handled
     * only by showNotificationWithImage fall to the default case here.
     */
    private void showNotification(String title, String message, String idNoti, String identifier, String challengeId, String extraData, String contestTypeId) {

        int mNotificationIcon;
        // Devices below KitKat get the launcher mipmap as the small icon; KitKat and later use the
        // panel drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mNotificationIcon = R.mipmap.ic_launcher;
        } else {
            mNotificationIcon = R.drawable.yhub_panel_icon;
        }

        // Reads the counter with a default of 1 and stores the next value. The first message ever
        // posts as id 1 and saves 2; the next posts as 2 and saves 3. Distinct ids keep earlier
        // notifications from being replaced. apply() updates the in-memory value at once, so the
        // next message reads the bumped number even before the disk write ends.
        int pushId = this.preferences.getInt(getResources().getString(R.string.pref_pushnotification_id), 1);
        this.preferences.edit().putInt(getResources().getString(R.string.pref_pushnotification_id), pushId + 1).apply();
        // The large icon is always the no_image drawable, whatever the payload contains.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.no_image);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // An implicit broadcast with action receiverNotification goes out for every notification
        // built, before the target is chosen and whether or not posting later succeeds.
        sendBroadcast(new Intent("receiverNotification"));

        // Cleared so the fallback check after the switch reflects only this message.
        pendingIntent = null;
        // String switches compare with equals, so identifiers are case-sensitive and must match
        // exactly, for example ChallengeResult versus CHALLENGE_REQUEST. A missing Identifier
        // arrives as "" and lands in the default case.
        switch (identifier) {

            // REWARD_PRODUCT and REWARD_OFFER send the ChallengeID value as the reward id, under
            // the bundle_reward_id resource key, to two different reward screens.
            case "REWARD_PRODUCT":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityLeaderboardRewardsDetails.class)
                                .putExtra(getResources().getString(R.string.bundle_reward_id), challengeId).putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            case "REWARD_OFFER":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityRevealOnlineCodeVouchers.class)
                                .putExtra(getResources().getString(R.string.bundle_reward_id), challengeId).putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            // The three list-style notifications open their screens with only the notification id
            // under isFromGcm.
            case "REWARD_NOTIFICATION":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityRewardNotification.class)
                        .putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            case "CONTEST_NOTIFICATION":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityContestNotification.class)
                        .putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            case "RESULT_NOTIFICATION":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityContestResultNotification.class)
                        .putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            // Both challenge identifiers open the same screen. Both set launchSource to
            // "challenge" when the notification is built, not when it is tapped. A later message
            // that reaches the default case or the fallback therefore changes launchSource to
            // "general" before this notification is opened.
            case "CHALLENGE_REQUEST":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityChallengeNotification.class).putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                ((AppController) getApplicationContext()).launchSource = "challenge";
                break;
            case "ChallengeResult":

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityChallengeNotification.class).putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                ((AppController) getApplicationContext()).launchSource = "challenge";
                break;
            // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK discards the app's current task and
            // starts the home page as its new root. CLEAR_TASK alone has no effect without
            // NEW_TASK.
            case "GO_TO_HOMEPAGE":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityHomePage.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            // The ChallengeID payload value is sent as card_id here.
            case "CARD_DETAILS":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityCardDetails.class)
                                .putExtra("card_id", challengeId).putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            // Only the text builder handles GAME_MODE. An image message with this identifier falls
            // to the general screen instead.
            case "GAME_MODE":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityNewTopicLaunch.class)
                                .putExtra("topic_id", challengeId).putExtra(getResources().getString(R.string.bundleNotificationId), idNoti)
                                .putExtra("notification_type", "GAME_MODE"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            // The show-win flag is written to AppPreferences when the message arrives, so it is
            // set even if the user never taps the notification.
            case "SHOW_WIN":
                AppPreferences appPreferences1 = new AppPreferences(this);
                appPreferences1.setShowWinSection(true);
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityHomePage.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            // Quiz contests parse extraData as JSON. CONTEST_POOL_ID, CONTEST_SET_ID, CONTEST_ID
            // and redirect_on must all be present, and only redirect_on equal to CONTEST_DETAILS
            // sets a target. For example,
            // {"CONTEST_POOL_ID":"9","CONTEST_SET_ID":"1","CONTEST_ID":"4","redirect_on":"CONTEST_DETAILS"}
            // opens contest details with contest_id "9", which is the pool id. Malformed JSON or a
            // missing key throws, is printed, and leaves pendingIntent null for the fallback.
            case "Contest":

                if (contestTypeId.equals(ContestType.QUIZ_CONTESTS.code)) {
                    JSONObject jsonObject;
                    String contestPoolId1;

                    try {
                        jsonObject = new JSONObject(extraData);
                        contestPoolId1 = jsonObject.getString("CONTEST_POOL_ID");
                        // these fields must be present, their values are not used
                        jsonObject.getString("CONTEST_SET_ID");
                        jsonObject.getString("CONTEST_ID");
                        boolean contestResult = jsonObject.getString("redirect_on").equals("CONTEST_DETAILS");
                        if (contestResult) {
                            Intent intent = new Intent(this, ActivityContestDetails.class);
                            intent.putExtra("contest_id", contestPoolId1);
                            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (contestTypeId.equals(ContestType.PLAY_EARN_CONTESTS.code)) {

                    // Play-and-earn contests skip the JSON and pass the raw extra_fields value as
                    // contest_id. Any other contest type sets nothing and ends at the general
                    // screen.
                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityGameConfusedColorsDetails.class)
                                    .putExtra("contest_id", extraFields).putExtra("IS_USER_HOMEPAGE", "1")
                                    .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                }
                break;

            // extra_fields is passed whole as card_id. The quiz type opens the contest list, the
            // bid type opens the deal contest list, and other types fall through to the general
            // screen.
            case "ContestList":
                if (contestTypeId.equals(ContestType.QUIZ_CONTESTS.code)) {

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityContests.class)
                                    .putExtra("card_id", extraFields), PendingIntent.FLAG_UPDATE_CURRENT);

                } else if (contestTypeId.equals(ContestType.BID_CONTESTS.code)) {

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityDealContests.class)
                                    .putExtra("card_id", extraFields), PendingIntent.FLAG_UPDATE_CURRENT);

                }
                break;

            // With "5,12,7" the parts become channel, area and category ids. "5,12" leaves the
            // category as "", and "5" leaves both area and category as "". split drops trailing
            // empty strings, so "5,12," also gives a category of "". An empty extra_fields gives a
            // channel of "" because splitting "" yields one empty element.
            case "Category":

                // extra_fields: channel id, area id, category id
                extraFieldParts = extraFields.split(",");
                firstPart = extraFieldParts[0];
                secondPart = extraFieldParts.length > 1 ? extraFieldParts[1] : "";
                thirdPart = extraFieldParts.length > 2 ? extraFieldParts[2] : "";

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityEarnRupeeHomePage.class)
                                .putExtra("redirection_rupee", "PARTICULAR_CATEGORY")
                                .putExtra("channel_id", firstPart)
                                .putExtra("area_id", secondPart)
                                .putExtra("category_id", thirdPart),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                break;

            // For quiz contests the channel value travels through AppPreferences, written now. The
            // intent carries only the channel_from_notification marker. The bid branch opens its
            // home page with no extras at all.
            case "Channel":

                if (contestTypeId.equals(ContestType.QUIZ_CONTESTS.code)) {

                    AppPreferences appPreferences = new AppPreferences(this);
                    appPreferences.setManualRedictonBasedOnChannel(extraFields);

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityEarnRupeeHomePage.class)
                                    .putExtra("redirection", "channel_from_notification"),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                } else if (contestTypeId.equals(ContestType.BID_CONTESTS.code)) {

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityBidAndEarnHomePage.class),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                }

                break;

            case "Area":

                // The quiz branch expects extra_fields as channel then area, with at least two
                // comma-separated parts, since index 1 is read directly. For example, "3,8" sends
                // channel_id "3" and area_id "8".
                if (contestTypeId.equals(ContestType.QUIZ_CONTESTS.code)) {

                    extraFieldParts = extraFields.split(",");
                    firstPart = extraFieldParts[0];
                    secondPart = extraFieldParts[1];

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityEarnRupeeHomePage.class)
                                    .putExtra("redirection_rupee", "PARTICULAR_AREA")
                                    .putExtra("channel_id", firstPart)
                                    .putExtra("area_id", secondPart),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                } else if (contestTypeId.equals(ContestType.BID_CONTESTS.code)) {

                    // The bid branch takes the whole extra_fields value as the area id, with no
                    // splitting.
                    String areaId = extraFields;

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityBidAndEarnHomePage.class)
                                    .putExtra("redirection_bid", "PARTICULAR_AREA")
                                    .putExtra("area_id", areaId),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                } else if (contestTypeId.equals(ContestType.PLAY_EARN_CONTESTS.code)
                || contestTypeId.equals(ContestType.COLOR_PALETTE.code)
                || contestTypeId.equals(ContestType.COLOR_COUNT.code)) {

                    // The play-and-earn, COLOR_PALETTE and COLOR_COUNT types share one landing
                    // page. They use the same two-part extra_fields rule and the same extras as
                    // the quiz branch.
                    extraFieldParts = extraFields.split(",");
                    firstPart = extraFieldParts[0];
                    secondPart = extraFieldParts[1];

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityPlayEarnLandingPage.class)
                                    .putExtra("redirection_rupee", "PARTICULAR_AREA")
                                    .putExtra("channel_id", firstPart)
                                    .putExtra("area_id", secondPart),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                }
                break;

            // Follows the same JSON rule as the quiz Contest case, but requires redirect_on equal
            // to DEAL_DETAILS and sends the pool id as contest_pool_id. Unlike the image builder's
            // Deal case, it adds no clicked_from extra.
            case "Deal":

                try {
                    JSONObject jsonObject = new JSONObject(extraData);
                    String contestPoolId2 = jsonObject.getString("CONTEST_POOL_ID");
                    jsonObject.getString("CONTEST_SET_ID");
                    jsonObject.getString("CONTEST_ID");
                    boolean contestResult = jsonObject.getString("redirect_on").equals("DEAL_DETAILS");
                    if (contestResult) {
                        Intent intent = new Intent(this, ActivityDealDetails.class);
                        intent.putExtra("contest_pool_id", contestPoolId2);
                        pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "Transaction_history":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityTransactionHistory.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // Opens the earning home page with redirection_yupee_result set to the string "1".
            case "GO_TO_YUPEERESULT":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityEarnYupeeHomePage.class)
                                .putExtra("redirection_yupee_result", "1"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // MY_CONTEST and MY_DEAL both send the string "2" under redirection, each to its own
            // home page.
            case "MY_CONTEST":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityEarnRupeeHomePage.class)
                                .putExtra("redirection", "2"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "MY_DEAL":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityBidAndEarnHomePage.class)
                                .putExtra("redirection", "2"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // Both earning identifiers, and USER_EARNING_DETAILS_SUCCESS below, open the same
            // earning screen without extras.
            case "USER_EARNING_DETAILS":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityMyYenEarning.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "USER_EARNING_DETAILS_SUCCESS":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityMyYenEarning.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // Opens the earning network at fixed starting values, "0" total and "Level 1". The
            // stored user id from AppPreferences goes in as top_level_user_id.
            case "YEN_LEVEL":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityYourEarningNetwork.class)
                                .putExtra("total_earning", "0")
                                .putExtra("level", "Level 1")
                                .putExtra("total_earning_from", "Total YEN Earnings:")
                                .putExtra("top_level_user_id", new AppPreferences(this).getUserIdNew()),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "YEN_HOME":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityInviteAndEarn.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // Needs at least two parts. For example, "T1,88" sends "T1" as the transaction id and
            // "88" as the contest pool id. The notification body goes along as the error message.
            case "USER_EARNING_DETAILS_FAILED":

                // extra_fields: transaction id, contest pool id
                extraFieldParts = extraFields.split(",");
                firstPart = extraFieldParts[0];
                secondPart = extraFieldParts[1];
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityPaytmTransactionErrorYen.class)
                                .putExtra("transaction_error_msg", message)
                                .putExtra("user_contest_pool_id", secondPart)
                                .putExtra("user_contest_transaction_id", firstPart),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                break;

            // The claim screen and the buy-silver screen below open with no extras.
            case "Buy_silver_refund_claimed":

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityPaytmTransactionErrorrClaim.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "Buy_silver_screen":

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityBuySilverYupee.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // The whole extra_fields value is sent as contest_pool_id.
            case "BID_CENTER":

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityBidCenter.class)
                                .putExtra("contest_pool_id", extraFields),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // Uses the same two-part split as USER_EARNING_DETAILS_FAILED, transaction id then
            // pool id, but opens a different error screen. It also marks user_from as
            // notification.
            case "PaytmClaim":

                extraFieldParts = extraFields.split(",");
                firstPart = extraFieldParts[0];
                secondPart = extraFieldParts[1];
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityPaytmTransactionErrorr.class)
                                .putExtra("user_from", "notification")
                                .putExtra("transaction_error_msg", message)
                                .putExtra("user_contest_pool_id", secondPart)
                                .putExtra("user_contest_transaction_id", firstPart),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                break;

            // Any identifier not listed, including the empty one left when Identifier is missing,
            // opens the general notification screen and sets launchSource to "general".
            default:
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityGeneralNotification.class)
                        .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                ((AppController) getApplicationContext()).launchSource = "general";
                break;
        }

        // Catches the cases that can leave pendingIntent null: Contest, ContestList, Channel and
        // Area with an unmatched contest type, and Contest or Deal whose JSON fails or whose
        // redirect_on does not match.
        if (pendingIntent == null) {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityGeneralNotification.class)
                    .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
            ((AppController) getApplicationContext()).launchSource = "general";
        }

        // The builder's channel id must equal the channel created below, or Android 8 and later
        // will not show the notification. BigTextStyle lets the expanded view show the whole body,
        // and auto-cancel removes the entry once it is tapped.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "yonomy")
                .setSmallIcon(mNotificationIcon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setColor(getResources().getColor(R.color.green))
                .setContentText(message)
                .setAutoCancel(true)
                .setLargeIcon(largeIcon)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

        // Notification.CATEGORY_MESSAGE exists only from API 21, hence the guard. On Android 8 and
        // later, the channel's importance rather than this priority decides how the notification
        // is presented.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setCategory(Notification.CATEGORY_MESSAGE)
                    .setPriority(NotificationCompat.PRIORITY_MAX);
        }
        // Creating the channel on every message is harmless, because creating one with an existing
        // id keeps the importance already set. It must happen before notify below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = "yonomy";
            String channelName = "Channel human readable title";
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // A failure while posting is logged and swallowed, so onMessageReceived returns normally
        // either way and the push id stays consumed.
        try {
            MessageLogger.log("bundle", "==tnotify is called==");
            mNotificationManager.notify(pushId, mBuilder.build());
            MessageLogger.log("bundle", "==tnotify is called 222==");
        } catch (Exception e) {
            MessageLogger.log("bundle", "=Catch=" + e.getMessage());
            e.printStackTrace();
            MessageLogger.log("bundle", "=Catch=" + e.getMessage());
        }
    }

    /**
     * Follows the same flow as showNotification with a wider set of identifiers, then posts a
     * second time to add the downloaded feature image. Its Contest, Deal and
     * CONTEST_JOIN_INVITATION cases read additionalData the way showNotification reads extraData.
     * commonName is used only by YTAX_LEADERBOARD.
     */
    private void showNotificationWithImage(String title, String message, String idNoti, String identifier, String challengeId, String featureImageUrl, String commonName, String additionalData, String contestTypeId) {

        int mNotificationIcon;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mNotificationIcon = R.mipmap.ic_launcher;
        } else {
            mNotificationIcon = R.drawable.yhub_panel_icon;
        }

        // One id is taken per message even though this method posts twice, because the image post
        // reuses the same id.
        int pushId = this.preferences.getInt(getResources().getString(R.string.pref_pushnotification_id), 1);
        this.preferences.edit().putInt(getResources().getString(R.string.pref_pushnotification_id), pushId + 1).apply();
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.no_image);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        sendBroadcast(new Intent("receiverNotification"));

        // Cleared so the fallback check after the switch reflects only this message.
        pendingIntent = null;
        switch (identifier) {
            // PROMO_CODE and INVITE_CODE exist only in this builder; a text-only message with
            // either one opens the general screen.
            case "PROMO_CODE":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityPromoCode.class)
                                .putExtra("isFromGcm", idNoti),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "INVITE_CODE":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityInviteAndEarn.class)
                        .putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            case "REWARD_PRODUCT":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityLeaderboardRewardsDetails.class)
                                .putExtra(getResources().getString(R.string.bundle_reward_id), challengeId).putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case "REWARD_OFFER":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityRevealOnlineCodeVouchers.class)
                                .putExtra(getResources().getString(R.string.bundle_reward_id), challengeId).putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case "REWARD_NOTIFICATION":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityRewardNotification.class)
                        .putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case "CONTEST_NOTIFICATION":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityContestNotification.class)
                        .putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            case "RESULT_NOTIFICATION":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityContestResultNotification.class)
                        .putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            // Behaves as in showNotification: the same challenge screen, with launchSource set to
            // "challenge" when the message arrives.
            case "CHALLENGE_REQUEST":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityChallengeNotification.class)
                        .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                ((AppController) getApplicationContext()).launchSource = "challenge";
                break;
            case "ChallengeResult":

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityChallengeNotification.class).putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                ((AppController) getApplicationContext()).launchSource = "challenge";
                break;
            // GO_TO_EARNIT_CARD, FRIENDS, ATR_REWARD, OFFER_LISTING and LEADERBOARD_REWARD all
            // restart the home page as a new task. They differ only in the ContestConstants status
            // sent under bundle_notification_redirection.
            case "GO_TO_EARNIT_CARD":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityHomePage.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti)
                                .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusOne), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case "FRIENDS":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityHomePage.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti)
                                .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusTwo), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case "ATR_REWARD":
                MessageLogger.log("Atr Reward===", "======");
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityHomePage.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti)
                                .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusFour), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            // Opens category selection with the notification id under isFromGcm.
            case "FIND_CARD":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivitySelectCategory.class)
                                .putExtra("isFromGcm", idNoti),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            // YXP_LEADERBOARD passes only the notification type and id. YTAX_LEADERBOARD also
            // sends ChallengeID as topic_id and the CommonName payload.
            case "YXP_LEADERBOARD":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityNewTopicLaunch.class)
                                .putExtra("notification_type", "YXP_LEADERBOARD")
                                .putExtra("isFromGcm", idNoti),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case "YTAX_LEADERBOARD":

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityNewTopicLaunch.class)
                                .putExtra("topic_id", challengeId)
                                .putExtra("common_name", commonName)
                                .putExtra("notification_type", "YTAX_LEADERBOARD")
                                .putExtra("isFromGcm", idNoti),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                break;

            // MY_REWARD and MY_OFFER open the same rewards screen and differ only in the int 1 or
            // 2 under bundle_redirection. These are ints, unlike the string redirection values
            // used elsewhere.
            case "MY_REWARD":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityMyRewards.class)
                        .putExtra(getResources().getString(R.string.bundle_redirection), 1).putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "MY_OFFER":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityMyRewards.class)
                        .putExtra(getResources().getString(R.string.bundle_redirection), 2).putExtra("isFromGcm", idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "OFFER_LISTING":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityHomePage.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti)
                                .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusFive),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "LEADERBOARD_REWARD":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityHomePage.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti)
                                .putExtra(getResources().getString(R.string.bundle_notification_redirection), ContestConstants.statusThree),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // Same home-page restart as in showNotification, with no redirection status.
            case "GO_TO_HOMEPAGE":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityHomePage.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case "CARD_DETAILS":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityCardDetails.class)
                                .putExtra("card_id", challengeId).putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            // Opens the same game details screen as a play-and-earn Contest, but without checking
            // the contest type.
            case "GAME_DETAILS":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityGameConfusedColorsDetails.class)
                                .putExtra("contest_id", extraFields).putExtra("IS_USER_HOMEPAGE", "1")
                                .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            // Quiz and play-and-earn contests behave as in showNotification. The bid branch below
            // is extra here.
            case "Contest":

                if (contestTypeId.equals(ContestType.QUIZ_CONTESTS.code)) {
                    JSONObject jsonObject;
                    String contestPoolId1;

                    try {
                        jsonObject = new JSONObject(additionalData);
                        contestPoolId1 = jsonObject.getString("CONTEST_POOL_ID");
                        // these fields must be present, their values are not used
                        jsonObject.getString("CONTEST_SET_ID");
                        jsonObject.getString("CONTEST_ID");
                        boolean contestResult = jsonObject.getString("redirect_on").equals("CONTEST_DETAILS");
                        if (contestResult) {
                            Intent intent = new Intent(this, ActivityContestDetails.class);
                            intent.putExtra("contest_id", contestPoolId1);
                            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (contestTypeId.equals(ContestType.PLAY_EARN_CONTESTS.code)) {

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityGameConfusedColorsDetails.class)
                                    .putExtra("contest_id", extraFields).putExtra("IS_USER_HOMEPAGE", "1")
                                    .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                } else if (contestTypeId.equals(ContestType.BID_CONTESTS.code)) {
                    // Bid contests need redirect_on equal to DEAL_DETAILS and open deal details
                    // with the pool id and clicked_from "FCM". Any other value, or a JSON failure,
                    // leaves the general-screen fallback.
                    JSONObject jsonObject;
                    String contestPoolId1;

                    try {
                        jsonObject = new JSONObject(additionalData);
                        contestPoolId1 = jsonObject.getString("CONTEST_POOL_ID");
                        jsonObject.getString("CONTEST_SET_ID");
                        jsonObject.getString("CONTEST_ID");
                        boolean contestResult = jsonObject.getString("redirect_on").equals("DEAL_DETAILS");
                        if (contestResult) {
                            Intent intent = new Intent(this, ActivityDealDetails.class);
                            intent.putExtra("contest_pool_id", contestPoolId1);
                            intent.putExtra("clicked_from", "FCM");
                            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            // As in showNotification, the show-win flag is written when the message arrives, not
            // on tap.
            case "SHOW_WIN":
                AppPreferences appPreferences1 = new AppPreferences(this);
                appPreferences1.setShowWinSection(true);
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityHomePage.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // Ignores contestTypeId and always applies the quiz JSON rule. A redirect_on other
            // than CONTEST_DETAILS, or any JSON failure, leaves pendingIntent null so the general
            // screen is used.
            case "CONTEST_JOIN_INVITATION":
                JSONObject jsonObject;
                String contestPoolId1;
                try {
                    jsonObject = new JSONObject(additionalData);
                    contestPoolId1 = jsonObject.getString("CONTEST_POOL_ID");
                    jsonObject.getString("CONTEST_SET_ID");
                    jsonObject.getString("CONTEST_ID");
                    boolean contestResult = jsonObject.getString("redirect_on").equals("CONTEST_DETAILS");
                    if (contestResult) {
                        Intent intent = new Intent(this, ActivityContestDetails.class);
                        intent.putExtra("contest_id", contestPoolId1);
                        pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Same list routing as in showNotification; unmatched contest types fall back to the
            // general screen.
            case "ContestList":
                if (contestTypeId.equals(ContestType.QUIZ_CONTESTS.code)) {

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityContests.class)
                                    .putExtra("card_id", extraFields), PendingIntent.FLAG_UPDATE_CURRENT);

                } else if (contestTypeId.equals(ContestType.BID_CONTESTS.code)) {

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityDealContests.class)
                                    .putExtra("card_id", extraFields), PendingIntent.FLAG_UPDATE_CURRENT);

                }
                break;

            // Same split as in showNotification: for example, "5,12" gives channel "5", area "12"
            // and category "".
            case "Category":

                // extra_fields: channel id, area id, category id
                extraFieldParts = extraFields.split(",");
                firstPart = extraFieldParts[0];
                secondPart = extraFieldParts.length > 1 ? extraFieldParts[1] : "";
                thirdPart = extraFieldParts.length > 2 ? extraFieldParts[2] : "";

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityEarnRupeeHomePage.class)
                                .putExtra("redirection_rupee", "PARTICULAR_CATEGORY")
                                .putExtra("channel_id", firstPart)
                                .putExtra("area_id", secondPart)
                                .putExtra("category_id", thirdPart),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                break;

            // As in showNotification, the quiz channel value is handed over through AppPreferences
            // rather than the intent.
            case "Channel":

                if (contestTypeId.equals(ContestType.QUIZ_CONTESTS.code)) {

                    AppPreferences appPreferences = new AppPreferences(this);
                    appPreferences.setManualRedictonBasedOnChannel(extraFields);

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityEarnRupeeHomePage.class)
                                    .putExtra("redirection", "channel_from_notification"),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                } else if (contestTypeId.equals(ContestType.BID_CONTESTS.code)) {

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityBidAndEarnHomePage.class),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                }

                break;

            // Same three-way routing as in showNotification. The quiz and play-and-earn-style
            // branches need two comma-separated parts; the bid branch takes the whole value.
            case "Area":

                if (contestTypeId.equals(ContestType.QUIZ_CONTESTS.code)) {

                    extraFieldParts = extraFields.split(",");
                    firstPart = extraFieldParts[0];
                    secondPart = extraFieldParts[1];

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityEarnRupeeHomePage.class)
                                    .putExtra("redirection_rupee", "PARTICULAR_AREA")
                                    .putExtra("channel_id", firstPart)
                                    .putExtra("area_id", secondPart),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                } else if (contestTypeId.equals(ContestType.BID_CONTESTS.code)) {

                    String areaId = extraFields;

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityBidAndEarnHomePage.class)
                                    .putExtra("redirection_bid", "PARTICULAR_AREA")
                                    .putExtra("area_id", areaId),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                } else if (contestTypeId.equals(ContestType.PLAY_EARN_CONTESTS.code)
                        || contestTypeId.equals(ContestType.COLOR_PALETTE.code)
                        || contestTypeId.equals(ContestType.COLOR_COUNT.code)) {

                    extraFieldParts = extraFields.split(",");
                    firstPart = extraFieldParts[0];
                    secondPart = extraFieldParts[1];

                    pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                            new Intent(this, ActivityPlayEarnLandingPage.class)
                                    .putExtra("redirection_rupee", "PARTICULAR_AREA")
                                    .putExtra("channel_id", firstPart)
                                    .putExtra("area_id", secondPart),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                }
                break;

            // Unlike showNotification's Deal case, this one adds clicked_from "FCM" to the deal
            // details intent.
            case "Deal":

                try {
                    JSONObject jsonObject2 = new JSONObject(additionalData);
                    String contestPoolId2 = jsonObject2.getString("CONTEST_POOL_ID");
                    jsonObject2.getString("CONTEST_SET_ID");
                    jsonObject2.getString("CONTEST_ID");
                    boolean contestResult = jsonObject2.getString("redirect_on").equals("DEAL_DETAILS");
                    if (contestResult) {
                        Intent intent = new Intent(this, ActivityDealDetails.class);
                        intent.putExtra("contest_pool_id", contestPoolId2);
                        intent.putExtra("clicked_from", "FCM");
                        pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "Transaction_history":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityTransactionHistory.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "GO_TO_YUPEERESULT":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityEarnYupeeHomePage.class)
                                .putExtra("redirection_yupee_result", "1"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "MY_CONTEST":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityEarnRupeeHomePage.class)
                                .putExtra("redirection", "2"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "MY_DEAL":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityBidAndEarnHomePage.class)
                                .putExtra("redirection", "2"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "USER_EARNING_DETAILS":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityMyYenEarning.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "USER_EARNING_DETAILS_SUCCESS":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityMyYenEarning.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "YEN_LEVEL":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityYourEarningNetwork.class)
                                .putExtra("total_earning", "0")
                                .putExtra("level", "Level 1")
                                .putExtra("total_earning_from", "Total YEN Earnings:")
                                .putExtra("top_level_user_id", new AppPreferences(this).getUserIdNew()),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "YEN_HOME":
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityInviteAndEarn.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // Same two-part rule as in showNotification: the first part is the transaction id and
            // the second is the pool id.
            case "USER_EARNING_DETAILS_FAILED":

                // extra_fields: transaction id, contest pool id
                extraFieldParts = extraFields.split(",");
                firstPart = extraFieldParts[0];
                secondPart = extraFieldParts[1];
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityPaytmTransactionErrorYen.class)
                                .putExtra("transaction_error_msg", message)
                                .putExtra("user_contest_pool_id", secondPart)
                                .putExtra("user_contest_transaction_id", firstPart),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                break;

            case "Buy_silver_refund_claimed":

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityPaytmTransactionErrorrClaim.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "Buy_silver_screen":

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityBuySilverYupee.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case "BID_CENTER":

                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityBidCenter.class)
                                .putExtra("contest_pool_id", extraFields),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // Same split and extras as the text builder's claim case.
            case "PaytmClaim":

                extraFieldParts = extraFields.split(",");
                firstPart = extraFieldParts[0];
                secondPart = extraFieldParts[1];
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(),
                        new Intent(this, ActivityPaytmTransactionErrorr.class)
                                .putExtra("user_from", "notification")
                                .putExtra("transaction_error_msg", message)
                                .putExtra("user_contest_pool_id", secondPart)
                                .putExtra("user_contest_transaction_id", firstPart),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                break;

            // Identifiers handled only by showNotification, such as GAME_MODE, also land here.
            default:
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityGeneralNotification.class)
                        .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
                ((AppController) getApplicationContext()).launchSource = "general";
                break;
        }

        // Same fallback as in showNotification, reached by the unmatched contest types and by
        // failed or non-matching JSON.
        if (pendingIntent == null) {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), new Intent(this, ActivityGeneralNotification.class)
                    .putExtra(getResources().getString(R.string.bundleNotificationId), idNoti), PendingIntent.FLAG_UPDATE_CURRENT);
            ((AppController) getApplicationContext()).launchSource = "general";
        }

        // The builder is built once and reused. The image step below only swaps its style, so the
        // icon, content intent, defaults and auto-cancel carry over to the second post.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "yonomy")
                .setSmallIcon(mNotificationIcon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setColor(getResources().getColor(R.color.green))
                .setContentText(message)
                .setAutoCancel(true)
                .setLargeIcon(largeIcon)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setCategory(Notification.CATEGORY_MESSAGE)
                    .setPriority(NotificationCompat.PRIORITY_MAX);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = "yonomy";
            String channelName = "Channel human readable title";
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // show the text notification first, then replace it once the image is loaded
        mNotificationManager.notify(pushId, mBuilder.build());

        // Re-posting under the same pushId updates the existing entry rather than adding a second
        // one. A null bitmap, like an exception, leaves the first post as it is.
        try {
            Bitmap bitmap = AppUtils.downloadBitmap(featureImageUrl);

            if (bitmap != null) {

                // In the expanded picture view, the title and body move into the big content title
                // and the summary text, replacing the earlier big-text layout.
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.setBigContentTitle(title);
                bigPictureStyle.setSummaryText(message);
                bigPictureStyle.bigPicture(bitmap);
                mBuilder.setStyle(bigPictureStyle);
                mNotificationManager.notify(pushId, mBuilder.build());

            }

        } catch (Exception e) {
            // the text-only notification stays
        }
    }

}

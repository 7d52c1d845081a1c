/*
 * Renders a strip of seven daily check-in bonus days and requests the data for that strip from the
 * server. collectDailyBonus checks connectivity, shows a loader, wraps the week number in a JSON
 * object, encrypts it and posts it as one form field with the session's credentials. It passes a
 * DailyCheckinResponseHandler built around this activity as the listener. showDailyBonus takes a
 * PojoDailyCheckinBonus whose data entries 0 to 6 map in order to days 1 to 7, and restyles each
 * day's views from that entry's reward status. setWeekNo stores a value in notificationCount and
 * then refreshes the badge. The per-day view fields must be bound before showDailyBonus runs,
 * since every branch calls methods on them.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.shared.base.config.status.OfferStatus;
import app.session.AppPreferences;
import com.google.gson.JsonObject;
import com.mixpanel.android.mpmetrics.E;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoDailyCheckinBonus;
import com.gardador.yonomy.utils.ApiRequest;
import com.gardador.yonomy.utils.CryptoHelper;
import com.gardador.yonomy.utils.NetworkUtils;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The activity passes itself as the Context for the network check and the internet dialog, and as
 * the constructor argument of DailyCheckinResponseHandler.
 */
public class ActivityHomePage extends AppCompatActivity implements View.OnClickListener,
        b.e.b.b.a.e.a_2<b.e.b.b.a.a.a_2> {

    /**
     * Empty until setWeekNo assigns the value it is given.
     */
    private String notificationCount = "";

    /**
     * Read at call time in collectDailyBonus for the authorization key, user id, security hash and
     * uuid sent with the request, so each request carries whatever the session holds at that
     * moment.
     */
    AppPreferences session;
    String text;
    Dialog dialog;
    /**
     * Used here to show the loader before the request and to show the connectivity dialog when the
     * device is offline.
     */
    AppController appController;
    E mixpanel;

    /**
     * Per-day row containers. showDailyBonus sets their alpha to 0.5 for collected or missed days
     * and to 1 for tap-to-collect or empty status, so settled days look dimmed. Each collected
     * layout is made visible only for those two settled states.
     */
    private LinearLayout day1RowLayout, day1CollectedLayout;
    private LinearLayout day2RowLayout, day2CollectedLayout;
    private LinearLayout day3RowLayout, day3CollectedLayout;
    private LinearLayout day4RowLayout, day4CollectedLayout;
    private LinearLayout day5RowLayout, day5CollectedLayout;
    private LinearLayout day6RowLayout, day6CollectedLayout;
    private LinearLayout day7RowLayout, day7CollectedLayout;

    /**
     * Only the collected and missed branches write these icons, choosing a green tick or a red
     * cross drawable; other states leave the previous image in place.
     */
    private ImageView day1Icon, day2Icon, day3Icon, day4Icon, day5Icon, day6Icon, day7Icon;
    /**
     * Set to the collected or missed string, with a matching green or red colour, in the same
     * branches that set the icons.
     */
    private TextView day1StatusText, day2StatusText, day3StatusText, day4StatusText, day5StatusText, day6StatusText, day7StatusText;
    /**
     * Title views switch between black text on the bonus title background and white text on black;
     * the inverted style is used only for a tap-to-collect day.
     */
    private TextView day1TitleView, day2TitleView, day3TitleView, day4TitleView, day5TitleView, day6TitleView, day7TitleView;
    /**
     * Hidden at the start of every showDailyBonus call and made visible again only for a
     * tap-to-collect day.
     */
    private TextView day1TapLabel, day2TapLabel, day3TapLabel, day4TapLabel, day5TapLabel, day6TapLabel, day7TapLabel;
    /**
     * Visible for tap-to-collect days and invisible for collected, missed or empty status.
     */
    private TextView day1TapView, day2TapView, day3TapView, day4TapView, day5TapView, day6TapView, day7TapView;

    /*----------
     * Shows the check-in status of each of the seven days
     * -----------*/
    private void showDailyBonus(PojoDailyCheckinBonus getPojoDailyCheckedInDays) {
        // Every label is hidden first, so after each call only days whose status is tap-to-collect
        // end up with a visible label. The collected, missed and empty branches below depend on
        // this, because none of them hides the label itself.
        day1TapLabel.setVisibility(View.INVISIBLE);
        day2TapLabel.setVisibility(View.INVISIBLE);
        day3TapLabel.setVisibility(View.INVISIBLE);
        day4TapLabel.setVisibility(View.INVISIBLE);
        day5TapLabel.setVisibility(View.INVISIBLE);
        day6TapLabel.setVisibility(View.INVISIBLE);
        day7TapLabel.setVisibility(View.INVISIBLE);
        // Entry 0 drives day 1. The method reads entries 0 to 6, so getData() must hold at least
        // seven entries or the indexed get fails. A null or empty status takes the else branch. A
        // non-empty status that matches none of the three codes runs no branch, so that day keeps
        // the state the previous call left, apart from its hidden label.
        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(0).getRewardStatus())) {

            // Status strings are compared with equals against each OfferStatus constant's code, so
            // a match must be exact and case-sensitive.
            if (getPojoDailyCheckedInDays.getData().get(0).getRewardStatus().equals(OfferStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day1Icon.setImageResource(R.drawable.ic_right_svg_green);
                day1StatusText.setText(getString(R.string.text_collected));
                day1StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day1CollectedLayout.setVisibility(View.VISIBLE);
                // Half alpha dims the row once the day is settled; the missed branch uses the same
                // value.
                day1RowLayout.setAlpha(.5f);
                day1TapView.setVisibility(View.INVISIBLE);
                day1TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day1TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(0).getRewardStatus().equals(OfferStatus.MISSED.code)) {
                //   Active Missed Tab
                day1Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day1StatusText.setText(getString(R.string.text_missed));
                day1StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day1CollectedLayout.setVisibility(View.VISIBLE);
                day1RowLayout.setAlpha(.5f);
                day1TapView.setVisibility(View.INVISIBLE);
                day1TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day1TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(0).getRewardStatus().equals(OfferStatus.TAPTOCOLLECT.code)) {
                //   Active Tap to Collect Tab
                day1CollectedLayout.setVisibility(View.INVISIBLE);
                // This branch is the opposite of the settled ones: the collected layout is hidden,
                // the row is fully opaque, the tap view and label are shown and the title is
                // inverted so this day stands out.
                day1TapView.setVisibility(View.VISIBLE);
                day1RowLayout.setAlpha(1f);
                day1TapView.setVisibility(View.VISIBLE);
                day1TapLabel.setVisibility(View.VISIBLE);
                day1TitleView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                day1TitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            // For a null or empty status the row is fully opaque, with no collected layout, no tap
            // view and the plain title style. The icon and status text are not reset here.
            day1RowLayout.setAlpha(1f);
            day1CollectedLayout.setVisibility(View.INVISIBLE);
            day1TapView.setVisibility(View.INVISIBLE);
            day1TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
            day1TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
        }

        // Entry 1 drives day 2 with the same three-way check. For example, statuses COLLECTED,
        // MISSED, TAPTOCOLLECT followed by four empty strings give day 1 a green tick at half
        // alpha and day 2 a red cross at half alpha. Day 3 gets a full-alpha row with tap view,
        // label and white-on-black title. Days 4 to 7 get full-alpha rows with only the plain
        // title.
        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(1).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(1).getRewardStatus().equals(OfferStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day2Icon.setImageResource(R.drawable.ic_right_svg_green);
                day2StatusText.setText(getString(R.string.text_collected));
                day2StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day2CollectedLayout.setVisibility(View.VISIBLE);
                day2RowLayout.setAlpha(.5f);
                day2TapView.setVisibility(View.INVISIBLE);
                day2TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day2TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(1).getRewardStatus().equals(OfferStatus.MISSED.code)) {
                //   Active Missed Tab
                day2Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day2StatusText.setText(getString(R.string.text_missed));
                day2StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day2CollectedLayout.setVisibility(View.VISIBLE);
                day2RowLayout.setAlpha(.5f);
                day2TapView.setVisibility(View.INVISIBLE);
                day2TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day2TitleView.setTextColor(getResources().getColor(R.color.colorBlack));

            } else if (getPojoDailyCheckedInDays.getData().get(1).getRewardStatus().equals(OfferStatus.TAPTOCOLLECT.code)) {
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

        // Entry 2 drives day 3 and repeats day 1's logic with the day-3 fields. A change to the
        // styling has to be made in all seven blocks, or the days will render differently for the
        // same status.
        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(2).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(2).getRewardStatus().equals(OfferStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day3Icon.setImageResource(R.drawable.ic_right_svg_green);
                day3StatusText.setText(getString(R.string.text_collected));
                day3StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day3CollectedLayout.setVisibility(View.VISIBLE);
                day3RowLayout.setAlpha(.5f);
                day3TapView.setVisibility(View.INVISIBLE);
                day3TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day3TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(2).getRewardStatus().equals(OfferStatus.MISSED.code)) {
                //   Active Missed Tab
                day3Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day3StatusText.setText(getString(R.string.text_missed));
                day3StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day3CollectedLayout.setVisibility(View.VISIBLE);
                day3RowLayout.setAlpha(.5f);
                day3TapView.setVisibility(View.INVISIBLE);
                day3TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day3TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(2).getRewardStatus().equals(OfferStatus.TAPTOCOLLECT.code)) {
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


        // Entry 3 drives day 4. Between blocks only the statement order differs; each branch
        // writes the same set of properties as its day-1 counterpart.
        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(3).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(3).getRewardStatus().equals(OfferStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day4Icon.setImageResource(R.drawable.ic_right_svg_green);
                day4StatusText.setText(getString(R.string.text_collected));
                day4StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day4CollectedLayout.setVisibility(View.VISIBLE);
                day4RowLayout.setAlpha(.5f);
                day4TapView.setVisibility(View.INVISIBLE);
                day4TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day4TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(3).getRewardStatus().equals(OfferStatus.MISSED.code)) {
                //   Active Missed Tab
                day4Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day4StatusText.setText(getString(R.string.text_missed));
                day4StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day4CollectedLayout.setVisibility(View.VISIBLE);
                day4RowLayout.setAlpha(.5f);
                day4TapView.setVisibility(View.INVISIBLE);
                day4TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day4TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(3).getRewardStatus().equals(OfferStatus.TAPTOCOLLECT.code)) {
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


        // Entry 4 drives day 5. Only the status string is tested for emptiness, so a null element
        // in the data list fails on getRewardStatus before any branch is chosen.
        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(4).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(4).getRewardStatus().equals(OfferStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day5Icon.setImageResource(R.drawable.ic_right_svg_green);
                day5StatusText.setText(getString(R.string.text_collected));
                day5StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day5CollectedLayout.setVisibility(View.VISIBLE);
                day5RowLayout.setAlpha(.5f);
                day5TapView.setVisibility(View.INVISIBLE);
                day5TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day5TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(4).getRewardStatus().equals(OfferStatus.MISSED.code)) {
                //   Active Missed Tab
                day5Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day5StatusText.setText(getString(R.string.text_missed));
                day5StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day5CollectedLayout.setVisibility(View.VISIBLE);
                day5RowLayout.setAlpha(.5f);
                day5TapView.setVisibility(View.INVISIBLE);
                day5TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day5TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(4).getRewardStatus().equals(OfferStatus.TAPTOCOLLECT.code)) {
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

        // Entry 5 drives day 6; here the status colour is set before the text, which gives the
        // same final look as the other days' order.
        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(5).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(5).getRewardStatus().equals(OfferStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day6Icon.setImageResource(R.drawable.ic_right_svg_green);
                day6StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day6StatusText.setText(getString(R.string.text_collected));
                day6CollectedLayout.setVisibility(View.VISIBLE);
                day6RowLayout.setAlpha(.5f);
                day6TapView.setVisibility(View.INVISIBLE);
                day6TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day6TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(5).getRewardStatus().equals(OfferStatus.MISSED.code)) {
                //   Active Missed Tab
                day6Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day6StatusText.setText(getString(R.string.text_missed));
                day6StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day6CollectedLayout.setVisibility(View.VISIBLE);
                day6RowLayout.setAlpha(.5f);
                day6TapView.setVisibility(View.INVISIBLE);
                day6TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day6TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(5).getRewardStatus().equals(OfferStatus.TAPTOCOLLECT.code)) {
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

        // Entry 6 is the last one read and drives day 7. Entries past index 6 are ignored, so a
        // longer list still renders only seven days.
        if (!TextUtils.isEmpty(getPojoDailyCheckedInDays.getData().get(6).getRewardStatus())) {
            if (getPojoDailyCheckedInDays.getData().get(6).getRewardStatus().equals(OfferStatus.COLLECTED.code)) {
                //   Active Collected Tab
                day7Icon.setImageResource(R.drawable.ic_right_svg_green);
                day7StatusText.setText(getString(R.string.text_collected));
                day7StatusText.setTextColor(getResources().getColor(R.color.green_reward_status));
                day7CollectedLayout.setVisibility(View.VISIBLE);
                day7RowLayout.setAlpha(.5f);
                day7TapView.setVisibility(View.INVISIBLE);
                day7TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day7TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(6).getRewardStatus().equals(OfferStatus.MISSED.code)) {
                //   Active Missed Tab
                day7Icon.setImageResource(R.drawable.ic_wrong_svg_red);
                day7StatusText.setText(getString(R.string.text_missed));
                day7StatusText.setTextColor(getResources().getColor(R.color.red_reward_status));
                day7CollectedLayout.setVisibility(View.VISIBLE);
                day7RowLayout.setAlpha(.5f);
                day7TapView.setVisibility(View.INVISIBLE);
                day7TitleView.setBackgroundColor(getResources().getColor(R.color.daily_bonus_title_bg));
                day7TitleView.setTextColor(getResources().getColor(R.color.colorBlack));
            } else if (getPojoDailyCheckedInDays.getData().get(6).getRewardStatus().equals(OfferStatus.TAPTOCOLLECT.code)) {
                //   Active Tap to Collect Tab
                day7CollectedLayout.setVisibility(View.INVISIBLE);
                day7TapView.setVisibility(View.VISIBLE);
                day7RowLayout.setAlpha(1f);
                day7TapLabel.setVisibility(View.VISIBLE);
                day7TitleView.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                day7TitleView.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            // These independent visibility and style calls can run in any order; the final state
            // of day 7 matches the empty branch of the other days.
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
        // The assignment comes before the badge refresh, so updateNotificationBadge sees the value
        // just passed in if it reads notificationCount.
        notificationCount = weekNo;
        updateNotificationBadge();
    }

    /*----------
     * Requests the daily check-in bonus days for the given week
     * -----------*/
    final void collectDailyBonus(String weekNo) {
        // When the device is offline, the connectivity dialog is shown and no request is built or
        // sent.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The loader is shown before encryption and the network call begin.
            appController.showLoader();

            JsonObject requestParams = new JsonObject();
            // The payload is a one-field JSON object; with weekNo "3" it serialises as
            // {"week_no":"3"}. The value is sent as a string exactly as given, with no check on
            // its content.
            requestParams.addProperty("week_no", weekNo);

            RequestBody body;
            String encryptedValues = "";
            CryptoHelper cryptoHelper = new CryptoHelper();
            // Gson serialises the object through toString. Encryption runs only when that text is
            // non-empty; otherwise encryptedValues keeps its empty default.
            if (!TextUtils.isEmpty(requestParams.toString())) {
                try {
                    // CryptoHelper produces the string that is sent to the server. Any exception
                    // is printed and the value falls back to an empty string, so the method
                    // continues instead of throwing.
                    encryptedValues = cryptoHelper.encrypt(requestParams.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    encryptedValues = "";
                }
            }
            if (encryptedValues != null) {
                try {
                    // The encrypted text becomes the only field, named requestParams, of a
                    // form-encoded body.
                    body = new FormBody.Builder()
                            .add("requestParams", encryptedValues)
                            .build();

                    // ApiRequest receives the daily earning bonus days path, the body and the four
                    // session values in the order authorization key, user id, security hash, uuid.
                    // The reply goes to a DailyCheckinResponseHandler that holds this activity.
                    ApiRequest.configure(
                            "/registration/dailyearningbonusdays",
                            body,
                            session.getAuthorizationKeyNew(),
                            session.getUserIdNew(),
                            session.getSecurityHashNew(),
                            session.getUuidNew())
                            .send()
                            .setListener(new DailyCheckinResponseHandler(ActivityHomePage.this));
                } catch (Exception e) {
                    // Exceptions while building or sending the request are printed and not
                    // rethrown to the caller.
                    e.printStackTrace();
                }
            }

        } else {
            // ActivityHomePage.this is given as the host activity for the connectivity dialog.
            appController.showInternetDialog(ActivityHomePage.this);
        }
    }
}

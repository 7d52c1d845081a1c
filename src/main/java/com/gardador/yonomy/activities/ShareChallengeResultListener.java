/*
 * Click handler on the challenge result screen. It records the share reward, builds a share
 * message naming the beaten opponent, closes the dialog and opens the system share chooser. It
 * then logs a Flurry event with the user's location, age, gender, current date, full name and id.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

class ShareChallengeResultListener implements View.OnClickListener {
    final ActivityGameModeChallengeResult result;
    final Dialog dialog;

    ShareChallengeResultListener(ActivityGameModeChallengeResult result, Dialog dialog) {
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        result.shareChallengeReward();
        String shareString;
        // With a topic, the text says the opponent was beaten on that topic; without one, the
        // topic part is left out. Both versions end with an install line.
        if (!TextUtils.isEmpty(result.resultTopic)) {
            shareString = result.getString(R.string.text_just_beat) +
                    " " + result.userTwoNameView.getText().toString() + " " +
                    "on" + " " + result.resultTopic + " " +
                    result.getString(R.string.text_in_yonomy) + "\n\n" +
                    result.getString(R.string.text_link_to_install) +
                    " https://install.example/app";
        } else {

            shareString = result.getString(R.string.text_just_beat) +
                    " " + result.userTwoNameView.getText().toString() + " " +
                    result.getString(R.string.text_in_yonomy) + "\n\n" +
                    result.getString(R.string.text_link_to_install) +
                    " https://install.example/app";
        }
        // The dialog is closed before the chooser opens, so it is not still showing when the user
        // comes back from sharing.
        if (dialog != null &&
                dialog.isShowing()) {
            dialog.dismiss();
        }
        // Plain-text share with a fixed subject; createChooser makes the user pick an app each
        // time instead of using a remembered default.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Quizly");
        share.putExtra(Intent.EXTRA_TEXT, shareString);
        result.startActivity(Intent.createChooser(share, "Share via"));
        // flurry analytics
        Map<String, String> flurryParams = new HashMap<>();
        // Each parameter key is read from string resources. The values come from the user session,
        // except the age, which a helper derives, and the current date.
        flurryParams.put(result.activity.getResources().getString(R.string.flurry_key_location_small),
                result.userSession.getLocation());
        flurryParams.put(result.getResources().getString(R.string.flurry_key_age),
                AppUtils.getAgeString(result.activity));
        flurryParams.put(result.getResources().getString(R.string.flurry_key_gender),
                result.userSession.getGender());
        flurryParams.put(result.getResources().getString(R.string.flurry_key_date),
                TimeFormatter.currentDate());
        flurryParams.put(result.getResources().getString(R.string.flurry_key_user_name),
                result.userSession.getFirstName() + " " + result.userSession.getLastName());
        flurryParams.put(result.getResources().getString(R.string.flurry_key_user_id),
                result.userSession.getUserId());
        FlurryAgent.logEvent(result.activity.getResources().getString(R.string.flurry_key_challenge_result_shared),
                flurryParams);
    }
}

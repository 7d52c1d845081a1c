/*
 * On click, dismisses the challenge-result dialog and logs a dismissal event to Flurry. The event
 * carries the user's location, age, gender, the current date, full name and user id, all taken
 * from the activity's session.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.gardador.yonomy.R;
import com.gardador.yonomy.util.TimeFormatter;
import com.gardador.yonomy.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

class ChallengeResultDismissListener implements View.OnClickListener {
    final ActivityGameModeChallengeResult result;
    final Dialog dialog;

    ChallengeResultDismissListener(ActivityGameModeChallengeResult activityGameModeChallengeResult,
                                          Dialog dialog){
        result = activityGameModeChallengeResult;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The null and isShowing checks let a click arrive with no dialog or after it has closed,
        // and the event is still logged.
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        // Every key comes from a string resource, so renaming a key means changing the resource.
        // The name value joins first and last name with one space; if either name is null,
        // concatenation writes the word null, as in "First null".
        Map<String, String > map = new HashMap<>();
        map.put(result.activity.getResources().getString(R.string.flurry_key_location_small),
                result.userSession.getLocation());
        map.put(result.getResources().getString(R.string.flurry_key_age),AppUtils.getAgeString(result.activity));
        map.put(result.getResources().getString(R.string.flurry_key_gender),result.userSession.getGender());
        map.put(result.getResources().getString(R.string.flurry_key_date), TimeFormatter.currentDate());
        map.put(result.getResources().getString(R.string.flurry_key_user_name),
                result.userSession.getFirstName()+" "+result.userSession.getLastName());
        map.put(result.getResources().getString(R.string.flurry_key_user_id),
                result.userSession.getUserId());
        FlurryAgent.logEvent(result.activity.getResources().getString(R.string.flurry_key_challenge_result_dismiss),
                map);
    }
}

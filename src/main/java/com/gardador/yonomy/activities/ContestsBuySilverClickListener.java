/*
 * Click listener on the contests list that logs a buy-silver event, tagged as coming from the
 * contests list, and then opens the buy-silver screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class ContestsBuySilverClickListener implements View.OnClickListener {
    final ActivityContests contests;

    ContestsBuySilverClickListener(ActivityContests contests) {
        this.contests = contests;
    }

    @Override
    public void onClick(View v) {
        // The event is logged before the activity starts, so every tap is recorded.
        AppUtils.logEventWithSource(contests, contests.getString(R.string.flurry_event_buy_silver_yupee), contests.getString(R.string.flurry_param_value_clicked_from_contst_list));
        contests.startActivity(new Intent(contests, ActivityBuySilverYupee.class));
    }
}

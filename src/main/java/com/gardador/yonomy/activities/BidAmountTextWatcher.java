/*
 * Keeps the bonus-bids screen's total cost and buy button in step with the bid-count field. Only
 * afterTextChanged does any work. It multiplies the entered count by the preset per-bid price and
 * shows the total. It enables the button only when the wallet balance covers that total and the
 * count is at least one; otherwise it greys the button out and disables it.
 */
package com.gardador.yonomy.activities;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.MessageLogger;

class BidAmountTextWatcher implements TextWatcher {

    final ActivityGetBonusBids activity;

    BidAmountTextWatcher(ActivityGetBonusBids activityGetBonusBids) {
        this.activity = activityGetBonusBids;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        MessageLogger.log("okhttp===", "=editable==" + s.toString());
        // Nothing happens until the preset data, which supplies the per-bid price, has loaded.
        if (activity.pojoBidPresetData != null && activity.pojoBidPresetData.getData() != null) {
            try {
                if (!TextUtils.isEmpty(s.toString())) {
                    activity.llTotalBronze.setVisibility(View.VISIBLE);
                    try {
                        // The total is the count times BID_BUY_VALUE as floats, e.g. 3 bids at 2.5
                        // give 7.5. If either value fails to parse, the previous total text stays
                        // and is used by the balance check below.
                        activity.totalBronzeText.setText(String.valueOf(Float.parseFloat(activity.noOfBids.getText().toString()) * Float.parseFloat(activity.pojoBidPresetData.getData().getBID_BUY_VALUE())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Enable buying only when the balance covers the total and at least one bid is entered
                    if (Float.parseFloat(activity.session.getWalletBalance()) >= Float.parseFloat(activity.totalBronzeText.getText().toString()) &&
                            Float.parseFloat(s.toString()) >= 1) {
                        activity.getBids.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                        activity.getBids.setClickable(true);
                        activity.getBids.setEnabled(true);
                        activity.getBids.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
                    } else {
                        activity.getBids.setBackgroundResource(R.drawable.ic_btn_rematch_background);
                        activity.getBids.setTextColor(activity.getResources().getColor(android.R.color.black));
                        activity.getBids.setClickable(false);
                        activity.getBids.setEnabled(false);
                    }
                } else {
                    // An empty field hides the total row and disables the button, so nothing can
                    // be bought without a count.
                    activity.getBids.setBackgroundResource(R.drawable.ic_btn_rematch_background);
                    activity.getBids.setTextColor(activity.getResources().getColor(android.R.color.black));
                    activity.getBids.setClickable(false);
                    activity.getBids.setEnabled(false);
                    activity.llTotalBronze.setVisibility(View.GONE);
                }

            } catch (NumberFormatException e) {
                // A balance, total or count that fails to parse ends the update here, leaving the
                // button in whatever state it had before.
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}

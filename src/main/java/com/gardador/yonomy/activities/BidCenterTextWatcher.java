/*
 * Watches the bid input after each edit. Any non-empty text clears the field's error, and
 * non-empty text entered while no countdown has started restyles and enables the place-bid button.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.gardador.yonomy.R;

class BidCenterTextWatcher implements TextWatcher {
    private final ActivityBidCenter center;

    BidCenterTextWatcher(ActivityBidCenter activityBidCenter) {
        center = activityBidCenter;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(center.bidInput.getText().toString())) {
            center.bidInput.setError(null);
        }
        // The condition means the countdown has not started and the input is not empty. The button
        // is never disabled here, so clearing the text leaves it in its current state.
        if (!(center.countdownStarted || TextUtils.isEmpty(center.bidInput.getText().toString()))) {
            center.placeBidButton.setBackgroundResource(R.drawable.selector_bg_btn_oranage_small);
            center.placeBidButton.setClickable(true);
            center.placeBidButton.setEnabled(true);
        }
    }
}

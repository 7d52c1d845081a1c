/*
 * Keeps the buy button and price display of ActivityBuySilverYupee in step with the amount field
 * after each edit. Non-empty text enables the green buy button and shows the price as half the
 * entered amount. The price is split into a rupee-prefixed whole part and a two-digit decimal
 * part. Empty text greys out and disables the button and hides the price.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.gardador.yonomy.R;

import java.math.BigDecimal;
import java.util.Locale;

class YupeeAmountWatcher implements TextWatcher {

    final ActivityBuySilverYupee activity;

    YupeeAmountWatcher(ActivityBuySilverYupee activityBuySilverYupee) {
        this.activity = activityBuySilverYupee;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if(!TextUtils.isEmpty(activity.amountInput.getText().toString())) {
            // Both clickable and enabled are set, matching the pair cleared in the empty branch.
            activity.buyButton.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            activity.buyButton.setClickable(true);
            activity.buyButton.setEnabled(true);
            activity.buyButton.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
            activity.amountLayout.setVisibility(View.VISIBLE);

            // The price is half the input: "25" gives 12.5, shown as "12" and ".50". Text that is
            // not a number, such as ".", hides the price.
            float quotient;
            try {
                quotient = Float.parseFloat(activity.amountInput.getText().toString())/2;
            } catch (NumberFormatException e) {
                activity.amountLayout.setVisibility(View.GONE);
                return;
            }

            // Going through String.valueOf and BigDecimal rounds the float's shortest decimal form
            // rather than its binary value. Input "1.01" gives 0.505, which formats as "0.51";
            // formatting the float directly would give "0.50". Locale.US keeps the dot that split
            // relies on.
            String formattedAmount = String.format(Locale.US, "%.2f", new BigDecimal(String.valueOf(quotient)));

            String amounts [] = formattedAmount.split("\\.");

            // amounts[0] is the whole part shown after the rupee symbol, and amounts[1] is the two
            // decimals shown after a dot.
            activity.amountToPayText.setText(activity.getString(R.string.rupee_symbol) + amounts[0]);
            activity.amountToPayDecimal.setText("." + amounts[1]);

        } else {
            // Empty input reverts the button to the disabled look and turns off both clickable and
            // enabled.
            activity.buyButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
            activity.buyButton.setTextColor(activity.getResources().getColor(android.R.color.black));
            activity.buyButton.setClickable(false);
            activity.buyButton.setEnabled(false);
            activity.amountLayout.setVisibility(View.GONE);
        }

    }
}

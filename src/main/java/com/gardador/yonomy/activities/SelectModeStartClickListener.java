/*
 * Click listener on the pouch dialog that buys the pouch when the bronze balance covers its price,
 * and otherwise shows a snackbar.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class SelectModeStartClickListener implements View.OnClickListener {
    final ActivityGameSelectMode mode;
    final Dialog dialog;
    final String amount;

    SelectModeStartClickListener(ActivityGameSelectMode mode,
                                         Dialog dialog,
                                         String amount) {
        this.mode = mode;
        this.dialog = dialog;
        this.amount = amount;
    }

    @Override
    public void onClick(View view) {
        if (null != dialog && dialog.isShowing())
            dialog.dismiss();
        // An amount of "0" only dismisses the dialog; no purchase or message follows.
        if (!amount.equals("0")) {
            try {
                // Both strings are parsed as integers, e.g. balance "40" with amount "25" buys,
                // while balance "10" shows the no-bronze message; non-numeric values are caught
                // and do nothing.
                if (Integer.parseInt(mode.session.getBronzeYupees()) >= Integer.parseInt(amount)) {
                    mode.purchasePouch();
                } else {
                    AppUtils.showSnackbar(mode.gameSelectLayout, mode.getResources().getString(R.string.text_no_bronze_yupees_pouch));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Handles the bronze pouch button on ActivityGameModeSoloResult. The dialog is closed first. A
 * positive yupeeAmount buys the pouch if the balance covers it. An amount of zero or less opens
 * the card details for the current card and finishes this screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class SoloResultBronzeClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ActivityGameModeSoloResult owner;
    final String yupeeAmount;

    SoloResultBronzeClickListener(ActivityGameModeSoloResult activityGameModeSoloResult, Dialog dialog, String yupeeAmount) {
        this.owner = activityGameModeSoloResult;
        this.dialog = dialog;
        this.yupeeAmount = yupeeAmount;
    }

    @Override
    public void onClick(View v) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // This parse is outside the try, so a non-numeric yupeeAmount throws out of onClick.
        if (Integer.parseInt(yupeeAmount) > 0) {
            try {
                // Example: an amount of 50 with a balance of 50 buys the pouch, while a balance of
                // 30 shows the not-enough toast.
                if (Integer.parseInt(owner.userSession.getYupeeBalance()) >= Integer.parseInt(yupeeAmount)) {
                    owner.purchasePouch("Bronze");

                } else {
                    AppUtils.showToast(owner, owner.getResources().getString(R.string.text_no_bronze_yupees_pouch));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            owner.startActivity(new Intent(owner.getApplicationContext(), ActivityCardDetails.class).putExtra("card_id", owner.learningSummary.getCardID()));
            owner.finish();

        }

    }
}

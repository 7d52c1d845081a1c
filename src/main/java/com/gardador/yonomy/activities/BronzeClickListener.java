/*
 * Handles a tap on the bronze pouch option of a learning ad. It closes the dialog, then either
 * buys the pouch or warns that the bronze balance is too low. When the pouch costs nothing, it
 * opens the card details for the ad's card and finishes the ad screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class BronzeClickListener implements View.OnClickListener {
  final ActivityLearningAd ad;
  final Dialog dialog;
  final String bronzeAmount;

  BronzeClickListener(ActivityLearningAd ad, Dialog dialog, String bronzeAmount) {
    this.ad = ad;
    this.dialog = dialog;
    this.bronzeAmount = bronzeAmount;
  }

  @Override
  public void onClick(View v) {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    // An amount of zero or below skips the balance check and goes straight to the card details.
    if (Integer.parseInt(bronzeAmount) > 0) {
      try {
        // Example: a balance of 5 against an amount of 3 buys the pouch, and a balance of 2 shows
        // the toast. A non-numeric balance is printed and nothing else happens.
        if (
          Integer.parseInt(ad.session.getBronzeYupees()) >=
            Integer.parseInt(bronzeAmount)
        ) {
          ad.purchasePouch("Bronze");
        } else {
          AppUtils.showToast(
            ad,
            ad
              .getResources()
              .getString(R.string.text_no_bronze_yupees_pouch)
          );
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      ad.startActivity(
        new Intent(
          ad.getApplicationContext(),
          ActivityCardDetails.class
        ).putExtra("card_id", ad.cardId)
      );
      ad.finish();
    }
  }
}

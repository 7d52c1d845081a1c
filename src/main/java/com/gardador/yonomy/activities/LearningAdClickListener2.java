/*
 * On click, dismisses the dialog if it is showing, opens the card details screen for the learning
 * ad's card id, and finishes the ad screen.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class LearningAdClickListener2 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        // The card id travels under the "card_id" extra. Finishing the ad screen keeps it out of
        // the back stack.
        learningAd.startActivity(new Intent(learningAd.getApplicationContext(),ActivityCardDetails.class).putExtra("card_id",learningAd.cardId));
        learningAd.finish();
    }

    LearningAdClickListener2(ActivityLearningAd activity, Dialog toDismiss) {
        learningAd = activity;
        dialog = toDismiss;
    }

    final ActivityLearningAd learningAd;
    final Dialog dialog;
}

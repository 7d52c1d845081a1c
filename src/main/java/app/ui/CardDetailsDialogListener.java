/*
 * Handles a tap in a card dialog by closing the dialog and opening the card details screen with
 * the owner's card id and name, and with shouldFinish set to "0".
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityViewCardDetails;

class CardDetailsDialogListener implements View.OnClickListener {
    final LearnTopicAdapter owner;
    final Dialog dialog;

    CardDetailsDialogListener(LearnTopicAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when the dialog is null or already closed, so a repeated tap opens no extra
        // screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            owner.activity.startActivity(new Intent(owner.activity, ActivityViewCardDetails.class)
                    .putExtra(owner.activity.getResources().getString(R.string.bundleCardId), owner.card.getCardID())
                    .putExtra(owner.activity.getResources().getString(R.string.bundleCardName), owner.card.getCardName())
                    .putExtra("shouldFinish", "0"));
        }
    }
}

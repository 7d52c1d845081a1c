/*
 * Handles the confirm tap in a card dialog. If the dialog is still showing, it dismisses it and
 * opens the card details screen with the card ID and name taken from the owner's cardCategory.
 * Those values are read when the tap happens, so the owner must have cardCategory set by then.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityViewCardDetails;

class ViewCardDialogListener implements View.OnClickListener {

    final CardTopicsAdapter2 owner;
    final Dialog dialog;

    ViewCardDialogListener(CardTopicsAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A tap on a null or already-dismissed dialog does nothing, so repeated taps cannot open
        // the details screen twice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            owner.activity.startActivity(new Intent(owner.activity, ActivityViewCardDetails.class)
                    .putExtra(owner.activity.getResources().getString(R.string.bundleCardId), owner.cardCategory.getCardID())
                    .putExtra(owner.activity.getResources().getString(R.string.bundleCardName), owner.cardCategory.getCardName())
                    .putExtra("shouldFinish", "0"));
        }
    }
}

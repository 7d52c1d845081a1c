package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Confirms a flash-card redemption only when the bronze balance covers the amount, and asks for
 * more yupees otherwise.
 */
class RedeemClickListener implements View.OnClickListener {
    final CardTopicsAdapter owner;
    final String amount;
    final Dialog dialog;

    RedeemClickListener(CardTopicsAdapter cardTopicsAdapter, Dialog dialog, String str) {
        this.owner = cardTopicsAdapter;
        this.dialog = dialog;
        this.amount = str;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null) {
            // Both values are parsed as integers, and a balance equal to the amount is enough.
            if (Integer.parseInt(this.owner.prefs.getBronzeYupees()) >= Integer.parseInt(this.amount)) {
                this.owner.purchaseFlashCard(this.amount);
            } else {
                this.owner.showInsufficientYupeesDialog();
            }
        }
        this.dialog.dismiss();
    }
}

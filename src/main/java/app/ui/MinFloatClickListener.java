package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog ok click listener: sends the request if the yupees balance reaches the required amount,
 * otherwise shows the insufficient yupees dialog.
 */
class MinFloatClickListener implements View.OnClickListener {
    final Dialog dialog;
    final String minValue;
    final CardTopicsAdapter2 owner;

    MinFloatClickListener(CardTopicsAdapter2 owner, Dialog dialog, String minValue) {
        this.owner = owner;
        this.dialog = dialog;
        this.minValue = minValue;
    }

    /**
     * Both values are parsed as floats, so fractions count. A balance of 10.5 against a minimum of
     * 10 sends the request, and 9.9 shows the insufficient dialog.
     */
    @Override
    public void onClick(View view) {
        if (dialog != null) {
            float currentValue = Float.parseFloat(owner.session.getBronzeYupees());
            float minValueFloat = Float.parseFloat(minValue);
            if (currentValue >= minValueFloat) {
                owner.purchaseFlashcard(minValue);
            } else {
                owner.showInsufficientYupeesDialog();
            }
        }
        // The dialog closes whichever branch ran.
        dialog.dismiss();
    }
}

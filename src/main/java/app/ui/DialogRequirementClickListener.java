/*
 * Confirms a flash card purchase from a dialog owned by a TopicAdapter: it compares the bronze
 * balance with the required amount, then either buys the card or shows the insufficient-balance
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogRequirementClickListener implements View.OnClickListener {
    private final String requiredValue;
    private final Dialog dialog;
    final TopicAdapter owner;

    DialogRequirementClickListener(TopicAdapter owner, Dialog dialog, String requiredValue) {
        this.owner = owner;
        this.dialog = dialog;
        this.requiredValue = requiredValue;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            // Both strings are parsed as decimal ints. For example, a balance of "50" with a
            // requirement of "40" buys the card, while a balance of "30" shows the dialog.
            if (Integer.parseInt(owner.preferences.getBronzeYupees()) >= Integer.parseInt(requiredValue))
                owner.purchaseFlashCard(requiredValue);
            else
                owner.showInsufficientYupeesDialog();
        }
        dialog.dismiss();
    }
}

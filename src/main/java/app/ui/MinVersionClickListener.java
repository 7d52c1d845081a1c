package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog ok click listener: sends the request if the yupees balance reaches the required amount,
 * otherwise shows the insufficient yupees dialog.
 */
class MinVersionClickListener implements View.OnClickListener {
    final Dialog dialog;
    final String minVersion;
    final LearnTopicAdapter owner;

    MinVersionClickListener(LearnTopicAdapter owner, Dialog dialog, String minVersion) {
        this.owner = owner;
        this.dialog = dialog;
        this.minVersion = minVersion;
    }

    /**
     * The dismiss call runs after either branch, so the dialog always closes once a choice is
     * made.
     */
    @Override
    public void onClick(View view) {
        if (dialog != null) {
            int currentYupees = Integer.parseInt(owner.prefs.getBronzeYupees());
            int minYupeesInt = Integer.parseInt(minVersion);
            // Both values are whole numbers and equal counts as enough. A balance of 100 against a
            // minimum of 100 sends the request, while 99 shows the insufficient dialog.
            if (currentYupees >= minYupeesInt) {
                owner.purchaseFlashCard(minVersion);
            } else {
                owner.showInsufficientYupeesDialog();
            }
        }
        dialog.dismiss();
    }
}

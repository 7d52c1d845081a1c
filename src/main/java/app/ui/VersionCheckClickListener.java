/*
 * Click handler that buys a flash card when the stored bronze yupees balance covers the required
 * amount, and otherwise shows the insufficient-yupees dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class VersionCheckClickListener implements View.OnClickListener {

    private final TopicCardAdapter owner;

    private final Dialog dialog;

    private final String minVersion;

    VersionCheckClickListener(TopicCardAdapter owner, Dialog dialog, String minVersion) {
        this.owner      = owner;
        this.dialog     = dialog;
        this.minVersion = minVersion;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            // Both strings are parsed as ints, and parseInt throws on a non-numeric value. For
            // example, a balance of 50 and a minVersion of 20 buys the card, while a balance of 10
            // shows the insufficient dialog.
            if (Integer.parseInt(owner.prefs.getBronzeYupees()) >= Integer.parseInt(minVersion))
                owner.purchaseFlashCard(minVersion);
            else
                owner.showInsufficientYupeesDialog();
        }
        dialog.dismiss();
    }
}

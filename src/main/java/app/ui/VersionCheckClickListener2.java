/*
 * Buys a flash card for a TopicListAdapter when the user's bronze yupees balance is at least
 * requiredVersion, and otherwise shows the insufficient-yupees dialog. The dialog is dismissed in
 * both cases.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class VersionCheckClickListener2 implements View.OnClickListener {

    final TopicListAdapter owner;

    final String requiredVersion;
    final Dialog dialog;

    VersionCheckClickListener2(TopicListAdapter owner, Dialog dialog, String requiredVersion) {
        this.owner = owner;
        this.dialog = dialog;
        this.requiredVersion = requiredVersion;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            // Both strings must parse as integers or NumberFormatException is thrown; a balance of
            // "50" against "30" buys, and "20" against "30" shows the dialog.
            if (Integer.parseInt(owner.userPrefs.getBronzeYupees())
                    >= Integer.parseInt(requiredVersion)) {
                owner.purchaseFlashCard(requiredVersion);
            } else {
                owner.showInsufficientYupeesDialog();
            }
        }
        dialog.dismiss();
    }
}

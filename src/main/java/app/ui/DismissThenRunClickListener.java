/*
 * Button handler for the earning-time-up dialog. It dismisses the dialog if it is showing, then
 * asks the card adapter, reached through the creating CardClickListener, to load the ranking for
 * that listener's position.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissThenRunClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final CardClickListener owner;

    DismissThenRunClickListener(CardClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        owner.owner.loadRanking(owner.position);
    }
}

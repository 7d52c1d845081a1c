/*
 * Dismisses its dialog on click. Unlike the guarded handlers, it calls dismiss directly, so the
 * dialog passed in must not be null.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
    final AdBannerPagerAdapter2 owner;
    final Dialog dialog;

    DialogOkClickListener(AdBannerPagerAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

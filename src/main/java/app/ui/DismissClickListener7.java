/*
 * Dialog button handler that dismisses the dialog it belongs to, whichever button id is passed.
 */
package app.ui;

import android.content.DialogInterface;

class DismissClickListener7 implements DialogInterface.OnClickListener {
    final AdBannerPagerAdapter controller;

    DismissClickListener7(AdBannerPagerAdapter controller) {
        this.controller = controller;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}

/*
 * Dialog button handler that closes the dialog it was pressed in, whichever button was used.
 */
package app.ui;

import android.content.DialogInterface;

class DismissClickListener6 implements DialogInterface.OnClickListener {
    final AdBannerPagerAdapter2 owner;

    DismissClickListener6(AdBannerPagerAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

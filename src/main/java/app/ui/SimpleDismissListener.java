/*
 * Dialog button listener for BannerPagerAdapter4 that only dismisses the clicked dialog; the owner
 * field is not read.
 */
package app.ui;

import android.content.DialogInterface;

class SimpleDismissListener implements DialogInterface.OnClickListener {

    final BannerPagerAdapter4 owner;

    SimpleDismissListener(BannerPagerAdapter4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

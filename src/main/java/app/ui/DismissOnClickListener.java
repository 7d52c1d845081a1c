/*
 * On any dialog button press, dismisses the dialog that raised the event, whichever button it was.
 */
package app.ui;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    final BannerPagerAdapter2 adapter;

    DismissOnClickListener(BannerPagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

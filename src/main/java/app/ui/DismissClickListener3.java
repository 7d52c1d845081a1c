/*
 * Click listener that closes the given dialog whenever its view is tapped, without checking
 * whether the dialog is showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener3 implements View.OnClickListener {
    final BannerPagerAdapter2 owner;
    final Dialog dialog;

    DismissClickListener3(BannerPagerAdapter2 bannerPagerAdapter2, Dialog dialog) {
        this.owner = bannerPagerAdapter2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

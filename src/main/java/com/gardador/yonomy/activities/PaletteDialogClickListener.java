/*
 * Handles a click on the palette dialog that closes the dialog and finishes the color palette game
 * activity.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class PaletteDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ActivityGameColorPalette palette;

    PaletteDialogClickListener(ActivityGameColorPalette palette, Dialog dialog) {
        this.palette = palette;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both steps happen only while the dialog is showing, so a click after it is dismissed
        // does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
            palette.finish();
        }
    }
}

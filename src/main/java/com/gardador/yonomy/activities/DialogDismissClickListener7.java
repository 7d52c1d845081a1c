package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on tap, checking isShowing first so a dialog that is already closed is
 * left alone.
 */
class DialogDismissClickListener7 implements View.OnClickListener {
            final ActivityBidCenter center;
            final Dialog dialog;

            DialogDismissClickListener7(ActivityBidCenter center, Dialog dialog) {
                this.center = center;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }

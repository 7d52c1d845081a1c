/*
 * Launches the promo-code activity from the owner's activity when tapped, provided the captured
 * dialog is non-null and still showing; it does not dismiss the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeDialogClickListener implements View.OnClickListener {
    final TopicListAdapter owner;
    final Dialog dialog;

    PromoCodeDialogClickListener(TopicListAdapter ref, Dialog dlg) {
        owner = ref;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        // This showing check ignores taps that arrive after the dialog has been closed.
        if (dialog != null && dialog.isShowing()) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
        }
    }
}

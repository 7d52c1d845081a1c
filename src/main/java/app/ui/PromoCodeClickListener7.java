/*
 * Opens the promo-code screen from a dialog button, but only while the captured dialog exists and
 * is showing; the dialog itself is left open.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeClickListener7 implements View.OnClickListener {
    final TopicCardAdapter owner;
    final Dialog dialog;

    PromoCodeClickListener7(TopicCardAdapter ref, Dialog dlg) {
        owner = ref;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        // If the dialog is null or already closed, the tap does nothing.
        if (dialog != null && dialog.isShowing()) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
        }
    }
}

/*
 * Click listener that opens the promo code screen from the owner adapter's activity, but only
 * while the given dialog is non-null and showing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

/**
 * Opens the promo code screen while the dialog is showing.
 */
class PromoCodeDialogListener2 implements View.OnClickListener {
    final Dialog dialog;
    final LearnTopicAdapter owner;

    PromoCodeDialogListener2(LearnTopicAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is not dismissed here, so it stays open behind the promo code screen.
        if (dialog != null) {
            if (dialog.isShowing()) {
                Intent intent = new Intent(owner.activity, ActivityPromoCode.class);
                owner.activity.startActivity(intent);
            }
        }
    }
}

/*
 * Click listener that opens ActivityPromoCode from the owning adapter's activity, but only while
 * its dialog is non-null and showing. The listener does not dismiss the dialog itself.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeClickListener8 implements View.OnClickListener {
    final CardTopicsAdapter owner;
    
    final Dialog dialog;

    PromoCodeClickListener8(final CardTopicsAdapter owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(final View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.owner.activity.startActivity(new Intent(this.owner.activity, ActivityPromoCode.class));
        }
    }
}

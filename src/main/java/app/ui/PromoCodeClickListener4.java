/*
 * Opens the promo code screen from the owning adapter's activity when tapped, but only while the
 * dialog is non-null and showing. The dialog itself is left open.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeClickListener4 implements View.OnClickListener {
    private final Dialog dialog;
    private final CardTopicsAdapter2 owner;

    PromoCodeClickListener4(final CardTopicsAdapter2 owner,
                            final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog != null && dialog.isShowing()){
            owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
        }
    }
}

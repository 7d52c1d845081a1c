/*
 * Opens the promo code screen from a TopicCardAdapter's activity on click, but only while the
 * dialog is non-null and showing; the dialog itself is left open.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeClickListener implements View.OnClickListener {

    final TopicCardAdapter owner;

    final Dialog dialog;

    PromoCodeClickListener(TopicCardAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
        }
    }
}

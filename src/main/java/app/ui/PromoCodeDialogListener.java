/*
 * Opens the promo code screen from a TopicListAdapter's activity on click, but only while the
 * dialog is non-null and showing; the dialog itself is not dismissed.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeDialogListener implements View.OnClickListener {

    final TopicListAdapter owner;

    final Dialog dialog;

    PromoCodeDialogListener(TopicListAdapter owner, Dialog dialog) {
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

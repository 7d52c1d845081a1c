/*
 * Opens ActivityPromoCode from a dialog owned by a TopicAdapter, but only while that dialog is
 * showing. The dialog itself is not dismissed here.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeClickListener2 implements View.OnClickListener {
    private final Dialog dialog;
    final TopicAdapter owner;

    PromoCodeClickListener2(TopicAdapter owner, Dialog dialog) {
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

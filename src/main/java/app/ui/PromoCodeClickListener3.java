/*
 * Click listener for a LearnTopicAdapter dialog. While the dialog is non-null and showing, a click
 * opens the promo code screen from the adapter's activity. The dialog itself is not dismissed
 * here.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeClickListener3 implements View.OnClickListener {
    private final LearnTopicAdapter owner;
    private final Dialog dialog;

    PromoCodeClickListener3(LearnTopicAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            owner.activity.startActivity(new Intent(owner.activity, ActivityPromoCode.class));
        }
    }
}

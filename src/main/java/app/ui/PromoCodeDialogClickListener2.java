/*
 * On click, opens the promo code screen from the TopicAdapter's activity, but only while the given
 * dialog exists and is showing. A null or closed dialog makes the click do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.activities.ActivityPromoCode;

class PromoCodeDialogClickListener2 implements View.OnClickListener {
    final TopicAdapter adapter;
    final Dialog dialog;

    PromoCodeDialogClickListener2(final TopicAdapter adapter,final Dialog dialog){
        this.adapter=adapter;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.adapter.activity.startActivity(new Intent(this.adapter.activity, ActivityPromoCode.class));
        }
    }
}

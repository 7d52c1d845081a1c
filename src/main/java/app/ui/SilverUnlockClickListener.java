/*
 * Handles a tap on an unlock option in a TopicCardAdapter dialog. It closes the dialog if it is
 * shown, then compares the topic's unlock cost with the bronze balance in the controller's prefs.
 * It then either shows a not-enough-balance toast or asks the controller to buy the pouch.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

/**
 * Click handler that buys a pouch labelled "Silver" from a TopicCardAdapter dialog.
 */
class SilverUnlockClickListener implements View.OnClickListener {
    final TopicCardAdapter controller;
    final Dialog dialog;
    final int position;

    SilverUnlockClickListener(final TopicCardAdapter controller, final Dialog dialog, final int position){
        this.controller=controller;
        this.dialog=dialog;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // A zero or negative cost stops here, with the dialog closed and nothing bought.
        if ( Integer.parseInt(this.controller.topics.get(this.position).getYupeesUnlock()) <= 0) {
            return;
        }
        else {
            try {
                Integer silver_yupees = Integer.parseInt(this.controller.prefs.getBronzeYupees());
                // Only a cost above the balance is refused, so cost 20 against balance 20 goes on
                // to the purchase.
                if ( Integer.parseInt(this.controller.topics.get(this.position).getYupeesUnlock()) > silver_yupees) {
                    AppUtils.showToast(this.controller.activity, this.controller.activity.getResources().getString((R.string.text_no_bronze_yupees_pouch)));
                    return;
                }
                this.controller.purchasePouch(this.position,"Silver");
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}

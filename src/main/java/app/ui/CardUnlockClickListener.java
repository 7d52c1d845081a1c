/*
 * Handles a tap on a topic's unlock button. It closes the confirmation dialog, then asks the
 * owning adapter to buy the topic with a pouch when the user holds enough bronze yupees, and shows
 * a toast when they do not.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoNewGetCardDetails;
import com.gardador.yonomy.utils.AppUtils;

class CardUnlockClickListener implements View.OnClickListener {
    final Dialog dialog;
    final int position;
    final CardTopicsAdapter owner;

    CardUnlockClickListener(final CardTopicsAdapter owner, final Dialog dialog, final int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // A topic whose cost is zero does nothing beyond closing the dialog. The cost string must
        // parse as an integer.
        if (Integer.parseInt(((PojoNewGetCardDetails.CardDetails.Topic) this.owner.topics.get(this.position)).getYupeesUnlock()) > 0) {
            try {
                // Example: with 50 bronze yupees and a cost of 30, the purchase runs; with 20, the
                // toast is shown. Parse failures inside this block are caught and only logged.
                if (Integer.parseInt(this.owner.prefs.getBronzeYupees()) >= Integer.parseInt(((PojoNewGetCardDetails.CardDetails.Topic) this.owner.topics.get(this.position)).getYupeesUnlock())) {
                    this.owner.purchasePouch(this.position, "Silver");
                } else {
                    AppUtils.showToast(this.owner.activity, this.owner.activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

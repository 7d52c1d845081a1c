/*
 * Unlock handler for a CardTopicsAdapter2 topic dialog. It closes the dialog, then compares the
 * session's bronze balance with the topic's unlock price, buying a pouch or showing a toast. The
 * purchase is attempted only for prices above zero.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoQuizAEarnYupeeHomePage;
import com.gardador.yonomy.utils.AppUtils;

class TopicUnlockListener implements View.OnClickListener {
    final CardTopicsAdapter2 owner;
    final Dialog dialog;
    final int position;

    TopicUnlockListener(CardTopicsAdapter2 cardTopicsAdapter2, Dialog dialog, int i) {
        this.owner = cardTopicsAdapter2;
        this.dialog = dialog;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // A price of zero or below returns right after the dialog closes, and a non-numeric price
        // throws here, before the try block.
        if (Integer.parseInt(((PojoQuizAEarnYupeeHomePage.Datum.CategoryCard.Topic) this.owner.topics.get(this.position)).getYupeesUnlock()) <= 0) {
            return;
        }
        try {
            if (Integer.parseInt(this.owner.session.getBronzeYupees()) >= Integer.parseInt(((PojoQuizAEarnYupeeHomePage.Datum.CategoryCard.Topic) this.owner.topics.get(this.position)).getYupeesUnlock())) {
                // Balance 25 with price 25 is enough, since the check is greater-or-equal. Balance
                // 24 gets the toast instead.
                this.owner.purchasePouch(this.position, "Silver");
            } else {
                AppUtils.showToast(this.owner.activity, this.owner.activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

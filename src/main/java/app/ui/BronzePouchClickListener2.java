/*
 * Handles a tap on the bronze pouch option of a topic dialog. The dialog is always closed first,
 * and the purchase is requested only after comparing the unlock cost with the stored bronze
 * balance.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.utils.AppUtils;

// Buys the topic with bronze yupees when the balance covers its unlock cost
class BronzePouchClickListener2 implements View.OnClickListener{
    final int position;
    final TopicAdapter adapter;
    final Dialog dialog;

    BronzePouchClickListener2(TopicAdapter topicAdapter, Dialog dialog, int position) {
        this.adapter = topicAdapter;
        this.dialog = dialog;
        this.position = position;
    }

    public void onClick(View view) {
        // A null dialog is allowed, and a dialog already closed is left alone.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // The cost is parsed outside the try block, so a non-numeric cost throws out of onClick. A
        // cost of zero or less does nothing.
        if (Integer.parseInt(((PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Topic) this.adapter.topics.get(this.position)).getYupeesUnlock()) > 0) {
            try {
                // For example, a balance of "50" against a cost of "30" buys the pouch, while "20"
                // shows the toast. A non-numeric balance is caught and only logged.
                if (Integer.parseInt(this.adapter.preferences.getBronzeYupees()) >= Integer.parseInt(((PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Topic) this.adapter.topics.get(this.position)).getYupeesUnlock())) {
                    this.adapter.purchasePouch(this.position, "Bronze");
                } else {
                    AppUtils.showToast(this.adapter.activity, this.adapter.activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

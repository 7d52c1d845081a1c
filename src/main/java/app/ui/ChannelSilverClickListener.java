/*
 * Click handler for a TopicAdapter dialog button. It closes the dialog, then buys the item at the
 * given position as a "Silver" pouch if the item has a positive unlock cost that the stored bronze
 * balance covers. If the balance is too low, it shows a no-bronze toast instead.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.utils.AppUtils;

class ChannelSilverClickListener implements View.OnClickListener {

    final TopicAdapter owner;
    final Dialog dialog;
    final int position;

    ChannelSilverClickListener(TopicAdapter topicAdapter, Dialog dialog, int position) {
        this.owner = topicAdapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The dialog is closed first, whatever the outcome of the cost check.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (Integer.parseInt(owner.topics.get(position).getYupeesUnlock()) > 0) {
            try {
                // Example: a balance of 50 against a cost of 30 buys, while a balance of 20 shows
                // the toast; a non-numeric balance is caught and only printed.
                if (Integer.parseInt(owner.preferences.getBronzeYupees())>=Integer.parseInt(owner.topics.get(position).getYupeesUnlock())){
                    owner.purchasePouch(position, "Silver");
                }else {
                    AppUtils.showToast(owner.activity, owner.activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }


    }
}

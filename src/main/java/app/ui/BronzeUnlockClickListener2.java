/*
 * Handles a tap on an unlock option in a TopicListAdapter dialog. It closes the dialog, compares
 * the topic's unlock cost with the user's stored bronze balance, and then either shows a
 * not-enough-balance toast or asks the adapter to buy the pouch for that position.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

/**
 * Click handler that buys a pouch labelled "Silver" from a TopicListAdapter dialog.
 */
class BronzeUnlockClickListener2 implements View.OnClickListener{
    final TopicListAdapter adapter;
    final Dialog dialog;
    final int position;

    BronzeUnlockClickListener2(final TopicListAdapter adapter,final Dialog dialog,final int position){
        this.adapter=adapter;
        this.dialog=dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // A cost of zero or less ends the click once the dialog is closed, with no purchase and no
        // toast.
        if ( Integer.parseInt(this.adapter.topics.get(this.position).getYupeesUnlock()) <= 0) {
            return;
        }
        else {
            try {
                Integer silver_yupees = Integer.parseInt(this.adapter.userPrefs.getBronzeYupees());
                // Only a cost strictly above the balance is refused. Cost 50 against balance 30
                // shows the toast, while cost 30 against balance 30 goes on to the purchase.
                if ( Integer.parseInt(this.adapter.topics.get(this.position).getYupeesUnlock()) > silver_yupees) {
                    AppUtils.showToast(this.adapter.activity, this.adapter.activity.getResources().getString((R.string.text_no_bronze_yupees_pouch)));
                    return;
                }
                this.adapter.purchasePouch(this.position,"Silver");
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}

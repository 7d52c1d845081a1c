/*
 * Click handler for a TopicListAdapter dialog button. It closes the dialog, then buys the item at
 * position as a "Bronze" pouch when the unlock cost is positive and the stored bronze balance
 * covers it. Otherwise it shows a toast.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoNewSelectedCards;
import com.gardador.yonomy.utils.AppUtils;

class SelectedCardBronzeClickListener implements View.OnClickListener {

    final TopicListAdapter owner;
    final Dialog dialog;
    final int position;

    SelectedCardBronzeClickListener(TopicListAdapter owner, Dialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Items with an unlock cost of zero or less only get the dialog closed.
        if (Integer.parseInt(owner.topics.get(position).getYupeesUnlock()) > 0) {
            try {
                // Example: a balance of 5 against a cost of 8 shows the toast; a parse failure on
                // either side is caught and printed.
                if (Integer.parseInt(owner.userPrefs.getBronzeYupees()) >= Integer.parseInt(owner.topics.get(position).getYupeesUnlock())) {
                    owner.purchasePouch(position, "Bronze");
                } else {
                    AppUtils.showToast(owner.activity, owner.activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}

/*
 * Click handler for a TopicCardAdapter dialog button. It dismisses the dialog if shown, then, for
 * an item with a positive unlock cost, buys it as a "Bronze" pouch when the saved bronze balance
 * is at least that cost. Otherwise it toasts that there are not enough bronze yupees.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnWinFav;
import com.gardador.yonomy.utils.AppUtils;

class EarningWinFavBronzeClickListener implements View.OnClickListener {

    final TopicCardAdapter owner;
    final Dialog dialog;
    final int position;

    EarningWinFavBronzeClickListener(TopicCardAdapter owner, Dialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // A cost of zero or less leaves nothing to do beyond closing the dialog.
        if (Integer.parseInt(owner.topics.get(position).getYupeesUnlock()) > 0) {
            try {
                // Example: a balance of 10 and a cost of 10 buys, because the check is >=; if
                // either value fails to parse here, the error is printed and nothing else happens.
                if (Integer.parseInt(owner.prefs.getBronzeYupees())>=Integer.parseInt(owner.topics.get(position).getYupeesUnlock())){
                    owner.purchasePouch(position, "Bronze");
                }else {
                    AppUtils.showToast(owner.activity, owner.activity.getResources().getString(R.string.text_no_bronze_yupees_pouch));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }


    }
}

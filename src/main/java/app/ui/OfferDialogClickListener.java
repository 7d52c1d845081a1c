/*
 * On a tap while the dialog is showing, closes it and opens the offer screen for the adapter's
 * card. Nothing happens if the dialog has already closed, so a repeated tap cannot start the
 * screen twice.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityOfferListFilteredByCards;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;

class OfferDialogClickListener implements View.OnClickListener{

    final TopicListAdapter owner;
    final Dialog dialog;

    OfferDialogClickListener(TopicListAdapter adapter, Dialog dialog) {
        this.owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.isShowing()) {
            dialog.dismiss();
            // A card with multiple offers opens a list of offers filtered by the card's id.
            if(owner.card.isMultipleOffer()) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityOfferListFilteredByCards.class)
                        .putExtra(owner.activity.getResources().getString(R.string.bundleCard_Id),
                                owner.card.getCardID()));
            } else {
                // A card with a single offer opens its voucher by reward id. A card with an empty
                // or null reward id opens nothing, and the dialog stays dismissed.
                if(!TextUtils.isEmpty(owner.card.getRewardID()))
                    owner.activity.startActivity(new Intent(owner.activity, ActivityRevealOnlineCodeVouchers.class)
                            .putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id),
                                    owner.card.getRewardID()));
            }

        }
    }
}

/*
 * Handles a click on a dialog's offer button by closing the dialog and opening a screen for the
 * owner's current card. A card that holds several offers opens the offer list filtered by its card
 * ID; otherwise the voucher reveal screen opens, keyed by its reward ID. Nothing happens if the
 * dialog is no longer showing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityOfferListFilteredByCards;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;

class OfferDetailsClickListener implements View.OnClickListener
{
    final LearnTopicAdapter owner;

    final Dialog dialog;

    OfferDetailsClickListener(LearnTopicAdapter owner, Dialog dialog)
    {
        this.owner = owner;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (dialog.isShowing())
        {
            dialog.dismiss();

            // Checked first, so a multi-offer card goes to the filtered list even when it also has
            // a reward ID.
            if (owner.card.isIsMultipleOffer())
            {
                owner.activity.startActivity(new Intent(owner.activity, ActivityOfferListFilteredByCards.class)
                        .putExtra(owner.activity.getResources().getString(R.string.bundleCard_Id),
                                owner.card.getCardID()));
            }
            else if (!TextUtils.isEmpty(String.valueOf(owner.card.getRewardID())))
            {
                owner.activity.startActivity(new Intent(owner.activity, ActivityRevealOnlineCodeVouchers.class)
                        .putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id),
                                owner.card.getRewardID()));
            }
        }
    }
}

/*
 * Click handler for a CardTopicsAdapter dialog that closes the dialog and opens the matching offer
 * screen for the adapter's current card details.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityOfferListFilteredByCards;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;

class OfferNavigationClickListener implements View.OnClickListener {

    private final CardTopicsAdapter owner;

    private final Dialog dialog;

    OfferNavigationClickListener(CardTopicsAdapter owner, Dialog dialog) {
        this.owner  = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Navigation happens only when the dialog was still showing, so a repeated tap after
        // dismissal opens nothing. A card with multiple offers opens the offer list filtered by
        // card ID. Otherwise the voucher screen opens only when a reward ID is present, and
        // without one nothing opens.
        if (dialog.isShowing()) {
            dialog.dismiss();
            if (owner.cardDetails.isMultipleOffer()) {
                owner.activity.startActivity(new Intent(owner.activity, ActivityOfferListFilteredByCards.class)
                        .putExtra(owner.activity.getResources().getString(R.string.bundleCard_Id), owner.cardDetails.getCardID()));
            } else if (!TextUtils.isEmpty(owner.cardDetails.getRewardID())){
                owner.activity.startActivity(new Intent(owner.activity, ActivityRevealOnlineCodeVouchers.class)
                        .putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.cardDetails.getRewardID()));
            }
        }
    }
}

/*
 * Closes an offer dialog and then routes by the adapter's card. A card with multiple offers opens
 * the offer list filtered by its card ID. Otherwise a card with a non-empty reward ID opens the
 * voucher reveal screen.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityOfferListFilteredByCards;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;

class OfferDialogClickListener2 implements View.OnClickListener {
    final TopicAdapter owner;
    final Dialog dialog;

    OfferDialogClickListener2(TopicAdapter dialogHost, Dialog dialog) {
        this.owner = dialogHost;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Acts only while the dialog is showing, so a click after dismissal opens nothing; a card
        // with neither multiple offers nor a reward ID just closes the dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
            if (owner.card.isMultipleOffer())
                owner.activity.startActivity(new Intent(owner.activity, ActivityOfferListFilteredByCards.class).putExtra(owner.activity.getResources().getString(R.string.bundleCard_Id), owner.card.getCardID()));
            else if (!TextUtils.isEmpty(owner.card.getRewardID()))
                owner.activity.startActivity(new Intent(owner.activity, ActivityRevealOnlineCodeVouchers.class).putExtra(owner.activity.getResources().getString(R.string.bundle_reward_id), owner.card.getRewardID()));
        }
    }
}

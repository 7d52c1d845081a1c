/*
 * Handles the positive button of the card redirect dialog by dismissing it and then opening the
 * screen chosen from the adapter's current card category.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityOfferListFilteredByCards;
import com.gardador.yonomy.activities.ActivityRevealOnlineCodeVouchers;

class RedirectClickListener implements View.OnClickListener {
    final CardTopicsAdapter2 adapter;
    final Dialog dialog;

    RedirectClickListener(CardTopicsAdapter2 adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When the dialog is no longer showing, the click does nothing, so a second tap cannot
        // start a second activity.
        if (dialog.isShowing()) {
            dialog.dismiss();
            // A multiple-offer card opens the offer list filtered by card ID. Otherwise a
            // non-empty reward ID opens the voucher reveal screen. If neither holds, the dialog
            // only closes.
            if (adapter.cardCategory.isIsMultipleOffer()) {
                adapter.activity.startActivity(new Intent(adapter.activity, ActivityOfferListFilteredByCards.class).putExtra(adapter.activity.getResources().getString(R.string.bundleCard_Id), adapter.cardCategory.getCardID()));
            } else if (!TextUtils.isEmpty(adapter.cardCategory.getRewardID())) {
                adapter.activity.startActivity(new Intent(adapter.activity, ActivityRevealOnlineCodeVouchers.class).putExtra(adapter.activity.getResources().getString(R.string.bundle_reward_id), adapter.cardCategory.getRewardID()));
            }
        }
    }
}

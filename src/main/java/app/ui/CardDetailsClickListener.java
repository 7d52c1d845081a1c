/*
 * Handles a tap inside a card dialog owned by a TopicCardAdapter: it closes the dialog and opens
 * ActivityViewCardDetails for the adapter's current card.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityViewCardDetails;

class CardDetailsClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final TopicCardAdapter owner;

    CardDetailsClickListener(TopicCardAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Acts only while the dialog is still showing, so a repeated tap after dismissal opens no
        // second screen. The card id and name are read from owner.card when the tap happens, not
        // when the listener is built.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

            Intent intent = new Intent(owner.activity, ActivityViewCardDetails.class)
                    .putExtra(owner.activity.getResources().getString(R.string.bundleCardId), owner.card.getCardID())
                    .putExtra(owner.activity.getResources().getString(R.string.bundleCardName), owner.card.getCardName())
                    .putExtra("shouldFinish", "0");
            owner.activity.startActivity(intent);
        }
    }
}

/*
 * Opens the card details screen for the owning adapter's card when tapped, but only while the
 * given dialog exists and is showing. It closes that dialog first, then passes the card id and
 * name under keys read from string resources, plus a "shouldFinish" extra of "0".
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityViewCardDetails;

class CardDetailsClickListener2 implements View.OnClickListener {

    private final Dialog dialog;
    private final TopicAdapter owner;

    CardDetailsClickListener2(final TopicAdapter owner,
                              final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A tap after the dialog has closed, or with no dialog at all, starts nothing, so one
        // dialog cannot launch the details screen twice.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
            owner.activity.startActivity(new Intent(owner.activity, ActivityViewCardDetails.class)
                    .putExtra(owner.activity.getResources().getString(R.string.bundleCardId), owner.card.getCardID())
                    .putExtra(owner.activity.getResources().getString(R.string.bundleCardName), owner.card.getCardName())
                    .putExtra("shouldFinish", "0"));
        }
    }
}

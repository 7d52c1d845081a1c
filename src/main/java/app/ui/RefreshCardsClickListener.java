/*
 * On a click, closes the dialog if it is showing and then sends the refresh-learning-cards action
 * through the app's broadcast manager, so every receiver registered for that action is notified.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.gardador.yonomy.R;

class RefreshCardsClickListener implements View.OnClickListener
{
    final CardTopicsAdapter owner;

    final Dialog dialog;

    RefreshCardsClickListener(CardTopicsAdapter owner, Dialog dialog)
    {
        this.owner = owner;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();

            Intent intent
                    = new Intent(owner.activity.getResources().getString(R.string.broadcastRefreshLearningCards));

            // Stored on the owner before sending, so the owner keeps the manager it last used.
            owner.broadcastManager = owner.appController.getBroadcastManager();

            owner.broadcastManager.sendBroadcast(intent);
        }
    }
}

/*
 * Closes the given dialog on a view click, calling dismiss only while the dialog is still showing,
 * so a second tap does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogIfShowingListener implements View.OnClickListener
{
    final CardTopicsAdapter2 owner;

    final Dialog dialog;

    DismissDialogIfShowingListener(CardTopicsAdapter2 owner, Dialog dialog)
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
        }
    }
}

/*
 * Closes the given dialog on a view click and skips a null dialog or one already closed, so
 * repeated taps do nothing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener
{
    final SponsorAdapter4 owner;

    final Dialog dialog;

    DismissDialogListener2(SponsorAdapter4 owner, Dialog dialog)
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
        }
    }
}

/*
 * Dismisses the held dialog when the clicked view fires, but only while it is on screen, so a
 * dialog that was already closed is left alone.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogOnClickListener implements View.OnClickListener
{
    final LearnTopicAdapter owner;

    final Dialog dialog;

    DismissDialogOnClickListener(LearnTopicAdapter owner, Dialog dialog)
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

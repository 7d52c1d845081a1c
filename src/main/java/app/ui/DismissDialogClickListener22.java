/*
 * Click handler that dismisses its dialog only when that dialog exists and is still showing, and
 * does nothing else on the tap.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener22 implements View.OnClickListener
{
	final Dialog dialog;
	final TopicAdapter owner;

	DismissDialogClickListener22(TopicAdapter owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
}

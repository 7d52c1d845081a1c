/*
 * Click listener that dismisses the dialog it holds, then dismisses it again if the dialog still
 * reports showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener2 implements View.OnClickListener {
	final TopicAdapter owner;
	final Dialog dialog;

	DialogCloseListener2(TopicAdapter adapter, Dialog dialog) {
		owner = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}

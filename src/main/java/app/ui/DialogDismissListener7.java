/*
 * Click listener that closes the given dialog, but only when that dialog is currently showing.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener7 implements View.OnClickListener {
	final Dialog dialog;
	final TopicAdapter host;

	DialogDismissListener7(TopicAdapter host, Dialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.isShowing()) dialog.dismiss();
	}
}

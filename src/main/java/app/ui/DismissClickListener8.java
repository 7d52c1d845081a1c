package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener8 implements View.OnClickListener {
    final Dialog dialog;
    final TopicCardAdapter owner;

    DismissClickListener8(TopicCardAdapter cardDetailsController, Dialog dialog) {
        this.owner = cardDetailsController;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}

/*
 * Click listener that closes its dialog only while it is showing. Unlike the null-checked
 * variants, it requires a non-null dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

class DismissIfShowingClickListener implements View.OnClickListener {
    final LearnTopicAdapter owner;
    final Dialog dialog;

    DismissIfShowingClickListener(LearnTopicAdapter learnTopicAdapter, Dialog dialog) {
        this.owner = learnTopicAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}

/*
 * Builds the guest dialog from the confirm-linking layout, with its title view hidden and the
 * profile completion text as its description. Cancel only dismisses it through
 * DismissIfShowingClickListener, while OK dismisses it and opens the profile screen through
 * CompleteProfileClickListener. Each call creates a new dialog.
 */
package com.gardador.yonomy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gardador.yonomy.R;

/**
 * Shows a dialog without title asking a guest user to complete the profile
 */

public class ConfirmLinkingDialog {

    public static void show(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.appCompatDialogWithoutTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_linking);
        // Back presses and outside taps do not close it, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = (TextView) dialog.findViewById(R.id.tv_confirm_linking);
        TextView description = (TextView) dialog.findViewById(R.id.tv_description);

        title.setVisibility(View.GONE);
        description.setText(activity.getString(R.string.text_complete_your_profile_for_guest));

        dialog.findViewById(R.id.ib_cancel).setOnClickListener(new DismissIfShowingClickListener(dialog));

       dialog.findViewById(R.id.ib_ok).setOnClickListener(new CompleteProfileClickListener(dialog, activity));

        // Showing a dialog on a finishing activity would fail for lack of a valid window, so the
        // dialog is skipped in that case.
        if (!dialog.isShowing() && !activity.isFinishing()) dialog.show();
    }
}

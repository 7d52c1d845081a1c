/*
 * Text watcher for the code entry on the post invite code screen that shows or hides the tick view
 * after each edit.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class InviteCodeTextWatcher implements TextWatcher {
    final ActivityPostInviteCode activity;

    InviteCodeTextWatcher(ActivityPostInviteCode activity) {
        this.activity = activity;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field is read again and trimmed, so text made only of spaces counts as empty.
        if (!TextUtils.isEmpty(activity.otpEditText.getText().toString().trim())) {
            activity.tickText.setVisibility(View.GONE);
        } else {
            // With an empty field, the tick is shown only while the time text is not visible.
            if (!activity.timeText.isShown()) {
                activity.tickText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}

/*
 * Focus listener for the yid field. Gaining focus clears a "Username already exists" error. Losing
 * focus with non-blank text triggers an availability check.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

class InviteCodeFocusListener implements View.OnFocusChangeListener{

    final ActivityPostInviteCode activity;

    InviteCodeFocusListener(ActivityPostInviteCode activity){

        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {

            // Only that exact error text resets the field; other visible errors stay while the
            // user edits.
            if (activity.yidErrorText.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(activity.yidErrorText.getText().toString())) {
                    if (activity.yidErrorText.getText().toString().equals("Username already exists"))
                        activity.resetYidField();
                }

            }

        } else {

            // The text is trimmed, so a field holding only spaces is not checked.
            if (!TextUtils.isEmpty(activity.yidEditText.getText().toString()
                    .trim())) {

                activity.checkYidAvailability();
            }
        }
    }
}

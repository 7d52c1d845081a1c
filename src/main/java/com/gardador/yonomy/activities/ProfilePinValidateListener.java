/*
 * Checks the PIN field on ActivityProfile before login. An empty or blank PIN puts the field, the
 * error text and the eye icon into the error state and sets ypinError. Otherwise the error state
 * is cleared, the keyboard is hidden and login is called with the given field's text and the PIN.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;

class ProfilePinValidateListener implements View.OnClickListener {
    final ActivityProfile owner;
    final TextView field;

    ProfilePinValidateListener(ActivityProfile activityProfile, TextView textView) {
        this.owner = activityProfile;
        this.field = textView;
    }

    @Override
    public void onClick(View view) {
        // The check trims the PIN, but login receives the untrimmed text, so " 1234 " passes and
        // is sent with its spaces.
        if (TextUtils.isEmpty(owner.passwordField.getText().toString().trim())) {

            owner.errorText.setVisibility(View.VISIBLE);
            owner.errorText.setText(owner.getString(R.string.hint_enter_ypin));
            owner.passwordField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login_error);

            // The eye icon is chosen from passwordVisible in both branches, so it matches both the
            // visibility and the error state.
            if (owner.passwordVisible) {
                owner.eyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
            } else {
                owner.eyeIcon.setImageResource(R.drawable.ic_login_eye_error);
            }
            owner.ypinError = true;
        }
        else {

            if (owner.passwordVisible) {
                owner.eyeIcon.setImageResource(R.drawable.ic_login_eye_open);
            } else {
                owner.eyeIcon.setImageResource(R.drawable.ic_login_eye);
            }
            owner.ypinError = false;
            owner.errorText.setVisibility(View.GONE);
            owner.passwordField.setBackgroundResource(R.drawable.drawable_bordered_edittext_login);


            AppUtils.hideKeyboard(owner);
            owner.login(field.getText().toString(), owner.passwordField.getText().toString());
        }
    }

}

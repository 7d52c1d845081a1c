/*
 * Toggles whether the profile's PIN field shows its text and swaps the eye icon between open and
 * closed. Each icon has an error or normal variant, chosen by the profile's error flag. Nothing
 * happens while the field is empty or holds only spaces.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.gardador.yonomy.R;

class PasswordVisibilityClickListener implements View.OnClickListener {
    final ActivityProfile profile;

    PasswordVisibilityClickListener(ActivityProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(profile.passwordField.getText().toString().trim())) {
            if (profile.passwordVisible) {
                if(profile.ypinError) {
                    profile.eyeIcon.setImageResource(R.drawable.ic_login_eye_error);
                }else {
                    profile.eyeIcon.setImageResource(R.drawable.ic_login_eye);
                }
                // Masking brings the dots back, and the boolean records the current state so the
                // next tap knows which way to switch.
                profile.passwordField.setTransformationMethod(new PasswordTransformationMethod());
                profile.passwordVisible = false;
            } else {
                if(profile.ypinError) {
                    profile.eyeIcon.setImageResource(R.drawable.ic_login_eye_open_error);
                }else {
                    profile.eyeIcon.setImageResource(R.drawable.ic_login_eye_open);
                }
                // A null transformation shows the text as typed.
                profile.passwordField.setTransformationMethod(null);
                profile.passwordVisible = true;
            }

            // Changing the transformation resets the cursor, so it is moved back to the end of the
            // text.
            profile.passwordField.setSelection(profile.passwordField.getText().length());
        }
    }
}

/*
 * Single click handler for the login screen that tells its buttons apart by comparing the clicked
 * view with the activity's fields. It covers credential login, forgot password, sign-up, Facebook
 * and Google sign-in, the password visibility toggle and back. The actions that need a network
 * show the internet dialog when the device is offline.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.temproryintro.IntroductionActivity;

class LoginClickListener implements View.OnClickListener{
	final ActivityLogin login;

	LoginClickListener(ActivityLogin login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden on every click, whichever view was tapped.
		AppUtils.hideKeyboard(login);
		if (v == login.loginButton) {
			// Both validators are called before their results are combined, so the second is not
			// skipped by short-circuiting when the first fails.
			boolean isYidValid = login.validateYid();
			boolean isPinValid = login.validatePin();
			if (isYidValid && isPinValid) {
				if (NetworkUtils.isNetworkAvailable(login)) {
					login.loginWithCredentials();
				} else {
					login.appController.showInternetDialog(login);
				}
			} else {
				AppUtils.showSnackbar(login.loginLayout, login.getString(R.string.error_login));
			}
		} else if (v == login.forgotLink) {
			Intent forgotPasswordIntent = new Intent(login.getApplicationContext(), ActivityForgotPassword.class);
			login.startActivity(forgotPasswordIntent);
		} else if (v == login.signupLink) {
			// Marks the session as a y_account sign-up before the introduction screen opens on its
			// sign-up page.
			login.session.setAccountType("y_account");
			Intent signUpIntent = new Intent(login.getApplicationContext(), IntroductionActivity.class).putExtra("show_signup_page", "1");
			login.startActivity(signUpIntent);
		} else if (v == login.facebookButton) {
			if (NetworkUtils.isNetworkAvailable(login)) {
				login.loginWithFacebook();
			} else {
				login.appController.showInternetDialog(login);
			}
		} else if (v == login.googleButton) {
			if (NetworkUtils.isNetworkAvailable(login)) {
				Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(login.googleApiClient);
				// The Google sign-in result comes back to the activity under request code 9002.
				login.startActivityForResult(signInIntent, 9002);
			} else {
				login.appController.showInternetDialog(login);
			}
		} else if (v == login.passwordToggle) {
			// An empty or all-space password leaves the toggle and the field unchanged.
			if (!TextUtils.isEmpty(login.passwordField.getText().toString().trim())) {
				if (login.passwordVisible) {
					// The eye icon has four states, closed or open, and each has an error variant
					// chosen by passwordError.
					if (login.passwordError) {
						login.passwordToggle.setImageResource(R.drawable.ic_login_eye_error);
					} else {
						login.passwordToggle.setImageResource(R.drawable.ic_login_eye);
					}
					login.passwordField.setTransformationMethod(new PasswordTransformationMethod());
					login.passwordVisible = false;
				} else {
					if (login.passwordError) {
						login.passwordToggle.setImageResource(R.drawable.ic_login_eye_open_error);
					} else {
						login.passwordToggle.setImageResource(R.drawable.ic_login_eye_open);
					}
					login.passwordField.setTransformationMethod(null);
					login.passwordVisible = true;
				}
				// Puts the cursor back at the end of the text after the transformation method
				// changes.
				login.passwordField.setSelection(login.passwordField.getText().length());
			}
		} else if (v == login.backButton) {
			login.onBackPressed();
		}
	}
}

/*
 * Sets the profile's gender to the male string from resources, shows it in the gender field with
 * the green male icon, and closes the picker dialog.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;

class GenderPickListener implements View.OnClickListener {

  final ActivitySelfProfile profile;
  final Dialog dialog;

  GenderPickListener(ActivitySelfProfile profile, Dialog dialog) {
    this.profile = profile;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    profile.genderValue = profile.context.getResources().getString(R.string.text_male);
    profile.tvGender.setText(profile.genderValue);
    dialog.dismiss();
    profile.tvGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_male_green, 0, 0, 0);
  }
}

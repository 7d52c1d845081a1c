/*
 * Applies the female choice from the gender dialog. It stores the localized label in genderValue
 * and shows it in tvGender with the green female icon on its left. It also dismisses the dialog.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

import com.gardador.yonomy.R;

class GenderFemaleSelectListener implements View.OnClickListener {

    final ActivitySelfProfile profile;
    final Dialog dialog;

    GenderFemaleSelectListener(ActivitySelfProfile profile, Dialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        profile.genderValue = profile.context.getResources().getString(R.string.text_female);
        profile.tvGender.setText(profile.genderValue);
        dialog.dismiss();
        profile.tvGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_female_green, 0, 0, 0);
    }
}

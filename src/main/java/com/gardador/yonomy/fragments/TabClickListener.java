/*
 * Handles taps on three views of the step one details form: the male and female choices, and the
 * invite text that validates the form. A gender tap is ignored when that gender is already chosen.
 * An invite tap is ignored once the form has been marked valid.
 */
package com.gardador.yonomy.fragments;

import android.view.View;

import app.session.AppPreferences;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.NetworkUtils;

class TabClickListener implements View.OnClickListener {
    final FragmentStepOneEnablerDetails fragment;

    TabClickListener(FragmentStepOneEnablerDetails detailsFragment) {
        this.fragment = detailsFragment;
    }

    public void onClick(View v) {
        if(v == this.fragment.maleLayout) {
            // equalsIgnoreCase makes the check case-insensitive; gender must not be null here or
            // the call throws.
            if(!this.fragment.gender.equalsIgnoreCase(this.fragment.getString(R.string.text_male))) {
                this.fragment.selectMale();
            }
        } else if(v == this.fragment.femaleLayout) {
            if(!this.fragment.gender.equalsIgnoreCase(this.fragment.getString(R.string.text_female))) {
                this.fragment.selectFemale();
            }
        } else if(v == this.fragment.inviteText && !this.fragment.isFormValid) {
            // All three validators run before the result is checked, so none is skipped when an
            // earlier one fails.
            boolean isNameValid = this.fragment.validateFirstName();
            boolean isSurNameValid = this.fragment.validateSurname();
            boolean isDateValid = this.fragment.validateDate();
            if(isNameValid && isSurNameValid && isDateValid) {
                // The form is marked valid only when a network is available; without one, an
                // internet dialog is shown and isFormValid stays false, so a later tap validates
                // again.
                if(NetworkUtils.isNetworkAvailable(this.fragment.getActivity())) {
                    this.fragment.isFormValid = true;
                    this.fragment.userSession = new AppPreferences(this.fragment.getActivity());
                } else {
                    ((AppController)this.fragment.getActivity().getApplicationContext()).showInternetDialog(this.fragment.getActivity());
                }
            }
        }
    }
}

package com.gardador.yonomy.activities;

import android.view.View;

/**
 * Click handler of ActivityRegisterForInvites: the gender tiles select a gender, the back image
 * closes the screen and the invite button checks every field, each showing its own error.
 */
class RegisterForInvitesClickListener implements View.OnClickListener {
    final ActivityRegisterForInvites activity;

    RegisterForInvitesClickListener(ActivityRegisterForInvites activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.maleLayout) {
            activity.selectMale();
        } else if (view == activity.femaleLayout) {
            activity.selectFemale();
        } else if (view == activity.backImage) {
            activity.finish();
        } else if (view == activity.inviteButton) {
            activity.validateFirstName();
            activity.validateLastName();
            activity.validateMobile();
            activity.validateEmail();
            activity.validateLocation();
            activity.validateDob();
        }
    }
}

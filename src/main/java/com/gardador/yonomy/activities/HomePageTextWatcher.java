/*
 * Text watcher for the home page name fields: after any edit it enables the claim-welcome-bonus
 * button only when both first and last name are non-empty, and otherwise disables it with the
 * inactive background and black text.
 */
package com.gardador.yonomy.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.gardador.yonomy.R;

class HomePageTextWatcher implements TextWatcher {
    final ActivityHomePage page;

    HomePageTextWatcher(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read on every change rather than the edited text, so the same watcher
        // works on either field; a name made of spaces counts as non-empty.
        if (TextUtils.isEmpty(page.firstNameEditText.getText().toString()) || 
                TextUtils.isEmpty(page.lastNameEditText.getText().toString())) {
            page.claimWelcomeBonusButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
            page.claimWelcomeBonusButton.setTextColor(page.getResources().getColor(android.R.color.black));
            page.claimWelcomeBonusButton.setClickable(false);
            page.claimWelcomeBonusButton.setEnabled(false);
        } else {
            page.claimWelcomeBonusButton.setTextColor(page.getResources().getColor(R.color.colorWhite));
            page.claimWelcomeBonusButton.setClickable(true);
            page.claimWelcomeBonusButton.setEnabled(true);
            page.claimWelcomeBonusButton.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

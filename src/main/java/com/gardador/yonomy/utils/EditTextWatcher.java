/*
 * Watches one EditText and removes its error indicator whenever its text changes, so a validation
 * error shows only until the user edits the field again.
 */
package com.gardador.yonomy.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * From AppUtils.createTextWatcher: clears the field's error as soon as its text changes.
 */
class EditTextWatcher implements TextWatcher {
    private final EditText editText;

    EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per edit, after the change is applied; the two earlier callbacks are left
        // empty.
        editText.setError(null);
    }
}

/*
 * Asks the input method service to show the soft keyboard for one field, using the activity only
 * to reach that service.
 */
package com.gardador.yonomy.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Run by AppUtils.focusWithDelay once the field has focus: opens the keyboard on it.
 */
class FocusRunnable implements Runnable {
    private final Activity context;
    private final EditText editText;

    FocusRunnable(Activity context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
        // decline it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}

/*
 * Handles a keyboard action in a self-profile field. The done action disables the fields through
 * setFieldsEnabled(false) and consumes the event; any other action returns false so default
 * handling runs.
 */
package com.gardador.yonomy.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ProfileEditorActionListener implements TextView.OnEditorActionListener
{

    final ActivitySelfProfile activity;

    ProfileEditorActionListener(ActivitySelfProfile profile)
    {
        activity = profile;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            activity.setFieldsEnabled(false);
            return true;
        } else
        {
            return false;
        }
    }
}

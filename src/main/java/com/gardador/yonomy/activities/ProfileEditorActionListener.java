package com.gardador.yonomy.activities;

import android.view.KeyEvent;
import android.widget.TextView;

class ProfileEditorActionListener implements TextView.OnEditorActionListener
{

    final ActivitySelfProfile activity;

    ProfileEditorActionListener(ActivitySelfProfile activityselfprofile)
    {
        activity = activityselfprofile;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent)
    {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6)
        {
            // Done locks the fields and consumes the action. Other actions return false, so
            // default handling applies.
            activity.setFieldsEnabled(false);
            return true;
        } else
        {
            return false;
        }
    }
}

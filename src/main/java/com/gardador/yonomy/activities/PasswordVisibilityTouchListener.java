/*
 * Toggles whether the confirm-password field of ActivityResetYPinForgotYId_YPin shows its text
 * when a finger lifts over the field's right compound drawable. The activity's counter holds the
 * state. An even counter masks the input, an odd one makes it visible, and every toggle increments
 * the counter.
 */
package com.gardador.yonomy.activities;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

class PasswordVisibilityTouchListener implements View.OnTouchListener {
    final ActivityResetYPinForgotYId_YPin activity;

    PasswordVisibilityTouchListener(ActivityResetYPinForgotYId_YPin activityResetYPinForgotYId_yPin) {
        this.activity=activityResetYPinForgotYId_yPin;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getCompoundDrawables() is ordered left, top, right, bottom, so index 2 is the right
        // drawable.
        final int DRAWABLE_RIGHT = 2;

        // A tap on the right drawable alternates between hidden and visible input
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // Touch x is relative to the view. With a 400 px field and a 48 px icon, x from 352 up
            // counts as a tap on the icon. The field must have a right drawable for this lookup.
            if (event.getX() >= (activity.et_confirm_password.getWidth() - activity.et_confirm_password.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                if (activity.counter % 2 == 0) {
                    activity.et_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activity.et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.counter = activity.counter + 1;
                } else {
                    activity.et_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    activity.counter = activity.counter + 1;
                }
                // Returning true consumes the tap on the icon; other touches return false and go
                // on to the field's own handling.
                return true;
            }
        }
        return false;
    }
}

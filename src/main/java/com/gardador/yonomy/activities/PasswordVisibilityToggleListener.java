/*
 * Touch handler for the password field on the reset-PIN screen. It switches masking when the
 * finger lifts over the field's end drawable. An even counter masks the text, an odd counter shows
 * it, and every tap it handles increments the counter.
 */
package com.gardador.yonomy.activities;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

class PasswordVisibilityToggleListener implements View.OnTouchListener {
   final ActivityResetYPinForgotYId_YPin pin;

   PasswordVisibilityToggleListener(ActivityResetYPinForgotYId_YPin pin) {
      this.pin = pin;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // A tap on the end drawable switches between hidden and visible password
      if(event.getAction() == MotionEvent.ACTION_UP && event.getX() >= this.pin.et_password.getWidth() - this.pin.et_password.getCompoundDrawables()[2].getBounds().width()) {
         if(this.pin.counter % 2 == 0) {
            this.pin.et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.pin.et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ++this.pin.counter;
            return true;
         }

         this.pin.et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
         ++this.pin.counter;
         return true;
      } else {
         // Returning false for all other touches leaves normal editing and cursor placement to the
         // field.
         return false;
      }
   }
}

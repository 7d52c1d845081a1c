/*
 * Click listener for the solo-result screen that dismisses the dialog it was built with, and does
 * nothing when that dialog is null or not showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
   final Dialog dialog;
   final ActivityGameModeSoloResult soloResult;

   DismissDialogClickListener2(ActivityGameModeSoloResult soloResult, Dialog dialog) {
      this.soloResult = soloResult;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      Dialog dialog = this.dialog;
      if(dialog != null && dialog.isShowing()) {
         this.dialog.dismiss();
      }

   }
}

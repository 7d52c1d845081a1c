/*
 * Dialog click handler that first closes every activity in the home page's task, on API 16 and
 * later, and then ends the process.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;
import android.os.Build;

class ExitAppClickListener implements DialogInterface.OnClickListener {
   final ActivityHomePage page;

   ExitAppClickListener(ActivityHomePage page) {
      this.page = page;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
         this.page.finishAffinity();
      }

      System.exit(0);
   }
}

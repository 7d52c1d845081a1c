/*
 * Builds a badge-sharing message and opens the system share chooser with it as plain text. The
 * text names the badge and, when an earning value is present, what the badge was earned on. Both
 * versions end with an install line.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShareBadgeClickListener implements View.OnClickListener {
   final ActivityYtaxContribution contribution;
   final String earning;
   final String badge;

   ShareBadgeClickListener(ActivityYtaxContribution contribution, String earning, String badge) {
      this.contribution = contribution;
      this.earning = earning;
      this.badge = badge;
   }

   @Override
   public void onClick(View view) {
      String shareText;
      if(!TextUtils.isEmpty(this.earning)) {
         StringBuilder builder = new StringBuilder();
         builder.append("I have unlocked the badge, ");
         builder.append(this.badge);
         builder.append(" earning on ");
         builder.append(this.earning);
         builder.append(" & it\u2019s a lot of fun! Y not join me in Earnly?");
         builder.append("\n\nInstall @ earnly.example/install");
         shareText = builder.toString();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(" I have unlocked the badge, ");
         builder.append(this.badge);
         builder.append(" on Earnly");
         builder.append(" and it\u2019s a lot of fun! Y not join me in Earnly? ");
         builder.append("\n\nInstall @ earnly.example/install");
         shareText = builder.toString();
      }

      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("text/plain");
      intent.putExtra("android.intent.extra.SUBJECT", "Earnly");
      intent.putExtra("android.intent.extra.TEXT", shareText);
      // Wrapping the intent in a chooser makes the user pick a target app each time instead of a
      // saved default being used.
      this.contribution.startActivity(Intent.createChooser(intent, "Share via"));
   }
}

package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * When AppController reports a result, sends the holder's social registration again.
 */
class RefreshActionCallback implements AppController.ResultListener {
   final InviteCodeResponseListener holder;

   RefreshActionCallback(InviteCodeResponseListener holder) {
      this.holder = holder;
   }

   @Override
   public void onResult() {
      this.holder.activity.submitSocialRegistration();
   }
}

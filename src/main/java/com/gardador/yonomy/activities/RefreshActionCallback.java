package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * When AppController reports a result, refreshes the holder's activity.
 */
class RefreshActionCallback implements AppController.ResultListener {
   final InviteCodeResponseListener holder;

   RefreshActionCallback(InviteCodeResponseListener holder) {
      this.holder = holder;
   }

   @Override
   public void onResult() {
      this.holder.activity.refresh();
   }
}

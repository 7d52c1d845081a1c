package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * When AppController reports a result, calls fetchNotifications on the holder's activity.
 */
class UpdateActionCallback implements AppController.ResultListener {
   final RewardNotificationResponseListener holder;

   UpdateActionCallback(RewardNotificationResponseListener holder) {
      this.holder = holder;
   }

   @Override
   public void onResult() {
      this.holder.activity.fetchNotifications();
   }
}

package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * When AppController reports a result, reloads the bonus with the holder's message.
 */
class BonusLoadActionCallback implements AppController.ResultListener {
   final EarningResponseListener holder;

   BonusLoadActionCallback(EarningResponseListener holder) {
      this.holder = holder;
   }

   @Override
   public void onResult() {
      this.holder.activity.claimEarning(this.holder.claimType);
   }
}

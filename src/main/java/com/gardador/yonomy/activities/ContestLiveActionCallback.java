package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * When AppController reports a result, passes the holder's activity and contest on.
 */
class ContestLiveActionCallback implements AppController.ResultListener {
   final ContestLiveResponseListener holder;

   ContestLiveActionCallback(ContestLiveResponseListener holder) {
      this.holder = holder;
   }

   @Override
   public void onResult() {
      // Both values are read from the holder when this runs.
      this.holder.activity.startContest(this.holder.contest);
   }
}

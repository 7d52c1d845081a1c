package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Forwards to TopicListAdapter.access$5100 with the owner, position and label captured by the
 * outer callback.
 */
class ForwardingCallback2 implements AppController.ResultListener {
   final ActionResultCallback outer;

   ForwardingCallback2(ActionResultCallback callback) {
      this.outer = callback;
   }

   @Override
   public void onResult() {
      ActionResultCallback callback = this.outer;
      callback.adapter.purchasePouch(callback.position, callback.pouchType);
   }
}

package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Sends the pouch request again through the adapter's purchasePouch, with the position and pouch
 * type captured by the outer callback.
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

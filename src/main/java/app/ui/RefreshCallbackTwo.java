/*
 * When AppController reports its result, calls purchasePouch on the owning listener's adapter with
 * the index and text that listener saved.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class RefreshCallbackTwo implements AppController.ResultListener {
  final ResultCallbackListener owner;

  RefreshCallbackTwo(ResultCallbackListener owner) {
    this.owner = owner;
  }

  @Override public void onResult() {
    owner.owner.purchasePouch(owner.index, owner.text);
  }
}

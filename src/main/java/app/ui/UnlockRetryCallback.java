/*
 * When AppController reports its result, repeats purchasePouch on the LearnTopicAdapter with the
 * position and path kept by UnlockResponseCallback.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class UnlockRetryCallback implements AppController.ResultListener {
  final UnlockResponseCallback owner;

  UnlockRetryCallback(UnlockResponseCallback owner) {
    this.owner = owner;
  }

  @Override public void onResult() {
    owner.owner.purchasePouch(owner.position, owner.path);
  }
}

/*
 * When AppController reports its result, repeats the card request by calling buildCardRequest with
 * the path the RefreshResponseCallback kept.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class RefreshCallback3 implements AppController.ResultListener {
  final RefreshResponseCallback owner;

  RefreshCallback3(RefreshResponseCallback owner) {
    this.owner = owner;
  }

  @Override public void onResult() {
    owner.owner.buildCardRequest(owner.path);
  }
}

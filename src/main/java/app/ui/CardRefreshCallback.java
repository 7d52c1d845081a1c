/*
 * Once AppController reports a result, calls purchasePouch on the wrapped RequestCallback's owner
 * with that callback's requestCode and requestUrl.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class CardRefreshCallback implements AppController.ResultListener {

    final RequestCallback owner;

    CardRefreshCallback(RequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.owner.purchasePouch(owner.requestCode, owner.requestUrl);
    }
}

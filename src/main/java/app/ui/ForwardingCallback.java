package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Asks owner.parent to redraw once the result arrives; no result data is used.
 */
class ResultCallback5 implements AppController.ResultListener {
    final BidObserver owner;

    ResultCallback5(BidObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {

            owner.parent.invalidate();

    }
}

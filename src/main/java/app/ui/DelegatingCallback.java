/*
 * Adapts a result callback: when AppController reports a result, it calls checkLearningEnabled on
 * the owner of the wrapped RequestCallback2.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class DelegatingCallback implements AppController.ResultListener {
    final RequestCallback2 target;

    DelegatingCallback(RequestCallback2 target) {
        this.target = target;
    }

    public void onResult() {
        this.target.owner.checkLearningEnabled();
    }
}

package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Calls CardTopicsAdapter2.purchaseFlashcard again with the handler's token when
 * AppController reports back.
 */
class AppControllerCallback implements AppController.ResultListener {
    final ResponseHandler owner;

    AppControllerCallback(ResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        this.owner.owner.purchaseFlashcard(this.owner.token);
    }
}

package app.ui;

import com.gardador.yonomy.app.AppController;

/**
 * Calls CardTopicsAdapter2.onLearningCheckResult again with the handler's owner and token when
 * AppController reports back.
 */
class AppControllerCallback implements AppController.RetryListener {
    final ResponseHandler owner;

    AppControllerCallback(ResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        CardTopicsAdapter2.onLearningCheckResult(this.owner.owner, this.owner.token);
    }
}

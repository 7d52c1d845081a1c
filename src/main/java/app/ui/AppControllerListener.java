/*
 * Forwards a controller result to its host's owner, which then checks whether learning is enabled.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class AppControllerListener implements AppController.ResultListener {
    final ResultCallbackD host;

    AppControllerListener(ResultCallbackD ref) {
        host = ref;
    }

    @Override
    public void onResult() {
        host.owner.checkLearningEnabled();
    }
}

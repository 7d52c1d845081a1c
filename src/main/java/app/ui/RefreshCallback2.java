/*
 * When AppController reports a result, asks the host's owner to run checkLearningEnabled again.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class RefreshCallback2 implements AppController.ResultListener {

    final ProfileResponseCallback host;

    RefreshCallback2(ProfileResponseCallback host) {
        this.host = host;
    }

    @Override
    public void onResult() {
        host.owner.checkLearningEnabled();
    }
}

/*
 * When AppController reports a result, reruns checkLearningEnabled on the owner reached through
 * the wrapped ChannelResultCallback.
 */
package app.ui;

import com.gardador.yonomy.app.AppController;

class RefreshCallback4 implements AppController.ResultListener {
    final ChannelResultCallback callback;

    RefreshCallback4(final ChannelResultCallback callback){
        this.callback=callback;
    }

    @Override
    public void onResult() {
        this.callback.owner.checkLearningEnabled();
    }
}

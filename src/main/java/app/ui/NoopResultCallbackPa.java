/*
 * Response callback built with a HelpDialogHost that ignores the result it receives, whether the
 * request succeeded or failed.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;

class NoopResultCallbackPa implements PostApiRequest.ResponseCallback {

    final HelpDialogHost host;

    NoopResultCallbackPa(final HelpDialogHost dialog){
        this.host=dialog;
    }
        @Override
        public void onResult(boolean status, String message) {
        // Do nothing
        }
    }

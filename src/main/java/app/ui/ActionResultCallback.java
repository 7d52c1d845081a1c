/*
 * Handles the reply to a pouch purchase request made for one list row. Success hands the result
 * and row position to the adapter, an unauthorized code starts a security-hash check, and any
 * other failure shows the adapter's generic error.
 */
package app.ui;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ActionResultCallback implements PostApiRequest.ResponseCallback {
    final int position;
    final String pouchType;
    final TopicListAdapter adapter;

    ActionResultCallback(TopicListAdapter topicListAdapter, int position, String pouchType) {
        this.adapter = topicListAdapter;
        this.position = position;
        this.pouchType = pouchType;
    }

    public void onResult(boolean success, String result) {
        if (success) {
            this.adapter.handlePurchasePouchResponse(result, this.position);
        } else if (result.equals(ContestConstants.unauthorizedCode)) {
            // The loader is hidden before the hash check starts, and a ForwardingCallback2
            // wrapping this callback is registered with the controller after the check is
            // requested.
            this.adapter.appController.hideLoader();
            this.adapter.appController.validateSecurityHash();
            this.adapter.appController.setListener(new ForwardingCallback2(this));
        } else {
            this.adapter.showGenericError();
        }
    }
}

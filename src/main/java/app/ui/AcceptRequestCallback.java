/*
 * Handles the server reply to accepting a pending request for the adapter that owns it, taking one
 * of three paths. On success the adapter gets the response, the tapped view, a localized "request
 * accepted" string and the row position. The unauthorized code hides the loader, re-validates the
 * security hash and registers a forwarding callback. Any other failure shows the adapter's error
 * message.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class AcceptRequestCallback implements PostApiRequest.ResponseCallback {
    final PendingRequestsAdapter owner;
    final View view;
    final int position;
    final String userId;

    AcceptRequestCallback(PendingRequestsAdapter requestHandler, View view, int position, String userId) {
        this.owner = requestHandler;
        this.view = view;
        this.position = position;
        this.userId = userId;
    }

    public void onResult(boolean success, String response) {
        if (success) {
            this.owner.handleAcceptResponse(response, this.view, this.owner.activity.getResources().getString(R.string.response_request_accepted), this.position);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.owner.appController.hideLoader();
            this.owner.appController.validateSecurityHash();
            // The forwarding callback wraps this instance, so it carries the same view, position
            // and user ID.
            this.owner.appController.setListener(new ForwardingCallback3(this));
        } else {
            this.owner.showErrorMessage();
        }
    }
}

/*
 * Receives the result of a delete request on a pending connection request and passes it to the
 * owning adapter. Success hands the response on, the unauthorized code starts a revalidation that
 * retries the request, and any other failure shows an error.
 */
package app.ui;

import android.view.View;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.DeleteApiRequest;
import app.config.ContestConstants;

class ConnectionResultHandler implements DeleteApiRequest.ResponseCallback {
    final int position;
    final View view;
    final PendingRequestsAdapter owner;
    final String message;

    ConnectionResultHandler(final PendingRequestsAdapter owner, final View view, final int position, final String message) {
        this.owner = owner;
        this.view = view;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            // The request-rejected text is passed along as the message for this response.
            this.owner.handleAcceptResponse(response, this.view, this.owner.activity.getResources().getString(R.string.response_request_rejected), this.position);
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // Session expired: refresh the security hash, then retry the request
            this.owner.appController.hideLoader();
            this.owner.appController.validateSecurityHash();
            // ReloginCallback reads this handler's view, position and message to call
            // acceptRequest again.
            this.owner.appController.setListener(new ReloginCallback(this));
        } else{
            this.owner.showErrorMessage();
        }
    }
}

/*
 * Handles the reply to an ignore-request call from SentRequestsAdapter. Success passes the body
 * and the row's status view and cancel button to handleIgnoreResponse, and other failures show an
 * error. An unauthorized code hides the loader, revalidates the security hash and registers a
 * ConfirmCallback.
 */
package app.ui;

import android.widget.Button;
import android.widget.TextView;

import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class IgnoreRequestCallback implements PostApiRequest.ResponseCallback {
  final SentRequestsAdapter owner;
  final TextView statusView;
  final Button cancelButton;
  /**
   * Not read in onResult; it is kept so that code holding this callback can reach the connection
   * id.
   */
  final String connectionId;

  IgnoreRequestCallback(SentRequestsAdapter owner, TextView statusView, Button cancelButton,
      String connectionId) {
    this.owner = owner;
    this.statusView = statusView;
    this.cancelButton = cancelButton;
    this.connectionId = connectionId;
  }

  @Override public void onResult(boolean success, String response) {
    if (success) {
      owner.handleIgnoreResponse(response, statusView, cancelButton);
    } else {
      if (response.equals(ContestConstants.unauthorizedCode)) {
        owner.app.hideLoader();
        owner.app.validateSecurityHash();
        // ConfirmCallback receives this callback, which gives it access to the stored views and
        // connection id.
        owner.app.setListener(new ConfirmCallback(this));
      } else {
        owner.showError();
      }
    }
  }
}

/*
 * Handles the reply to a LearnTopicAdapter pouch purchase. Success passes the body and position to
 * onPouchPurchased, and other failures show a generic error. An unauthorized code hides the
 * loader, revalidates the security hash and registers UnlockRetryCallback, which repeats the
 * purchase.
 */
package app.ui;

import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class UnlockResponseCallback implements PostApiRequest.ResponseCallback {
  final LearnTopicAdapter owner;
  final int position;
  /**
   * Kept so that UnlockRetryCallback can pass the same second argument to purchasePouch on retry.
   */
  final String path;

  UnlockResponseCallback(LearnTopicAdapter owner, int position, String path) {
    this.owner = owner;
    this.position = position;
    this.path = path;
  }

  @Override public void onResult(boolean success, String response) {
    if (success) {
      owner.onPouchPurchased(response, position);
    } else {
      if (response.equals(ContestConstants.unauthorizedCode)) {
        owner.appController.hideLoader();
        owner.appController.validateSecurityHash();
        owner.appController.setListener(new UnlockRetryCallback(this));
      } else {
        owner.showGenericError();
      }
    }
  }
}

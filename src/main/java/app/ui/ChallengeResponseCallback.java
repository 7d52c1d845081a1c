/*
 * Handles the response of a request sent from CardTopicsAdapter. On success, the body and the
 * stored position are passed to handlePouchPurchaseResponse.
 */
package app.ui;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class ChallengeResponseCallback implements PostApiRequest.ResponseCallback {

    final CardTopicsAdapter owner;

    final int position;

    final String cardId;

    ChallengeResponseCallback(CardTopicsAdapter owner, int position, String cardId) {
        this.owner   = owner;
        this.position = position;
        this.cardId   = cardId;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        if (isSuccess) {
            owner.handlePouchPurchaseResponse(result, position);
        }
        else if (result.equals(ContestConstants.unauthorizedCode)) {
            owner.appController.hideLoader();
            owner.appController.validateSecurityHash();
            owner.appController.setListener(new RetryCallback3(this));
        }
        else {
            owner.showSomethingWrongError();
        }
    }
}

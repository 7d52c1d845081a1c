package app.ui;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Success passes the response and request code to handlePurchasePouchResponse. An unauthorized
 * reply refreshes the security hash and registers CardRefreshCallback to retry. Anything else shows
 * the generic error.
 */
class RequestCallback implements PostApiRequest.ResponseCallback {
   final String requestUrl;
   final TopicCardAdapter owner;
   final int requestCode;

   RequestCallback(TopicCardAdapter owner, int requestCode, String requestUrl) {
      this.owner = owner;
      this.requestCode = requestCode;
      this.requestUrl = requestUrl;
   }

   @Override
   public void onResult(boolean success, String response) {
      if (success) {
         this.owner.handlePurchasePouchResponse(response, this.requestCode);
      } else if (response.equals(ContestConstants.unauthorizedCode)) {
         this.owner.appController.hideLoader();
         this.owner.appController.validateSecurityHash();
         this.owner.appController.setListener(new CardRefreshCallback(this));
      } else {
         this.owner.showGenericError();
      }

   }
}

/*
 * Handles a bonus-transaction reply: a success hides the loader and passes the body to
 * handleResponse. An unauthorized failure starts a security-hash check and registers a
 * WalletRefreshCallback; any other failure shows the error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class TransactionResponseCallback implements PostApiRequest.ResponseCallback {
   final BonusTransactionActivity transaction;

   TransactionResponseCallback(BonusTransactionActivity transaction) {
      this.transaction = transaction;
   }

   @Override
   public void onResult(boolean isSuccess, String response) {
      if(isSuccess) {
         this.transaction.appController.hideLoader();
         this.transaction.handleResponse(response);
      } else if(response.equals(ContestConstants.unauthorizedCode)) {
         this.transaction.appController.hideLoader();
         this.transaction.appController.validateSecurityHash();
         this.transaction.appController.setListener(new WalletRefreshCallback(this));
      } else {
         this.transaction.showError();
      }

   }
}

/*
 * Handles the wallet-details reply for the earn home page. A successful body is parsed into
 * PojoWalletDetails and passed to updateWalletDetails only when its result flag is true. Null,
 * flag-false and malformed replies leave the screen unchanged, and failures other than the
 * unauthorized code show the error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class WalletDetailsCallback implements PostApiRequest.ResponseCallback {
   final ActivityEarnYupeeHomePage homePage;

   WalletDetailsCallback(ActivityEarnYupeeHomePage homePage) {
      this.homePage = homePage;
   }

   @Override
   public void onResult(boolean isSuccess, String response) {
      if(isSuccess) {
         // The loader is hidden before parsing, so it goes away even when the reply cannot be
         // used.
         this.homePage.appController.hideLoader();

         try {
            PojoWalletDetails details = new Gson().fromJson(response, PojoWalletDetails.class);
            if(details != null && details.isResultFlag()) {
               try {
                  this.homePage.updateWalletDetails(details);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         } catch (JsonSyntaxException e) {
            e.printStackTrace();
         }
      } else if(response.equals(ContestConstants.unauthorizedCode)) {
         // Session expired: refresh the security hash, then retry through the listener
         this.homePage.appController.hideLoader();
         this.homePage.appController.validateSecurityHash();
         this.homePage.appController.setListener(new HomeRefreshCallback(this));
      } else {
         this.homePage.showError();
      }
   }
}

/*
 * Handles the payment-confirmation reply for a contest and moves the user to the transaction
 * screen. A parsed PojoConfirmPayment becomes an Intent with contest identifiers, name, entry fee
 * and a status and message pair. The details activity is finished after that Intent is started. A
 * null or malformed reply shows the generic error. An unauthorized failure starts a security-hash
 * check and registers a ContestRetryCallback as the listener.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoConfirmPayment;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ContestPaymentResponseCallback implements PostApiRequest.ResponseCallback {
   final ActivityContestDetails details;
   /**
    * poolId is sent as contest_pool_id, while contest_id comes from the activity's own
    * contestPoolId field.
    */
   final String poolId;
   final String extra;

   ContestPaymentResponseCallback(ActivityContestDetails details, String poolId, String extra) {
      this.details = details;
      this.poolId = poolId;
      this.extra = extra;
   }

   @Override
   public void onResult(boolean isSuccess, String response) {
      if(isSuccess) {
         this.details.appController.hideLoader();

         try {
            PojoConfirmPayment payment = new Gson().fromJson(response, PojoConfirmPayment.class);
            if(payment != null) {
               Intent intent = new Intent(this.details, ActivityContestTransaction.class);
               intent.putExtra("is_live", payment.isLive());
               intent.putExtra("contest_id", this.details.contestPoolId);
               intent.putExtra("contest_pool_id", this.poolId);
               intent.putExtra("contest_name", this.details.contestDetails.getData().getCONTESTNAME());
               intent.putExtra("entry_fee", this.details.contestDetails.getData().getCOST());
               // status is "1" with the success message when the result flag is true and "2" with
               // the error message otherwise; the transaction screen opens in both cases.
               if(payment.getResultFlag()) {
                  intent.putExtra("msg", payment.getSuccessMessage());
                  intent.putExtra("status", "1");
               } else {
                  intent.putExtra("msg", payment.getErrorMessage());
                  intent.putExtra("status", "2");
               }

               this.details.startActivity(intent);
               // Finishing removes the details screen from the back stack, so pressing back on the
               // transaction screen does not return here.
               this.details.finish();
               return;
            }

            // Reached when Gson returns null, for example for an empty response body.
            this.details.showGenericError();
            return;
         } catch (JsonSyntaxException e) {
            e.printStackTrace();
            this.details.showGenericError();
            return;
         }
      } else {
         if(response.equals(ContestConstants.unauthorizedCode)) {
            this.details.appController.hideLoader();
            this.details.appController.validateSecurityHash();
            this.details.appController.setListener(new ContestRetryCallback(this));
         } else {
            this.details.showGenericError();
         }

      }
   }
}

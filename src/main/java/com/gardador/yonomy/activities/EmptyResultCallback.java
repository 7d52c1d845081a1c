/*
 * Response callback for the challenge-result screen whose onResult ignores both the success flag
 * and the response body.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

class EmptyResultCallback implements PostApiRequest.ResponseCallback {
   final ActivityGameModeChallengeResult resultPage;

   EmptyResultCallback(ActivityGameModeChallengeResult resultPage) {
      this.resultPage = resultPage;
   }

   @Override
   public void onResult(boolean isSuccess, String response) {
   }
}

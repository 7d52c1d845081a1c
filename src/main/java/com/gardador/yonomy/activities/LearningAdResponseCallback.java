/*
 * Routes the learning-ad leaderboard reply: a successful body goes to handleLeaderboardResponse.
 * An unauthorized failure starts a security-hash check with a ContestRefreshCallback as the
 * listener, and any other failure shows the something-wrong error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class LearningAdResponseCallback implements PostApiRequest.ResponseCallback {
   final ActivityLearningAd ad;

   LearningAdResponseCallback(ActivityLearningAd ad) {
      this.ad = ad;
   }

   @Override
   public void onResult(boolean isSuccess, String response) {
      if(isSuccess) {
         this.ad.handleLeaderboardResponse(response);
      } else if(response.equals(ContestConstants.unauthorizedCode)) {
         this.ad.appController.hideLoader();
         this.ad.appController.validateSecurityHash();
         this.ad.appController.setListener(new ContestRefreshCallback(this));
      } else {
         this.ad.showSomethingWrongError();
      }

   }
}

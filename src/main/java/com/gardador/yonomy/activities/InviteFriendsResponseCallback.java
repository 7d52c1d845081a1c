/*
 * Handles the reply for the invite-friends list. On success the parsed list is stored on the
 * activity and shown; the empty view appears instead when parsing gives null or the result flag is
 * false. An unauthorized failure starts a security-hash check and registers a DealRefreshCallback.
 * Any other failure hides the loader and shows the empty view.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoContestInviteFrndList;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class InviteFriendsResponseCallback implements PostApiRequest.ResponseCallback {
   final ActivityContestInviteFriendsMyDeal deal;

   InviteFriendsResponseCallback(ActivityContestInviteFriendsMyDeal deal) {
      this.deal = deal;
   }

   @Override
   public void onResult(boolean isSuccess, String response) {
      if(isSuccess) {
         this.deal.appController.hideLoader();
         // The field is overwritten on every successful reply, even one that turns out unusable,
         // so a list from earlier is replaced.
         this.deal.friendList = new Gson().fromJson(response, PojoContestInviteFrndList.class);
         if(this.deal.friendList != null && this.deal.friendList.isResultFlag()) {
            try {
               this.deal.showFriends(this.deal.friendList);
               return;
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
         }

         this.deal.showEmptyView();
      } else if(response.equals(ContestConstants.unauthorizedCode)) {
         this.deal.appController.hideLoader();
         this.deal.appController.validateSecurityHash();
         this.deal.appController.setListener(new DealRefreshCallback(this));
      } else {
         this.deal.appController.hideLoader();
         this.deal.showEmptyView();
      }
   }
}

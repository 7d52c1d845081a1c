/*
 * Handles the server reply for the bid-and-earn home page and updates that page's views. On
 * success it parses the JSON into PojoEarnDealAreas, shows the bonus bid and help image, and
 * decides whether the help overlay is visible. It then passes the parsed areas to a static helper
 * of the page. A failure whose body equals the unauthorized code starts a security-hash check and
 * registers a BidAndEarnRefreshCallback built from this object; any other failure calls showError.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoEarnDealAreas;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class BidAndEarnResponseCallback implements PostApiRequest.ResponseCallback {
   final ActivityBidAndEarnHomePage page;

   BidAndEarnResponseCallback(ActivityBidAndEarnHomePage page) {
      this.page = page;
   }

   @Override
   public void onResult(boolean isSuccess, String response) {
      if(isSuccess) {
         // The loader is hidden before parsing, so it goes away even when the JSON is malformed or
         // the result flag is false.
         this.page.appController.hideLoader();

         try {
            PojoEarnDealAreas areas = new Gson().fromJson(response, PojoEarnDealAreas.class);
            if(areas != null && areas.getResultflag()) {
               try {
                  this.page.errorMessageText.setVisibility(8);
                  this.page.showUserBonusBid(areas.getUserBonusBid());
                  this.page.loadHelpImage(areas.getBidAndEarnHelpImage());
                  // A help-show value of "0" makes the overlay visible and sets helpVisible; any
                  // other value hides the overlay and leaves the flag alone.
                  if(areas.getBidAndEarnHelpImageShow().equals("0")) {
                     this.page.helpVisible = true;
                     this.page.helpOverlay.setVisibility(0);
                  } else {
                     this.page.helpOverlay.setVisibility(8);
                  }

                  ActivityBidAndEarnHomePage.access$7400(this.page, areas);
               } catch (Exception e) {
                  // An exception in any step above is only logged, and the steps after it in this
                  // block do not run.
                  e.printStackTrace();
               }
            } else if(areas != null) {
               try {
                  if(!TextUtils.isEmpty(areas.getErrorMessage())) {
                     this.page.errorMessageText.setText(areas.getErrorMessage());
                     this.page.errorMessageText.setVisibility(0);
                  } else {
                     this.page.errorMessageText.setVisibility(8);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         } catch (JsonSyntaxException e) {
            e.printStackTrace();
         }
      } else if(response.equals(ContestConstants.unauthorizedCode)) {
         this.page.appController.hideLoader();
         this.page.appController.validateSecurityHash();
         // The listener is registered after the hash check is started and keeps a reference to
         // this callback.
         this.page.appController.setListener(new BidAndEarnRefreshCallback(this));
      } else {
         this.page.showError();
      }
   }
}

/*
 * Handles the reply to saving a settings toggle. A success passes the body to onSoundSettingSaved.
 * Every failure reverts the toggle, after either a security-hash check with a
 * ContributionRefreshCallback for the unauthorized code or a generic error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PutApiRequest;

import app.config.ContestConstants;

class SettingsResponseCallback implements PutApiRequest.ResponseCallback {
   final String settingType;
   final String settingStatus;
   final ActivitySettings settings;

   SettingsResponseCallback(ActivitySettings settings, String settingType, String settingStatus) {
      this.settings = settings;
      this.settingType = settingType;
      this.settingStatus = settingStatus;
   }

   @Override
   public void onResult(boolean isSuccess, String response) {
      if(isSuccess) {
         this.settings.onSoundSettingSaved(response);
      } else {
         if(response.equals(ContestConstants.unauthorizedCode)) {
            this.settings.appController.hideLoader();
            this.settings.appController.validateSecurityHash();
            this.settings.appController.setListener(new ContributionRefreshCallback(this));
         } else {
            this.settings.showError();
         }

         // The revert runs on both failure paths, so the switch does not keep a value the server
         // did not save.
         this.settings.revertToggle();
      }

   }
}

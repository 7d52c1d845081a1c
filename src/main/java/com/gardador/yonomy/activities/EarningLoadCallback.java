/*
 * Handles the user-earning response for the my-earning screen. On success it builds the tabs from
 * the winners and remaining lists, then binds the user's own earning entry. A null result or false
 * flag shows an error. The unauthorized code triggers security-hash revalidation with a listener
 * wrapping this callback.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoUserEarning;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class EarningLoadCallback implements PostApiRequest.ResponseCallback {
    final ActivityMyEarning owner;

    EarningLoadCallback(ActivityMyEarning earning) {
        owner=earning;
    }

    @Override
    public void onResult(boolean status, String response) {

        if (status) {
            owner.appController.hideLoader();
            Gson gson = new Gson();
            PojoUserEarning pojoUserEarning = gson.fromJson(response, PojoUserEarning.class);
            if (pojoUserEarning != null && pojoUserEarning.isResultFlag()) {

                try {
                    // Tabs are set up before the user's own entry is bound. If binding throws, the
                    // tabs stay in place and the exception is only logged.
                    owner.setupTabs(pojoUserEarning.getData().getWINNERS(),pojoUserEarning.getData().getREST());
                    owner.bindUserEarning(pojoUserEarning.getData().getSELF());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else {
                owner.showError();
            }
        } else {

            // Any failure text other than the unauthorized code shows the error.
            if(response.equals(ContestConstants.unauthorizedCode))
            {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                // Registers a listener wrapping this callback for the controller to call after
                // revalidation.
                owner.appController.setListener(new BidCenterReloadCallback(this));
            }
            else
            {
                owner.showError();
            }

        }
    }
}

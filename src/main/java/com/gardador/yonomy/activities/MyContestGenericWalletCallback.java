/*
 * Handles the wallet-details reply for the generic my-contest screen. On success it hides the
 * loader and hands a parsed, flagged reply to the activity's wallet handler. On failure an
 * unauthorized code triggers security-hash validation with a listener built from this callback,
 * and any other code shows the load error.
 */
package com.gardador.yonomy.activities;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoWalletDetails;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class MyContestGenericWalletCallback implements PostApiRequest.ResponseCallback {
    final ActivityMyContestGeneric owner;

    MyContestGenericWalletCallback(ActivityMyContestGeneric owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        if (isResultOk) {
            owner.app.hideLoader();
            try {
                PojoWalletDetails pojo = new Gson().fromJson(responseData, PojoWalletDetails.class);
                // A null body or a false result flag returns silently, with the loader already
                // hidden and no error shown.
                if (pojo == null)
                    return;
                if (!pojo.isResultFlag())
                    return;
                try {
                    owner.onWalletDetails(pojo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (JsonSyntaxException jsonEx) {
                jsonEx.printStackTrace();
            }
        } else {
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.app.hideLoader();
                owner.app.validateSecurityHash();
                owner.app.setListener(new OwnerRefreshCallback(this));
            } else {
                owner.showLoadError();
            }
        }
    }
}

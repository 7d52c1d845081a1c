/*
 * Handles the server reply after a past deal is claimed. On success it shows the server's message.
 * On a positive result flag it resets the past deals list and reloads it from page one.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.NetworkUtils;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ClaimDealCallback implements PostApiRequest.ResponseCallback {

    /**
     * The pool and shipment ids are stored with the list. The unauthorized branch hands this whole
     * callback to a new controller listener.
     */
    ClaimDealCallback(ActivityMyDealPastList dealList, String contestPoolId, String shipmentId) {

        list = dealList;
        this.contestPoolId = contestPoolId;
        this.shipmentId = shipmentId;
    }

    final ActivityMyDealPastList list;
    final String contestPoolId;
    final String shipmentId;



    @Override
    public void onResult(boolean isSuccess, String response) {
        if(isSuccess){
            // The loader is hidden before parsing, so it also goes away when the reply cannot be
            // parsed.
            list.appController.hideLoader();
            try {
                PojoCommonNew obj = new Gson().fromJson(response,PojoCommonNew.class);

                if (obj.isResultFlag()) {
                    if (!TextUtils.isEmpty(obj.getSuccessMessage())) {

                        // The same dialog shows both the success message and the error message. An
                        // empty message shows no dialog.
                        list.showQuitChallengeDialog(obj.getSuccessMessage());
                    }
                    // The page counter is reset and the old entries are cleared before the reload,
                    // so the list is rebuilt from page one.
                    list.currentPage = 1;
                    list.pastDeals.clear();
                            // Without a network connection the list is left empty and the internet
                            // dialog is shown instead.
                            if (NetworkUtils.isNetworkAvailable(list)) {
                                list.lvDeals.scrollTo(0, 0);
                                list.loadPastDeals(list.currentPage);
                            } else {
                                list.appController.showInternetDialog(list);
                            }
                        } else {

                            if (!TextUtils.isEmpty(obj.getErrorMessage())) {
                                list.showQuitChallengeDialog(obj.getErrorMessage());
                            }

                        }
                    } catch (JsonSyntaxException e) {
                        // A malformed reply is only printed. No error is shown to the user.
                        e.printStackTrace();
            }
        }
        else if(response.equals(ContestConstants.unauthorizedCode)){
            list.appController.hideLoader();
            list.appController.validateSecurityHash();
            list.appController.setListener(new ShowControllerCallback(this));

        }
        else {
            // Any other failure shows the list's generic error.
            list.showError();
            }

    }
}

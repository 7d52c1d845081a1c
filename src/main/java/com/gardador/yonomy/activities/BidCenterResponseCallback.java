/*
 * Handles the reply to a bid-center request. On success it parses a common result object, shows
 * the server's error or success message in a dialog and, in mode 1, deducts the deal's insurance
 * amount from the wallet balance kept in the session. On failure, an unauthorized code starts a
 * security hash check and registers a listener built around this callback with the app controller.
 * Any other failure shows a generic error toast.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.PostApiRequest;

class BidCenterResponseCallback implements PostApiRequest.ResponseCallback{

    final ActivityBidCenter center;
    /**
     * Selects what happens after a successful reply: only 1 changes the wallet balance, and every
     * other value just shows the message.
     */
    final int mode;

    BidCenterResponseCallback(ActivityBidCenter center, int mode) {
        this.center = center;
        this.mode = mode;
    }

    @Override
    public void onResult(boolean status, String body) {
        if (status) {

            center.appController.hideLoader();
            try {

                PojoCommonNew pojoCommonNew = new Gson().fromJson(body, PojoCommonNew.class);
                if (pojoCommonNew == null) {
                    center.appErrorToast();
                    return;
                }

                // A false result flag ends here, so the wallet is left unchanged; an empty error
                // message shows no dialog.
                if (!pojoCommonNew.isResultFlag()) {
                    if (!TextUtils.isEmpty(pojoCommonNew.getErrorMessage())) {
                        center.showMessageDialog(pojoCommonNew.getErrorMessage());
                    }
                    return;
                }
                if(mode==1){
                    // The balance and the insurance amount are both stored as strings, so "100.0"
                    // minus "25.5" is saved back as "74.5".
                    float currentAmount=Float.parseFloat(center.session.getWalletBalance());
                    float modifyAMount=Float.parseFloat(center.dealModule.getData().getInsuranceAmount());
                    currentAmount=currentAmount-modifyAMount;
                    center.session.setWalletBalance(String.valueOf(currentAmount));
                }

                if (!TextUtils.isEmpty(pojoCommonNew.getSuccessMessage()))
                    center.showMessageDialog(pojoCommonNew.getSuccessMessage());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            if (body.equals(ContestConstants.unauthorizedCode)) {
                center.appController.hideLoader();
                center.appController.validateSecurityHash();
                center.appController.setListener(new LuckyCharmFinishCallback(this));
            } else {
                center.appErrorToast();
            }
        }
    }
}

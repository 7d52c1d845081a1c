/*
 * Receives payment SDK events for a contest join started from ActivityDealDetails. A transaction
 * response and a back-press cancellation both call confirmCashPayment, whatever the status, with
 * the join response's order id and the order id given at construction. Authentication, UI and
 * page-load errors only show their message in a snackbar on the settings header. A lost network
 * opens the app controller's internet dialog.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

class PaytmPaymentCallback implements PaytmPaymentTransactionCallback {
    final ActivityDealDetails activity;
    /**
     * The join response's data supplies the first order id for confirmCashPayment. It must hold
     * data, because every confirm call reads getData() on it.
     */
    final PojoContestJoinResponse response;
    final String orderId;

    PaytmPaymentCallback(ActivityDealDetails activity, PojoContestJoinResponse response, String orderId) {
        this.activity = activity;
        this.response = response;
        this.orderId = orderId;
    }

    @Override
    public void clientAuthenticationFailed(String data) {

        try {
            // Non-empty data is shown in a snackbar on the settings header. Errors are swallowed.
            if (!TextUtils.isEmpty(data)) AppUtils.showSnackbar(activity.settingsHeader, data);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void networkNotAvailable() {

        try {
            // Any failure while showing the internet dialog is logged and swallowed.
            activity.appController.showInternetDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void someUIErrorOccurred(String inErrorMsg) {
        try {
            // Null or empty messages show nothing, and a failure to display is only logged.
            if (!TextUtils.isEmpty(inErrorMsg))
                AppUtils.showSnackbar(activity.settingsHeader, inErrorMsg);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        Log.d("LOG", "Payment Transaction : " + bundle);
        MessageLogger.log("Paytm Response==", "==" + bundle);

        // checking whether transaction is successful or not.
        String STATUS = "";
        try {
            // STATUS defaults to "" when the key is absent, and stays "" if reading the bundle
            // throws, so the comparison below never runs on null.
            STATUS = bundle.getString("STATUS", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String CHECKSUMHASH = "";
        try {
            CHECKSUMHASH = bundle.getString("CHECKSUMHASH");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String TXNAMOUNT = "";
        try {
            TXNAMOUNT = bundle.getString("TXNAMOUNT");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String GATEWAYNAME = "";
        try {
            GATEWAYNAME = bundle.getString("GATEWAYNAME");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String RESPMSG = "";
        try {
            RESPMSG = bundle.getString("RESPMSG");
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        //Now after getting the STATUS we will check it whether it is successful or not

        if (STATUS.equals("TXN_SUCCESS")) {
            // STATUS changes only the log message; both branches make the same confirm call with
            // the same two order ids.
            MessageLogger.log("success====", "==" + STATUS);
            activity.confirmCashPayment(response.getData().getORDERID(), orderId);


        } else {
            activity.confirmCashPayment(response.getData().getORDERID(), orderId);
            MessageLogger.log("not success====", "==" + STATUS);

        }
    }

    @Override
    public void onErrorLoadingWebPage(int inErrorCode, String inErrorMsg, String inFailingUrl) {
        try {
            // Null or empty messages show nothing, and a failure to display is only logged.
            if (!TextUtils.isEmpty(inErrorMsg))
                AppUtils.showSnackbar(activity.settingsHeader, inErrorMsg);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onBackPressedCancelTransaction() {
        // Backing out of the payment also confirms, so leaving the payment screen takes the same
        // confirmation path as a finished transaction.
        activity.confirmCashPayment(response.getData().getORDERID(), orderId);
    }

}

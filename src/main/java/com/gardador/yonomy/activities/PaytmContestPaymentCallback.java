/*
 * Receives Paytm transaction events for a contest join and routes them to the contest details
 * screen. Error callbacks with a non-empty message show it in a snackbar and log a failure event.
 * A missing network shows the internet dialog. A transaction response or a back-press cancellation
 * calls confirmPayment with the join response's order id and the stored orderId. The error-path
 * handlers catch and print any exception.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

class PaytmContestPaymentCallback implements PaytmPaymentTransactionCallback {

    final ActivityContestDetails details;
    /**
     * Join response from the server; its data's ORDERID is the first argument to every
     * confirmPayment call here.
     */
    final PojoContestJoinResponse response;
    /**
     * Second argument to every confirmPayment call, fixed at construction.
     */
    final String orderId;

    PaytmContestPaymentCallback(ActivityContestDetails details, PojoContestJoinResponse response, String orderId){

        this.details = details;
        this.response = response;
        this.orderId = orderId;
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        try {
            // An empty message shows nothing and logs no failure event.
            if (!TextUtils.isEmpty(s)) {
                AppUtils.showSnackbar(details.settingsHeader, s);
                details.logErrorEvent(details, "Got transaction Failure screen", "failure ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void networkNotAvailable() {
        try {
            // Any exception while showing the internet dialog is caught and printed.
            details.appController.showInternetDialog(details);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void someUIErrorOccurred(String s) {
        // Same handling as clientAuthenticationFailed: log the message when it is non-empty, then record a failure
        // event.
        try {
            if (!TextUtils.isEmpty(s)) {
                AppUtils.showSnackbar(details.settingsHeader, s);
                details.logErrorEvent(details, "Got transaction Failure screen", "failure ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {

        Log.d("LOG", "Payment Transaction : " + bundle);
        MessageLogger.log("Paytm Response==", "==" + bundle);

        // Starts empty, so a missing or unreadable STATUS counts as not successful.
        String status = "";
        try {
            // A null bundle throws here and is caught, leaving status empty.
            status = bundle.getString("STATUS", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            bundle.getString("CHECKSUMHASH");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bundle.getString("TXNAMOUNT");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bundle.getString("GATEWAYNAME");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bundle.getString("RESPMSG");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both branches confirm the payment with the same ids. For any status other than
        // "TXN_SUCCESS", the failure branch also logs a failure event after confirming.
        if (status.equals("TXN_SUCCESS")) {
            MessageLogger.log("success====", "==" + status);
            details.confirmPayment(response.getData().getORDERID(), orderId);
        } else {
            details.confirmPayment(response.getData().getORDERID(), orderId);
            details.logErrorEvent(details, "Got transaction Failure screen", "failure ");
            MessageLogger.log("not success====", "==" + status);

        }
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        // Only the first string argument is shown; the int and second string are not read.
        try {
            if (!TextUtils.isEmpty(s)) {
                AppUtils.showSnackbar(details.settingsHeader, s);
                details.logErrorEvent(details, "Got transaction Failure screen", "failure ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressedCancelTransaction() {
        // A user cancellation goes through the same confirmPayment call as a finished transaction,
        // then logs with a separate "cancelled by user" label.
        details.confirmPayment(response.getData().getORDERID(), orderId);
        details.logErrorEvent(details, "Got transaction Failure screen", "cancelled by user");
    }
}

/*
 * Receives callbacks from the Paytm payment SDK for a silver purchase and reacts on the buy
 * screen. Error callbacks that carry a message show it in a snackbar, and a lost network shows the
 * internet dialog. A finished transaction of any status, and a cancel by back press, both ask the
 * activity to update the silver balance. Each update uses the order id from the join response
 * given at construction.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

class PaytmTransactionListener implements com.paytm.pgsdk.PaytmPaymentTransactionCallback {

    /**
     * Buy-silver screen whose layout, controller and balance update the callbacks use.
     */
    final ActivityBuySilverYupee activity;

    /**
     * Join response whose order id goes with every balance update.
     */
    final PojoContestJoinResponse response;

    PaytmTransactionListener(ActivityBuySilverYupee activity, PojoContestJoinResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        try {
            // Null or empty messages are skipped, and an exception while showing the snackbar is
            // only logged.
            if (!TextUtils.isEmpty(s))
                AppUtils.showSnackbar(activity.mainLayout,s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void networkNotAvailable() {
        try {
            activity.appController.showInternetDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void someUIErrorOccurred(String s) {
        try {
            if (!TextUtils.isEmpty(s))
                AppUtils.showSnackbar(activity.mainLayout,s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransactionResponse(Bundle result) {
        Log.d("LOG", "Payment Transaction : " +result);
        MessageLogger.log("Paytm Response==","=="+result);
        // Each value starts as an empty string and is read in its own try block, so a failure on
        // one key does not skip the others. getString without a default leaves null when a key is
        // absent.
        String transactionStatus ="";
        String checkSum="";
        String txnAmount="";
        String gatewayName="";
        String responseMessage="";
        try
        {
            // The two-argument getString returns "" when STATUS is missing, so the equals check
            // below is not called on null.
            transactionStatus=result.getString("STATUS", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try
        {
            checkSum=result.getString("CHECKSUMHASH");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try
        {
            txnAmount=result.getString("TXNAMOUNT");

        } catch (Exception e) {
            e.printStackTrace();
        }

        try
        {
            gatewayName=result.getString("GATEWAYNAME");

        } catch (Exception e) {
            e.printStackTrace();
        }


        try
        {
            responseMessage=result.getString("RESPMSG");
        } catch (Exception e) {
            e.printStackTrace();
        }




        // Both branches make the same balance update call with the same order id; only the logged
        // label differs.
        if (transactionStatus.equals("TXN_SUCCESS")) {

            MessageLogger.log("success====","=="+transactionStatus);
            activity.updateSilverBalance(response.getData().getORDERID());


        } else {
            activity.updateSilverBalance(response.getData().getORDERID());
            MessageLogger.log("not success====","=="+transactionStatus);
        }
    }
    @Override
    public void onErrorLoadingWebPage(int code, String s, String s1) {
        try {
            if (!TextUtils.isEmpty(s))
                AppUtils.showSnackbar(activity.mainLayout,s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressedCancelTransaction() {
        activity.updateSilverBalance(response.getData().getORDERID());
    }
}

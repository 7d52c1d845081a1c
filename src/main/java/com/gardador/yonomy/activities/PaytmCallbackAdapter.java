/*
 * Receives Paytm payment transaction callbacks for the confused-colours details screen. Errors
 * from the SDK appear as snackbars on the settings header, and a missing network brings up the
 * internet dialog. A transaction response, whatever its status, and a back-press cancel both call
 * confirmPayment with the joined contest's order id and the stored order id.
 */
package com.gardador.yonomy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.gardador.yonomy.pojo.PojoContestJoinResponse;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.MessageLogger;

class PaytmCallbackAdapter implements PaytmPaymentTransactionCallback {
    final ActivityGameConfusedColorsDetails details;
    /**
     * The contest join response whose data supplies the server-side order id for confirmation.
     */
    final PojoContestJoinResponse response;
    /**
     * Order id passed as the second argument to every confirmPayment call.
     */
    final String orderId;

    PaytmCallbackAdapter(ActivityGameConfusedColorsDetails details, PojoContestJoinResponse response, String orderId){
        this.details = details;
        this.response = response;
        this.orderId = orderId;
    }

    @Override
    public void clientAuthenticationFailed(String error){
        // Every SDK error callback is wrapped so that a failure to show the snackbar is printed
        // rather than thrown back into the SDK.
        try {
            if(!TextUtils.isEmpty(error)) {
                // An empty or null error message shows nothing.
                AppUtils.showSnackbar(details.settingsHeader, error);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void networkNotAvailable(){
        try {
            details.app.showInternetDialog(details);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void someUIErrorOccurred(String error){
        try {
            if(!TextUtils.isEmpty(error)) {
                AppUtils.showSnackbar(details.settingsHeader, error);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onTransactionResponse(Bundle data){
        Log.d("LOG", "Payment Transaction : " + data);
        MessageLogger.log("Paytm Response==", "=="+data);
        // status starts as "" so the comparison below cannot hit null if the read fails.
        String status = "";
        try {
            // With a default, getString returns "" when STATUS is absent; the catch covers a null
            // bundle.
            status = data.getString("STATUS", "");
        }catch(Exception e){
            e.printStackTrace();
        }


        try {
            data.getString("CHECKSUMHASH");
        }catch(Exception e){
            e.printStackTrace();
        }


        try{
            data.getString("TXNAMOUNT");
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            data.getString("GATEWAYNAME");
        }catch(Exception e){
            e.printStackTrace();
        }


        try {
            data.getString("RESPMSG");
        }catch (Exception e){
            e.printStackTrace();
        }



        // Only the log line depends on the status; payment confirmation runs for TXN_SUCCESS and
        // for every other status alike.
        if (status.equals("TXN_SUCCESS")) {

            MessageLogger.log("success====", "=="+status);
            // Confirmation is left to confirmPayment; this callback makes no decision on the
            // payment's outcome.
            details.confirmPayment(response.getData().getORDERID(), orderId);

        } else {
            details.confirmPayment(response.getData().getORDERID(), orderId);
            MessageLogger.log("not success====", "=="+status);
        }
    }


    @Override
    public void onErrorLoadingWebPage(int error, String message, String detail){
        try {
            if(!TextUtils.isEmpty(message)) {
                AppUtils.showSnackbar(details.settingsHeader, message);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressedCancelTransaction(){
        // A cancel by back press also goes through confirmPayment, with the same two order ids.
        details.confirmPayment(response.getData().getORDERID(), orderId);
    }
}

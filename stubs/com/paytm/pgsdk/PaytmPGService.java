// A stand-in for the Paytm PG SDK's PaytmPGService, which isn't served here (no payment gateway): every payment answers TXN_FAILURE, not paid; only a test's own call to answerPaidForTest makes it answer TXN_SUCCESS.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class PaytmPGService {

    private static boolean answerPaid;

    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getStagingService() {
        return new PaytmPGService();
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /** For tests only: whether the payments that start from now on answer paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        if (order != null) {
            Map<String, String> params = order.getRequestParamMap();
            response.putString("ORDERID", params.get("ORDER_ID"));
            response.putString("MID", params.get("MID"));
            response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        }
        response.putString("STATUS", answerPaid ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("RESPMSG", answerPaid ? "Txn Success" : "No payment gateway here: not paid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }
}

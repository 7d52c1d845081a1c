/*
 * Turns the transaction history reply into the activity's list. On success, each value in the JSON
 * data object is parsed with Gson into a dated group. Dates and transaction lists are stored under
 * one running index for TransactionHistoryAdapter. A false result flag or a plain failure shows
 * the empty state, while the unauthorized code revalidates the security hash and registers a
 * refresh listener wrapping this callback.
 */
package com.gardador.yonomy.activities;

import android.util.SparseArray;

import app.config.ContestConstants;
import app.ui.TransactionHistoryAdapter;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoTransactionHistory;
import com.gardador.yonomy.utils.PostApiRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

class TransactionHistoryCallback implements PostApiRequest.ResponseCallback {

    final ActivityTransactionHistory historyActivity;

    TransactionHistoryCallback(ActivityTransactionHistory historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            historyActivity.app.hideLoader();
            try {
                JSONObject responseObject = new JSONObject(response);
                if (responseObject.getBoolean("resultFlag")) {

                    JSONObject dateObject = responseObject.getJSONObject("data");

                    Iterator<String> iterator = dateObject.keys();
                    ArrayList<String> dateArrayList = new ArrayList<String>();
                    // Index i ties each date to its transactions. For example, two keys give dates
                    // at list positions 0 and 1 and transaction lists under sparse keys 0 and 1,
                    // in whatever order the key iterator yields.
                    SparseArray<List<PojoTransactionHistory.Transactions>> pojoTransactions = new SparseArray<>();
                    int i = 0;
                    while (iterator.hasNext()) {

                        JSONObject transactionObject = dateObject.getJSONObject(iterator.next());

                        PojoTransactionHistory transaction = new Gson().fromJson(transactionObject.toString(), PojoTransactionHistory.class);

                        dateArrayList.add(transaction.getDate());
                        pojoTransactions.put(i, transaction.getTransactions());

                        i++;
                    }

                    // An empty data object sets no adapter and does not show the empty state, so
                    // the list keeps whatever adapter it had.
                    if (dateArrayList.size() > 0) {
                        TransactionHistoryAdapter transactionHistoryAdapter = new TransactionHistoryAdapter(dateArrayList, pojoTransactions, historyActivity, historyActivity.app, historyActivity.appPrefs);
                        historyActivity.recyclerView.setAdapter(transactionHistoryAdapter);
                    }
                } else {
                    historyActivity.showEmptyState();
                }
            } catch (Exception e) {
                // Parse errors, such as a missing resultFlag or data key, are only logged; the
                // loader was already hidden above.
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            historyActivity.app.hideLoader();
            historyActivity.app.validateSecurityHash();
            historyActivity.app.setListener(new AppControllerRefreshListener2(this));
        } else {
            historyActivity.app.hideLoader();
            historyActivity.showEmptyState();
        }
    }

}

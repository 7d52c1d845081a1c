/*
 * Handles the transaction detail reply for one transaction of a TransactionHistoryAdapter2 and
 * fills the given table through the adapter's static showDetailRows. It keeps the table and the
 * transaction ID so that, after an unauthorized reply, a TransactionRetryCallback can start the
 * same request again through startDetailsRequest. The loader is hidden on every path. The
 * unauthorized path then also revalidates the security hash.
 */
package app.ui;

import android.widget.TableLayout;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoTransactionDetail;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

/**
 * Callback holder class to show detail.
 */
class TransactionDetailCallback implements PostApiRequest.ResponseCallback {
    final TableLayout layout;
    final String transactionId;
    final TransactionHistoryAdapter2 owner;

    TransactionDetailCallback(TransactionHistoryAdapter2 owner, TableLayout layout, String transactionId) {
        this.owner = owner;
        this.layout = layout;
        this.transactionId = transactionId;
    }

    /**
     * Details appear only for a successful, non-null result with its flag set. A false flag or a
     * failure other than unauthorized shows no details.
     */
    @Override
    public void onResult(boolean isSuccess, String data) {
        if (isSuccess) {
            owner.appController.hideLoader();
            PojoTransactionDetail result = new Gson().fromJson(data, PojoTransactionDetail.class);
            if (result != null) {
                if (result.isResultFlag()) {
                    try {
                        // Errors while filling the rows are printed, so a malformed detail leaves
                        // the table as far as it got instead of ending the callback with an
                        // exception.
                        TransactionHistoryAdapter2.showDetailRows(owner, layout, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (data.equals(ContestConstants.unauthorizedCode)) {
            owner.appController.hideLoader();
            owner.appController.validateSecurityHash();
            // The retry listener starts the detail request again with this callback's table and
            // transaction ID.
            owner.appController.setListener(new TransactionRetryCallback(this));
        } else {
            owner.appController.hideLoader();
        }
    }
}

/*
 * Handles the POST result for a quit-challenge request made from TransactionHistoryAdapter2. Each
 * branch hides the loader and, except the unauthorized one, reports through the same message
 * dialog: the server's success or error text, or a generic "something went wrong" string. An
 * unauthorized code instead revalidates the security hash and registers a ReloadListener.
 */
package app.ui;

import com.google.gson.Gson;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class CommonResponseCallback implements PostApiRequest.ResponseCallback {
    final String response;
    final TransactionHistoryAdapter2 owner;

    CommonResponseCallback(TransactionHistoryAdapter2 owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onResult(boolean result, String output) {
        if (result) {
            owner.appController.hideLoader();
            // The output is parsed with Gson, and resultFlag decides whether the success message
            // or the error message is shown.
            PojoCommonNew pojoCommonNew = new Gson().fromJson(output, PojoCommonNew.class);
            if (pojoCommonNew.isResultFlag()) {
                owner.showQuitChallengeDialog(pojoCommonNew.getSuccessMessage());
            } else {
                owner.showQuitChallengeDialog(pojoCommonNew.getErrorMessage());
            }
        } else if (output.equals(ContestConstants.unauthorizedCode)) {
            owner.appController.hideLoader();
            owner.appController.validateSecurityHash();
            owner.appController.setListener(new ReloadListener(this));
        } else {
            owner.appController.hideLoader();
            owner.showQuitChallengeDialog(owner.appController.getString(R.string.msg_something_wrong));
        }
    }
}

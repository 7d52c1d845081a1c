/*
 * Handles the product details reply on the claim screen. A successful reply is parsed with Gson
 * into the owner's productDetails and displayed when its result flag is set. Otherwise a snackbar
 * on backImage shows the server's error message or a generic one. A failed request either starts
 * security-hash revalidation with a HomeRefreshCallback4 listener or shows the error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoProductDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class ProductDetailsResponseHandler implements PostApiRequest.ResponseCallback {
    final ActivityProductDetailsForClaim owner;

    ProductDetailsResponseHandler(ActivityProductDetailsForClaim owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            owner.appController.hideLoader();
            try {
                // The parsed object is assigned to the owner before the flag is checked. A
                // false-flag reply therefore stays in productDetails and supplies the error text
                // used below.
                owner.productDetails = new Gson().fromJson(response, PojoProductDetails.class);
                if (owner.productDetails != null && owner.productDetails.getResultFlag()) {
                    owner.showProductDetails(owner.productDetails);
                    // Returning here stops the error snackbar below from also appearing after a
                    // successful display.
                    return;
                }
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
                // Malformed JSON ends handling with a generic message to the user.
                AppUtils.showSnackbar(owner.backImage, owner.getString(R.string.msg_something_wrong));
                return;
            }
            // Reached when the result flag is false or the parse gave null. A null parse shows
            // the generic message.
            try {
                // An empty server message falls back to the generic string, the same as a null
                // parse does.
                if (owner.productDetails != null && !TextUtils.isEmpty(owner.productDetails.getErrorMessage())) {
                    AppUtils.showSnackbar(owner.backImage, owner.productDetails.getErrorMessage());
                } else {
                    AppUtils.showSnackbar(owner.backImage, owner.getString(R.string.msg_something_wrong));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new HomeRefreshCallback4(this));
            } else {
                owner.showError();
            }
        }
    }
}

/*
 * Handles the product details response, storing the parsed object in the activity's productDetails
 * field before checking it. A true result flag shows the details. Otherwise a snackbar anchored on
 * the back image shows the server's error message or, if there is none, the generic
 * something-wrong text. Malformed JSON is logged and shows the error screen, as does any failed
 * request other than the unauthorized code, which revalidates the security hash and registers a
 * listener wrapping this callback.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoProductDetails;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class ProductDetailsResponseCallback implements PostApiRequest.ResponseCallback
{
    final ActivityProductDetails activity;

    ProductDetailsResponseCallback(ActivityProductDetails activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult (boolean response, String result)
    {
        if (response)
        {
            activity.appController.hideLoader();
            try
            {
                // The field is overwritten even when parsing yields null, so the earlier value
                // does not survive a response that parses to null.
                activity.productDetails = new Gson().fromJson(result, PojoProductDetails.class);

                if (activity.productDetails != null && activity.productDetails.getResultFlag())
                {
                    activity.showProductDetails(activity.productDetails);
                }
                else
                {
                    // A null parse result falls through to the generic message.
                    try
                    {
                        if (activity.productDetails != null && !TextUtils.isEmpty(activity.productDetails.getErrorMessage()))
                        {
                            AppUtils.showSnackbar(activity.backImage, activity.productDetails.getErrorMessage());
                        }
                        else
                        {
                            AppUtils.showSnackbar(activity.backImage, activity.getString(R.string.msg_something_wrong));
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }

            }
            catch (JsonSyntaxException jse)
            {
                jse.printStackTrace();
                activity.showError();
            }
        }
        else
        {
            if (result.equals(ContestConstants.unauthorizedCode))
            {
                // The loader is hidden only on this branch of a failed request.
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new AppReloadCallback(this));
            }
            else
            {
                activity.showError();
            }
        }
    }
}

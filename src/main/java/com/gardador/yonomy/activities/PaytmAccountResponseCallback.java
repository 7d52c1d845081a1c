/*
 * Handles the response to confirming the payout account. On success it hides the loader; if the
 * parsed result flag is true, it shows the success message in a snackbar and, after 1500 ms, runs
 * a runnable wrapping this callback. A false flag shows the error message in the quit dialog when
 * there is one, and otherwise shows the generic error. The unauthorized code revalidates the
 * security hash and registers a listener wrapping this callback.
 */
package com.gardador.yonomy.activities;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoCommonNew;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class PaytmAccountResponseCallback implements PostApiRequest.ResponseCallback
{
    final ActivityConfirmPaytmAccount activity;

    PaytmAccountResponseCallback(ActivityConfirmPaytmAccount activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult (boolean response, String result)
    {
        if (response)
        {
            activity.appController.hideLoader();
            PojoCommonNew pojoCommon = new Gson().fromJson(result, PojoCommonNew.class);

            if (pojoCommon != null && pojoCommon.isResultFlag())
            {
                AppUtils.showSnackbar(activity.parentLayout, pojoCommon.getSuccessMessage());
                // The Handler is created on the calling thread, so this callback must run on a
                // thread with a Looper, such as the main thread.
                new Handler().postDelayed(new FinishAndReloadRunnable(this), 1500);
            }
            else
            {
                if (pojoCommon != null && !TextUtils.isEmpty(pojoCommon.getErrorMessage()))
                {
                    activity.showQuitDialog(pojoCommon.getErrorMessage());
                }
                else
                {
                    activity.showError();
                }
            }
        }
        else
        {
            if (result.equals(ContestConstants.unauthorizedCode))
            {
                activity.appController.hideLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ConfirmPaytmClickCallback(this));
            }
            else
            {
                activity.appController.hideLoader();
                activity.showError();
            }
        }
    }
}

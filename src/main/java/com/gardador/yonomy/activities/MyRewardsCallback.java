/*
 * Handles the reply that loads the rewards screen's ycart mode. A successful status hides the
 * loader and parses PojoYcartMode. A true flag applies it through applyYcartMode, and a false flag
 * shows the server's error message in a snackbar when there is one. Anything else shows the
 * generic error. An unauthorized failure revalidates the security hash and registers a
 * RefreshCallback, and other failures show the error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.config.ContestConstants;
import com.gardador.yonomy.pojo.PojoYcartMode;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

class MyRewardsCallback implements PostApiRequest.ResponseCallback {

    final ActivityMyRewards rewards;

    MyRewardsCallback(ActivityMyRewards rewards) {
        this.rewards = rewards;
    }

    @Override
    public void onResult(boolean status, String response) {
        PojoYcartMode ycartMode = null;
        if (status) {
            rewards.appController.hideLoader();
            try {
                ycartMode = new Gson().fromJson(response, PojoYcartMode.class);
                if (ycartMode != null) {
                    if (ycartMode.isResultFlag()) {
                        rewards.appController.hideLoader();
                        rewards.applyYcartMode(ycartMode);
                    } else if (!TextUtils.isEmpty(ycartMode.getErrorMessage())) {
                        AppUtils.showSnackbar(rewards.rootLayout, ycartMode.getErrorMessage());
                        rewards.appController.hideLoader();
                    } else {
                        rewards.showError();
                    }
                } else {
                    rewards.showError();
                }
            } catch (JsonSyntaxException exception) {
                exception.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                rewards.appController.hideLoader();
                rewards.appController.validateSecurityHash();
                rewards.appController.setListener(new RefreshCallback(this));
            } else {
                rewards.showError();
            }
        }
    }
}

/*
 * Handles the reply that loads a confused-color game question. A success parses the body into
 * activity.gameData. When its result flag is true, the question is displayed with the color index
 * captured at request time. A server error message opens the quit dialog, and other cases show the
 * load error. An unauthorized code hides the details loader, revalidates the security hash and
 * registers a ReloadCallback3 built from this callback.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ErrorCodes;

class GameConfusedColorCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameConfusedColor activity;
    final int colorIndex;

    GameConfusedColorCallback(ActivityGameConfusedColor activity, int colorIndex) {
        this.activity = activity;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onResult(boolean isSuccess, String responseBody) {
        if(isSuccess) {
            // Options are re-enabled and the loader hidden before parsing, so every success path,
            // a parse error included, leaves the options usable.
            activity.setOptionsEnabled(true);
            activity.appController.hideLoader();
            try {
                // The parsed result is stored on the activity even when its flag is false. An
                // empty body stores null.
                activity.gameData = new Gson().fromJson(responseBody, PojoGameConfusedColor.class);
                if (activity.gameData != null && activity.gameData.getResultFlag()) {
                    activity.displayQuestion(activity.gameData, colorIndex);

                }else {
                    if(activity.gameData != null && !TextUtils.isEmpty(activity.gameData.getErrorMessage())){
                        activity.showQuitDialog(activity.gameData.getErrorMessage());
                    }else {
                        activity.showLoadError();
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                activity.showLoadError();
            }
        }else {
            if(responseBody.equals(ErrorCodes.unauthorizedCode)){
                activity.appController.hideDetailsLoader();
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new ReloadCallback3(this));
            }else {
                activity.showLoadError();
            }
        }
    }
}

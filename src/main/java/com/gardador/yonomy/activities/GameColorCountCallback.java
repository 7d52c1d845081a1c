/*
 * Handles the color-count game POST response. It parses the body into the activity's gameData and,
 * on a true result flag, loads the game at the position this callback was created with. A false
 * flag with a non-empty error message opens the quit dialog with that message; every other failure
 * shows the generic error message.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class GameColorCountCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameColorCount activity;
    /**
     * Position fixed when the callback is created and passed unchanged to loadGame.
     */
    final int position;

    GameColorCountCallback(ActivityGameColorCount activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            activity.appController.hideLoader();
            try {
                activity.gameData = new Gson().fromJson(response, PojoGameConfusedColor.class);
                if (activity.gameData != null && activity.gameData.getResultFlag()) {
                    activity.loadGame(activity.gameData, position);
                } else if (activity.gameData != null && !TextUtils.isEmpty(activity.gameData.getErrorMessage())) {
                    activity.showQuitDialog(activity.gameData.getErrorMessage());
                } else {
                    activity.showErrorMessage();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                activity.showErrorMessage();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            // This path hides the details loader, unlike the success path, which hides the main
            // loader.
            activity.appController.hideDetailsLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new GameColorCountRefreshCallback(this));
        } else {
            activity.showErrorMessage();
        }
    }
}

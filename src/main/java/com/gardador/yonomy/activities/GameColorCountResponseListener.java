/*
 * Handles the server reply that loads a confused-colour game. A successful reply is parsed with
 * Gson into the activity's gameData. A result flag of true reveals the game views and loads the
 * game. Otherwise a server message or a generic error is shown. An unauthorized reply starts
 * security hash revalidation and installs a refresh listener built on this callback.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;
import com.gardador.yonomy.utils.PostApiRequest;

class GameColorCountResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityGameColorCount activity;

    GameColorCountResponseListener(ActivityGameColorCount activity){
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, String response) {
        if (isSuccess) {
            // The loader is hidden before parsing, so it is gone whichever success outcome
            // follows.
            activity.appController.hideLoader();
            try {

                Gson gson = new Gson();
                // gameData on the activity is overwritten on every successful reply, including
                // with null when Gson returns null.
                activity.gameData = gson.fromJson(response, PojoGameConfusedColor.class);

                // Both a null parse result and a false result flag fall through to the error path.
                if (activity.gameData != null && activity.gameData.getResultFlag()) {
                    activity.gameContainer.setVisibility(View.VISIBLE);
                    activity.frame_parent_confused_color.setVisibility(View.VISIBLE);
                    try {
                        // The clickable layer is hidden before the game is loaded; an exception
                        // from either step is only printed, and the containers stay visible.
                        activity.ll_clickable_layer.setVisibility(View.GONE);
                        activity.loadGame(activity.gameData, -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A server-supplied error message leads to the quit dialog; with no message,
                    // the generic error is shown instead.
                    if (activity.gameData != null && !TextUtils.isEmpty(activity.gameData.getErrorMessage())) {
                        activity.showQuitDialog(activity.gameData.getErrorMessage());
                    } else {
                        activity.showErrorMessage();
                    }
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is printed and the generic error is shown to the user.
                e.printStackTrace();
                activity.showErrorMessage();
            }
        } else {

            // unauthorized: hide the loader and revalidate the security hash

            if (response.equals(ContestConstants.unauthorizedCode)) {
                activity.appController.hideLoader();
                // Revalidation is started, and then a listener wrapping this callback is handed to
                // the controller.
                activity.appController.validateSecurityHash();
                activity.appController.setListener(new AppControllerRefreshListener(this));
            } else {
                activity.showErrorMessage();
            }
        }
    }
}

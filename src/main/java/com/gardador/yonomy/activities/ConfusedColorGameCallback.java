/*
 * Handles the reply that loads a confused-colour game. It parses the reply into the activity's
 * gameData, then shows a load error, shows a quit dialog with the server's message, or makes the
 * game views visible and displays a question. Unauthorized replies trigger security-hash
 * validation with ConnectionRetryCallback as listener, and other failures show the load error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class ConfusedColorGameCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameConfusedColor activity;

    ConfusedColorGameCallback(ActivityGameConfusedColor activityGameConfusedColor) {
        this.activity = activityGameConfusedColor;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            this.activity.appController.hideLoader();
            try {
                // The result goes into the activity's own gameData field and replaces any earlier
                // value, even with null when the body is empty.
                this.activity.gameData = new Gson().fromJson(response, PojoGameConfusedColor.class);
                // There are three outcomes. A null model gives the load error, a false flag with a
                // blank message also gives the load error, and a false flag with a message shows
                // the quit dialog with that text.
                if (this.activity.gameData == null || !this.activity.gameData.getResultFlag()) {
                    if (this.activity.gameData == null || TextUtils.isEmpty(this.activity.gameData.getErrorMessage())) {
                        this.activity.showLoadError();
                        return;
                    } else {
                        this.activity.showQuitDialog(this.activity.gameData.getErrorMessage());
                        return;
                    }
                }
                // The game views become visible only after the reply has passed the checks above.
                this.activity.gameContainer.setVisibility(View.VISIBLE);
                this.activity.parentFrame.setVisibility(View.VISIBLE);
                try {
                    // Any exception thrown while the question is shown is printed and swallowed,
                    // and the containers stay visible.
                    this.activity.displayQuestion(this.activity.gameData, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (response.equals(ContestConstants.unauthorizedCode)) {
            this.activity.appController.hideLoader();
            this.activity.appController.validateSecurityHash();
            this.activity.appController.setListener(new ConnectionRetryCallback(this));
        } else {
            this.activity.showLoadError();
        }
    }
}

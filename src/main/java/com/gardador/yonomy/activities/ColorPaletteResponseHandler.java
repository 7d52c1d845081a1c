/*
 * Handles the reply to the color-palette game request. A successful body is parsed into
 * PojoGameConfusedColor and kept on the activity as gameData. With a true result flag the game
 * views appear and showResult draws it; otherwise the server's message goes to the quit dialog, or
 * a generic error appears. An unauthorized failure starts security-hash revalidation with a
 * listener wrapping this handler.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;
import com.gardador.yonomy.utils.PostApiRequest;
import app.config.ContestConstants;

class ColorPaletteResponseHandler implements PostApiRequest.ResponseCallback
{

    final ActivityGameColorPalette activity;

    ColorPaletteResponseHandler(ActivityGameColorPalette activityGameColorPalette)
    {
        activity = activityGameColorPalette;
    }

    @Override
    public void onResult(boolean success, String response)
    {
        if (success)
        {
            activity.appController.hideLoader();
            try
            {
                activity.gameData = new Gson().fromJson(response, PojoGameConfusedColor.class);
                // A null parse and a false flag both land here; the null check is repeated below
                // so getErrorMessage is never called on null.
                if (activity.gameData == null || !activity.gameData.getResultFlag())
                {
                    if (activity.gameData == null || TextUtils.isEmpty(activity.gameData.getErrorMessage()))
                    {
                        activity.showErrorMessage();
                        return;
                    } else
                    {
                        activity.showQuitDialog(activity.gameData.getErrorMessage());
                        return;
                    }
                }
                // Both containers are made visible before the result is drawn.
                activity.gameContainer.setVisibility(View.VISIBLE);
                activity.frameParent.setVisibility(View.VISIBLE);
                try
                {
                    activity.showResult(activity.gameData, -1);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (JsonSyntaxException e)
            {
                // Malformed JSON gets the same generic error as a false flag with no message.
                e.printStackTrace();
                activity.showErrorMessage();
            }
            return;
        }
        if (response.equals(ContestConstants.unauthorizedCode))
        {
            activity.appController.hideLoader();
            activity.appController.validateSecurityHash();
            activity.appController.setListener(new RetryHistoryListener(this));
            return;
        } else
        {
            // Any other failure shows the generic error.
            activity.showErrorMessage();
            return;
        }
    }
}

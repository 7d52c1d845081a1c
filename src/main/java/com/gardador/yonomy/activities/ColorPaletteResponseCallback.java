/*
 * Handles the color-palette game's answer response and stores the parsed game data on the
 * activity. A set result flag shows the result for the chosen color index. A cleared flag shows a
 * quit dialog with the server's message, or a generic error when that message is empty. Null data,
 * a malformed body and failures other than unauthorized all show the generic error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;
import com.gardador.yonomy.utils.PostApiRequest;

class ColorPaletteResponseCallback implements PostApiRequest.ResponseCallback {
    final ActivityGameColorPalette palette;
    final int colorIndex;

    ColorPaletteResponseCallback(ActivityGameColorPalette palette, int colorIndex) {
        this.palette = palette;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onResult(boolean result, String message) {

        if (result) {
            palette.appController.hideLoader();

            try {
                // The activity field is assigned before the checks, so a null or flag-false result
                // still replaces the earlier game data.
                palette.gameData = new Gson().fromJson(message, PojoGameConfusedColor.class);

                if (palette.gameData != null) {
                    if (palette.gameData.getResultFlag()) {
                        palette.showResult(palette.gameData, colorIndex);
                    } else {
                        if (!TextUtils.isEmpty(palette.gameData.getErrorMessage())) {
                            palette.showQuitDialog(palette.gameData.getErrorMessage());
                        } else {
                            palette.showErrorMessage();
                        }
                    }
                } else {
                    palette.showErrorMessage();
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                palette.showErrorMessage();
            }

        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                // This path hides the details loader, while the success path hides the main
                // loader.
                palette.appController.hideDetailsLoader();
                palette.appController.validateSecurityHash();
                palette.appController.setListener(new ReloadPageCallback2(this));
            } else {
               palette.showErrorMessage();
            }
        }

    }
}

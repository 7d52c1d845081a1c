/*
 * Loads the active templates for the upcoming my-contest screen into the activity's templates
 * field and asks the activity to set them up. A null, unflagged or malformed reply shows an error
 * instead: the server message in a quit dialog when there is one, otherwise the generic error.
 */
package com.gardador.yonomy.activities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoMyActiveTemplates;
import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class MyContestUpcomingTemplatesCallback implements PostApiRequest.ResponseCallback {
    final ActivityMyContestUpcoming owner;

    MyContestUpcomingTemplatesCallback(ActivityMyContestUpcoming owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isResultOk, String responseData) {
        if (isResultOk) {
            owner.appController.hideLoader();
            try {
                // Stored on the activity before it is checked, so even a null or unflagged result
                // replaces any earlier templates.
                owner.templates = new Gson().fromJson(responseData, PojoMyActiveTemplates.class);
                if (owner.templates == null || !owner.templates.isResultFlag()) {
                    // The quit dialog is used only for a false flag with a non-empty message; a
                    // null pojo or an empty message falls back to the generic error.
                    if (owner.templates != null && !owner.templates.isResultFlag() && !TextUtils.isEmpty(owner.templates.getErrorMessage()))
                        owner.showQuitDialog(owner.templates.getErrorMessage());
                    else
                        owner.showGenericError();
                    return;
                }
                try {
                    owner.setupTemplates();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (JsonSyntaxException jsonEx) {
                jsonEx.printStackTrace();
                owner.showGenericError();
            }
        } else {
            if (responseData.equals(ContestConstants.unauthorizedCode)) {
                owner.appController.hideLoader();
                owner.appController.validateSecurityHash();
                owner.appController.setListener(new OwnerUpdateCallback(this));
            } else {
                owner.showGenericError();
            }
        }
    }
}
